/*
 * Sends the user to the store listing of the WebView package. It first tries a market link. When
 * no app handles that link, it falls back to the Play Store web page. One overload starts the
 * activity from a fragment and the other from any context.
 */
package com.telvimex.mobile.domain.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Opens the store page of Android System WebView, for devices where inflating a WebView fails.
 */
public class WebViewHelper {
    private static final String WEBVIEW_PACKAGE = "com.google.android.webview";

    public static void openGooglePlay(Fragment fragment, Context context) {
        try {
            fragment.startActivity(marketIntent());
        } catch (ActivityNotFoundException e) {
            // This fallback is not guarded, so if no app handles the https link either, the second
            // ActivityNotFoundException reaches the caller.
            fragment.startActivity(webIntent());
        }
    }

    public static void openGooglePlay(Context context) {
        try {
            // A plain context may not be an activity, so the new-task flag is needed for
            // startActivity to accept the intent from outside an activity task.
            context.startActivity(marketIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(webIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static Intent marketIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + WEBVIEW_PACKAGE));
    }

    private static Intent webIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + WEBVIEW_PACKAGE));
    }
}
