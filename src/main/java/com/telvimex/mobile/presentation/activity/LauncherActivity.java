/*
 * Runs the startup sequence before MainActivity opens, and shows each step on a progress bar (20,
 * 40, 80, then indeterminate). An update check in the view model feeds an observer. That observer
 * either opens UpdateActivity or starts a permission chain: location, then background location and
 * notifications on API 33 and above, then storage on API 32 and below. The chain ends in
 * checkFirstOpen. That step either goes straight home or gets a location through AirLocation,
 * saves its name and schedules prayer times. gotoHome may detour through AutostartActivity, and
 * screens opened for a result re-enter the flow through onActivityResult.
 */
package com.telvimex.mobile.presentation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.khb.ImageUrl;
import com.telvimex.mobile.data.model.network.notification.Notification;
import com.telvimex.mobile.databinding.ActivityLauncherBinding;
import com.telvimex.mobile.domain.utils.LocationHelper;
import com.telvimex.mobile.domain.utils.OneTimeCache;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.ShareUtil;
import com.telvimex.mobile.domain.utils.TextViewHelper;
import com.telvimex.mobile.domain.utils.UpdateHelper;
import com.telvimex.mobile.domain.utils.prayertimeutils.GetPrayerTimeReceiver;
import com.telvimex.mobile.presentation.viewmodel.LauncherViewModel;
import com.garrofen.wizzyutils.DeviceHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import mumayank.com.airlocationlibrary.AirLocation;

/**
 * noUpdateFound from OnNoUpdateListener continues with the same permission chain as the "nothing
 * to show" update case.
 */
public class LauncherActivity extends AppCompatActivity implements UpdateHelper.OnNoUpdateListener {

    /**
     * Request codes are told apart in onActivityResult. Results that match none of them, or the
     * settings code 900, go to airLocation.
     */
    private static final int CODE_UPDATE = 932;
    private static final int CODE_AUTOSTART = 869;
    private static final int CODE_MANUAL_LOCATION = 400;
    private static final int MAX_DISTANCE_TO_UPDATE_LOCATION = 100;

    private ActivityLauncherBinding binding;
    private LauncherViewModel viewModel;
    /**
     * Copied from the session in checkFirstOpen. While it is true, gotoHome goes through
     * checkAutoStart first. It is cleared before the final navigation so that detour happens only
     * once.
     */
    private boolean firstOpen;
    /**
     * Null until getLocation runs. It is kept so activity and permission results can be passed on
     * to it.
     */
    private AirLocation airLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        FirebaseMessaging.getInstance().unsubscribeFromTopic("debug_message");
        FirebaseMessaging.getInstance().subscribeToTopic("release_message");

        ShareUtil.get().clearSharedImage(this);
        TextViewHelper.getInstance().setFontScale(this);
        setContentView(binding.getRoot());
        // Must come before checkUpdate. checkUpdate calls viewModel, and the observer that acts on
        // its result is registered here.
        initViewModel();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        checkUpdate();
    }

    private void checkAutoStart() {
        // Both sides are lowercased, so a manufacturer named "ABC" matches a list entry "abc".
        List<String> autoStartList = StreamSupport.stream(Arrays.asList(getResources().getStringArray(R.array.autostart_list)))
                .map(String::toLowerCase)
                .collect(Collectors.toList());

        if (autoStartList.contains(DeviceHelper.getManufactureName().toLowerCase())) {
            // Only RESULT_OK from this screen leads home through onActivityResult. Any other
            // result code falls to the final branch there.
            startActivityForResult(new Intent(this, AutostartActivity.class), CODE_AUTOSTART);
        } else {
            // Cleared first so that gotoHome navigates instead of calling back into
            // checkAutoStart.
            firstOpen = false;
            gotoHome();
        }

    }

    private void checkUpdate() {
        setProgress(20, getResources().getString(R.string.checking_update));
        viewModel.checkUpdate();
    }

    private void checkFirstOpen() {
        setProgress(40, getString(R.string.searching_location));
        firstOpen = SessionManager.getInstance().isFirstOpen();

        // A first open always looks up the location. Later opens skip the lookup only when prayer
        // times were found before and automatic location is off.
        if (SessionManager.getInstance().isFirstOpen()) {
            getLocation();

        } else {
            if (SessionManager.getInstance().isPrayerTimeFound() && !SessionManager.getInstance().isAutoLocation()) {
                setProgress(100, getString(R.string.starting_application));
                gotoHome();
            } else {
                getLocation();
            }
        }
    }

    private void saveLocation(Location location) {
        SessionManager.getInstance().setLocation(location);

        // Without a Geocoder backend, the location is named by its coordinates, for example
        // "(-6.2, 106.8)". Every branch of this method ends in setPrayerTimeFirstTime.
        if (Geocoder.isPresent()) {
            Locale indonesiaLocale = new Locale("id", "ID");
            // The Indonesian locale makes the returned address names Indonesian.
            Geocoder geocoder = new Geocoder(this, indonesiaLocale);

            try {
                // At most one address is asked for. A null list is replaced with an empty one, so
                // LocationHelper always receives a list.
                List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                if (addressList == null) {
                    addressList = new ArrayList<>();
                }

                String locationName = LocationHelper.getLocationName(addressList);
                SessionManager.getInstance().setLocationName(locationName);
                setPrayerTimeFirstTime();
            } catch (IOException e) {
                // When the lookup throws, the coordinates become the name, as in the no-Geocoder
                // branch.
                SessionManager.getInstance().setLocationName(String.format("(%s, %s)", location.getLatitude(), location.getLongitude()));
                setPrayerTimeFirstTime();
            }

        } else {
            SessionManager.getInstance().setLocationName(String.format("(%s, %s)", location.getLatitude(), location.getLongitude()));
            setPrayerTimeFirstTime();
        }
    }

    private void getLocation() {
        AirLocation.Callback callback = new AirLocation.Callback() {
            @Override
            public void onSuccess(@NonNull ArrayList<Location> locations) {
                // Only the first location in the list is used.
                if (locations.size() > 0) {
                    saveLocation(locations.get(0));
                }
            }

            @Override
            public void onFailure(@NonNull AirLocation.LocationFailedEnum locationFailedEnum) {
                // When a location was found before, scheduling goes ahead with it. Otherwise a
                // dialog that cannot be dismissed offers a manual pick, whose result comes back
                // with CODE_MANUAL_LOCATION, or Cancel, which goes home.
                if (!LocationHelper.isLocationFound()) {
                    new AlertDialog.Builder(LauncherActivity.this, R.style.AppTheme_Dialog)
                            .setTitle(getString(R.string.warning))
                            .setCancelable(false)
                            .setMessage(getString(R.string.location_not_found_message))
                            .setPositiveButton(getString(R.string.manual), (dialog, which) -> {
                                startActivityForResult(new Intent(LauncherActivity.this, SelectManualLocationActivity.class).putExtra("isChange", true), CODE_MANUAL_LOCATION);
                            })
                            .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                                gotoHome();
                            })
                            .show();
                } else {
                    setPrayerTimeFirstTime();
                }
            }
        };


        airLocation = new AirLocation(this, callback, true, 0L, "Harap setujui persetujuan lokasi untuk menggunakan SRB Official");
        // The location request starts here. Its callback above decides the next step.
        airLocation.start();
    }

    private void setPrayerTimeFirstTime() {
        setProgress(80, getString(R.string.message_prayer_schedule));
        // The first-open flag is cleared only after scheduling reports completion. A launch that
        // stops before then repeats the location lookup next time.
        GetPrayerTimeReceiver.runSchedule(getApplicationContext(), () -> {
            SessionManager.getInstance().setFirstOpen(false);
            gotoHome();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // UpdateActivity returns forceUpdate. A forced update closes the whole task through
        // finishAffinity, and any other update continues to permissions.
        if (requestCode == CODE_UPDATE && data != null) {
            boolean forcedUpdate = data.getBooleanExtra("forceUpdate", false);
            if (forcedUpdate) {
                this.finishAffinity();
            } else {
                checkPermission();
            }
        } else if (requestCode == CODE_AUTOSTART && resultCode == Activity.RESULT_OK) {
            firstOpen = false;
            gotoHome();
        } else if (requestCode == 900) {
            checkPermission();
        } else if (requestCode == CODE_MANUAL_LOCATION) {
            // A saved pick schedules from it; Back from the map goes home as Cancel does.
            if (resultCode == Activity.RESULT_OK) {
                setPrayerTimeFirstTime();
            } else {
                gotoHome();
            }
        } else {
            // Other codes belong to AirLocation, for example its own resolution requests. They are
            // passed on so its callback can fire.
            if (airLocation != null) {
                airLocation.onActivityResult(requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (airLocation != null) {
            // Passed on so that a permission request made by AirLocation can finish.
            airLocation.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void gotoHome() {
        if (firstOpen) {
            checkAutoStart();
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // A VIEW intent with the expected host and the path "/calendar" sets the static
                // OPEN_CALENDAR flag before MainActivity starts.
                if (action != null && action.equals(Intent.ACTION_VIEW)) {
                    Uri url = intent.getData();
                    if (url != null) {
                        if (url.getHost().equals("www.calendar-link.example")) {
                            if (url.getPath().equals("/calendar")) {
                                OneTimeCache.OPEN_CALENDAR = true;
                            }
                        }
                    }
                }
            }

            setProgress(100, getString(R.string.starting_application));
            // NEW_TASK with CLEAR_TASK makes MainActivity the only activity in the task, and
            // finish removes this one.
            startActivity(new Intent(LauncherActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }


    private void setProgress(int progress, String text) {
        // At 100 the bar becomes indeterminate with max 0, because only the switch of activity
        // remains. Other values set determinate progress. The text is wrapped in parentheses, for
        // example "(Checking)".
        if (progress == 100) {
            binding.progressBar.setProgress(0);
            binding.progressBar.setMax(0);
            binding.progressBar.setIndeterminate(true);
        } else {
            binding.progressBar.setProgress(progress);
        }
        binding.tvProgress.setText(String.format("(%s)", text));
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(LauncherViewModel.class);
        // Errors are only toasted. Only the update observer below moves startup forward.
        viewModel.getErrorLiveData().observe(this, model -> {
            Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
        });

        viewModel.getUpdateLiveData().observe(this, notification -> {
            if (notification != null) {
                // An INFO notice is shown when its title differs from the stored one, with no link
                // and not forced. An UPDATE is shown when its updated version is greater than
                // 24030002 and it is forced or the user has not hidden update dialogs. For
                // example, an UPDATE with version 24030002 skips to checkPermission. A null
                // notification also goes straight to permissions.
                if (notification.getCategory() != null
                        && notification.getCategory() == Notification.Type.INFO &&
                        !SessionManager.getInstance().getShowedUpdateInfo().equals(notification.getTitle())) {
                    showUpdateDialog(notification.getTitle(), notification.getBody(), notification.getImage(), null, false, notification.getCategory());
                } else if (notification.getCategory() != null
                        && notification.getCategory() == Notification.Type.UPDATE &&
                        24030002 < notification.getUpdatedVersion() &&
                        (!SessionManager.getInstance().alwaysHideUpdateDialog() || notification.isForceUpdate())) {
                    showUpdateDialog(notification.getTitle(), notification.getBody(), notification.getImage(), notification.getLink().getUrl(), notification.isForceUpdate(), notification.getCategory());
                } else {
                    checkPermission();
                }
            } else {
                checkPermission();
            }
        });
    }

    private void showUpdateDialog(String title, String body, ImageUrl imageUrl, String url, boolean forcedUpdate, Notification.Type type) {
        // Only the first image URL is sent, and url is null for INFO notices. The result comes
        // back with CODE_UPDATE.
        Intent intent = new Intent(this, UpdateActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", body);
        if (imageUrl != null) {
            if (imageUrl.getUrls() != null && !imageUrl.getUrls().isEmpty()) {
                intent.putExtra("image", imageUrl.getUrls().get(0));
            }
        }
        intent.putExtra("url", url);
        intent.putExtra("forceUpdate", forcedUpdate);
        intent.putExtra("type", type);
        startActivityForResult(intent, CODE_UPDATE);
    }

    @Override
    public void noUpdateFound() {
        checkPermission();
    }

    private void askLocationPermission() {
        // Grant and denial both move on to the background step, so refusing location does not stop
        // startup.
        TedPermission.Builder tedPermission = TedPermission.with(this)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .setRationaleMessage("Akses lokasi dibutuhkan untuk mendapatkan jadwal sholat")
                .setRationaleTitle("Akses lokasi")
                .setRationaleConfirmText("Izinkan")
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        askBackgroundLocationPermission();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        askBackgroundLocationPermission();
                    }
                });


        tedPermission.check();
    }

    private void askBackgroundLocationPermission() {
        // On API 33 and above, a grant moves on to notifications. A denial shows a dialog that
        // cannot be dismissed: Skip moves on, and Settings opens app settings with code 900, which
        // restarts the chain in onActivityResult. Lower API levels skip straight to notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.Builder backgroundLocationPermission = TedPermission.with(this)
                    .setPermissions(
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    .setRationaleMessage("Akses lokasi di latar belakang dibutuhkan untuk menentukan lokasi anda secara otomatis, silakan ubah akses menjadi setiap saat (Allow all the time)")
                    .setRationaleConfirmText("Pengaturan")
                    .setRationaleTitle("Lokasi Latar Belakang")
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            askNotificationPermission();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            new AlertDialog.Builder(LauncherActivity.this, R.style.AppTheme_Dialog)
                                    .setCancelable(false)
                                    .setTitle(R.string.warning)
                                    .setMessage("Izin lokasi harus disetujui setiap saat (allow all the time) agar update lokasi otomatis berjalan dengan baik. Ubah di setting permission pada ponsel?")
                                    .setNegativeButton(R.string.skip, (dialog, which) -> {
                                        askNotificationPermission();
                                    })
                                    .setPositiveButton(R.string.settings, (dialog, which) -> {
                                        TedPermission.startSettingActivityForResult(LauncherActivity.this, 900);
                                    })
                                    .show();
                        }
                    });
            backgroundLocationPermission.check();
        } else {
            askNotificationPermission();
        }
    }

    private void askNotificationPermission() {
        // Asked only on API 33 and above. A denial offers settings (code 900) or Cancel, which
        // goes on to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.with(this)
                    .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                    .setRationaleMessage("Notifikasi diperlukan untuk mengingatkan jadwal sholat")
                    .setRationaleTitle("Akses Notifikasi")
                    .setRationaleConfirmText("Izinkan")
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            askStoragePermission();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            new AlertDialog.Builder(LauncherActivity.this, R.style.AppTheme_Dialog)
                                    .setTitle(R.string.warning)
                                    .setMessage("Izin notifikasi harus disetujui agar jadwal sholat berjalan dengan baik. Ubah di setting permission pada ponsel?")
                                    .setPositiveButton(R.string.settings, (dialog, which) -> {
                                        TedPermission.startSettingActivityForResult(LauncherActivity.this, 900);
                                    })
                                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                        askStoragePermission();
                                    })
                                    .setCancelable(false)
                                    .show();
                        }
                    })
                    .check();
        } else {
            askStoragePermission();
        }
    }

    private void askStoragePermission() {
        // Asked only up to API 32 (S_V2). Both outcomes continue to checkFirstOpen.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            TedPermission.with(this)
                    .setPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setRationaleMessage("Akses storage dibutuhkan untuk melakukan unduh beberapa konten")
                    .setRationaleTitle("Akses Storage")
                    .setRationaleConfirmText("Izinkan")
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            checkFirstOpen();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            checkFirstOpen();
                        }
                    }).check();
        } else {
            checkFirstOpen();
        }
    }

    /**
     * Entry point of the permission chain. It is called from the update observer, from
     * noUpdateFound and from onActivityResult.
     */
    private void checkPermission() {
        askLocationPermission();
    }

}
