/*
 * Shows the day's prayer times, highlights and counts down to the next prayer, and lets the user
 * pick a notification type for each prayer and change the location used for the schedule.
 * onViewCreated wires the click listeners and the ViewModel observers once. onResume then calls
 * initView, which reads the location and the found flag from SessionManager, asks the ViewModel to
 * reload, and registers a per-minute tick receiver and a NOTIFY_ADZAN receiver that onPause
 * unregisters. A location change, whether manual or automatic, is stored in SessionManager and
 * followed by GetPrayerTimeReceiver.runSchedule before initView redraws the screen.
 */
package com.telvimex.mobile.presentation.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.databinding.ActivityPrayerScheduleBinding;
import com.telvimex.mobile.domain.App;
import com.telvimex.mobile.domain.utils.LocationHelper;
import com.telvimex.mobile.domain.utils.NetworkHelper;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.AdhanPlayer;
import com.telvimex.mobile.domain.utils.prayertimeutils.GetPrayerTimeReceiver;
import com.telvimex.mobile.presentation.activity.SelectManualLocationActivity;
import com.telvimex.mobile.presentation.activity.SettingActivity;
import com.telvimex.mobile.presentation.viewmodel.PrayerScheduleViewModel;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mumayank.com.airlocationlibrary.AirLocation;

public class PrayerScheduleFragment extends Fragment {
    /**
     * Action of the broadcast that notifyReceiver listens for; each one makes the stop button
     * follow AdhanPlayer.isPlaying().
     */
    public static final String NOTIFY_ADZAN = "com.telvimex.mobile.NOTIFY_ADZAN";
    /**
     * Built anew on each location permission grant in getLocation, replacing any earlier instance;
     * onActivityResult forwards request code 1235 to it.
     */
    private AirLocation airLocation;
    private PrayerScheduleViewModel viewModel;
    /**
     * Made lazily by the automatic location choice and reused for later taps, then set to null in
     * onPause so the next use after a resume builds a fresh one.
     */
    private NetworkHelper.NetworkCallback networkListener;
    private ActivityPrayerScheduleBinding binding;
    /**
     * Set when initView registers the two receivers and cleared when onPause unregisters them. A
     * location choice runs initView again, so it registers them only while this is false.
     */
    private boolean receiversRegistered;

    /**
     * The Bundle is empty and nothing in this class reads arguments back.
     */
    public static PrayerScheduleFragment getInstance() {
        PrayerScheduleFragment fragment = new PrayerScheduleFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = ActivityPrayerScheduleBinding.inflate(inflater, container, false);
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each notification icon opens the chooser for its own prayer id; showPopup uses that id
        // to find the icon again as the popup anchor.
        binding.cardFajr.ivFajrNotification.setOnClickListener(v -> showPopup(PrayerTime.FAJR));
        binding.cardSunrise.ivSunriseNotification.setOnClickListener(v -> showPopup(PrayerTime.SUNRISE));
        binding.cardDhuhr.ivDhuhrNotification.setOnClickListener(v -> showPopup(PrayerTime.DHUHR));
        binding.cardAsr.ivAsrNotification.setOnClickListener(v -> showPopup(PrayerTime.ASR));
        binding.cardMaghrib.ivMaghribNotification.setOnClickListener(v -> showPopup(PrayerTime.MAGHRIB));
        binding.cardIsha.ivIshaNotification.setOnClickListener(v -> showPopup(PrayerTime.ISHA));
        // Asks AdhanPlayer to stop through a started service; whether the button shows is decided
        // by initView and notifyReceiver, not here.
        binding.btnStop.setOnClickListener(v -> getContext().startService(
                new Intent(getContext(), AdhanPlayer.class)
                        .setAction(AdhanPlayer.ACTION_STOP)));
        binding.btnSetting.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));

        // Offers two ways to change location: manual opens SelectManualLocationActivity with
        // request code 400, handled in onActivityResult, and automatic checks connectivity and
        // then runs getLocation.
        binding.btnChangeLocation.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(requireContext(), binding.btnChangeLocation);
            popupMenu.getMenuInflater().inflate(R.menu.menu_change_location, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.change_manual) {
                    startActivityForResult(
                            new Intent(getContext(), SelectManualLocationActivity.class).putExtra("isChange", true),
                            400
                    );
                } else if (item.getItemId() == R.id.change_auto) {
                    // The label shows the searching text until getLocation finishes; every failure
                    // path calls hideSearchingLocation to put the stored name back.
                    showSearchingLocation();
                    if (networkListener == null) {
                        networkListener = isConnected -> {
                            if (isConnected) {
                                getLocation();
                            } else {
                                // When offline the user chooses: No restores the stored label, Yes
                                // fetches the location anyway. If the fragment has no context,
                                // getLocation runs directly, and its own getActivity and isAdded
                                // check makes it do nothing when detached.
                                if (getContext() != null)
                                    new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                                            .setTitle(getString(R.string.warning))
                                            .setMessage(getString(R.string.no_connection_to_save_location_name))
                                            .setNegativeButton(getString(R.string.no), (dialog, which) -> hideSearchingLocation())
                                            .setPositiveButton(getString(R.string.yes), (dialog, which) -> getLocation())
                                            .show();
                                else
                                    getLocation();
                            }
                        };
                    }
                    NetworkHelper.getInstance().isConnected(networkListener);
                }
                return true;
            });
            popupMenu.show();
        });

        // Runs after the listeners are set; the observers bind to the view lifecycle, so they stop
        // when the view is destroyed.
        initViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        networkListener = null;
        // Receivers are unregistered only when initView registered them, so each register is
        // matched by one unregister.
        if (receiversRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(tickReceiver);
            getActivity().unregisterReceiver(notifyReceiver);
            receiversRegistered = false;
        }
    }

    private void initViewModel() {
        // Scoped to this fragment, so the same ViewModel is returned when the view is recreated
        // and its LiveData values are redelivered to the new observers.
        viewModel = new ViewModelProvider(this).get(PrayerScheduleViewModel.class);
        // The pair's first value is the description text and its second the time text shown above
        // the prayer cards.
        viewModel.getDiffLiveData().observe(getViewLifecycleOwner(), cur -> {
            binding.tvDescription.setText(cur.first);
            binding.tvTime.setText(cur.second);
        });
        viewModel.getNextPrayerLiveData().observe(getViewLifecycleOwner(), data -> {
            // Every highlight is cleared first, so when data.first is false no prayer stays
            // highlighted. SUNRISE has no case here and is never highlighted, which is why
            // resetColor leaves it out too.
            resetColor();
            if (data.first) {
                switch (data.second.getId()) {
                    case PrayerTime.FAJR:
                        binding.cardFajr.tvFajrTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                        binding.cardFajr.tvPrayerFajr.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case PrayerTime.DHUHR:
                        binding.cardDhuhr.tvDhuhrTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                        binding.cardDhuhr.tvPrayerDhuhr.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case PrayerTime.ASR:
                        binding.cardAsr.tvAsrTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                        binding.cardAsr.tvPrayerAsr.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case PrayerTime.MAGHRIB:
                        binding.cardMaghrib.tvMaghribTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                        binding.cardMaghrib.tvPrayerMaghrib.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case PrayerTime.ISHA:
                        binding.cardIsha.tvIshaTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                        binding.cardIsha.tvPrayerIsha.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                }
            }
        });
        // Fills each card from the list by matching getId; a card whose id is missing from the
        // list keeps the text and icon it had before.
        viewModel.getPrayerTimesLiveData().observe(getViewLifecycleOwner(), list -> {
            for (PrayerTime prayerTimeModel : list) {
                switch (prayerTimeModel.getId()) {
                    case PrayerTime.FAJR:
                        binding.cardFajr.tvFajrTime.setText(prayerTimeModel.getPrayerTime());
                        setNotificationIcon(binding.cardFajr.ivFajrNotification, prayerTimeModel.getNotificationType());
                        break;
                    case PrayerTime.SUNRISE:
                        binding.cardSunrise.tvSunriseTime.setText(prayerTimeModel.getPrayerTime());
                        setNotificationIcon(binding.cardSunrise.ivSunriseNotification, prayerTimeModel.getNotificationType());
                        break;
                    case PrayerTime.DHUHR:
                        binding.cardDhuhr.tvDhuhrTime.setText(prayerTimeModel.getPrayerTime());
                        setNotificationIcon(binding.cardDhuhr.ivDhuhrNotification, prayerTimeModel.getNotificationType());
                        break;
                    case PrayerTime.ASR:
                        binding.cardAsr.tvAsrTime.setText(prayerTimeModel.getPrayerTime());
                        setNotificationIcon(binding.cardAsr.ivAsrNotification, prayerTimeModel.getNotificationType());
                        break;
                    case PrayerTime.MAGHRIB:
                        binding.cardMaghrib.tvMaghribTime.setText(prayerTimeModel.getPrayerTime());
                        setNotificationIcon(binding.cardMaghrib.ivMaghribNotification, prayerTimeModel.getNotificationType());
                        break;
                    case PrayerTime.ISHA:
                        binding.cardIsha.tvIshaTime.setText(prayerTimeModel.getPrayerTime());
                        setNotificationIcon(binding.cardIsha.ivIshaNotification, prayerTimeModel.getNotificationType());
                        break;
                }
            }
        });

        // Only a positive status acts: it reloads the times so the icons show the new choice, and
        // reschedules using the application context, which outlives this fragment.
        viewModel.getNotificationChangeLiveData().observe(getViewLifecycleOwner(), status -> {
            if (status > 0) {
                viewModel.getPrayerTimes();
                GetPrayerTimeReceiver.runSchedule(App.getInstance().getApplicationContext());
            }
        });
    }

    /**
     * Resets both the time and the name text of the five highlightable cards, so the next-prayer
     * observer can color just one of them afterwards.
     */
    private void resetColor() {
        binding.cardFajr.tvFajrTime.setTextColor(getResources().getColor(R.color.text_default));
        binding.cardDhuhr.tvDhuhrTime.setTextColor(getResources().getColor(R.color.text_default));
        binding.cardAsr.tvAsrTime.setTextColor(getResources().getColor(R.color.text_default));
        binding.cardMaghrib.tvMaghribTime.setTextColor(getResources().getColor(R.color.text_default));
        binding.cardIsha.tvIshaTime.setTextColor(getResources().getColor(R.color.text_default));

        binding.cardFajr.tvPrayerFajr.setTextColor(getResources().getColor(R.color.text_default));
        binding.cardDhuhr.tvPrayerDhuhr.setTextColor(getResources().getColor(R.color.text_default));
        binding.cardAsr.tvPrayerAsr.setTextColor(getResources().getColor(R.color.text_default));
        binding.cardMaghrib.tvPrayerMaghrib.setTextColor(getResources().getColor(R.color.text_default));
        binding.cardIsha.tvPrayerIsha.setTextColor(getResources().getColor(R.color.text_default));
    }

    // Notification types: 0 silent, 1 default, 2 adhan, 3 short adhan
    private void setNotificationIcon(ImageView imageView, int type) {
        // A type matching none of the four constants leaves the icon as it was.
        switch (type) {
            case PrayerTime.NOTIF_SILENT:
                imageView.setImageResource(R.drawable.ic_alarm_off_red_24dp);
                break;
            case PrayerTime.NOTIF_DEFAULT:
                imageView.setImageResource(R.drawable.ic_notifications_primary_24dp);
                break;
            case PrayerTime.NOTIF_ADZAN:
                imageView.setImageResource(R.drawable.ic_volume_up_accent_24dp);
                break;
            case PrayerTime.NOTIF_SHORT_ADZAN:
                imageView.setImageResource(R.drawable.ic_volume_down_accent_24dp);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 400 only RESULT_OK acts: automatic location is switched off, the schedule is
        // rebuilt, and the screen is redrawn. A cancelled result leaves the earlier location in
        // place.
        switch (requestCode) {
            case 400:
                if (resultCode == Activity.RESULT_OK) {
                    SessionManager.getInstance().setAutoLocation(false);
                    GetPrayerTimeReceiver.runSchedule(getContext().getApplicationContext());
                    initView();
                }
                break;
            case 1235:
                airLocation.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void initView() {
        // Called from onResume, from the manual location result, and from the runSchedule callback
        // after an automatic location fix, so it redraws from SessionManager each time.
        if (binding.tvLocation != null) {
            binding.tvLocation.setText(SessionManager.getInstance().getLocationName());
            // With no prayer time found, the schedule is hidden and cardNotWork is shown; the
            // receivers are not registered in that case, so onPause has nothing to unregister.
            if (SessionManager.getInstance().isPrayerTimeFound()) {
                binding.scroll.setVisibility(View.VISIBLE);
                binding.cardNotWork.setVisibility(View.GONE);

                viewModel.getPrayerTimes();
                // The flag is set before registering, so a second initView call while resumed
                // (after a location change) does not register the same receivers twice.
                if (!receiversRegistered) {
                    receiversRegistered = true;
                    // From API 33 the receivers are registered with RECEIVER_NOT_EXPORTED, so
                    // broadcasts from other apps cannot reach them; older versions use the
                    // overload without flags.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getActivity().registerReceiver(tickReceiver,
                                new IntentFilter(Intent.ACTION_TIME_TICK), Context.RECEIVER_NOT_EXPORTED);
                        getActivity().registerReceiver(notifyReceiver,
                                new IntentFilter(NOTIFY_ADZAN), Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        getActivity().registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
                        getActivity().registerReceiver(notifyReceiver, new IntentFilter(NOTIFY_ADZAN));
                    }
                }

                // Brings the stop button back if the adhan is already playing when the screen
                // resumes; hiding it is left to notifyReceiver.
                if (AdhanPlayer.isPlaying()) binding.btnStop.setVisibility(View.VISIBLE);
            } else {
                binding.scroll.setVisibility(View.GONE);
                binding.cardNotWork.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // menu_setting supplies action_setting, which opens the same SettingActivity as
        // btnSetting.
        inflater.inflate(R.menu.menu_setting, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }
        // The super result is returned even for action_setting, so the item is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives ACTION_TIME_TICK, which the system sends once a minute, and reloads the times so
     * the observers refresh the countdown and the highlight.
     */
    private final BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (viewModel != null) viewModel.getPrayerTimes();
        }
    };
    private final BroadcastReceiver notifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the player state on each broadcast instead of trusting the intent, so the
            // button shows or hides to match whether playback is going on.
            if (AdhanPlayer.isPlaying()) binding.btnStop.setVisibility(View.VISIBLE);
            else binding.btnStop.setVisibility(View.GONE);
        }
    };

    private void showSearchingLocation() {
        binding.tvLocation.setText(getResources().getString(R.string.searching_location));
    }

    private void hideSearchingLocation() {
        // Restores the stored name; used when the user declines the offline dialog, denies
        // permission, or the location lookup fails.
        binding.tvLocation.setText(SessionManager.getInstance().getLocationName());
    }

    /**
     * Requests fine and coarse location through TedPermission. Only on a grant does it build and
     * start AirLocation, whose callbacks store the fix, resolve a name and reschedule.
     */
    private void getLocation() {
        if (getActivity() != null && isAdded()) {
            TedPermission.with(getActivity())
                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            airLocation = new AirLocation(getActivity(), new AirLocation.Callback() {
                                @Override
                                public void onSuccess(@NotNull ArrayList<Location> arrayList) {
                                    // Only the first reported location is used; an empty list
                                    // changes nothing, so the label keeps showing the searching
                                    // text.
                                    if (arrayList.size() > 0) {
                                        Location location = arrayList.get(0);
                                        if (getActivity() != null) {
                                            // Coordinates are stored before the name lookup, so
                                            // they are kept even when geocoding fails below.
                                            SessionManager.getInstance().setLocation(location);
                                            if (Geocoder.isPresent()) {
                                                // Addresses are requested in the Indonesian locale
                                                // with at most one result; a null result becomes an
                                                // empty list before LocationHelper builds the name
                                                // from it.
                                                Locale locale = new Locale("id", "ID");
                                                Geocoder gcd = new Geocoder(getActivity(), locale);
                                                try {
                                                    List<Address> addresses = gcd.getFromLocation(
                                                            location.getLatitude(), location.getLongitude(), 1);
                                                    String locationName = LocationHelper.getLocationName(
                                                            addresses != null ? addresses : new ArrayList<>());
                                                    SessionManager.getInstance().setLocationName(locationName);
                                                    SessionManager.getInstance().setAutoLocation(true);
                                                    // All three branches mark the location as automatic
                                                    // and reschedule the same way, differing only in the
                                                    // saved name; the callback redraws the screen once
                                                    // scheduling is done.
                                                    GetPrayerTimeReceiver.runSchedule(App.getInstance().getApplicationContext(), () -> initView());
                                                } catch (IOException e) {
                                                    // When the Geocoder throws, the name falls back to
                                                    // the raw coordinates: latitude -6.2 and longitude
                                                    // 106.8 give "(-6.2, 106.8)".
                                                    SessionManager.getInstance().setLocationName(String.format("(%s, %s)", location.getLatitude(), location.getLongitude()));
                                                    SessionManager.getInstance().setAutoLocation(true);
                                                    GetPrayerTimeReceiver.runSchedule(App.getInstance().getApplicationContext(), () -> initView());
                                                }
                                            } else {
                                                // A device without a Geocoder gets the same
                                                // coordinate name as the IOException branch.
                                                SessionManager.getInstance().setLocationName(String.format("(%s, %s)", location.getLatitude(), location.getLongitude()));
                                                SessionManager.getInstance().setAutoLocation(true);
                                                GetPrayerTimeReceiver.runSchedule(App.getInstance().getApplicationContext(), () -> initView());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(@NotNull AirLocation.LocationFailedEnum locationFailedEnum) {
                                    // The toast and label reset run only while the fragment still
                                    // has an activity, since getString and the binding need it.
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
                                        hideSearchingLocation();
                                    }
                                }
                            }, true, 0L, "Harap setujui persetujuan lokasi untuk menggunakan Aplikasi Contoh");
                            airLocation.start();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // Denial leaves the stored location untouched and only restores its
                            // name in the label.
                            hideSearchingLocation();
                        }
                    })
                    .check();
        }
    }

    /**
     * Maps the prayer id to its notification icon, which anchors the popup and is compared below
     * to detect sunrise.
     */
    private void showPopup(int prayerId) {
        ImageView imageView = null;
        switch (prayerId) {
            case PrayerTime.FAJR:
                imageView = binding.cardFajr.ivFajrNotification;
                break;
            case PrayerTime.SUNRISE:
                imageView = binding.cardSunrise.ivSunriseNotification;
                break;
            case PrayerTime.DHUHR:
                imageView = binding.cardDhuhr.ivDhuhrNotification;
                break;
            case PrayerTime.ASR:
                imageView = binding.cardAsr.ivAsrNotification;
                break;
            case PrayerTime.MAGHRIB:
                imageView = binding.cardMaghrib.ivMaghribNotification;
                break;
            case PrayerTime.ISHA:
                imageView = binding.cardIsha.ivIshaNotification;
                break;
        }

        PopupMenu popup = new PopupMenu(getActivity(), imageView);
        popup.inflate(R.menu.menu_choose_notification);

        // Sunrise offers only the silent and default choices; both adhan entries are removed from
        // its menu.
        if (imageView == binding.cardSunrise.ivSunriseNotification) {
            popup.getMenu().removeItem(R.id.notif_adzan);
            popup.getMenu().removeItem(R.id.notif_short_adzan);
        }

        // Each choice goes to viewModel.setNotification; the new icon appears once the
        // notification change observer reloads the list.
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.notif_silent) {
                viewModel.setNotification(prayerId, PrayerTime.NOTIF_SILENT);
            } else if (item.getItemId() == R.id.notif_default) {
                viewModel.setNotification(prayerId, PrayerTime.NOTIF_DEFAULT);
            } else if (item.getItemId() == R.id.notif_short_adzan) {
                viewModel.setNotification(prayerId, PrayerTime.NOTIF_SHORT_ADZAN);
            } else if (item.getItemId() == R.id.notif_adzan) {
                viewModel.setNotification(prayerId, PrayerTime.NOTIF_ADZAN);
            }
            return true;
        });

        // The popup is displayed through MenuPopupHelper instead of popup.show() so that item
        // icons are forced visible. It is a restricted support-library class, hence the
        // suppression, and it shows the same menu the listener above was set on.
        @SuppressLint("RestrictedApi")
        MenuPopupHelper menuPopupHelper = new MenuPopupHelper(getActivity(), (MenuBuilder) popup.getMenu(), imageView);
        menuPopupHelper.setForceShowIcon(true);
        menuPopupHelper.show();
    }
}
