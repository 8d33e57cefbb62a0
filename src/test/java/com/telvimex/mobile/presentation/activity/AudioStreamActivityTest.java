package com.telvimex.mobile.presentation.activity;

import static com.telvimex.mobile.presentation.activity.AlbumActivityTest.nextStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.repository.Repository;
import com.telvimex.mobile.domain.utils.audioplayer.AudioPlayer;

import contentapi.ContentApiServer;
import contentapi.StandIn;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioStreamActivityTest {

    private static ContentApiServer server;

    @BeforeClass
    public static void startStandIn() throws IOException {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Test
    public void liveRadioPlaysTheStreamUrlAndSeeksFiveSecondsEachWay() {
        List<DataSource> played = new ArrayList<>();
        // Records each source and reports a 60000 ms track, which is long enough for both seeks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        AudioStreamActivity activity = Robolectric.buildActivity(AudioStreamActivity.class, streamPage()).setup().get();
        AudioPlayer player = Robolectric.buildService(AudioPlayer.class, nextStart(AudioPlayer.class)).create().startCommand(0, 1).get();
        StandIn.waitFor(AudioPlayer::isPlaying);
        assertEquals(DataSource.toDataSource(server.getUrl() + "/media/stream/radio.wav"), played.get(0));
        assertEquals(activity.getString(R.string.streaming), ((TextView) activity.findViewById(R.id.c_streaming)).getText().toString());

        activity.findViewById(R.id.btn_forward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Forward adds 5000 ms. The upper bound leaves room for playback time that passes while
        // the looper idles.
        assertTrue(AudioPlayer.getProgress() >= 5000 && AudioPlayer.getProgress() < 5500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more second brings the position to about 6000 ms, and backward takes off 5000 ms,
        // which leaves about 1000 ms and explains the range checked next.
        activity.findViewById(R.id.btn_backward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudioPlayer.getProgress() >= 1000 && AudioPlayer.getProgress() < 1500);

        activity.findViewById(R.id.btn_stop).performClick();
        // The stop tap is only recorded, so start 2 delivers it to the player.
        player.onStartCommand(nextStart(AudioPlayer.class), 0, 2);
        assertTrue(AudioPlayer.isStop);

        // After Stop, a play that fails shows the error toast.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
            // The next source fails 500 ms into playback. Idling one second after the play tap
            // lets that error reach the screen's toast.
            info.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return info;
        });
        activity.findViewById(R.id.btn_play).performClick();
        // Start 3 is the play that follows the stop.
        player.onStartCommand(nextStart(AudioPlayer.class), 0, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.error_play_audio), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingThePageWhilePlayingEndsItsPolling() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<AudioStreamActivity> page = Robolectric.buildActivity(AudioStreamActivity.class, streamPage()).setup();
        AudioPlayer player = Robolectric.buildService(AudioPlayer.class, nextStart(AudioPlayer.class)).create().startCommand(0, 1).get();
        StandIn.waitFor(AudioPlayer::isPlaying);
        SeekBar seekBar = page.get().findViewById(R.id.player);
        // Two seconds of looper time let the page's polling move the seek bar past zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(seekBar.getProgress() > 0);

        page.pause().stop().destroy();
        // After destroy, three more seconds must leave the bar where it was. A poll still running
        // would move it.
        int shown = seekBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, seekBar.getProgress());

        // Stops playback so the player's static state does not carry into the next test. The stop
        // is delivered as start 2.
        AudioPlayer.stopAudio(RuntimeEnvironment.getApplication());
        player.onStartCommand(nextStart(AudioPlayer.class), 0, 2);
    }

    /** The live-radio page's intent, with the stream URL the app gets. */
    private static Intent streamPage() {
        // Repository hands the URL to a callback, so it is captured in an AtomicReference and
        // awaited until it is set.
        AtomicReference<String> url = new AtomicReference<>();
        Repository.getInstance().getAudioStreamUrl(url::set);
        StandIn.waitFor(() -> url.get() != null);
        return new Intent(RuntimeEnvironment.getApplication(), AudioStreamActivity.class).putExtra("url", url.get());
    }
}
