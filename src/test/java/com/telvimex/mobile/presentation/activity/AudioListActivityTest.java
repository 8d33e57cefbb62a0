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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrofen.wizzyutils.AppExecutors;
import com.google.gson.Gson;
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
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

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

    /**
     * Shared by all tests. It is started in startStandIn before any test runs.
     */
    private static ContentApiServer server;
    /**
     * Every data source the shadow media player was given during this test, in order, so the last
     * entry is the source most recently played.
     */
    private final List<DataSource> played = new ArrayList<>();

    @BeforeClass
    public static void startStandIn() throws IOException {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Before
    public void setUp() {
        // Every source is reported as a 60000 ms track with no preparation delay, so playback
        // starts without waiting on real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }

    @Test
    public void tapPlaysTheTrackPauseAndResumeReachThePlayerAndTheNotificationStopStopsIt() throws Exception {
        AudioListActivity activity = open("album-1");
        RecyclerView list = activity.findViewById(R.id.rv_list);

        row(list, 1).findViewById(R.id.btn_play).performClick();
        // Robolectric only records service starts, so the player is built from the recorded
        // intent. Start id 1 marks the first start, and the later starts below use ids 2, 3 and 4
        // in the order they were sent.
        AudioPlayer player = Robolectric.buildService(AudioPlayer.class, nextStart(AudioPlayer.class)).create().startCommand(0, 1).get();
        StandIn.waitFor(AudioPlayer::isPlaying);
        // POSITION holds the index of the row being played. Row 1 is the second track, which is
        // why the file expected next is 02-an-naziat.wav.
        assertEquals(1, AudioPlayer.POSITION);
        assertEquals(DataSource.toDataSource(server.getUrl() + "/media/audio/album-1/02-an-naziat.wav"), played.get(played.size() - 1));

        // A second tap on the playing row reaches the player as start 2 and pauses it. isStop
        // stays false, which keeps pause apart from stop.
        row(list, 1).findViewById(R.id.btn_play).performClick();
        player.onStartCommand(nextStart(AudioPlayer.class), 0, 2);
        assertFalse(AudioPlayer.isPlaying());
        assertFalse(AudioPlayer.isStop);
        // A third tap resumes playback. The idle afterwards lets the screen update the row, so its
        // stop button is shown.
        row(list, 1).findViewById(R.id.btn_play).performClick();
        player.onStartCommand(nextStart(AudioPlayer.class), 0, 3);
        assertTrue(AudioPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btn_stop).getVisibility());

        // The first action of the foreground notification is the stop action, and its saved intent
        // carries the track's file name as the title extra.
        Notification.Action stop = shadowOf(player).getLastForegroundNotification().actions[0];
        assertEquals("STOP", stop.title.toString());
        assertEquals("02-an-naziat.wav", shadowOf(stop.actionIntent).getSavedIntent().getStringExtra("title"));
        // Sending the pending intent only records another service start. That start is delivered
        // as id 4, after which isStop is set, DATA is cleared and the row's stop button is hidden.
        stop.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        player.onStartCommand(nextStart(AudioPlayer.class), 0, 4);
        assertTrue(AudioPlayer.isStop);
        assertNull(AudioPlayer.DATA);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_stop).getVisibility());
    }

    @Test
    public void anAlbumSentWithoutTracksOpensWithNone() {
        // Gson builds an album with an id, a title and the download flag but no track list. The
        // screen must show a total of zero and an empty list for it.
        AudioItem album = new Gson().fromJson("{\"id\": \"album-4\", \"title\": \"Kajian Baru\", \"canDownload\": true}", AudioItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("data", album);
        AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();

        assertEquals("0 Track", ((TextView) activity.findViewById(R.id.tv_total_track)).getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void downloadWritesTheTrackAndTheNotificationCancelRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        download(open("album-1"), 0);
        Intent[] done = new Intent[1];
        // Each poll removes one recorded activity start and keeps only a start of
        // GlobalContextActivity. Its intent stays in done, so later polls that find nothing do not
        // lose it.
        StandIn.waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(GlobalContextActivity.class.getName())) {
                done[0] = started;
            }
            return done[0] != null;
        });
        assertEquals("Unduhan selesai", done[0].getStringExtra("message"));
        byte[] expected;
        // The bytes the server serves for the same track are fetched directly, so the saved file
        // is compared with them byte for byte.
        try (InputStream in = new URL(server.getUrl() + "/media/audio/album-1/01-an-naba.wav").openStream()) {
            expected = in.readAllBytes();
        }
        assertArrayEquals(expected, Files.readAllBytes(DownloadManager.getPath(app, "01-an-naba.wav").toPath()));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 24 is the download notification, and its first action cancels. After the
        // main looper idles, the downloaded file is gone.
        Notification.Action cancel = shadowOf(notifications).getNotification(24).actions[0];
        assertEquals("Batalkan", cancel.title.toString());
        cancel.actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DownloadManager.isDownloaded(app, "01-an-naba.wav"));
    }

    @Test
    public void cancellingTheSecondDownloadRemovesItAndKeepsTheFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taps rows 0 and 1, which queues two downloads in one service that receives starts 1 and
        // 2.
        DownloadManager service = download(open("album-1"), 0, 1);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The wait holds until the notification text names the second track, so the cancel is sent
        // while the second download is the current one.
        StandIn.waitFor(() -> shadowOf(notifications).getNotification(24) != null && "Mengunduh 02-an-naziat.wav".equals(
                shadowOf(notifications).getNotification(24).extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        shadowOf(notifications).getNotification(24).actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // A download still running when the action came is stopped by the service.
        Intent cancel = nextStart(DownloadManager.class);
        // If the action started the service again, that start is delivered as id 3, after the two
        // download starts.
        if (cancel != null) {
            service.onStartCommand(cancel, 0, 3);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(DownloadManager.isDownloaded(app, "01-an-naba.wav"));
        assertFalse(DownloadManager.isDownloaded(app, "02-an-naziat.wav"));
    }

    @Test
    public void closingTheTaskDuringADownloadDropsItsFileAndTheNextDownloadCompletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Earlier disk work keeps the first download from writing until the task is closed.
        CountDownLatch diskBusy = new CountDownLatch(1);
        // Occupies a disk executor thread until the latch is counted down.
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                diskBusy.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        DownloadManager service = download(open("album-1"), 0, 1);
        // Seeing the request proves the first download is under way before the task is removed.
        StandIn.waitFor(() -> server.getRequests().contains("GET /media/audio/album-1/01-an-naba.wav"));
        // The task is removed with no intent. Only then is the latch released, so the queued disk
        // work of the first download runs after the removal.
        service.onTaskRemoved(null);
        diskBusy.countDown();

        StandIn.waitFor(() -> DownloadManager.isDownloaded(app, "02-an-naziat.wav") && DownloadManager.isDownloading(""));
        // The first track's file must be absent even though its request was made, while the second
        // track's file exists.
        assertFalse(DownloadManager.isDownloaded(app, "01-an-naba.wav"));
    }

    /** Taps the download button of each row, then runs the service for each start it was given. */
    private static DownloadManager download(AudioListActivity activity, int... rows) {
        // Each tap is made first, and the looper runs only after all of them, so every start is
        // recorded before the service is built.
        RecyclerView list = activity.findViewById(R.id.rv_list);
        for (int position : rows) {
            row(list, position).findViewById(R.id.btn_download).performClick();
        }
        // 10 ms of main looper time lets the work posted by the clicks run, so the service starts
        // are recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // startCommand delivers the first recorded start with id 1.
        DownloadManager service = Robolectric.buildService(DownloadManager.class, nextStart(DownloadManager.class)).create().startCommand(0, 1).get();
        // The other starts take ids 2 up to the number of rows. With one row the loop does not
        // run, and with two rows it sends only start 2.
        for (int start = 2; start <= rows.length; start++) {
            service.onStartCommand(nextStart(DownloadManager.class), 0, start);
        }
        return service;
    }

    private static AudioListActivity open(String albumId) {
        AlbumViewModel viewModel = new AlbumViewModel();
        viewModel.getAudio("", 1, albumId);
        AudioItem album = StandIn.await(viewModel.getAudioLiveData(), albums -> true).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("data", album);
        return Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();
    }
}
