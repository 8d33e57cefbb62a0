// Stand-in for gun0912.ted:tedpermission 2.x (com.gun0912.tedpermission.TedPermission and its
// Builder), which the registry does not serve. check() answers at once when every permission is
// already granted; otherwise TedPermissionActivity (transparent, declared in the app manifest)
// shows the rationale, asks the framework for the missing permissions and reports the result.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TedPermission {

    static final Map<Integer, Builder> PENDING = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Opens the app's own settings screen, where the user can change its permissions.
     */
    public static void startSettingActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    static List<String> deniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static class Builder {
        final Context context;
        String[] permissions = new String[0];
        String rationaleTitle;
        String rationaleMessage;
        String rationaleConfirmText;
        PermissionListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setRationaleTitle(String rationaleTitle) {
            this.rationaleTitle = rationaleTitle;
            return this;
        }

        public Builder setRationaleMessage(String rationaleMessage) {
            this.rationaleMessage = rationaleMessage;
            return this;
        }

        public Builder setRationaleConfirmText(String rationaleConfirmText) {
            this.rationaleConfirmText = rationaleConfirmText;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A missing listener or an empty permission list raises no error here: no permissions
         * count as granted at once, and without a listener the answer is dropped, whereas the
         * library's check() throws IllegalArgumentException in both cases.
         */
        public void check() {
            if (deniedPermissions(context, permissions).isEmpty()) {
                if (listener != null) {
                    listener.onPermissionGranted();
                }
                return;
            }
            int id = NEXT_ID.incrementAndGet();
            PENDING.put(id, this);
            Intent intent = new Intent(context, TedPermissionActivity.class)
                    .putExtra(TedPermissionActivity.EXTRA_ID, id);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        void deliver(List<String> denied) {
            if (listener == null) {
                return;
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
