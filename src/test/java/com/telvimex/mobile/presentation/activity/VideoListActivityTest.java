/*
 * Tests the video list screen against a ContentApiServer started once per class from a copy of the
 * sample content in which every video appears twice. Its properties are copied into system
 * properties before any activity is built, and each test opens a fresh activity and waits until
 * rows are bound. Tests page with the trailing "more" row, search from the toolbar, pull to
 * refresh and stop the server to make loads fail, always restarting it in finally so later tests
 * in the class still get answers. pullToRefresh and failedRefresh take any Activity with a
 * swipeLayout, so they are not tied to this screen.
 */
package com.telvimex.mobile.presentation.activity;

import static com.telvimex.mobile.ListRows.bound;
import static com.telvimex.mobile.ListRows.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.telvimex.mobile.R;
import com.telvimex.mobile.presentation.adapter.OtherVideoAdapter;
import com.telvimex.mobile.presentation.adapter.VideoListAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import contentapi.ContentApiServer;
import contentapi.StandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /**
     * Shared by every test in the class; tests that need failures stop it and must restart it
     * before they return.
     */
    private static ContentApiServer server;
    private VideoListActivity activity;
    private RecyclerView list;

    @BeforeClass
    public static void startStandIn() throws IOException {
        // The list pages by 10 and the sample content has 7 listed videos: copies of them under
        // other ids make a second page.
        JsonObject content = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(ContentApiServer.DEFAULT_CONTENT_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        // getAsJsonArray returns the array held by content, so videos added to it are part of what
        // is written to the file below.
        JsonArray youtube = content.getAsJsonArray("youtube");
        // Looping over a deep copy avoids adding to the array being iterated and gives each copy
        // its own object, so renaming its videoId leaves the original entry unchanged. With 7
        // listed videos the list now has 14: a first page of 10 plus the more row makes 11 rows,
        // and the second page adds the last 4 for 14.
        for (JsonElement video : youtube.deepCopy()) {
            JsonObject copy = video.getAsJsonObject();
            copy.addProperty("videoId", "ulang-" + copy.get("videoId").getAsString());
            youtube.add(copy);
        }
        // The server reads the altered content from this temporary file instead of the default
        // content file.
        Path file = Files.createTempFile("content", ".json");
        Files.write(file, content.toString().getBytes(StandardCharsets.UTF_8));
        server = new ContentApiServer(file).start(0);
        // Set here, before openList builds any activity, so the app sees the server's settings
        // from its first request.
        server.getProperties().forEach(System::setProperty);
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Before
    public void openList() {
        activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_list);
        // The adapter is replaced and filled after a network load, so checking only its type could
        // see an empty list; both conditions are needed before a test acts.
        StandIn.waitFor(() -> list.getAdapter() instanceof VideoListAdapter && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void showsTheFirstPageAndTheMoreRowLoadsTheNext() {
        // 10 videos and the "more" row; the hidden video is not listed.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("Kajian Tafsir Surat Al-Fatihah", title(bound(list, 0)));
        // Row 10 is the more row; its click loads the second page, after which the list holds all
        // 14 videos.
        bound(list, 10).performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("Mengatur Keuangan Keluarga", title(bound(list, 13)));
    }

    @Test
    public void aSearchNarrowsTheList() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Submitting at once runs the search; "puasa" matches a video and its renamed copy, which
        // share a title, so both rows show it.
        search.setQuery("puasa", true);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Tanya Jawab Seputar Puasa", title(bound(list, 0)));
        assertEquals("Tanya Jawab Seputar Puasa", title(bound(list, 1)));
    }

    /**
     * Pulls the list down to refresh: the spinner shows and the screen's listener runs. (The widget
     * calls the listener when its spinner animation ends, an end that Robolectric never runs.)
     */
    public static void pullToRefresh(Activity activity) throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        swipe.setRefreshing(true);
        // The widget keeps its listener in this private field; calling onRefresh on it directly
        // stands in for the animation end. If the field is renamed, getDeclaredField throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Pulls to refresh while the stand-in is stopped, and waits until the spinner stops. */
    public static void failedRefresh(Activity activity, ContentApiServer server) throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        // Stopping first makes the refresh request fail; the finally block restarts the server
        // even when the wait times out.
        server.stop();
        try {
            pullToRefresh(activity);
            StandIn.waitFor(() -> !swipe.isRefreshing());
        } finally {
            StandIn.restart(server);
        }
    }

    @Test
    public void aRefreshAfterASearchPagesTheWholeList() throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("puasa", true);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The refresh must drop the search: the count returns to 11 (10 videos and the more row),
        // and paging then reaches 14 as it does without a search.
        pullToRefresh(activity);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 11);
        bound(list, 10).performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("Mengatur Keuangan Keluarga", title(bound(list, 13)));
    }

    @Test
    public void failedLoadsKeepTheLoadedPageAndStopTheSpinner() throws Exception {
        // tv_notif is the banner the test waits on as the sign that the failed page load has been
        // handled.
        View offline = activity.findViewById(R.id.tv_notif);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeLayout);
        server.stop();
        try {
            // The next page fails: the first page stays in view.
            bound(list, 10).performClick();
            StandIn.waitFor(() -> offline.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());
            // A refresh fails: its spinner stops.
            pullToRefresh(activity);
            StandIn.waitFor(() -> !swipe.isRefreshing());
        } finally {
            StandIn.restart(server);
        }
    }

    @Test
    public void aTapPlaysThatVideoAndListsTheOthers() {
        // Row 2 is the third listed video; the clicked row's intent is then used to build the
        // player screen, as the app would.
        bound(list, 2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        YouTubePlayerView view = play.findViewById(R.id.wv_video);
        // A one-element array lets the anonymous listener store the player for the waitFor lambda,
        // which can capture only effectively final locals.
        YouTubePlayerView.Player[] player = new YouTubePlayerView.Player[1];
        view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                player[0] = (YouTubePlayerView.Player) youTubePlayer;
            }
        });
        RecyclerView others = play.findViewById(R.id.rv_other_videos);
        // The other videos are the first page of 10 without the one that plays.
        StandIn.waitFor(() -> player[0] != null && "yt00000003".equals(player[0].getVideoId())
                && others.getAdapter() instanceof OtherVideoAdapter && others.getAdapter().getItemCount() == 9);
        assertEquals("Tanya Jawab Seputar Puasa", ((TextView) play.findViewById(R.id.tv_title)).getText().toString());
    }
}
