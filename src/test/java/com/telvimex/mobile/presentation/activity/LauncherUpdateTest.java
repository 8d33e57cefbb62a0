/*
 * A Robolectric test of the launcher when the content server announces an update. Before the class
 * runs, the default content file is parsed, its first notification gets an updatedVersion, and the
 * result is written to a temporary file that a new ContentApiServer serves. The test prepares the
 * session and a GPS fix, waits for the launcher to start UpdateActivity for a result, and presses
 * Back there. It then hands that result back so the launcher finishes the first start in
 * MainActivity.
 */
package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvimex.mobile.domain.utils.SessionManager;

import contentapi.ContentApiServer;
import contentapi.StandIn;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The stand-in's first notice is made an update newer than the installed version.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherUpdateTest {

    private static ContentApiServer server;

    @BeforeClass
    public static void startStandInWithANewerVersion() throws IOException {
        // The whole default content is read as UTF-8 and parsed into a JsonObject so that one
        // field can be changed before serving it.
        JsonObject content = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ContentApiServer.DEFAULT_CONTENT_FILE)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the first notification is changed; all other content is served exactly as in the
        // default file.
        content.getAsJsonArray("notifications").get(0).getAsJsonObject().addProperty("updatedVersion", 24040001);
        Path file = Files.createTempFile("content", ".json");
        Files.write(file, content.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, so the server's real address is known only from
        // its properties.
        server = new ContentApiServer(file).start(0);
        // Each property the server reports becomes a system property before the launcher is built,
        // so the address is in place before the app's first request.
        server.getProperties().forEach(System::setProperty);
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Test
    public void newerUpdateOpensUpdateActivityAndBackThereLetsTheStartGoOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // The session singleton keeps values between tests, so the update-dialog setting, first
        // open and location are all set here.
        SessionManager.getInstance().setAlwaysHideUpdateDialog(false);
        SessionManager.getInstance().setFirstOpen(true);
        SessionManager.getInstance().setLocation(0d, 0d, 0d);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2);
        here.setLongitude(106.8);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);

        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // peek leaves the record in place, and the next line then takes it; the wait ends as soon
        // as any start-for-result is recorded.
        StandIn.waitFor(() -> shadowOf(launcher.get()).peekNextStartedActivityForResult() != null);
        Intent update = shadowOf(launcher.get()).getNextStartedActivityForResult().intent;
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        // The title and url extras must match the fields of the edited notification served by the
        // server.
        assertEquals("Versi 24.03", update.getStringExtra("title"));
        assertEquals("https://toko.example/aplikasi", update.getStringExtra("url"));

        UpdateActivity updateActivity = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        // Back finishes UpdateActivity with RESULT_OK and does not close the app, which is what
        // lets the start go on.
        updateActivity.onBackPressed();
        assertTrue(updateActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(updateActivity).getResultCode());

        // Handing the result back under the same update intent is what resumes the launcher's
        // start.
        shadowOf(launcher.get()).receiveResult(update, shadowOf(updateActivity).getResultCode(), shadowOf(updateActivity).getResultIntent());
        // The helper from LauncherActivityTest waits for the launcher to finish and takes the
        // intent it started.
        Intent main = LauncherActivityTest.startedFrom(launcher);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(SessionManager.getInstance().isFirstOpen());
    }
}
