/*
 * Sets the device maker before the autostart help screen opens. It then checks that the spinner
 * preselects that maker in lower case and shows that maker's steps, and that picking the entry at
 * index 4 replaces the steps.
 */
package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.telvimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AutostartActivityTest {

    @Test
    public void showsTheDetailOfTheDevicesMakerAndOfTheMakerPicked() {
        // The maker is given in upper case while the spinner is expected to show vivo, so the
        // screen must match it regardless of case.
        ShadowBuild.setManufacturer("VIVO");

        AutostartActivity activity = Robolectric.buildActivity(AutostartActivity.class).setup().get();
        Spinner devices = activity.findViewById(R.id.sp_device);
        TextView detail = activity.findViewById(R.id.tv_detail);

        assertEquals("vivo", devices.getSelectedItem().toString());
        assertTrue(detail.getText().toString().startsWith("1. Buka i Manager"));

        devices.setSelection(4);
        // The selection is handled through the main looper, so the looper is idled before the new
        // steps are read.
        ShadowLooper.idleMainLooper();
        assertTrue(detail.getText().toString().startsWith("1. Buka Pengaturan > Baterai > Peluncuran aplikasi"));
    }
}
