/*
 * Looks up the device's position once and reschedules prayer times for it. It returns at once, as
 * a success, if coarse location permission is missing, if background permission is missing on
 * Android Q and later, or if GPS is off. Otherwise it registers high-accuracy location updates and
 * returns success right away. The first fix stores the location and a place name in
 * SessionManager, then calls GetPrayerTimeReceiver.runSchedule. Every early exit also returns
 * success, so WorkManager never retries a skipped run.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.telvimex.mobile.domain.utils.LocationHelper;
import com.telvimex.mobile.domain.utils.SessionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public class AutoLocationWorker extends Worker {

    public AutoLocationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Held in a field so the callback can pass itself to removeLocationUpdates.
     */
    LocationCallback locationCallback;

    @NonNull
    @Override
    public Result doWork() {
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Result.success();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Result.success();
        }

        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000);

        LocationManager manager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Result.success();
        }

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        // doWork returns before any fix arrives. The callback runs later on a background thread,
        // since the geocoder blocks on the network, and every branch removes it after the first
        // result.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                SessionManager.getInstance().setLocation(location);
                if (Geocoder.isPresent()) {
                    Locale locale = new Locale("id", "ID");
                    Geocoder geocoder = new Geocoder(getApplicationContext(), locale);
                    try {
                        // Asks for at most one address; a null list is swapped for an empty one
                        // before LocationHelper names it.
                        List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (null == addressList) {
                            addressList = new ArrayList<>();
                        }

                        String locationName = LocationHelper.getLocationName(addressList);
                        SessionManager.getInstance().setLocationName(locationName);
                        GetPrayerTimeReceiver.runSchedule(getApplicationContext());

                        fusedLocationProviderClient.removeLocationUpdates(locationCallback);

                    } catch (IOException e) {
                        // Without a geocoded name the raw coordinates are stored instead, for
                        // example "(1.5, 2.25)". Scheduling still goes ahead.
                        SessionManager.getInstance().setLocationName(String.format("(%s, %s)", location.getLatitude(), location.getLongitude()));
                        GetPrayerTimeReceiver.runSchedule(getApplicationContext());
                        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                    }

                } else {
                    SessionManager.getInstance().setLocationName(String.format("(%s, %s)", location.getLatitude(), location.getLongitude()));
                    GetPrayerTimeReceiver.runSchedule(getApplicationContext());
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                }
            }
        };

        // A cached thread pool runs the callback, keeping the blocking geocoder call off the main
        // thread.
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, Executors.newCachedThreadPool(), locationCallback);
        return Result.success();
    }
}
