// Stand-in for com.github.mumayank:AirLocation 2.x (mumayank.com.airlocationlibrary.AirLocation,
// with its Callback and LocationFailedEnum), which the registry does not serve. start() asks for
// the location permission where it is missing, asks the user to switch location on where no
// provider is enabled, then takes a fix from the framework's LocationManager and calls
// onSuccess(list) or onFailure(reason). The host activity forwards onRequestPermissionsResult and
// onActivityResult to it.
package mumayank.com.airlocationlibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AirLocation {

    private static final int REQUEST_CODE_PERMISSION = 1234;
    /**
     * Request code of the location settings screen; callers match onActivityResult against it.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 1235;
    private static final long TIMEOUT_MILLIS = 30_000L;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Activity activity;
    private final Callback callback;
    private final boolean isLocationRequiredOnlyOneTime;
    private final long locationInterval;
    private final String toastTextWhenOpenAppSettingsIfPermissionsPermanentlyDenied;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onTimeout;
    private boolean waiting;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    public AirLocation(Activity activity, Callback callback, boolean isLocationRequiredOnlyOneTime,
                       long locationInterval, String toastTextWhenOpenAppSettingsIfPermissionsPermanentlyDenied) {
        this.activity = activity;
        this.callback = callback;
        this.isLocationRequiredOnlyOneTime = isLocationRequiredOnlyOneTime;
        this.locationInterval = locationInterval;
        this.toastTextWhenOpenAppSettingsIfPermissionsPermanentlyDenied = toastTextWhenOpenAppSettingsIfPermissionsPermanentlyDenied;
        this.locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void start() {
        if (hasPermission()) {
            checkLocationEnabled();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE_PERMISSION);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        if (hasPermission()) {
            checkLocationEnabled();
        } else {
            // Any denial, first or permanent, only shows this toast and reports
            // LOCATION_PERMISSION_NOT_OPTED. The stub never opens the app's settings screen, which
            // the library does when the permissions are permanently denied.
            Toast.makeText(activity, toastTextWhenOpenAppSettingsIfPermissionsPermanentlyDenied, Toast.LENGTH_LONG).show();
            callback.onFailure(LocationFailedEnum.LOCATION_PERMISSION_NOT_OPTED);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_LOCATION_SETTINGS) {
            return;
        }
        if (enabledProviders().isEmpty()) {
            callback.onFailure(LocationFailedEnum.LOCATION_OPTIMIZATION_PERMISSION_NOT_OPTED);
        } else {
            requestLocation();
        }
    }

    private boolean hasPermission() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    private List<String> enabledProviders() {
        if (locationManager == null) {
            return Collections.emptyList();
        }
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    private void checkLocationEnabled() {
        if (!enabledProviders().isEmpty()) {
            requestLocation();
            return;
        }
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION_SETTINGS);
        } catch (ActivityNotFoundException e) {
            callback.onFailure(LocationFailedEnum.LOCATION_OPTIMIZATION_PERMISSION_NOT_OPTED);
        }
    }

    @SuppressLint("MissingPermission")
    private void requestLocation() {
        List<String> providers = enabledProviders();
        if (isLocationRequiredOnlyOneTime) {
            // The newest fix a provider already holds answers at once, as a fused last location would.
            Location last = null;
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                callback.onSuccess(new ArrayList<>(Collections.singletonList(last)));
                return;
            }
        }
        waiting = true;
        for (String provider : providers) {
            locationManager.requestLocationUpdates(provider, locationInterval, 0f, listener, Looper.getMainLooper());
        }
        if (isLocationRequiredOnlyOneTime) {
            handler.postDelayed(timeout, TIMEOUT_MILLIS);
        }
    }

    private void deliver(Location location) {
        if (!waiting) {
            return;
        }
        if (isLocationRequiredOnlyOneTime) {
            stop();
        }
        callback.onSuccess(new ArrayList<>(Collections.singletonList(location)));
    }

    private void onTimeout() {
        if (waiting) {
            stop();
            callback.onFailure(LocationFailedEnum.HIGH_PRECISION_LOCATION_NA_TRY_AGAIN_PREFERABLY_WITH_NETWORK_CONNECTIVITY);
        }
    }

    private void stop() {
        waiting = false;
        handler.removeCallbacks(timeout);
        locationManager.removeUpdates(listener);
    }

    public interface Callback {
        void onSuccess(@NonNull ArrayList<Location> locations);

        void onFailure(@NonNull LocationFailedEnum locationFailedEnum);
    }

    public enum LocationFailedEnum {
        LOCATION_PERMISSION_NOT_OPTED,
        LOCATION_OPTIMIZATION_PERMISSION_NOT_OPTED,
        HIGH_PRECISION_LOCATION_NA_TRY_AGAIN_PREFERABLY_WITH_NETWORK_CONNECTIVITY
    }
}
