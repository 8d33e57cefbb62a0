package com.telvimex.mobile.domain.widget;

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
import com.telvimex.mobile.domain.utils.DateHelper;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;
import com.telvimex.mobile.presentation.activity.LauncherActivity;
import com.garrofen.wizzyutils.ObjectHelper;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Minutes;

/**
 * Home screen widget that shows the prayer times of the day
 * together with the Gregorian and Hijri dates.
 */
public class LargePrayerTimeAppWidget extends AppWidgetProvider {
    /**
     * Widget state is kept in static fields shared by every instance of this widget. Each update
     * overwrites the manager, views and id stored by the previous one.
     */
    private static AppWidgetManager appWidgetManager;
    private static RemoteViews remoteViews;
    private static int appWidgetId = -1;
    /**
     * Set by initPrayerTimes and read by setText for the Hijri date, so initPrayerTimes has to run
     * before setText.
     */
    private static boolean afterMaghrib;

    /**
     * Builds fresh views for one widget id and fills them. The id stored here is the only one
     * updateWidget pushes to, so with several widgets the last id passed by onUpdate wins.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        // Construct the RemoteViews object
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_prayer_time_large);

        LargePrayerTimeAppWidget.appWidgetManager = appWidgetManager;
        LargePrayerTimeAppWidget.appWidgetId = appWidgetId;

        getPrayerTimes(context);
    }

    /**
     * Shows the first entry whose time is still ahead today as the upcoming one. Each time string
     * is split on ':' and its first two parts are read as hour and minute on today's date. A
     * string with fewer parts or non-numeric parts throws. If no entry lies ahead and none has id
     * ISHA, nothing is rendered.
     */
    private static void getPrayerTimes(Context context) {
        List<PrayerTime> prayerTimes = PrayerTimeManager.get().getAll();

        PrayerTime prayerTimePassed = null;

        DateTime passedPrayerTime = new DateTime();

        String nextPrayerInfo = null;

        for (PrayerTime prayerTime : prayerTimes) {
            if (prayerTime == null) continue;

            String timeArray[] = prayerTime.getPrayerTime().split(":");

            DateTime time = new DateTime()
                    .withHourOfDay(Integer.parseInt(timeArray[0]))
                    .withMinuteOfHour(Integer.parseInt(timeArray[1]))
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0);

            if (time.isAfterNow()) {
                // Within 10 minutes (600000 ms) after the previous entry, that entry is shown as
                // just begun. The recheck lands just past the window: 3 minutes after it, 11 - 3
                // asks for another update in 8 minutes.
                if (prayerTimePassed != null && DateTime.now().getMillis() - passedPrayerTime.getMillis() <= 600000) {
                    nextPrayerInfo = "Baru Saja Waktu " + ObjectHelper.toCapsWord(prayerTimePassed.getPrayerName());

                    WidgetUpdaterWorker.requestToUpdateAgain(context, 11 - Minutes.minutesBetween(passedPrayerTime, DateTime.now()).getMinutes());
                } else if (time.getMillis() - DateTime.now().getMillis() < 300000) {
                    nextPrayerInfo = "Sebentar Lagi Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName());

                    // One minute past the whole minutes left lands the next run just after the
                    // prayer has begun.
                    WidgetUpdaterWorker.requestToUpdateAgain(context, Minutes.minutesBetween(DateTime.now(), time).getMinutes() + 1);
                } else {
                    nextPrayerInfo = "Menuju Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName());

                    // The update is requested 4 minutes before the next time so the following run
                    // falls inside the 5-minute window above. With the next entry at 12:00 and now
                    // at 11:30, the update is requested in 26 minutes.
                    DateTime requestTime = time.minusMinutes(4);
                    WidgetUpdaterWorker.requestToUpdateAgain(context, Minutes.minutesBetween(DateTime.now(), requestTime).getMinutes());
                }

                // Keep this order, because setText reads the afterMaghrib flag that
                // initPrayerTimes sets.
                initPrayerTimes(context, prayerTimes, prayerTime);
                setText(context, remoteViews, nextPrayerInfo);
                break;
            } else {
                // ISHA is also rendered once passed, and the loop goes on, so a later entry that
                // is still ahead replaces what is shown.
                if (prayerTime.getId() == PrayerTime.ISHA) {
                    if (DateTime.now().getMillis() - time.getMillis() <= 600000) {
                        nextPrayerInfo = "Baru Saja Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName());

                        WidgetUpdaterWorker.requestToUpdateAgain(context, 11 - Minutes.minutesBetween(time, DateTime.now()).getMinutes());
                    } else {
                        nextPrayerInfo = "Waktu " + ObjectHelper.toCapsWord(prayerTime.getPrayerName()) + " Telah Lewat";
                    }
                    initPrayerTimes(context, prayerTimes, prayerTime);
                    setText(context, remoteViews, nextPrayerInfo);
                }

                // Remembered for the 10-minute check made when the next future entry is reached.
                prayerTimePassed = prayerTime;
                passedPrayerTime = time;
            }
        }
    }

    /**
     * Writes every entry's time into its row and highlights prayerTimeNow in gold. Any id missing
     * from the switch, ISHA included, is written to the Isha row.
     */
    private static void initPrayerTimes(Context context, List<PrayerTime> prayerTimes, PrayerTime prayerTimeNow) {
        if (prayerTimeNow.getId() == PrayerTime.ISHA) {
            afterMaghrib = true;
        } else {
            afterMaghrib = false;
        }

        int timeId, prayerId;

        for (PrayerTime prayerTime : prayerTimes) {
            switch (prayerTime.getId()) {
                case PrayerTime.FAJR:
                    timeId = R.id.tv_fajr_time;
                    prayerId = R.id.tv_prayer_fajr;
                    break;
                case PrayerTime.SUNRISE:
                    timeId = R.id.tv_sunrise_time;
                    prayerId = R.id.tv_prayer_sunrise;
                    break;
                case PrayerTime.DHUHR:
                    timeId = R.id.tv_dhuhr_time;
                    prayerId = R.id.tv_prayer_dhuhr;
                    break;
                case PrayerTime.ASR:
                    timeId = R.id.tv_asr_time;
                    prayerId = R.id.tv_prayer_asr;
                    break;
                case PrayerTime.MAGHRIB:
                    timeId = R.id.tv_maghrib_time;
                    prayerId = R.id.tv_prayer_maghrib;
                    break;
                default:
                    timeId = R.id.tv_isha_time;
                    prayerId = R.id.tv_prayer_isha;
                    break;
            }

            remoteViews.setTextViewText(timeId, prayerTime.getPrayerTime());

            if (prayerTime.getId() == prayerTimeNow.getId()) {
                remoteViews.setTextColor(prayerId, context.getResources().getColor(R.color.colorGold));
                remoteViews.setTextColor(timeId, context.getResources().getColor(R.color.colorGold));
            } else {
                remoteViews.setTextColor(prayerId, context.getResources().getColor(R.color.white));
                remoteViews.setTextColor(timeId, context.getResources().getColor(R.color.white));
            }
        }
    }

    private static void setText(Context context, RemoteViews remoteViews, String description) {
        remoteViews.setTextViewText(R.id.tv_description, description);
        remoteViews.setTextColor(R.id.tv_description, context.getResources().getColor(R.color.colorPrimaryDark));
        remoteViews.setTextViewText(R.id.tv_location, SessionManager.getInstance().getLocationName());
        remoteViews.setTextViewText(R.id.tv_date, DateTime.now(DateTimeZone.getDefault()).toString("dd MMMM yyyy"));
        remoteViews.setTextViewText(R.id.tv_hijria_date, DateHelper.getHijrahDate(afterMaghrib));

        int flag;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_MUTABLE;
        }

        Intent intentUpdate = new Intent(context, LauncherActivity.class);
        PendingIntent pendingIntentUpdate = PendingIntent.getActivity(context, 124, intentUpdate, flag);
        remoteViews.setOnClickPendingIntent(R.id.root, pendingIntentUpdate);

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Rebuilds the stored widget's views for the current time. It does nothing until
     * updateAppWidget has run in this process.
     */
    public static void updateWidget() {
        if (appWidgetManager != null) {
            updateAppWidget(App.getInstance(), appWidgetManager, appWidgetId);
        }
    }
}
