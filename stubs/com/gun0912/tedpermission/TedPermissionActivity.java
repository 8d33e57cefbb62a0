// Stand-in for gun0912.ted:tedpermission 2.x (com.gun0912.tedpermission.TedPermissionActivity),
// which the registry does not serve: a transparent screen that shows the rationale (when one was
// given), asks the framework for the missing permissions and hands the result to the builder's
// listener. Declared in the app manifest with a translucent theme.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.List;

public class TedPermissionActivity extends Activity {

    static final String EXTRA_ID = "ted_permission_id";
    private static final int REQUEST_CODE = 10;

    private TedPermission.Builder builder;
    private List<String> missing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = TedPermission.PENDING.get(getIntent().getIntExtra(EXTRA_ID, 0));
        if (builder == null) {
            finish();
            return;
        }
        missing = TedPermission.deniedPermissions(this, builder.permissions);
        if (missing.isEmpty()) {
            finishWith(missing);
        } else if (savedInstanceState == null) {
            if (TextUtils.isEmpty(builder.rationaleMessage)) {
                request();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(builder.rationaleTitle)
                        .setMessage(builder.rationaleMessage)
                        .setCancelable(false)
                        .setPositiveButton(TextUtils.isEmpty(builder.rationaleConfirmText)
                                ? getString(android.R.string.ok) : builder.rationaleConfirmText, (dialog, which) -> request())
                        .show();
            }
        }
    }

    private void request() {
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // The denied list goes straight to the listener; the library would first show its
            // denied-message dialog with a settings button when a denied message was set.
            finishWith(TedPermission.deniedPermissions(this, builder.permissions));
        }
    }

    private void finishWith(List<String> denied) {
        TedPermission.PENDING.remove(getIntent().getIntExtra(EXTRA_ID, 0));
        finish();
        overridePendingTransition(0, 0);
        builder.deliver(denied);
    }
}
