/*
 * Drives the app from its launcher through the first screen the launcher opens, printing what each
 * one shows. The class hooks start the content-API server once and stop it after the run, so every
 * request the screens send has something to answer it. start() sets permissions and a location
 * before it builds any activity. It then waits for the launcher to finish, reads the intent the
 * launcher fired and builds that activity from the same intent. After a fixed wait it prints the
 * new screen. The print overloads walk each window's view tree depth first.
 */
package com.telvimex.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvimex.mobile.presentation.activity.LauncherActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import contentapi.ContentApiServer;
import contentapi.StandIn;

/**
 * The README's start command (not part of the test run): starts the app in its host here,
 * Robolectric, at LauncherActivity through the real App of the manifest, with the content-API
 * stand-in on 127.0.0.1, the permissions granted and a location on the framework's location
 * service, follows each screen the app opens and prints what it shows.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Shared by the class hooks: it is set once before the test and handed back to StandIn.stop
     * after it.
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
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        // Permissions and the location fix are in place before the launcher is built, so both
        // already hold when its setup runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-6.2088);
        location.setLongitude(106.8456);
        location.setTime(System.currentTimeMillis());
        // Hands the fix with these coordinates and the current time to the shadowed location
        // service.
        shadowOf(locationManager).simulateLocation(location);

        // setup() takes the launcher through its lifecycle up to resumed. waitFor is then given
        // isFinishing as its condition, so the launcher's call to finish marks the hand-off.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        StandIn.waitFor(launcher::isFinishing);
        print(launcher);
        // The launcher must have started an activity before it finished. That class is loaded by
        // name and built with the same intent, so the new screen receives the launcher's extras.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        try {
            Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Lets the screen's requests to the stand-in answer.
            long end = System.currentTimeMillis() + 5000;
            StandIn.waitFor(() -> System.currentTimeMillis() > end);
            print(home);
        } catch (ClassNotFoundException e) {
            // Class.forName fails only when the intent names a class that is not on the classpath.
            // Wrapping the failure keeps start() free of checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Prints a header with the activity's simple class name, then walks its window from the decor
     * view down.
     */
    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children. A TextView with text
     * prints that text. An ImageButton prints its content description in brackets. Any ViewGroup
     * is then descended in child order, whatever it printed itself.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageButton && view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
