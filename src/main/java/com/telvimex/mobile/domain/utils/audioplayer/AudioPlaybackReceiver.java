/*
 * Receives the broadcasts of the playback notification's buttons and routes each by its action
 * string. AudioPlayer's actions call straight back into AudioPlayer's static controls.
 * AudioStreamWorker's actions start a fresh one-time worker whose input data carries the action
 * and the title taken from the broadcast.
 */
package com.telvimex.mobile.domain.utils.audioplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * Target of the STOP, PAUSE and RESUME buttons of the playback notification. AudioPlayer's actions
 * go back to the AudioPlayer service; AudioStreamWorker's actions become a new work request that
 * carries the action and the title.
 */
public class AudioPlaybackReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action matches no case and is dropped here.
        if (action == null) return;

        switch (action) {
            case AudioPlayer.ACTION_PAUSE:
                AudioPlayer.pauseAudio(context);
                break;
            case AudioPlayer.ACTION_RESUME:
                AudioPlayer.resumeAudio(context);
                break;
            case AudioPlayer.ACTION_STOP:
                AudioPlayer.stopAudio(context);
                break;
            // These labels must differ from AudioPlayer's action strings, since Java rejects
            // duplicate constant case labels in one switch.
            case AudioStreamWorker.ACTION_PAUSE:
            case AudioStreamWorker.ACTION_RESUME:
            case AudioStreamWorker.ACTION_STOP:
                // A broadcast without a "title" extra puts null under "title" in the worker's
                // input.
                Data data = new Data.Builder()
                        .putString("action", action)
                        .putString("title", intent.getStringExtra("title"))
                        .build();
                // Every tap enqueues a new, independent request; earlier requests are neither
                // replaced nor cancelled.
                WorkManager.getInstance(context).enqueue(
                        new OneTimeWorkRequest.Builder(AudioStreamWorker.class).setInputData(data).build());
                break;
        }
    }
}
