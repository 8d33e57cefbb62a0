/*
 * Robolectric tests that drive LauncherActivity through a first start and on to MainActivity. A
 * ContentApiServer is started once by StandIn for the whole class and stopped after it. Before
 * each test, firstStart grants the permissions and resets the shared SessionManager to a first
 * open with no location. One test supplies a GPS fix and checks the session, the prayer times and
 * the home tab. The other lets the location request time out, goes through the error dialog to
 * SelectManualLocationActivity, and hands its result back to the launcher. startedFrom is reused
 * by LauncherUpdateTest.
 */
package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvimex.mobile.R;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;
import com.telvimex.mobile.presentation.fragment.HomeFragment;

import contentapi.ContentApiServer;
import contentapi.StandIn;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * One server serves every test in the class; its address stays the same between tests, so
     * anything a test changes on it is seen by the tests that run after.
     */
    private static ContentApiServer server;

    /**
     * Read in firstStart so that both tests and their fixes go through the shadow of the same
     * application's LocationManager.
     */
    private LocationManager locationManager;

    @BeforeClass
    public static void startStandIn() throws IOException {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Before
    public void firstStart() {
        // SessionManager is a singleton whose values outlive a test in the sandbox, so the
        // first-open flag, location and name are set again before every test.
        Application app = RuntimeEnvironment.getApplication();
        // The grants are made before any activity is built, so the launcher's location step starts
        // with them already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        locationManager = app.getSystemService(LocationManager.class);
        SessionManager session = SessionManager.getInstance();
        session.setFirstOpen(true);
        // Zero coordinates and an empty name mean the values asserted later can only have been
        // written by this test's own run.
        session.setLocation(0d, 0d, 0d);
        session.setLocationName("");
    }

    @Test
    public void firstStartWithLocationGrantedReachesMainActivityWithPlaceAndPrayerTimes() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.9175);
        here.setLongitude(107.6191);
        // The fix carries the current time; Location would otherwise keep time zero.
        here.setTime(System.currentTimeMillis());
        // The fix is simulated before the launcher exists, so it is ready when the launcher asks
        // for one.
        shadowOf(locationManager).simulateLocation(here);

        // setup() takes the launcher through create, start and resume; startedFrom then waits
        // until it finishes and returns the intent it started.
        Intent main = startedFrom(Robolectric.buildActivity(LauncherActivity.class).setup());

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        SessionManager session = SessionManager.getInstance();
        assertEquals(-6.9175, session.getLatitude(), 1e-9);
        // With no geocoder shadow in this class, the expected name is the coordinate pair in
        // parentheses, for example "(-6.9175, 107.6191)".
        assertEquals("(-6.9175, 107.6191)", session.getLocationName());
        assertFalse(session.isFirstOpen());
        // A full day's table holds seven times; a count of zero would mean the launcher did not
        // compute them from the saved location.
        assertEquals(7, PrayerTimeManager.get().getAll().size());

        // MainActivity is built from the exact intent the launcher sent, so its extras reach it
        // unchanged.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomNavigationView bottomNav = mainActivity.findViewById(R.id.bottomNav);
        assertEquals(R.id.home, bottomNav.getSelectedItemId());
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentById(R.id.main_body) instanceof HomeFragment);
    }

    @Test
    public void failedLocationGoesToTheManualPickAndAfterSaveToMainActivity() {
        // No location is simulated here, so the request the launcher makes never gets a fix.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // No fix ever arrives: once the location request is waiting, its time runs out.
        StandIn.waitFor(() -> !shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        // The wait above ensures the time limit is already scheduled; only then is the main
        // looper's clock moved 31 seconds to run past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        // After the timeout, the latest dialog is the failure dialog, and its positive button
        // leads to the manual pick.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The click posts its work to the main looper; idling runs it before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The pick intent is kept because receiveResult below must name the same request intent.
        Intent pick = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(SelectManualLocationActivity.class.getName(), pick.getComponent().getClassName());

        ActivityController<SelectManualLocationActivity> picker = Robolectric.buildActivity(SelectManualLocationActivity.class, pick).setup();
        // Save while the search page shows no chosen place.
        picker.get().findViewById(R.id.btn_save).performClick();
        // The picker shows its refusal in a dialog, and the check reads that dialog's standard
        // message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Lokasi belum dipilih", message.getText().toString());
        // Loading a Maps place link is how a place gets chosen; the expected name "Kota Bandung,
        // Jawa Barat" is the place segment with "+" turned into spaces and the country left out.
        picker.get().<WebView>findViewById(R.id.webView)
                .loadUrl("https://www.google.com/maps/place/Kota+Bandung,+Jawa+Barat,+Indonesia/@-6.9034,107.6431,12z");
        picker.get().findViewById(R.id.btn_save).performClick();

        assertTrue(picker.get().isFinishing());
        // RESULT_OK, together with the name saved in the session, is what the launcher gets back.
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        assertEquals("Kota Bandung, Jawa Barat", SessionManager.getInstance().getLocationName());

        // receiveResult hands the picker's code and data to the launcher as the answer to the pick
        // request, and the launcher then moves on to MainActivity.
        shadowOf(launcher.get()).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        Intent main = startedFrom(launcher);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(SessionManager.getInstance().isFirstOpen());
        assertEquals(7, PrayerTimeManager.get().getAll().size());
    }

    /**
     * Runs the launcher until it finishes and returns the activity it started last.
     */
    static Intent startedFrom(ActivityController<LauncherActivity> launcher) {
        // The wait polls until the launcher calls finish, so the start of MainActivity has been
        // recorded before it is read.
        StandIn.waitFor(() -> launcher.get().isFinishing());
        // getNextStartedActivity takes the intent off the shadow's record, so a second call would
        // not return it again.
        return shadowOf(launcher.get()).getNextStartedActivity();
    }
}
