/*
 * Robolectric tests of PlayVideoActivity's question sheet and of its screen without WebView. Every
 * test uses BandungGeocoder; only the last one also replaces YouTubePlayerView's constructor with
 * NoWebView. Before each test the saved ask id is cleared, location is granted with a last-known
 * fix, and the live stream is fetched from the ContentApiServer through Repository.isLive and
 * passed in as the "liveData" extra. ask fills in and sends the sheet, and submits counts the
 * submit requests in the server's log so a test can compare counts taken before and after.
 */
package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.livestream.LiveStream;
import com.telvimex.mobile.data.repository.Repository;
import com.telvimex.mobile.domain.utils.AskManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import contentapi.ContentApiServer;
import contentapi.StandIn;

/**
 * The class-level Config puts the geocoder shadow into every test, so the place sent with a
 * question always gets the same region.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayVideoActivityTest.BandungGeocoder.class)
public class PlayVideoActivityTest {

    /** A geocoder that places every fix in Jawa Barat. */
    @Implements(Geocoder.class)
    public static class BandungGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets the activity go on to call getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(new Locale("id", "ID"));
            address.setAdminArea("Jawa Barat");
            address.setCountryName("Indonesia");
            return Collections.singletonList(address);
        }
    }

    /** A device without WebView: the player view cannot be made. */
    @Implements(YouTubePlayerView.class)
    public static class NoWebView {
        @Implementation
        protected void __constructor__(Context context, AttributeSet attrs) {
            // Throwing here makes building the player view fail during setup in @Before, before
            // the test body runs.
            throw new AndroidRuntimeException("No WebView installed");
        }
    }

    /**
     * Shared by all tests in the class, so questions and requests from earlier tests are still in
     * its log.
     */
    private static ContentApiServer server;
    /**
     * Built in openLiveStream and used by ask and by every test.
     */
    private PlayVideoActivity activity;

    @BeforeClass
    public static void startStandIn() throws IOException {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    /** The device grants the location permissions and has a GPS fix at (-6.9, 107.6). */
    static void grantLocationFix() {
        // Only fine and coarse location are granted; background location is not needed for this
        // screen.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled and given a last-known location, so the activity can read a
        // fix without waiting for updates.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-6.9);
        location.setLongitude(107.6);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Before
    public void openLiveStream() {
        // Statics outlive a test in the sandbox; a fresh install has asked nothing.
        AskManager.getInstance().saveAskId(null);
        // The device has location permission and a fix; the geocoder is the shadow above.
        grantLocationFix();

        // The live stream as the home screen passes it.
        LiveStream[] live = new LiveStream[1];
        // isLive answers asynchronously; the success callback keeps the first live stream, and the
        // empty failure callback leaves live[0] null.
        Repository.getInstance().isLive(response -> live[0] = response.getData().getLivestream().get(0), (code, message) -> {
        });
        // The wait ends only when a successful answer has filled live[0].
        StandIn.waitFor(() -> live[0] != null);
        // The live stream object goes in under "liveData", the extra the home screen uses.
        activity = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("liveData", live[0])).setup().get();
    }

    /**
     * Each call opens the sheet anew and first checks that the question form is shown, not the
     * already-asked view.
     */
    private void ask(String name, String from, String question) {
        activity.findViewById(R.id.btn_ask).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.question).getVisibility());
        ((TextView) sheet.findViewById(R.id.tv_name)).setText(name);
        ((TextView) sheet.findViewById(R.id.tv_from)).setText(from);
        ((TextView) sheet.findViewById(R.id.tv_question)).setText(question);
        sheet.findViewById(R.id.btn_send).performClick();
        // The sheet closing is the sign that the send has been handled, whether the server
        // accepted it or not.
        StandIn.waitFor(() -> !sheet.isShowing());
    }

    private static long submits() {
        // The log holds one "METHOD path" string per request, so only exact matches to the submit
        // endpoint are counted.
        return server.getRequests().stream().filter("POST /api/pointapi/live-qa/submit"::equals).count();
    }

    @Test
    public void aQuestionReachesTheStandInWithItsNameTextAndPlace() {
        ask("Budi", "Bandung", "Bagaimana hukum puasa sunnah?");
        assertEquals(activity.getString(R.string.question_sent), ShadowToast.getTextOfLatestToast());
        // The last stored question is this test's, since the server keeps questions from every
        // earlier test.
        JsonObject question = server.getQuestions().get(server.getQuestions().size() - 1);
        assertEquals("Budi", question.get("name").getAsString());
        assertEquals("Bagaimana hukum puasa sunnah?", question.get("question").getAsString());
        // The sent place joins the typed "Bandung" with the shadow's admin area and country:
        // "Bandung (Jawa Barat, Indonesia)".
        assertEquals("Bandung (Jawa Barat, Indonesia)", question.get("from").getAsString());
        // "siaran-1" is the id of the first live stream the server returned in openLiveStream.
        assertEquals("siaran-1", question.get("liveID").getAsString());
    }

    @Test
    public void anEmptyQuestionIsSentAndTheServerAnswerShown() {
        // Both counts are taken first because the server's log already holds whatever earlier
        // tests sent.
        int kept = server.getQuestions().size();
        long sent = submits();
        ask("Budi", "Bandung", "");
        // The app does not check the text; the stand-in turns it down and its message is shown.
        assertEquals("Sesi tanya jawab tidak tersedia", ShadowToast.getTextOfLatestToast());
        // Exactly one more submit went out, yet no question was stored, so the server turned it
        // down.
        assertEquals(sent + 1, submits());
        assertEquals(kept, server.getQuestions().size());
        // The live id is kept even so: the sheet now opens on the "already asked" view.
        assertTrue(AskManager.getInstance().isEverAsk("siaran-1"));
        activity.findViewById(R.id.btn_ask).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The question form is hidden, so a second ask for this live stream can't be made from the
        // sheet.
        assertEquals(View.GONE, sheet.findViewById(R.id.question).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.already_ask).getVisibility());
    }

    @Test
    @Config(shadows = NoWebView.class, instrumentedPackages = "com.pierfrancescosoffritti.androidyoutubeplayer")
    public void withoutWebViewTheDialogsCancelLeavesTheScreen() {
        // The dialog was already shown during setup in @Before, when the player view failed to
        // build.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_webview), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's handler posts to the main looper, so idling runs it before the activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
