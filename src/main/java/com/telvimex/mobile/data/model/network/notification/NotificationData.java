/*
 * Holds the notification list under the field notification, read-only.
 */
package com.telvimex.mobile.data.model.network.notification;

import java.util.List;

public class NotificationData {

    private List<Notification> notification;

    public List<Notification> getNotification() {
        return notification;
    }
}
