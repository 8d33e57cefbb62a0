/*
 * Process-wide mutable flags kept in unsynchronized static fields.
 */
package com.telvimex.mobile.domain.utils;

public class OneTimeCache {
    public static int SELECTED_NAV = 0;
    public static boolean OPEN_CALENDAR = false;
}
