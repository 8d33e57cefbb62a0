/*
 * Keeps one process-wide pair of executors, created on the first getInstance call and shared by
 * every caller after that. Callers pass disk or database work to diskIO and hand the results back
 * through mainThread.
 */
package com.garrofen.wizzyutils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Disk work runs in order on one background thread; main-thread work is posted to the main looper.
 */
public class AppExecutors {

    private static final Object LOCK = new Object();
    private static AppExecutors instance;

    private final Executor diskIO;
    private final Executor mainThread;

    private AppExecutors() {
        diskIO = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each execute call becomes a Handler.post, so the runnable always runs later on the main
        // thread and never inside the caller's call.
        mainThread = mainHandler::post;
    }

    public static AppExecutors getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new AppExecutors();
            }
            return instance;
        }
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
