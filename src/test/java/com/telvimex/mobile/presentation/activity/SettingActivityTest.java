/*
 * Drives the settings screen under Robolectric through its auto-location menu choice.
 * chooseAutoLocation taps the location button and picks the auto item from the popup it opens, and
 * shownLocation reads the location label. Both tests store a location name in the session first,
 * so the label starts from a known value. One test turns the screen while the permission request
 * is pending and then delivers a denial to the new instance. The other swaps in a Geocoder shadow
 * that reports no geocoder and expects the granted fix's coordinates as the label text.
 */
package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.widget.TextView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.domain.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** A device without a geocoder. */
    @Implements(Geocoder.class)
    public static class NoGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return false;
        }
    }

    private static void chooseAutoLocation(SettingActivity activity) {
        activity.findViewById(R.id.btn_location).performClick();
        // The popup exists only after the click, so the click must come first;
        // performIdentifierAction runs the auto item's handler as a tap would.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.change_auto, 0);
    }

    private static String shownLocation(SettingActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_location)).getText().toString();
    }

    @Test
    public void aPermissionResultAfterARotationLeavesTheScreenShown() {
        SessionManager.getInstance().setLocationName("Bandung");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        // Auto location asks for the location permission, and the screen turns while it is asked.
        chooseAutoLocation(controller.get());
        // recreate destroys the instance that asked for the permission and builds a new one, so
        // the denial below reaches an activity that never asked; it must neither finish nor lose
        // the stored name.
        controller.recreate();
        controller.get().onRequestPermissionsResult(1234,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(controller.get().isFinishing());
        assertEquals("Bandung", shownLocation(controller.get()));
    }

    @Test
    @Config(shadows = NoGeocoder.class)
    public void autoLocationWithoutAGeocoderShowsTheFix() {
        SessionManager.getInstance().setLocationName("Bandung");
        // With no geocoder there is no place name to look up, so the label is expected to show
        // this fix as raw coordinates.
        PlayVideoActivityTest.grantLocationFix();

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        chooseAutoLocation(activity);
        assertEquals("(-6.9, 107.6)", shownLocation(activity));
    }
}
