/*
 * Rebuilds the prayer-time schedule when broadcast to, such as by the daily alarm
 * GetPrayerTimeService sets, and offers static helpers for other classes. runSchedule runs
 * initAlarm, clears all queued work, queues a widget refresh and then queues GetPrayerTimeWorker
 * under the unique name "DAILY_WORKER". The clear must come before both enqueues, or it would
 * cancel them too.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.telvimex.mobile.domain.widget.WidgetUpdaterWorker;

public class GetPrayerTimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        runSchedule(context);
    }

    public static void runSchedule(Context context) {
        GetPrayerTimeUtils.initAlarm(context);

        // Cancels every WorkManager job of the app, not only this unique name, before the widget
        // update and the daily worker are queued.
        WorkManager.getInstance(context).cancelAllWork();
        updateWidget(context);
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(GetPrayerTimeWorker.class).build();
        WorkManager.getInstance(context).enqueueUniqueWork("DAILY_WORKER", ExistingWorkPolicy.REPLACE, work);
    }

    /**
     * REPLACE means repeated calls collapse into the latest request instead of queuing several
     * refreshes.
     */
    public static void updateWidget(Context context) {
        OneTimeWorkRequest widgetWorker = new OneTimeWorkRequest.Builder(WidgetUpdaterWorker.class).build();
        WorkManager.getInstance(context).enqueueUniqueWork("UPDATE_WIDGET", ExistingWorkPolicy.REPLACE, widgetWorker);
    }

    public interface OnFinishScheduleListener {
        void onFinish();
    }

    /**
     * Same sequence as the one-argument overload, except that the listener is handed to initAlarm.
     */
    public static void runSchedule(Context context, OnFinishScheduleListener listener) {
        GetPrayerTimeUtils.initAlarm(context, listener);

        WorkManager.getInstance(context).cancelAllWork();
        updateWidget(context);
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(GetPrayerTimeWorker.class).build();
        WorkManager.getInstance(context).enqueueUniqueWork("DAILY_WORKER", ExistingWorkPolicy.REPLACE, work);
    }
}
