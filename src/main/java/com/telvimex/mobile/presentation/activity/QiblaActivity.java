/*
 * Points the user from the saved location toward a fixed target coordinate and shows the local
 * magnetic field strength. initView picks the view state: if SessionManager reports a prayer time
 * was found, it copies the saved latitude and longitude into myLocation, shows the cards and
 * starts the orientation and magnetic sensors. Otherwise it shows only the not-working card.
 * onResume and onPause register and unregister the sensors, with listenerRegistered preventing
 * double registration. The location button lets the user choose a location by hand (result code
 * 400) or detect one through permission checks and AirLocation. Both paths update SessionManager,
 * rerun GetPrayerTimeReceiver.runSchedule, and call initView again from its callback so the view
 * reflects the new location.
 */
package com.telvimex.mobile.presentation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.telvimex.mobile.R;
import com.telvimex.mobile.databinding.ActivityQiblaBinding;
import com.telvimex.mobile.domain.utils.LocationHelper;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.GetPrayerTimeReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mumayank.com.airlocationlibrary.AirLocation;

public class QiblaActivity extends AppCompatActivity implements SensorEventListener {

    private ActivityQiblaBinding binding;
    private AirLocation airLocation;

    /**
     * Static, so every instance shares it. initSensor reassigns it each time it runs.
     */
    private static SensorManager sensorManager;

    private Sensor magneticSensor;
    private Sensor orientationSensor;
    /**
     * True while this activity is registered for both sensors. onPause clears it so the next
     * registerListener call registers again.
     */
    private boolean listenerRegistered;

    /**
     * Only its latitude and longitude are set, in initView. Until then they hold the Location
     * defaults, and the bearing and declination in onSensorChanged depend on them.
     */
    private Location myLocation = new Location("service Provider");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQiblaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A manual location was confirmed. Auto location is turned off before the schedule is
            // rerun, and the view is rebuilt once the rerun calls back.
            case 400:
                if (resultCode == Activity.RESULT_OK) {
                    SessionManager.getInstance().setAutoLocation(false);
                    GetPrayerTimeReceiver.runSchedule(getApplicationContext(), () -> {
                        initView();
                    });
                }
                break;
            // Location settings request started by AirLocation. A recreated activity has none.
            case 1235:
                if (airLocation != null)
                    airLocation.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * getDefaultSensor returns null when the device lacks that sensor type. registerListener
     * checks for this before using either field.
     */
    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initSensor();

        //if listenerRegistered is false, means sensor may register
        registerListener();
    }

    /**
     * Registration needs both sensors and no current registration. If it is already registered
     * with both present, nothing happens. A missing sensor is reported by toast only when a prayer
     * time was found, which is the only case where the compass card is shown.
     */
    private void registerListener() {
        if (!listenerRegistered && orientationSensor != null && magneticSensor != null) {
            listenerRegistered = true;
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
        } else if (SessionManager.getInstance().isPrayerTimeFound() && (orientationSensor == null || magneticSensor == null)) {
            Toast.makeText(this, getString(R.string.kibla_error_message), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the help screen and still passes the item on to the superclass.
        if (item.getItemId() == R.id.action_help) {
            startActivity(new Intent(this, PrayerHelpActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        //if sensor is unregistered make it false means may register
        if (null != sensorManager) {
            // Both sensors are unregistered and the flag is cleared together, so the next onResume
            // can register them again.
            listenerRegistered = false;
            sensorManager.unregisterListener(this, orientationSensor);
            sensorManager.unregisterListener(this, magneticSensor);
        }
    }

    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The popup offers a manual change, handled on return in onActivityResult under code 400,
        // or automatic detection through findLocation.
        binding.btnFindLocation.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(this, binding.btnFindLocation);
            popupMenu.getMenuInflater().inflate(R.menu.menu_change_location, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.change_manual) {
                    startActivityForResult(new Intent(this, SelectManualLocationActivity.class)
                            .putExtra("isChange", true), 400);
                } else if (itemId == R.id.change_auto) {
                    findLocation();
                }
                return true;
            });

            popupMenu.show();
        });

        // This runs from onCreate before onResume, and again after each reschedule callback. The
        // listenerRegistered check inside registerListener keeps these repeated calls from
        // registering the listener twice.
        if (SessionManager.getInstance().isPrayerTimeFound()) {
            myLocation.setLatitude(SessionManager.getInstance().getLatitude());
            myLocation.setLongitude(SessionManager.getInstance().getLongitude());

            binding.cardInfo.setVisibility(View.VISIBLE);
            binding.cardQibla.setVisibility(View.VISIBLE);
            binding.cardNotWork.setVisibility(View.GONE);

            initSensor();

            //if listenerRegistered is false, means sensor may register
            registerListener();
        } else {
            binding.cardInfo.setVisibility(View.GONE);
            binding.cardQibla.setVisibility(View.GONE);
            binding.cardNotWork.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor == orientationSensor) {
            // For the orientation sensor, values[0] is the azimuth in degrees from magnetic north.
            // Here it is rounded to a whole degree.
            float position = Math.round(sensorEvent.values[0]);
            Location targetLocation = new Location("service Provider");
            targetLocation.setLatitude(21.422487);
            targetLocation.setLongitude(39.826206);

            // bearingTo gives degrees east of true north in the range -180 to 180. Negative values
            // are moved into 0 to 360 below, so -65 becomes 295.
            float targetBearing = myLocation.bearingTo(targetLocation);
            // Declination is computed for the saved position at altitude 0 and the current time.
            // Subtracting it turns the magnetic azimuth into a heading from true north, which
            // matches the bearing.
            GeomagneticField geoField = new GeomagneticField((float) myLocation.getLatitude(),
                    (float) myLocation.getLongitude(),
                    0, System.currentTimeMillis());

            position -= geoField.getDeclination();
            // The heading is kept here because position is reused below for the relative angle.
            float heading = position;
            if (targetBearing < 0) {
                targetBearing = 360 + targetBearing;
            }

            binding.qiblaDegree.setText(String.format(getString(R.string.pattern_qibla_degree), targetBearing));

            // This is the target's angle relative to the device heading, kept in 0 to 360. A
            // bearing of 295 with a heading of 10 gives 285, and a bearing of 10 with a heading of
            // 15 gives -5, which becomes 355. A bearing of 359 with a heading of -5 gives 4.
            position = (targetBearing - position) % 360;
            if (position < 0) {
                position = 360 + position;
            }

            // viewDegree is the truncated angle plus one, with 359 wrapping to 0. For example,
            // 285.7 gives 285 and then 286.
            int currentDirection = (int) position;
            int viewDegree = currentDirection == 359 ? 0 : currentDirection + 1;

            binding.qibla.setRotation(position);
            binding.compass.setRotation(-heading);

            // Continuing the example, 360 - 286 gives 74. A viewDegree of 0 gives 360, which is
            // shown as 0.
            int head = 360 - viewDegree;
            int kiblatHead = head == 360 ? 0 : head;
            binding.qiblaHead.setText(String.format("%s°", kiblatHead));

            // Red when viewDegree is 359, 0 or 1. That covers a relative angle of 358 up to, but
            // not including, 1.
            if (viewDegree == 0 || viewDegree == 1 || viewDegree == 359) {
                binding.indicator.setBackgroundResource(R.color.red);
            } else {
                binding.indicator.setBackgroundResource(R.color.colorPrimary);
            }

        } else if (sensorEvent.sensor == magneticSensor) {
            // Shows the magnitude of the field vector, truncated. For example, components 30, 40
            // and 0 give 50 μT.
            float fieldX = sensorEvent.values[0];
            float fieldY = sensorEvent.values[1];
            float fieldZ = sensorEvent.values[2];

            double fieldSquared = (fieldX * fieldX) + (fieldY * fieldY) + (fieldZ * fieldZ);

            binding.field.setText((int) Math.sqrt(fieldSquared) + " μT");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    private void findLocation() {
        // Both location permissions are requested first. AirLocation is created only once they are
        // granted and is kept in a field, so onActivityResult can pass request code 1235 on to it.
        TedPermission.with(this)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        airLocation = new AirLocation(QiblaActivity.this, new AirLocation.Callback() {
                            @Override
                            public void onSuccess(@NonNull ArrayList<Location> locations) {
                                // Only the first reported location is used. An empty list changes
                                // nothing.
                                if (locations.size() > 0) {
                                    Location location = locations.get(0);
                                    SessionManager.getInstance().setLocation(location);

                                    if (Geocoder.isPresent()) {
                                        Locale locale = new Locale("id", "ID");
                                        Geocoder geocoder = new Geocoder(QiblaActivity.this, locale);
                                        try {
                                            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                                            // A null result from the geocoder is replaced by an
                                            // empty list before LocationHelper builds the name.
                                            String locationName = LocationHelper.getLocationName(addresses == null ? new ArrayList<>() : addresses);
                                            SessionManager.getInstance().setLocationName(locationName);
                                            SessionManager.getInstance().setAutoLocation(true);

                                            GetPrayerTimeReceiver.runSchedule(QiblaActivity.this.getApplicationContext(), () -> {
                                                initView();
                                            });
                                        } catch (IOException e) {
                                            // If the geocoder fails, the name falls back to the
                                            // coordinates, for example "(1.5, 2.25)". Auto
                                            // location and the reschedule then proceed as on
                                            // success.
                                            SessionManager.getInstance().setLocationName(String.format("(%s, %s)", location.getLatitude(), location.getLongitude()));
                                            SessionManager.getInstance().setAutoLocation(true);

                                            GetPrayerTimeReceiver.runSchedule(QiblaActivity.this.getApplicationContext(), () -> {
                                                initView();
                                            });
                                        }
                                    } else {
                                        // This is the same coordinate fallback, used when no
                                        // Geocoder implementation is present on the device.
                                        SessionManager.getInstance().setLocationName(String.format("(%s, %s)", location.getLatitude(), location.getLongitude()));
                                        SessionManager.getInstance().setAutoLocation(true);

                                        GetPrayerTimeReceiver.runSchedule(QiblaActivity.this.getApplicationContext(), () -> {
                                            initView();
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@NonNull AirLocation.LocationFailedEnum locationFailedEnum) {
                                // On failure only the toast is shown; no session values change and
                                // the schedule is not rerun.
                                Toast.makeText(QiblaActivity.this, getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
                            }
                        }, true, 0, "Harap setujui persetujuan lokasi untuk menggunakan Aplikasi Contoh");
                        airLocation.start();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {

                    }
                }).check();
    }
}
