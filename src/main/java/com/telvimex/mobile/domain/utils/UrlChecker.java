/*
 * check starts a new thread per call, runs a blocking HTTP probe there, and posts the boolean to
 * the listener through the AppExecutors main-thread executor.
 */
package com.telvimex.mobile.domain.utils;

import com.garrofen.wizzyutils.AppExecutors;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks off the main thread whether a URL answers, and reports the result on the main thread.
 */
public class UrlChecker {

    private static final int TIMEOUT_MILLIS = 10000;

    public interface OnCheckListener {
        void onChecked(boolean isValid);
    }

    /**
     * Valid means an http(s) URL whose server answers with a status below 400.
     */
    public static void check(String url, OnCheckListener listener) {
        new Thread(() -> {
            boolean isValid = isReachable(url);
            AppExecutors.getInstance().mainThread().execute(() -> listener.onChecked(isValid));
        }).start();
    }

    private static boolean isReachable(String url) {
        // Null or empty URLs fail at once, without any network call.
        if (url == null || url.isEmpty()) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each wait up to 10 s, so one check can take about 20 s before
            // failing.
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            // Only codes 200 to 399 count as valid; 1xx and error codes give false.
            return code >= 200 && code < 400;
        } catch (IOException | ClassCastException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
