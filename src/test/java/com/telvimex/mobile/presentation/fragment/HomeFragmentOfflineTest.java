package com.telvimex.mobile.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telvimex.mobile.R;
import com.telvimex.mobile.presentation.activity.MainActivity;
import com.telvimex.mobile.presentation.viewmodel.HomeViewModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentapi.ContentApiServer;
import contentapi.StandIn;

/**
 * The app is pointed at a stand-in that is stopped before Home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentOfflineTest {

    /**
     * Package-private so HomeFragmentTest can check that the same buttons show when Home is
     * online.
     */
    static final int[] MORE_BUTTONS = {R.id.btn_more_video, R.id.btn_more_local_video, R.id.btn_more_schedule,
            R.id.btn_more_audio, R.id.btn_more_book};

    private static ContentApiServer server;

    @BeforeClass
    public static void stoppedStandIn() throws Exception {
        server = StandIn.start();
        server.stop();
    }

    @AfterClass
    public static void clearStandIn() {
        StandIn.stop(server);
    }

    @Before
    public void noCachedContent() throws InterruptedException {
        HomeFragmentTest.freshInstall();
    }

    @Test
    public void sectionsShowTheirEmptyStateAndTheOfflineBanner() {
        MainActivity activity = HomeFragmentTest.openHome();
        // The banner shows once a load has failed, so the sections are checked only after that.
        StandIn.waitFor(() -> activity.findViewById(R.id.tv_notif).getVisibility() == View.VISIBLE);

        for (int id : new int[]{R.id.tv_no_ads, R.id.tv_no_advice, R.id.tv_no_video, R.id.tv_no_local_video,
                R.id.tv_no_schedule, R.id.tv_no_track, R.id.tv_no_book}) {
            // The resource entry name is the assertion message, so a failure names the view that
            // is wrong.
            assertEquals(activity.getResources().getResourceEntryName(id), View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.rv_videos).getVisibility());
        for (int id : MORE_BUTTONS) {
            assertEquals(activity.getResources().getResourceEntryName(id), View.GONE, activity.findViewById(id).getVisibility());
        }
        assertFalse(activity.findViewById(R.id.btnYoutubeLive).isEnabled());
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_body);
        // Waits until the book load has reported its error, so no failing request is still running
        // when the test ends.
        StandIn.await(new ViewModelProvider(home).get(HomeViewModel.class).getBookErrorLiveData(), error -> true);
    }
}
