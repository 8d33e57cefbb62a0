/*
 * Settings screen for the location and prayer-time notification options, all kept in
 * SessionManager. The location changes either manually through SelectManualLocationActivity, whose
 * result comes back in onActivityResult, or automatically through AirLocation, which needs
 * permission and activity results forwarded to it. Every change that affects prayer times saves
 * the setting and then calls GetPrayerTimeReceiver.runSchedule. initView runs again after each
 * location change to refresh the shown name and which option rows are visible.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvimex.mobile.R;
import com.telvimex.mobile.databinding.ActivitySettingBinding;
import com.telvimex.mobile.domain.utils.LocationHelper;
import com.telvimex.mobile.domain.utils.NetworkHelper;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.GetPrayerTimeReceiver;
import com.telvimex.mobile.presentation.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mumayank.com.airlocationlibrary.AirLocation;

public class SettingActivity extends BaseActivity implements NetworkHelper.NetworkCallback {

    private ActivitySettingBinding binding;
    /**
     * Created on each automatic-location request; null until the first one, which the forwarding
     * methods below check.
     */
    private AirLocation airLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Starts a connectivity check whose answer arrives in onNetworkChecked.
        NetworkHelper.getInstance().isConnected(this);
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        initView();
    }

    private void initView() {
        // The Friday, time-tune and forced-notification rows are shown only when isPrayerTimeFound
        // is true, and the location hint text switches with the same flag.
        if (SessionManager.getInstance().isPrayerTimeFound()) {
            binding.hintLocation.setText(getResources().getString(R.string.find_location));
            binding.btnDisableFriday.setVisibility(View.VISIBLE);
            binding.btnTimeTune.setVisibility(View.VISIBLE);
            binding.btnForceNotification.setVisibility(View.VISIBLE);
        } else {
            binding.hintLocation.setText(getResources().getString(R.string.change_location));
            binding.btnDisableFriday.setVisibility(View.GONE);
            binding.btnTimeTune.setVisibility(View.GONE);
            binding.btnForceNotification.setVisibility(View.GONE);
        }
        // initView can run several times; each run sets new listeners that replace the earlier
        // ones.
        binding.btnLocation.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, binding.btnLocation);

            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_change_location, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.change_manual:
                        // Request code 400 is checked in onActivityResult; "isChange" makes the
                        // picker return RESULT_OK and close after a save.
                        startActivityForResult(new Intent(this, SelectManualLocationActivity.class).putExtra("isChange", true), 400);
                        break;
                    case R.id.change_auto:
                        getLocation();
                        break;
                }
                return true;
            });
            popup.show();
        });
        // Tapping the row flips its switch, which then runs the switch's change listener below.
        binding.btnDisableFriday.setOnClickListener(v -> binding.switchDisableFriday.setChecked(!binding.switchDisableFriday.isChecked()));
        binding.btnTimeTune.setOnClickListener(v -> startActivity(new Intent(this, PrayerTuneActivity.class)));
        binding.btnDateTune.setOnClickListener(v -> startActivity(new Intent(this, DateTuneActivity.class)));
        binding.btnHelp.setOnClickListener(v -> startActivity(new Intent(this, PrayerHelpActivity.class)));
        binding.btnForceNotification.setOnClickListener(v -> binding.switchForceNotification.setChecked(!binding.switchForceNotification.isChecked()));
        binding.tvLocation.setText(SessionManager.getInstance().getLocationName());
        // On the first call the saved value is applied before the listener is attached, so opening
        // the screen does not reschedule prayer times.
        binding.switchDisableFriday.setChecked(SessionManager.getInstance().isDisableFriday());
        binding.switchDisableFriday.setOnCheckedChangeListener((compoundButton, b) -> {
            SessionManager.getInstance().setDisableFriday(b);
            GetPrayerTimeReceiver.runSchedule(getApplicationContext());
        });
        binding.switchForceNotification.setChecked(SessionManager.getInstance().isForceNotification());
        binding.switchForceNotification.setOnCheckedChangeListener((compoundButton, b) -> {
            SessionManager.getInstance().setForceNotification(b);
            GetPrayerTimeReceiver.runSchedule(getApplicationContext());
        });
    }

    private void getLocation() {
        airLocation = new AirLocation(this, new AirLocation.Callback() {
            @Override
            public void onSuccess(ArrayList<Location> locations) {
                // Only the first location is used; an empty list leaves every setting unchanged.
                if (locations.size() > 0) {
                    Location currentLocation = locations.get(0);
                    // The coordinates are saved before geocoding, so they are kept even when the
                    // name falls back to coordinates.
                    SessionManager.getInstance().setLocation(currentLocation);
                    if (Geocoder.isPresent()) {
                        Locale indonesian = new Locale("id", "ID");
                        Geocoder geocoder = new Geocoder(SettingActivity.this, indonesian);
                        try {
                            // Asks for at most one address in the Indonesian locale; a null result
                            // is turned into an empty list before LocationHelper.getLocationName.
                            List<Address> addresses = geocoder.getFromLocation(currentLocation.getLatitude(),
                                    currentLocation.getLongitude(), 1);
                            if (addresses == null) {
                                addresses = new ArrayList<>();
                            }
                            String locationName = LocationHelper.getLocationName(addresses);
                            SessionManager.getInstance().setLocationName(locationName);
                            initView();
                            SessionManager.getInstance().setAutoLocation(true);
                            GetPrayerTimeReceiver.runSchedule(getApplicationContext());
                        } catch (IOException e) {
                            // When geocoding fails, the name becomes the coordinates in
                            // parentheses, so latitude -6.2 and longitude 106.8 give "(-6.2,
                            // 106.8)".
                            SessionManager.getInstance().setLocationName(String.format("(%s, %s)", currentLocation.getLatitude(), currentLocation.getLongitude()));
                            initView();
                            SessionManager.getInstance().setAutoLocation(true);
                            GetPrayerTimeReceiver.runSchedule(getApplicationContext());
                        }
                    } else {
                        SessionManager.getInstance().setLocationName(String.format("(%s, %s)", currentLocation.getLatitude(), currentLocation.getLongitude()));
                        initView();
                        SessionManager.getInstance().setAutoLocation(true);
                        GetPrayerTimeReceiver.runSchedule(getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(AirLocation.LocationFailedEnum locationFailedEnum) {
                // The failure reason is not used; the user only sees the location_not_found toast.
                Toast.makeText(SettingActivity.this, getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
            }
        }, true, 0L, "Harap setujui persetujuan lokasi untuk menggunakan SRB Official");
        airLocation.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes permission results to AirLocation so its pending location request can continue.
        // Null until auto location has been requested at least once.
        if (airLocation != null)
            airLocation.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are passed to AirLocation first so it can handle any request it started.
        if (airLocation != null) {
            airLocation.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);

        // The manual picker saved a place: the location is marked manual, prayer times are
        // rescheduled and the screen shows the new name.
        if (requestCode == 400 && resultCode == RESULT_OK) {
            SessionManager.getInstance().setAutoLocation(false);
            GetPrayerTimeReceiver.runSchedule(getApplicationContext());
            initView();
        }
    }

    @Override
    public void onNetworkChecked(boolean value) {
        if (value) {
            setOnline();
        } else {
            setOffline(getString(R.string.offline_mode));
        }
    }
}
