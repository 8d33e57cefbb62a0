/*
 * Lists today's prayer times in fixed rows and colours the entry that is next, or ISHA once it has
 * passed. updateAppWidget keeps the manager, widget id and a new RemoteViews in static fields,
 * arms an alarm clock for about the start of the next minute that fires the WidgetUpdater service,
 * then getPrayerTimes finds the entry to highlight and initPrayerTimes fills every row and pushes
 * the views. updateWidget only re-sends the last built views, so the highlight moves only when
 * updateAppWidget runs again.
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
 * Home screen widget that lists the prayer times of the day
 * and highlights the upcoming one.
 */
public class LightSmallPrayerTimeAppWidget extends AppWidgetProvider {
    private static AppWidgetManager appWidgetManager;
    private static RemoteViews remoteViews;
    /**
     * Built once per process and then reused; request code 0 with the same WidgetUpdater intent
     * yields the same PendingIntent, so each new alarm replaces the previous one.
     */
    private static PendingIntent updater;
    private static int appWidgetId = -1;

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        // Construct the RemoteViews object
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_light_small_prayer_time);

        // Stored before getPrayerTimes because initPrayerTimes pushes through these static fields.
        LightSmallPrayerTimeAppWidget.appWidgetManager = appWidgetManager;
        LightSmallPrayerTimeAppWidget.appWidgetId = appWidgetId;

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

        // Example: at 10:15:45.300 the trigger is 15000 ms later, 10:16:00.300, since the
        // milliseconds are not trimmed. AlarmClockInfo takes updater as the alarm's show intent
        // and it is also the operation fired.
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time, updater), updater);

        getPrayerTimes(context);
    }

    /**
     * Highlights the first entry still ahead today. Once ISHA has passed, it is highlighted
     * whether or not a later entry follows. If neither case applies, the views are never pushed.
     */
    private static void getPrayerTimes(Context context) {
        List<PrayerTime> prayerTimes = PrayerTimeManager.get().getAll();

        for (PrayerTime prayerTime : prayerTimes) {
            if (prayerTime == null) continue;

            // Needs at least "H:mm"; fewer parts or a non-number throws, and the widget is then
            // not pushed.
            String timeArray[] = prayerTime.getPrayerTime().split(":");

            DateTime time = new DateTime()
                    .withHourOfDay(Integer.parseInt(timeArray[0]))
                    .withMinuteOfHour(Integer.parseInt(timeArray[1]))
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0);

            // Strict test: an entry at 12:00 counts as passed from 12:00:00.000 on.
            if (time.isAfterNow()) {
                initPrayerTimes(context, prayerTimes, prayerTime);

                // Stops at the first entry ahead in list order, so later entries are not checked.
                break;
            } else {
                if (prayerTime.getId() == PrayerTime.ISHA) {
                    // Pushes the views with ISHA highlighted; the loop goes on, so a later entry
                    // still ahead is highlighted and pushed over it.
                    initPrayerTimes(context, prayerTimes, prayerTime);
                }
            }
        }
    }

    /**
     * Ids missing from the switch, ISHA included, go to the Isha row. This method also pushes the
     * views to the stored widget id.
     */
    private static void initPrayerTimes(Context context, List<PrayerTime> prayerTimes, PrayerTime prayerTimeNow) {
        int timeId, prayerId;

        for (PrayerTime prayerTime : prayerTimes) {
            // Rows are chosen by id, so two entries with the same id write to one row and the
            // later one wins.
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

            // Compared by id, so every entry sharing the current id is coloured.
            if (prayerTime.getId() == prayerTimeNow.getId()) {
                remoteViews.setTextColor(prayerId, context.getResources().getColor(R.color.colorPrimaryDark));
                remoteViews.setTextColor(timeId, context.getResources().getColor(R.color.colorPrimaryDark));
            } else {
                remoteViews.setTextColor(prayerId, context.getResources().getColor(R.color.black));
                remoteViews.setTextColor(timeId, context.getResources().getColor(R.color.black));
            }
        }

        int flag;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_MUTABLE;
        }

        Intent intentUpdate = new Intent(context, LauncherActivity.class);
        PendingIntent pendingIntentUpdate = PendingIntent.getActivity(context, 124, intentUpdate, flag);
        remoteViews.setOnClickPendingIntent(R.id.root, pendingIntentUpdate);

        // Pushes to the stored id only, not to every id onUpdate received.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each call re-arms the alarm and overwrites the static id, so the last id in the
            // array is the one kept.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Re-sends the last built views unchanged, with no new lookup of times and no new alarm; it
     * does nothing before the first updateAppWidget, which sets the manager and views together.
     */
    public static void updateWidget() {
        if (appWidgetManager != null) {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
