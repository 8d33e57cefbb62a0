/*
 * Draws a small home-screen widget listing the day's prayer times, with the next upcoming one
 * shown in gold, and keeps it ticking once a minute. Each update builds fresh RemoteViews, stores
 * them with the manager and widget id in static fields, then arms an alarm clock for the start of
 * the next minute that starts WidgetUpdater. getPrayerTimes chooses which entry to highlight and
 * initPrayerTimes fills every row, sets colours and a tap action, and pushes the views.
 * updateWidget later re-sends those cached views unchanged, so it does nothing until
 * updateAppWidget has run at least once.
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
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;
import com.telvimex.mobile.presentation.activity.LauncherActivity;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Implementation of App Widget functionality.
 */
public class SmallPrayerTimeAppWidget extends AppWidgetProvider {

    /**
     * Static state shared by every call: written in updateAppWidget and read by initPrayerTimes
     * and updateWidget.
     */
    private static AppWidgetManager appWidgetManager;
    private static int appWidgetId = -1;
    private static RemoteViews remoteViews;
    private static PendingIntent updater;

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // A new RemoteViews on each update, so colours from an earlier highlight never linger.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_small_prayer_time);

        SmallPrayerTimeAppWidget.appWidgetManager = appWidgetManager;
        SmallPrayerTimeAppWidget.appWidgetId = appWidgetId;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, WidgetUpdater.class);
        // The PendingIntent is made once and reused, so each new alarm set with it replaces the
        // previous one rather than adding another.
        if (updater == null) {
            updater = PendingIntent.getService(context, 0, intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_MUTABLE) | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Wall-clock time of the start of the next minute
        long time = System.currentTimeMillis() + (60 - DateTime.now().getSecondOfMinute()) * 1000L;

        // At 10:15:42 the alarm is set 18 seconds ahead, just after 10:16:00. The same
        // PendingIntent serves as the alarm's show intent and its operation.
        am.setAlarmClock(new AlarmManager.AlarmClockInfo(time, updater), updater);
        getPrayerTimes(context);
    }

    /**
     * Highlights the first entry, in list order, whose time is still ahead. If none is ahead and
     * none has id ISHA, nothing is drawn or pushed.
     */
    private static void getPrayerTimes(Context context) {
        List<PrayerTime> prayerTimeList = PrayerTimeManager.get().getAll();

        for (PrayerTime item : prayerTimeList) {
            if (item == null) continue;
            // Expects "HH:mm". "05:40" gives hour 5 and minute 40; a part that isn't a number
            // throws NumberFormatException.
            String[] time = item.getPrayerTime().split(":");
            // Built on today's date, so an entry earlier than now counts as passed until midnight.
            DateTime prayerTime = new DateTime()
                    .withHourOfDay(Integer.parseInt(time[0]))
                    .withMinuteOfHour(Integer.parseInt(time[1]))
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0);

            // At 13:00 with Dhuhr 11:50 and Asr 15:10, Dhuhr has passed and Asr is highlighted. At
            // 21:00 nothing is ahead, so only the ISHA branch draws.
            if (prayerTime.isAfterNow()) {
                initPrayerTimes(context, prayerTimeList, item);
                break;
            } else if (item.getId() == PrayerTime.ISHA) {
                initPrayerTimes(context, prayerTimeList, item);
            }
        }
    }

    private static void initPrayerTimes(Context context, List<PrayerTime> prayerTime, PrayerTime selected) {
        int id, textLabelId;
        for (PrayerTime item : prayerTime) {
            // The default branch catches ISHA and any id not listed, so such entries write into
            // the Isha row.
            switch (item.getId()) {
                case PrayerTime.FAJR:
                    id = R.id.tv_fajr_time;
                    textLabelId = R.id.tv_prayer_fajr;
                    break;
                case PrayerTime.SUNRISE:
                    id = R.id.tv_sunrise_time;
                    textLabelId = R.id.tv_prayer_sunrise;
                    break;
                case PrayerTime.DHUHR:
                    id = R.id.tv_dhuhr_time;
                    textLabelId = R.id.tv_prayer_dhuhr;
                    break;
                case PrayerTime.ASR:
                    id = R.id.tv_asr_time;
                    textLabelId = R.id.tv_prayer_asr;
                    break;
                case PrayerTime.MAGHRIB:
                    id = R.id.tv_maghrib_time;
                    textLabelId = R.id.tv_prayer_maghrib;
                    break;
                default:
                    id = R.id.tv_isha_time;
                    textLabelId = R.id.tv_prayer_isha;
                    break;

            }

            remoteViews.setTextViewText(id, item.getPrayerTime());
            // Only the selected id turns gold; every other row is reset to white.
            if (item.getId() == selected.getId()) {
                remoteViews.setTextColor(textLabelId, context.getResources().getColor(R.color.colorGold));
                remoteViews.setTextColor(id, context.getResources().getColor(R.color.colorGold));
            } else {
                remoteViews.setTextColor(textLabelId, context.getResources().getColor(R.color.white));
                remoteViews.setTextColor(id, context.getResources().getColor(R.color.white));
            }
        }

        int requestId = 124;

        Intent launchIntent = new Intent(context, LauncherActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestId, launchIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_MUTABLE);

        // A tap anywhere on the widget root opens LauncherActivity.
        remoteViews.setOnClickPendingIntent(R.id.root, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each call overwrites the statics, so after the loop they hold the last id in the
            // array.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Re-sends the cached views without working out the highlight again.
     */
    public static void updateWidget() {
        if (appWidgetManager != null) {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
