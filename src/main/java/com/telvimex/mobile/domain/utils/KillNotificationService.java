/*
 * Bound service that cancels the notification with id 222 when it is created. It hands each bound
 * client a binder that exposes the service itself. onStartCommand returns START_STICKY, so a
 * started instance is recreated after its process is killed.
 */
package com.telvimex.mobile.domain.utils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KillNotificationService extends Service {
    private NotificationManager notificationManager;
    private final IBinder binder = new KillBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The cancel runs in onCreate, so it runs each time the system creates the service,
        // including a sticky restart.
        notificationManager.cancel(222);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }


    public class KillBinder extends Binder {
        /**
         * Lets the bound client reach the service instance directly.
         */
        public final Service service;

        public KillBinder(Service service) {
            this.service = service;
        }
    }
}
