/*
 * Wraps NotificationData under a data field with a getter only.
 */
package com.telvimex.mobile.data.model.network.notification;

public class NotificationResponse {

    private NotificationData data;

    public NotificationData getData() {
        return data;
    }
}
