/*
 * Opens GlobalContextActivity with the OK-dialog action and title and message extras. It checks
 * that the dialog it shows is tied to the activity: pressing back closes the dialog and finishes
 * the activity.
 */
package com.telvimex.mobile.domain.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GlobalContextActivityTest {

    @Test
    public void backOnTheOkDialogFinishesTheActivity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlobalContextActivity.class)
                .putExtra("action", GlobalContextActivity.SHOW_OK_DIALOG)
                .putExtra("title", "Unduhan selesai").putExtra("message", "Audio telah terunduh");
        GlobalContextActivity activity = Robolectric.buildActivity(GlobalContextActivity.class, intent).setup().get();
        // The latest dialog shown in this test is the one the activity opened during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.onBackPressed();
        // Runs the tasks that back posted to the main looper, so the dialog's listeners have fired
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
