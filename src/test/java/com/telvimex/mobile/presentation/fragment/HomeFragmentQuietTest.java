package com.telvimex.mobile.presentation.fragment;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telvimex.mobile.R;
import com.telvimex.mobile.presentation.activity.MainActivity;
import com.telvimex.mobile.presentation.viewmodel.HomeViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentapi.ContentApiServer;
import contentapi.StandIn;

/**
 * The stand-in lists a live stream that is not on air.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentQuietTest {

    private static ContentApiServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // The lambda edits the parsed content before the server starts; only entry 0 of livestream
        // is changed.
        server = StandIn.start(content -> content.getAsJsonArray("livestream").get(0).getAsJsonObject().addProperty("live", false));
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Test
    public void liveButtonStaysDisabledWhileNoStreamIsOnAir() {
        MainActivity activity = HomeFragmentTest.openHome();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_body);
        StandIn.await(new ViewModelProvider(home).get(HomeViewModel.class).getLiveStreamLiveData(), response -> true);

        assertFalse(activity.findViewById(R.id.btnYoutubeLive).isEnabled());
        assertFalse(activity.findViewById(R.id.ib_top_youtube).isEnabled());
    }
}
