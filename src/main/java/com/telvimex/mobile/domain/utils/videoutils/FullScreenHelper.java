/*
 * Switches an activity window in and out of immersive full screen for video playback.
 * enterFullScreen sets the system UI flags and hides every view passed to the constructor.
 * exitFullScreen clears the flags and shows the same views again. The view array is fixed at
 * construction, so the same views toggle each time.
 */
package com.telvimex.mobile.domain.utils.videoutils;

import android.app.Activity;
import android.view.View;

/**
 * Enters and leaves immersive full screen for a video player: hides the system bars and the given
 * views, and brings them back.
 */
public class FullScreenHelper {

    private final Activity context;
    private final View[] views;

    public FullScreenHelper(Activity context, View... views) {
        this.context = context;
        this.views = views;
    }

    public void enterFullScreen() {
        View decorView = context.getWindow().getDecorView();
        // The layout flags let content draw under the bars without relayout. The hide flags remove
        // the bars, and immersive sticky lets a swipe show them only briefly.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void exitFullScreen() {
        // Clears all the flags set above at once, including the layout ones.
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
