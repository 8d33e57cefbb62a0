/*
 * Robolectric tests of LocalVideoListActivity and the player screen it opens, run against a
 * ContentApiServer started once per class by StandIn. The first test waits for the three videos,
 * taps the third row, and builds PlayLocalVideoActivity from the intent that tap started. It then
 * checks the ExoPlayer media URI, autoplay, the list of other videos and the full-screen toggle.
 * The second test reuses failedRefresh from VideoListActivityTest once the list has loaded.
 */
package com.telvimex.mobile.presentation.activity;

import static com.telvimex.mobile.presentation.activity.VideoListActivityTest.failedRefresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.presentation.adapter.LocalVideoListAdapter;
import com.telvimex.mobile.presentation.adapter.OtherLocalVideoAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import contentapi.ContentApiServer;
import contentapi.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoListActivityTest {

    /**
     * Shared by both tests; started before the class and stopped after it.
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
    @SuppressWarnings("unchecked")
    public void aTappedServerVideoPlaysItsFileInExoPlayer() {
        LocalVideoListActivity activity = Robolectric.buildActivity(LocalVideoListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Both checks are needed: the list must hold the adapter for local videos and that adapter
        // must already have all three items.
        StandIn.waitFor(() -> list.getAdapter() instanceof LocalVideoListAdapter && list.getAdapter().getItemCount() == 3);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The third video is a landscape one.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(2));
        adapter.bindViewHolder(row, 2);
        row.itemView.performClick();

        // The row's click starts the player screen, and the recorded intent carries whatever the
        // player needs to open that video.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<PlayLocalVideoActivity> play = Robolectric.buildActivity(PlayLocalVideoActivity.class, intent).setup();
        PlayerView view = play.get().findViewById(R.id.wv_video);
        RecyclerView others = play.get().findViewById(R.id.rv_other_videos);
        // The wait covers two separate loads: the player's media item and the list of the two
        // other videos.
        StandIn.waitFor(() -> view.getPlayer() != null && view.getPlayer().getCurrentMediaItem() != null
                && others.getAdapter() instanceof OtherLocalVideoAdapter && others.getAdapter().getItemCount() == 2);
        Player player = view.getPlayer();
        // The URI is the server's base URL plus the video's path, which shows the file streams
        // from the server and is not a local copy.
        assertEquals(server.getUrl() + "/media/video/video-3.mp4",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        // playWhenReady shows that playback starts without a tap on play.
        assertTrue(player.getPlayWhenReady());

        // The full-screen button turns to landscape and hides the app bar; Back leaves it.
        play.get().findViewById(androidx.media3.ui.R.id.exo_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.get().getRequestedOrientation());
        assertEquals(View.GONE, play.get().findViewById(R.id.appbar).getVisibility());
        // In full screen, Back only leaves full screen; the checks that follow show orientation
        // and app bar restored and the activity still open.
        play.get().onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.get().getRequestedOrientation());
        assertEquals(View.VISIBLE, play.get().findViewById(R.id.appbar).getVisibility());
        assertFalse(play.get().isFinishing());
        // The controller is taken through pause, stop and destroy so the player screen's teardown
        // runs inside the test.
        play.pause().stop().destroy();
    }

    @Test
    public void aFailedRefreshStopsItsSpinner() throws Exception {
        LocalVideoListActivity activity = Robolectric.buildActivity(LocalVideoListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter() instanceof LocalVideoListAdapter && list.getAdapter().getItemCount() == 3);
        // The list must have loaded first; failedRefresh then acts on an activity that is already
        // showing data.
        failedRefresh(activity, server);
    }
}
