package com.telvimex.mobile.presentation.activity;

import static com.telvimex.mobile.ListRows.row;
import static com.telvimex.mobile.ListRows.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.presentation.adapter.AlbumAdapter;

import contentapi.ContentApiServer;
import contentapi.StandIn;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    /**
     * Static, so one server serves every test of the class. startStandIn sets it before the first
     * test and stopStandIn stops it after the last.
     */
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
    public void listShowsTheAlbumsAndSearchNarrowsItAndATapOpensTheAlbum() {
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter() instanceof AlbumAdapter && list.getAdapter().getItemCount() == 3);
        assertEquals("Serial Tafsir Juz Amma", title(list, 0));
        assertEquals("Nasihat Singkat", title(list, 2));

        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("fiqih", false);
        // Moves the main looper's clock 400 ms forward, so work the screen posts with a delay up
        // to that long runs before the narrowed count is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Fiqih Sehari-hari", title(list, 0));

        row(list, 0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), open.getComponent().getClassName());
        // The tapped row is the second album, and it travels as a parcelable under the data key
        // that AudioListActivity reads.
        assertEquals("album-2", open.<AudioItem>getParcelableExtra("data").getId());

        // Online, a track that is not downloaded can be played and downloaded.
        long pings = StandIn.pings(server);
        // The ping count is read before the track screen opens, so waitForPing has a baseline to
        // compare the server's later count with.
        AudioListActivity album = Robolectric.buildActivity(AudioListActivity.class, open).setup().get();
        StandIn.waitForPing(server, pings);
        View track = row(album.findViewById(R.id.rv_list), 0);
        // Both buttons on the first row are checked because an online track that is not on disk
        // must offer play and download together.
        assertTrue(track.findViewById(R.id.btn_play).isEnabled());
        assertTrue(track.findViewById(R.id.btn_download).hasOnClickListeners());
    }

    /** The next start of the given service; services the app starts meanwhile for other jobs are skipped. */
    static Intent nextStart(Class<?> service) {
        Intent intent;
        // Each call removes one recorded start. Starts of other classes are thrown away, so no
        // later call can see them. When the record runs out, intent is null and the loop ends with
        // null.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(service.getName()));
        return intent;
    }
}
