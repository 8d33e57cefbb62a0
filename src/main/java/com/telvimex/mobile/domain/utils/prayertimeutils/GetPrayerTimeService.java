/*
 * Schedules a daily wake-up at 01:00 local time that broadcasts to GetPrayerTimeReceiver, using
 * AlarmManager.setAlarmClock. On Android N and later, onCreate puts the service in the foreground
 * with a minimum-priority notification. onStartCommand removes that notification once the alarm is
 * set. A wake lock is held only around the scheduling.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.telvimex.mobile.R;
import com.telvimex.mobile.domain.utils.Constant;

import org.joda.time.DateTime;

public class GetPrayerTimeService extends Service {


    /**
     * Foreground notification id; removed again at the end of every onStartCommand on Android N
     * and later.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * A fixed request code plus the same target intent give an equal PendingIntent each run, so a
     * new alarm replaces the previous one.
     */
    private static final int requestCode = 23;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }

            Notification notification = new NotificationCompat.Builder(this, Constant.CHANNEL_ID)
                    .setSmallIcon(R.drawable.logo_sm_white)
                    .setPriority(Notification.PRIORITY_MIN)
                    .build();

            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // SCREEN_DIM with ACQUIRE_CAUSES_WAKEUP turns the screen on dimly while held; it is
        // released a few lines later.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "GetPrayerTimeService:wakeLock");
        wakeLock.acquire();

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intentDaily = new Intent(getApplicationContext(), GetPrayerTimeReceiver.class);
        int intentFlags = PendingIntent.FLAG_MUTABLE;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intentFlags = PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pIntent = PendingIntent.getBroadcast(this, requestCode, intentDaily, intentFlags);

        // Today at 01:00:00.000 in the device's time zone.
        DateTime dateTime = (new DateTime())
                .withHourOfDay(1)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);

        // For example, at 14:30 today's 01:00 has passed, so tomorrow's is used; at 00:30 today's
        // is kept.
        if (dateTime.isBeforeNow()) {
            dateTime = dateTime.plusDays(1);
        }

        AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(dateTime.getMillis(), pIntent);
        // The same PendingIntent also serves as the alarm clock's show intent.
        alarmManager.setAlarmClock(alarmClockInfo, pIntent);


        wakeLock.release();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only the notification goes; the service stays started.
            stopForeground(STOP_FOREGROUND_REMOVE);
        }
        // If killed, the system may recreate the service and call this again; the intent is not
        // read, so the alarm is simply set again.
        return START_STICKY;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // Shares the id "srb_channel" with AudioPlayer, so it is created with the same importance.
        NotificationChannel channel = new NotificationChannel(Constant.CHANNEL_ID, Constant.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
}
