/*
 * Shows one line about which of today's prayers has just begun, is close or comes next, and
 * schedules refreshes two ways: an alarm clock that fires the WidgetUpdater service at about the
 * next minute, and a WidgetUpdaterWorker.requestToUpdateAgain call with a delay in minutes.
 * onUpdate sends each id to updateAppWidget, which stores the manager, id and a new RemoteViews in
 * static fields, arms the alarm, and lets getPrayerTimes choose the text that setText pushes.
 * updateWidget repeats the whole path for the stored id, with App.getInstance as the context.
 */
package com.telvimex.mobile.domain.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.domain.App;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;
import com.telvimex.mobile.presentation.activity.LauncherActivity;
import com.garrofen.wizzyutils.ObjectHelper;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

/**
 * Home screen widget that shows the current or upcoming prayer time.
 */
public class PrayerTimeAppWidget extends AppWidgetProvider {
    private static AppWidgetManager appWidgetManager;
    private static RemoteViews remoteViews;
    /**
     * Built once per process and reused; with request code 0 and the same intent the system
     * returns the same PendingIntent, so each setAlarmClock replaces the previous alarm.
     */
    private static PendingIntent updater;
    private static int appWidgetId = -1;
    private static boolean firstTime = true;

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        // Construct the RemoteViews object
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_prayer_time);
        // Stored before getPrayerTimes because setText pushes through these static fields rather
        // than its parameters.
        PrayerTimeAppWidget.appWidgetManager = appWidgetManager;
        PrayerTimeAppWidget.appWidgetId = appWidgetId;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WidgetUpdater.class);

        if (updater == null) {
            int flag;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = PendingIntent.FLAG_IMMUTABLE;
            } else {
                flag = PendingIntent.FLAG_MUTABLE;
            }

            updater = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | flag);
        }

        // Trigger the updater at the start of the next minute
        long time = System.currentTimeMillis() + (60 - DateTime.now().getSecondOfMinute()) * 1000L;

        // Example: at 10:15:45.300 the trigger is 10:16:00.300, since the milliseconds are not
        // trimmed.
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time, updater), updater);

        getPrayerTimes(context);
    }

    private static void getPrayerTimes(Context context) {
        List<PrayerTime> prayerTimes = PrayerTimeManager.get().getAll();

        PrayerTime prayerTimePassed = null;

        // Only read after prayerTimePassed is set, so this starting value never reaches a
        // decision.
        DateTime passedPrayerTime = new DateTime();

        String nextPrayerInfo = null;

        for (PrayerTime prayerTime : prayerTimes) {
            if (prayerTime == null) continue;

            // "4:35" gives 04:35 today; fewer than two parts or a non-number throws before
            // anything is pushed.
            String timeArray[] = prayerTime.getPrayerTime().split(":");

            DateTime time = new DateTime()
                    .withHourOfDay(Integer.parseInt(timeArray[0]))
                    .withMinuteOfHour(Integer.parseInt(timeArray[1]))
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0);

            // Strict test: an entry at 12:00 counts as passed from 12:00:00.000 on.
            if (time.isAfterNow()) {
                if (prayerTimePassed != null && DateTime.now().getMillis() - passedPrayerTime.getMillis() <= 600000) {
                    nextPrayerInfo = "Baru Saja Waktu " + ObjectHelper.toCapsWord(prayerTimePassed.getPrayerName()) + " (" + prayerTimePassed.getPrayerTime() + ")";

                    // The window is 600000 ms, ten minutes. Example: previous entry at 12:00, now
                    // 12:07, so 11 - 7 = 4 and the next run lands at 12:11, just past the window.
                    WidgetUpdaterWorker.requestToUpdateAgain(context, 11 - Minutes.minutesBetween(passedPrayerTime, DateTime.now()).getMinutes());
                } else if (time.getMillis() - DateTime.now().getMillis() < 300000) {
                    // Reached when the upcoming entry is less than 300000 ms, five minutes, away.
                    nextPrayerInfo = "Sebentar Lagi Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName()) + " (" + prayerTime.getPrayerTime() + ")";

                    // One minute past the whole minutes left lands the next run just after the
                    // prayer has begun.
                    WidgetUpdaterWorker.requestToUpdateAgain(context, Minutes.minutesBetween(DateTime.now(), time).getMinutes() + 1);
                } else {
                    nextPrayerInfo = "Menuju Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName()) + " (" + prayerTime.getPrayerTime() + ")";
                    setText(context, remoteViews, nextPrayerInfo);

                    DateTime requestTime = time.minusMinutes(4);
                    // Example: the entry is 30 min 20 s away, which gives 26 minutes, so the next
                    // run finds it about 4 min 20 s away, inside the five-minute branch.
                    WidgetUpdaterWorker.requestToUpdateAgain(context, Minutes.minutesBetween(DateTime.now(), requestTime).getMinutes());
                }

                setText(context, remoteViews, nextPrayerInfo);
                break;
            } else {
                // ISHA is rendered even after it has passed. The loop goes on, so a later future
                // entry replaces it.
                if (prayerTime.getId() == PrayerTime.ISHA) {
                    if (DateTime.now().getMillis() - time.getMillis() <= 600000) {
                        nextPrayerInfo = "Baru Saja Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName()) + " (" + prayerTime.getPrayerTime() + ")";

                        // Ten minutes measured from ISHA itself; once it is older than that, no
                        // worker run is asked for here and only the minute alarm remains.
                        WidgetUpdaterWorker.requestToUpdateAgain(context, 11 - Minutes.minutesBetween(time, DateTime.now()).getMinutes());
                    } else {
                        nextPrayerInfo = "Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName()) + " Telah Lewat (" + prayerTime.getPrayerTime() + ")";
                    }
                    setText(context, remoteViews, nextPrayerInfo);
                }

                // Carried to the next entry for its just-begun check.
                prayerTimePassed = prayerTime;
                passedPrayerTime = time;
            }
        }
    }

    /**
     * Each call also resets the location and click action, then pushes the whole view set to the
     * stored id.
     */
    private static void setText(Context context, RemoteViews remoteViews, String description) {
        remoteViews.setTextViewText(R.id.tv_description, description);
        remoteViews.setTextViewText(R.id.tv_location, SessionManager.getInstance().getLocationName());

        int flag;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_MUTABLE;
        }

        Intent intentUpdate = new Intent(context, LauncherActivity.class);
        // Request code 124 and an unchanged intent give the same PendingIntent on every call.
        PendingIntent pendingIntentUpdate = PendingIntent.getActivity(context, 124, intentUpdate, flag);
        remoteViews.setOnClickPendingIntent(R.id.root, pendingIntentUpdate);

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each call overwrites the static id and re-arms the alarm, so the last id in the
            // array is the one kept.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Rebuilds the stored widget's views for the current time. It does nothing before
     * updateAppWidget has run in this process.
     */
    public static void updateWidget() {
        if (appWidgetManager != null) {
            // Runs the full path again, so the alarm is re-armed as well.
            updateAppWidget(App.getInstance(), appWidgetManager, appWidgetId);
        }
    }
}
