package com.telvimex.mobile.presentation.activity;

import static com.telvimex.mobile.presentation.activity.AlbumActivityTest.nextStart;
import static com.telvimex.mobile.ListRows.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.domain.utils.GlobalContextActivity;
import com.telvimex.mobile.domain.utils.audioplayer.AudioPlayer;
import com.telvimex.mobile.domain.utils.downloadmanager.DownloadManager;
import com.telvimex.mobile.presentation.viewmodel.AlbumViewModel;

import contentapi.ContentApiServer;
import contentapi.StandIn;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {

    private static ContentApiServer server;
    private final List<DataSource> played = new ArrayList<>();
    private ServerSocket silentProxy;
    private final Properties proxy = new Properties();

    @BeforeClass
    public static void startStandIn() throws IOException {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Before
    public void setUp() throws IOException {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        // The screen's connectivity check pings an outside host, which no test reaches. Through a
        // proxy that never answers, the check stays pending, as it is on a device until the ping's
        // answer comes, so the rows keep their online buttons.
        silentProxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        for (String key : new String[]{"https.proxyHost", "https.proxyPort"}) {
            proxy.setProperty(key, System.getProperty(key, ""));
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(silentProxy.getLocalPort()));
    }

    @After
    public void tearDown() throws IOException {
        for (String key : proxy.stringPropertyNames()) {
            if (proxy.getProperty(key).isEmpty()) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, proxy.getProperty(key));
            }
        }
        silentProxy.close();
    }

    @Test
    public void tapPlaysTheTrackPauseAndResumeReachThePlayerAndTheNotificationStopStopsIt() throws Exception {
        AudioListActivity activity = open("album-1");
        RecyclerView list = activity.findViewById(R.id.rv_list);

        row(list, 1).findViewById(R.id.btn_play).performClick();
        AudioPlayer player = Robolectric.buildService(AudioPlayer.class, nextStart(AudioPlayer.class)).create().startCommand(0, 1).get();
        StandIn.waitFor(AudioPlayer::isPlaying);
        assertEquals(1, AudioPlayer.POSITION);
        assertEquals(DataSource.toDataSource(server.getUrl() + "/media/audio/album-1/02-an-naziat.wav"), played.get(played.size() - 1));

        row(list, 1).findViewById(R.id.btn_play).performClick();
        player.onStartCommand(nextStart(AudioPlayer.class), 0, 2);
        assertFalse(AudioPlayer.isPlaying());
        assertFalse(AudioPlayer.isStop);
        row(list, 1).findViewById(R.id.btn_play).performClick();
        player.onStartCommand(nextStart(AudioPlayer.class), 0, 3);
        assertTrue(AudioPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_stop).getVisibility());

        Notification.Action stop = shadowOf(player).getLastForegroundNotification().actions[0];
        assertEquals("STOP", stop.title.toString());
        assertEquals("02-an-naziat.wav", shadowOf(stop.actionIntent).getSavedIntent().getStringExtra("title"));
        stop.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        player.onStartCommand(nextStart(AudioPlayer.class), 0, 4);
        assertTrue(AudioPlayer.isStop);
        assertNull(AudioPlayer.DATA);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_stop).getVisibility());
    }

    @Test
    public void downloadWritesTheTrackAndTheNotificationCancelRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AudioListActivity activity = open("album-1");
        RecyclerView list = activity.findViewById(R.id.rv_list);

        row(list, 0).findViewById(R.id.btn_download).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Robolectric.buildService(DownloadManager.class, nextStart(DownloadManager.class)).create().startCommand(0, 1);
        Intent[] done = new Intent[1];
        StandIn.waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(GlobalContextActivity.class.getName())) {
                done[0] = started;
            }
            return done[0] != null;
        });
        assertEquals("Unduhan selesai", done[0].getStringExtra("message"));
        byte[] expected;
        try (InputStream in = new URL(server.getUrl() + "/media/audio/album-1/01-an-naba.wav").openStream()) {
            expected = in.readAllBytes();
        }
        assertArrayEquals(expected, Files.readAllBytes(DownloadManager.getPath(app, "01-an-naba.wav").toPath()));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Action cancel = shadowOf(notifications).getNotification(24).actions[0];
        assertEquals("Batalkan", cancel.title.toString());
        cancel.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DownloadManager.isDownloaded(app, "01-an-naba.wav"));
    }

    private static AudioListActivity open(String albumId) {
        AlbumViewModel viewModel = new AlbumViewModel();
        viewModel.getAudio("", 1, albumId);
        AudioItem album = StandIn.await(viewModel.getAudioLiveData(), albums -> true).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("data", album);
        return Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();
    }
}
