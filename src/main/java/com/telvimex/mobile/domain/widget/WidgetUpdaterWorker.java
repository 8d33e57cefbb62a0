/*
 * Runs as WorkManager work and refreshes every prayer-time widget type: it rebuilds the standard,
 * Light and Large widgets and re-pushes the cached views of the two small ones. The two
 * requestToUpdateAgain overloads schedule one run of this worker after a delay. Both use the same
 * unique work name.
 */
package com.telvimex.mobile.domain.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class WidgetUpdaterWorker extends Worker {

    public WidgetUpdaterWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Rebuilds the standard, Light and Large widgets, re-pushes the cached views of the two small
     * widget types and always reports success.
     */
    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        PrayerTimeAppWidget.updateWidget();
        LightPrayerTimeAppWidget.updateWidget();
        LargePrayerTimeAppWidget.updateWidget();
        LightSmallPrayerTimeAppWidget.updateWidget();
        SmallPrayerTimeAppWidget.updateWidget();
        return ListenableWorker.Result.success();
    }

    /**
     * Schedules one run a minute from now. REPLACE under "UPDATE_WIDGET" cancels any refresh still
     * waiting, so at most one stays queued.
     */
    public static void requestToUpdateAgain(Context context) {
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(WidgetUpdaterWorker.class)
                .setInitialDelay(1, TimeUnit.MINUTES)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("UPDATE_WIDGET", ExistingWorkPolicy.REPLACE, workRequest);
    }

    /**
     * interval is in minutes.
     */
    public static void requestToUpdateAgain(Context context, int interval) {
        // Shares its unique name with the one-argument overload, so a call to either replaces a
        // run queued by the other; an interval of 0 queues the run with no delay.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(WidgetUpdaterWorker.class)
                .setInitialDelay(interval, TimeUnit.MINUTES)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("UPDATE_WIDGET", ExistingWorkPolicy.REPLACE, workRequest);
    }
}
