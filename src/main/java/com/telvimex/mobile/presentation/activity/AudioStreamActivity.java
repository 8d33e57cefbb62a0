/*
 * Plays one stream URL from the intent through the shared AudioPlayer, wrapped as a one-track
 * AudioItem with id STREAM. trackState (0, PLAY or PAUSE) drives the screen: refresh sets the play
 * icon and status text and starts a once-a-second Handler poll that copies player progress and
 * buffer into the seek bar. On open the activity either adopts a session already loaded for this
 * URL or starts playing. UPDATE_BUTTON broadcasts from the player recompute the state and call
 * refresh. The seek bar and the backward, forward and stop buttons act on the player directly.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.databinding.ActivityAudioStreamBinding;
import com.telvimex.mobile.domain.utils.audioplayer.AudioPlayer;
import com.telvimex.mobile.presentation.BaseActivity;
import com.garrofen.wizzyutils.WDate;

import java.util.Collections;

/**
 * Halaman untuk play audio streaming
 */
public class AudioStreamActivity extends BaseActivity {
    private ActivityAudioStreamBinding binding;

    private String url;

    /**
     * Created by the first refresh that starts polling and reused afterwards; onDestroy clears
     * everything posted to it.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Constant FOR KEY PLAY
     */
    private static final int PLAY = 408;

    /**
     * Constant FOR KEY PAUSE
     */
    private static final int PAUSE = 321;

    /**
     * Register ID untuk stream player
     */
    public static final String STREAM = "STREAM";

    /**
     * State
     */
    private int trackState = 0;
    /**
     * Prevents a second registration: onResume registers only while this is false, and onStop
     * unregisters the receiver and clears the flag.
     */
    private boolean updateButtonRegistered;
    private BroadcastReceiver updateButtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps player state to trackState: playing this URL gives PLAY, playing anything else
            // or being stopped gives 0, and being paused gives PAUSE.
            if (AudioPlayer.isPlaying()) {
                if (AudioPlayer.isStream(url)) {
                    trackState = PLAY;
                } else {
                    trackState = 0;
                }
            } else if (AudioPlayer.isStop) {
                trackState = 0;
            } else {
                trackState = PAUSE;
            }
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAudioStreamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ButterKnife.bind(this);

        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // get url audio streaming
        url = getIntent().getStringExtra("url");

        binding.tvAudioTime.setText(R.string.default_time);
        binding.tvStreamTime.setText(R.string.default_time);

        // Listener seekbar
        binding.player.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a user drag seeks the player; the poll's own setProgress calls also land
                // here and just update the time labels.
                if (fromUser) {
                    AudioPlayer.setProgress(progress);
                }
                binding.tvStreamTime.setText(WDate.getDuration(progress));
                binding.tvAudioTime.setText(WDate.getDuration(seekBar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Listener button play
        binding.btnPlay.setOnClickListener(v -> {
            // Four cases: if this stream is playing, it is paused; if another item is playing,
            // this stream replaces it; a paused stream resumes; otherwise the stream is started.
            if (AudioPlayer.isPlaying()) {
                if (AudioPlayer.isStream(url)) {
                    trackState = PAUSE;
                    AudioPlayer.pauseAudio(AudioStreamActivity.this);
                } else {
                    playAudio();
                }
            } else if (trackState == PAUSE) {
                trackState = PLAY;
                AudioPlayer.resumeAudio(AudioStreamActivity.this);
            } else {
                // Jika belum ada track audio stream yang play otomatis play
                binding.cStreaming.setText(R.string.loading);
                playAudio();
            }
            refresh();
        });

        // Listener button backward
        binding.btnBackward.setOnClickListener(v -> {
            // Steps back 5000 progress units, clamped at 0: from 3000 the seek goes to 0.
            int seek = binding.player.getProgress() - 5000;
            AudioPlayer.setProgress(seek < 0 ? 0 : seek);
        });

        // Listener button forward
        binding.btnForward.setOnClickListener(v -> {
            // Steps forward 5000, clamped at the bar's max: with max 60000 and progress 58000 the
            // seek goes to 60000.
            int seek = binding.player.getProgress() + 5000;
            AudioPlayer.setProgress(seek > binding.player.getMax() ? binding.player.getMax() : seek);
        });

        // Listener button stop
        binding.btnStop.setOnClickListener(v -> AudioPlayer.stopAudio(AudioStreamActivity.this));
        binding.cStreaming.setText(R.string.loading);

        // Reopening on a stream still loaded for this URL adopts it instead of restarting. When it
        // is paused, the bar takes the player's last max and progress, since refresh neither reads
        // the max nor polls while paused.
        if (!AudioPlayer.isStop && AudioPlayer.isStream(url)) {
            if (AudioPlayer.isPlaying()) {
                trackState = PLAY;
            } else {
                trackState = PAUSE;
                binding.player.setMax(AudioPlayer.lastMax);
                binding.player.setProgress(AudioPlayer.lastProgress);
            }
            refresh();
        } else {
            playAudio();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!updateButtonRegistered){
            updateButtonRegistered = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Here the receiver is registered as not exported, so from Android 13 only this
                // app's broadcasts reach it.
                registerReceiver(updateButtonReceiver, new IntentFilter(AudioPlayer.UPDATE_BUTTON), RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(updateButtonReceiver, new IntentFilter(AudioPlayer.UPDATE_BUTTON));
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

        if(updateButtonReceiver != null && updateButtonRegistered){
            unregisterReceiver(updateButtonReceiver);
            updateButtonRegistered = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the polling, which would otherwise go on rescheduling itself after the page closes.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Play audio dari url
     */
    private void playAudio() {
        // The state is set to PLAY before the player confirms, so a refresh right after starts
        // polling.
        trackState = PLAY;
        // error audio; a stop clears the listener, so it is added for each play
        AudioPlayer.addOnErrorListener(() -> Toast.makeText(AudioStreamActivity.this, getString(R.string.error_play_audio), Toast.LENGTH_SHORT).show());
        // The URL is wrapped as a one-track item with id STREAM and played from index 0.
        AudioPlayer.playAudio(AudioStreamActivity.this, new AudioItem(STREAM, "Audio Streaming", "Audio Streaming", "", "", Collections.singletonList(url), false), 0);
    }

    /**
     * Update ui player
     */
    private void refresh() {
        // The pause icon shows only while the player is on this URL; a PLAY state for another
        // source falls through to the reset branch.
        if (trackState == PLAY && AudioPlayer.isStream(url)) {
            binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pause_primary_24dp, null));
            binding.cStreaming.setText(R.string.streaming);
        } else if (trackState == PAUSE) {
            binding.cStreaming.setText(R.string.paused);
            binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_play_arrow_primary_24dp, null));
        } else {
            binding.tvAudioTime.setText(R.string.default_time);
            binding.tvStreamTime.setText(R.string.default_time);
            binding.cStreaming.setText(R.string.start_streaming);
            binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_play_arrow_primary_24dp, null));
        }

        // The max is left alone while paused, so the values restored in onCreate stay.
        if (trackState != PAUSE) {
            binding.player.setMax(AudioPlayer.getMax());
        }

        // Polls once a second while trackState is PLAY. Once the state changes, the runnable stops
        // rescheduling itself; onDestroy ends it as well.
        if (trackState != 0) {
            runnable = new Runnable() {
                public void run() {
                    // Each tick rereads trackState, so a pause or stop ends the chain without
                    // removing callbacks.
                    if (trackState == PLAY) {
                        int progress = AudioPlayer.getProgress();
                        binding.player.setProgress(progress);
                        if (AudioPlayer.isStream(url)) {
                            // The secondary bar shows the buffered amount, and only while the
                            // player is on this stream.
                            binding.player.setSecondaryProgress(AudioPlayer.getBuffer());
                        }
                        if (handler != null) {
                            handler.postDelayed(this, 1000);
                        }
                    }
                }
            };
            if (handler == null) {
                handler = new Handler();
            }
            handler.post(runnable);
        }
    }
}
