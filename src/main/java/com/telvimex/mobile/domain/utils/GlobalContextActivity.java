/*
 * Shows a dialog or a toast chosen by the "action" intent extra, then finishes itself.
 * SHOW_OK_DIALOG reads the title, message and cancelable extras. SHOW_TOAST reads message and
 * duration. Any other action finishes at once. The activity ends when the dialog's OK button is
 * pressed or the dialog is cancelled, or right after a toast is shown.
 */
package com.telvimex.mobile.domain.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class GlobalContextActivity extends Activity {

    public static final int SHOW_OK_DIALOG = 956;
    public static final int SHOW_TOAST = 920;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int action = getIntent().getIntExtra("action", 0);
        switch (action) {
            case SHOW_OK_DIALOG:
                // cancelable defaults to true when the extra is absent. onBackPressed reads the
                // same default.
                showOkDialog(getIntent().getStringExtra("title"), getIntent().getStringExtra("message"), getIntent().getBooleanExtra("cancelable", true));
                break;
            case SHOW_TOAST:
                // A missing duration gives 0, which is Toast.LENGTH_SHORT.
                showToast(getIntent().getStringExtra("message"), getIntent().getIntExtra("duration", 0));
                break;
            default:
                // A missing action reads as 0, matches no case, and the activity closes without
                // showing anything.
                finish();
        }
    }

    @Override
    public void onBackPressed() {
        // ignore back press while a non-cancelable dialog is shown
        if (getIntent().getIntExtra("action", 0) != SHOW_OK_DIALOG || getIntent().getBooleanExtra("cancelable", true)) {
            super.onBackPressed();
        }
    }

    private void showOkDialog(String title, String message, boolean cancelable) {
        AlertDialog dialog = DialogHelper.createOkDialog(this, title, message, (dialog1, which) -> {
            dialog1.dismiss();
            finish();
        });
        dialog.setCancelable(cancelable);
        // Back or a touch outside cancels the dialog; the activity then finishes as with OK.
        dialog.setOnCancelListener(dialog1 -> finish());
        dialog.show();
    }

    private void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
        // Finishing right away still leaves the toast visible for its duration.
        finish();
    }
}
