/*
 * Declares a class with no fields or methods of its own.
 */
package com.telvimex.mobile.domain.utils;

public class CrashlyticsUtils {
}
