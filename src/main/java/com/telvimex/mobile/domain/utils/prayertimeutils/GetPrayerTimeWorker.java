/*
 * A worker that starts GetPrayerTimeService as a foreground service and then returns success. When
 * automatic location is on and LocationHelper reports the stored location invalid, it also
 * enqueues AutoLocationWorker. Both run on every invocation, so the service start does not depend
 * on the location step.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telvimex.mobile.domain.utils.LocationHelper;
import com.telvimex.mobile.domain.utils.SessionManager;

/**
 * Queued after every reschedule: starts GetPrayerTimeService, which sets the 01:00 alarm that
 * reschedules the next day, and with automatic location refreshes a location older than an hour.
 */
public class GetPrayerTimeWorker extends Worker {

    public GetPrayerTimeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The application context is used because the worker has no activity.
        // startForegroundService obliges the service to call startForeground soon after it starts.
        ContextCompat.startForegroundService(getApplicationContext(), new Intent(getApplicationContext(), GetPrayerTimeService.class));

        // A fresh location ends the chain: AutoLocationWorker reschedules, which queues this worker
        // again, and the location it stored is then still valid.
        if (SessionManager.getInstance().isAutoLocation() && !LocationHelper.isLocationValid()) {
            // A plain enqueue with no unique name, so if the check fails repeatedly, each run adds
            // another location request.
            WorkManager.getInstance(getApplicationContext()).enqueue(new OneTimeWorkRequest.Builder(AutoLocationWorker.class).build());
        }
        return Result.success();
    }
}
