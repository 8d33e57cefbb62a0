/*
 * Drives the home screen: it inflates a view binding, wires taps to other screens, and subscribes
 * to a HomeViewModel whose LiveData streams fill the gallery and advice sliders, the video, local
 * video, schedule, album and book lists, the live-stream and audio-stream buttons and the prayer
 * countdown. onViewCreated runs initViewModel and then initView. onResume registers three
 * broadcast receivers and asks the view model to load every section, and onPause unregisters those
 * receivers using flags set in onResume. Each list shows a skeleton placeholder until its data or
 * error observer hides it. Nearly every observer ends with checkConnection, whose answer arrives
 * in onNetworkChecked and switches the screen between online and offline mode.
 */
package com.telvimex.mobile.presentation.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.CalendarContract;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.squareup.picasso.Picasso;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.AdviceEntity;
import com.telvimex.mobile.data.model.local.AudioEntity;
import com.telvimex.mobile.data.model.local.GalleryEntity;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.data.model.local.ScheduleEntity;
import com.telvimex.mobile.data.model.local.YoutubeEntity;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.databinding.FragmentHomeBinding;
import com.telvimex.mobile.domain.App;
import com.telvimex.mobile.domain.utils.DateHelper;
import com.telvimex.mobile.domain.utils.LoadingDialog;
import com.telvimex.mobile.domain.utils.NetworkHelper;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.ShareUtil;
import com.telvimex.mobile.domain.utils.TextViewHelper;
import com.telvimex.mobile.domain.utils.UrlChecker;
import com.telvimex.mobile.domain.utils.audioplayer.AudioPlayer;
import com.telvimex.mobile.domain.utils.prayertimeutils.AdhanPlayer;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;
import com.telvimex.mobile.presentation.activity.AboutActivity;
import com.telvimex.mobile.presentation.activity.AlbumActivity;
import com.telvimex.mobile.presentation.activity.AudioListActivity;
import com.telvimex.mobile.presentation.activity.AudioStreamActivity;
import com.telvimex.mobile.presentation.activity.BookActivity;
import com.telvimex.mobile.presentation.activity.CalendarActivity;
import com.telvimex.mobile.presentation.activity.LauncherActivity;
import com.telvimex.mobile.presentation.activity.LocalVideoListActivity;
import com.telvimex.mobile.presentation.activity.MainActivity;
import com.telvimex.mobile.presentation.activity.PlayLocalVideoActivity;
import com.telvimex.mobile.presentation.activity.PlayVideoActivity;
import com.telvimex.mobile.presentation.activity.QiblaActivity;
import com.telvimex.mobile.presentation.activity.ScheduleListActivity;
import com.telvimex.mobile.presentation.activity.VideoListActivity;
import com.telvimex.mobile.presentation.adapter.NewestAlbumAdapter;
import com.telvimex.mobile.presentation.adapter.NewestBookAdapter;
import com.telvimex.mobile.presentation.adapter.NewestLocalVideoAdapter;
import com.telvimex.mobile.presentation.adapter.NewestScheduleAdapter;
import com.telvimex.mobile.presentation.adapter.NewestVideoAdapter;
import com.telvimex.mobile.presentation.viewmodel.HomeViewModel;
import com.garrofen.wizzyutils.AppExecutors;
import com.garrofen.wizzyutils.ObjectHelper;
import com.garrofen.wizzyutils.WDate;

import ir.apend.slider.model.Slide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import java8.util.Comparators;
import java8.util.Optional;
import java8.util.stream.Collectors;

import mumayank.com.airlocationlibrary.AirLocation;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import static com.garrofen.wizzyutils.ObjectHelper.dipToPixel;
import static java8.util.stream.StreamSupport.stream;

public class HomeFragment extends Fragment implements NetworkHelper.NetworkCallback {

    /**
     * Intent action that notifyReceiver listens for. The filter exists only between onResume and
     * onPause, so the swap between the stop button and the countdown follows only broadcasts sent
     * while the fragment is resumed.
     */
    private static final String NOTIFY_ADZAN = "com.telvimex.mobile.NOTIFY_ADZAN";
    /**
     * Obtained from a ViewModelProvider scoped to this fragment, so the same instance and its
     * LiveData outlive configuration changes while the binding is rebuilt.
     */
    private HomeViewModel viewModel;
    /**
     * Set in onCreateView and read by every observer and listener. Observers are tied to
     * getViewLifecycleOwner, so they stop before this view goes away.
     */
    private FragmentHomeBinding binding;
    /**
     * This flag and the two after it are set true in onResume just before each registerReceiver
     * call and cleared in onPause after unregistering. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and the flags keep onPause
     * from making that call.
     */
    private boolean tickRegistered;
    private boolean notifyRegistered;
    private boolean streamingRegistered;
    /**
     * Kept in the same order as the slides built from it, so a slide tapped at position n reads
     * entry n. It is refilled only when the slider has no slides yet.
     */
    private final List<GalleryEntity> galleryList = new ArrayList<>();
    private NewestVideoAdapter videoAdapter;
    private NewestLocalVideoAdapter localVideoAdapter;
    private NewestScheduleAdapter scheduleAdapter;
    private NewestAlbumAdapter albumAdapter;
    private NewestBookAdapter bookAdapter;
    /**
     * Zero means the next video emission replaces the list. Nonzero means the first videoLack
     * items of the emission are appended instead. It is set by the adapter's load-more callback
     * and reset by refresh() and onResume(), which ask for page one again.
     */
    private int videoLack = 0;
    /**
     * Last video page requested. The load-more callback pre-increments it before each request, so
     * the first extra request asks for page 2. refresh and onResume put it back to 1.
     */
    private int videoPage = 1;
    /**
     * Progress dialog built in initView. It is shown when a masjid search starts and dismissed by
     * the location or permission callbacks in getLocation.
     */
    private LoadingDialog findMasjidDialog;
    /**
     * Created only after location permission is granted in getLocation. Until then it is null, and
     * the permission-result and activity-result forwards skip it.
     */
    private AirLocation airLocation;
    /**
     * True while the in-page prayer view sits above the scroll threshold. The scroll listener
     * flips it only when scrollY crosses the limit, so the fixed bar's visibility changes once per
     * crossing and not on every scroll event.
     */
    private boolean isPrayerVisible = true;
    /**
     * Computed once in onViewCreated. When true, the scroll listener never hides the logo or shows
     * the small top icons.
     */
    private boolean smallScreen;
    /**
     * Uses the same crossing logic as isPrayerVisible, but for the app bar logo and the row of
     * small top icons.
     */
    private boolean isMenuVisible = true;
    /**
     * These placeholders are bound in initView and hidden by the matching data or error observer.
     * The ads and advice skeletons cover the sliders without an adapter.
     */
    private SkeletonScreen videoSkeleton;
    private SkeletonScreen adsSkeleton;
    private SkeletonScreen adviceSkeleton;
    private SkeletonScreen scheduleSkeleton;
    private SkeletonScreen localVideoSkeleton;

    /**
     * On each NOTIFY_ADZAN broadcast it shows the stop button in place of the countdown text while
     * AdhanPlayer reports that it is playing, and brings the countdown back otherwise.
     */
    private final BroadcastReceiver notifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (binding.titleAdvice != null) {
                AppExecutors.getInstance().mainThread().execute(() -> {
                    if (binding.tvDiffTime != null) {
                        if (AdhanPlayer.isPlaying()) {
                            binding.btnStop.setVisibility(View.VISIBLE);
                            binding.tvDiffTime.setVisibility(View.GONE);
                        } else {
                            binding.btnStop.setVisibility(View.GONE);
                            binding.tvDiffTime.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    };

    /**
     * When the audio player broadcasts AudioPlayer.UPDATE_BUTTON, it fetches the audio stream URL
     * again. The new value reaches the audioStreamLiveData observer, which checks the URL and
     * enables or disables both audio buttons.
     */
    private BroadcastReceiver streamingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (viewModel != null)
                viewModel.getAudioStreamUrl();
        }
    };

    /**
     * ACTION_TIME_TICK arrives once a minute while registered. If a prayer time has been found, it
     * asks the view model for a fresh countdown, which comes back through getDiffLiveData. If not,
     * it shows the saved location name in both prayer labels. In both cases the dates are redrawn,
     * so they roll over during the day without a reload.
     */
    private BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (viewModel != null && SessionManager.getInstance().isPrayerTimeFound()) {
                viewModel.getTime();
            } else {
                if (binding.tvNextPrayer != null) {
                    binding.tvNextPrayer.setText(SessionManager.getInstance().getLocationName());
                    binding.fixedTvNextPrayer.setText(SessionManager.getInstance().getLocationName());
                }
            }
            updateDate();
        }
    };

    public HomeFragment() {
    }

    /**
     * Factory that attaches an empty arguments bundle. Nothing in this class reads the arguments.
     */
    public static HomeFragment getInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching it to the container, because the fragment
        // manager adds the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Hands permission results to AirLocation first so it can carry on with its own location
     * request, then passes them to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (airLocation != null) {
            airLocation.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here, before initView installs the scroll listener that depends on it.
        smallScreen = isSmallScreen();
        binding.btnMoreVideo.setOnClickListener(v -> startActivity(new Intent(getActivity(), VideoListActivity.class)));
        binding.btnMoreLocalVideo.setOnClickListener(v -> startActivity(new Intent(getActivity(), LocalVideoListActivity.class)));
        // The in-page search icon and its small copy in the top row start the same
        // location-then-map flow.
        binding.ivSearchMasjid.setOnClickListener(v -> findLocationBeforeFindMasjid());
        binding.ibTopMosque.setOnClickListener(v -> findLocationBeforeFindMasjid());
        binding.btnMoreSchedule.setOnClickListener(v -> startActivity(new Intent(getActivity(), ScheduleListActivity.class)));
        binding.btnMoreAudio.setOnClickListener(v -> startActivity(new Intent(getActivity(), AlbumActivity.class)));
        binding.btnMoreBook.setOnClickListener(v -> startActivity(new Intent(getActivity(), BookActivity.class)));
        binding.btnAbout.setOnClickListener(v -> startActivity(new Intent(getActivity(), AboutActivity.class)));
        binding.tvQibla.setOnClickListener(v -> startActivity(new Intent(getActivity(), QiblaActivity.class)));
        binding.ibTopCompass.setOnClickListener(v -> startActivity(new Intent(getActivity(), QiblaActivity.class)));
        // Sends ACTION_STOP to the AdhanPlayer service only while it is playing. The request goes
        // through the application instance, not this fragment's activity.
        binding.btnStop.setOnClickListener(v -> {
            if (AdhanPlayer.isPlaying()) {
                App.getInstance().startService(new Intent(getActivity(), AdhanPlayer.class)
                        .setAction(AdhanPlayer.ACTION_STOP));
            }
        });
        // The in-page prayer bar and the fixed prayer bar both navigate through MainActivity. The
        // cast requires that this fragment be hosted by MainActivity.
        binding.viewFixedPrayer.setOnClickListener(v -> {
            if (getActivity() != null)
                ((MainActivity) getActivity()).goToPrayerSchedule();
        });
        binding.viewPrayer.setOnClickListener(v -> {
            if (getActivity() != null)
                ((MainActivity) getActivity()).goToPrayerSchedule();
        });
        // Tapping either the large or the small logo opens the base URL chooser.
        binding.appbar.logo.setOnClickListener(v -> changeDefaultUrl());
        binding.appbar.logoSmall.setOnClickListener(v -> changeDefaultUrl());
        binding.viewDate.setOnClickListener(v -> startActivity(new Intent(getActivity(), CalendarActivity.class)));
        initViewModel();
        initView();
    }

    /**
     * The spinner writes the chosen base URL to SessionManager as soon as a row is selected,
     * through BaseUrlItemSelectedListener. So the choice is stored even if the dialog is closed
     * without saving. The save button only restarts the app.
     */
    private void changeDefaultUrl() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_url, null, false);
        ((Spinner) view.findViewById(R.id.spinner_url)).setOnItemSelectedListener(new BaseUrlItemSelectedListener(this));
        view.findViewById(R.id.btn_save).setOnClickListener(this::restartApp);
        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog).setView(view).show();
    }

    /**
     * Asks NetworkHelper for connectivity, with this fragment as the callback. The answer arrives
     * in onNetworkChecked.
     */
    private void checkConnection() {
        NetworkHelper.getInstance().isConnected(this);
    }

    private static void saveBaseUrl(String url, DialogInterface di) {
        SessionManager.getInstance().setBaseUrl(url);
    }

    /**
     * Starts LauncherActivity in a new task, finishes the current activity and then ends the
     * process with status 0. Nothing held in memory by this run carries over into the next start.
     */
    private void restartApp(View v) {
        Intent mStartActivity = new Intent(getActivity(), LauncherActivity.class);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);
        getActivity().finish();
        Runtime.getRuntime().exit(0);
    }

    @SuppressLint("CheckResult")
    private void initViewModel() {
        // Every observer below uses the view lifecycle owner, so emissions after onDestroyView are
        // not delivered to a dead binding.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Each emission either replaces the whole list or, during load-more, appends to it. Every
        // branch hides the video skeleton and stops the pull-to-refresh spinner.
        viewModel.getYoutubeListLiveData().observe(getViewLifecycleOwner(), list -> {
            if (videoAdapter != null) {
                // Load-more path. It saves and restores the scroll state around addData so the
                // horizontal list does not jump back to the start.
                if (videoLack != 0) {
                    Parcelable recyclerViewState = binding.rvVideos.getLayoutManager().onSaveInstanceState();
                    List<YoutubeEntity> newList = new ArrayList<>();
                    // Appends at most videoLack items. If the load-more callback reported 4 and
                    // the page holds 10, the first 4 are added. If the page holds only 2, both are
                    // added.
                    for (int i = 0; i < videoLack && i < list.size(); i++) {
                        newList.add(list.get(i));
                    }
                    if (!newList.isEmpty()) {
                        binding.rvVideos.setVisibility(View.VISIBLE);
                        binding.tvNoVideo.setVisibility(View.GONE);
                        binding.ivNoVideo.setVisibility(View.GONE);
                        videoAdapter.addData(newList);
                        binding.rvVideos.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                    }
                    // An empty page leaves the rows already shown.
                    if (videoSkeleton != null)
                        videoSkeleton.hide();
                    if (binding.refresh.isRefreshing())
                        binding.refresh.setRefreshing(false);
                } else {
                    // On a replacing emission, an empty list hides the RecyclerView and shows the
                    // no-video text and image. A non-empty list reverses that.
                    if (!list.isEmpty()) {
                        binding.rvVideos.setVisibility(View.VISIBLE);
                        binding.tvNoVideo.setVisibility(View.GONE);
                        binding.ivNoVideo.setVisibility(View.GONE);
                        videoAdapter.updateData(list);
                        if (videoSkeleton != null)
                            videoSkeleton.hide();
                        if (binding.refresh.isRefreshing())
                            binding.refresh.setRefreshing(false);
                    } else {
                        binding.rvVideos.setVisibility(View.GONE);
                        binding.tvNoVideo.setVisibility(View.VISIBLE);
                        binding.ivNoVideo.setVisibility(View.VISIBLE);
                        if (videoSkeleton != null)
                            videoSkeleton.hide();
                        if (binding.refresh.isRefreshing())
                            binding.refresh.setRefreshing(false);
                    }
                }
            }
            checkConnection();
        });

        // Same replace-only handling as the replacing branch of the video observer, for the local
        // video list. It has no paging.
        viewModel.getVideoListLiveData().observe(getViewLifecycleOwner(), list -> {
            if (localVideoAdapter != null) {
                if (!list.isEmpty()) {
                    binding.rvLocalVideos.setVisibility(View.VISIBLE);
                    binding.tvNoLocalVideo.setVisibility(View.GONE);
                    binding.ivNoLocalVideo.setVisibility(View.GONE);
                    localVideoAdapter.updateData(list);
                    if (localVideoSkeleton != null)
                        localVideoSkeleton.hide();
                    if (binding.refresh.isRefreshing())
                        binding.refresh.setRefreshing(false);
                } else {
                    binding.rvLocalVideos.setVisibility(View.GONE);
                    binding.tvNoLocalVideo.setVisibility(View.VISIBLE);
                    binding.ivNoLocalVideo.setVisibility(View.VISIBLE);
                    if (localVideoSkeleton != null)
                        localVideoSkeleton.hide();
                    if (binding.refresh.isRefreshing())
                        binding.refresh.setRefreshing(false);
                }
            }
            checkConnection();
        });

        // Keeps at most five upcoming schedule entries, earliest first, and shows them or the
        // empty state.
        viewModel.getScheduleListLiveData().observe(getViewLifecycleOwner(), list -> {
            // Date and start or finish time are joined with a space and parsed with this pattern.
            // A value that does not match makes the parse throw.
            DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            List<ScheduleEntity> result = new ArrayList<>();
            int i = 0;

            // Disabled entries are dropped. The rest are sorted by the millisecond value of their
            // date plus start time, so the loop below meets them in chronological order.
            for (ScheduleEntity entity : stream(list)
                    .filter(scheduleEntity -> !scheduleEntity.isDisable())
                    .sorted(Comparators.comparingLong(scheduleEntity -> dtf.parseMillis(scheduleEntity.getDate() + " " + scheduleEntity.getTimeStart())))
                    .collect(Collectors.toList())) {
                // A missing finish time becomes the start time plus one hour, so "09:30:00" gets
                // "10:30:00". This writes into the entity itself, so the dialog and the calendar
                // intent later see the filled-in value.
                if (entity.getTimeFinish() == null) {
                    DateTime dateTime = DateTime.parse(entity.getTimeStart(), DateTimeFormat.forPattern("HH:mm:ss"));
                    dateTime = dateTime.plusHours(1);
                    entity.setTimeFinish(dateTime.toString("HH:mm:ss"));
                }
                // An entry is kept while its finish is still in the future. An event that has
                // started but not ended is therefore still listed.
                if (dtf.parseDateTime(entity.getDate() + " " + entity.getTimeFinish()).isAfterNow()) {
                    result.add(entity);
                    i++;
                }
                // i counts only kept entries, so the loop stops after the fifth upcoming event
                // rather than after five scanned ones.
                if (i == 5) {
                    break;
                }
            }

            if (scheduleAdapter != null) {
                if (!result.isEmpty()) {
                    binding.rvSchedule.setVisibility(View.VISIBLE);
                    binding.tvNoSchedule.setVisibility(View.GONE);
                    binding.ivNoSchedule.setVisibility(View.GONE);
                    scheduleAdapter.updateData(result);
                    if (binding.refresh.isRefreshing())
                        binding.refresh.setRefreshing(false);
                    if (scheduleSkeleton != null)
                        scheduleSkeleton.hide();
                } else {
                    binding.rvSchedule.setVisibility(View.GONE);
                    binding.tvNoSchedule.setVisibility(View.VISIBLE);
                    binding.ivNoSchedule.setVisibility(View.VISIBLE);
                    if (binding.refresh.isRefreshing())
                        binding.refresh.setRefreshing(false);
                    if (scheduleSkeleton != null)
                        scheduleSkeleton.hide();
                }
            }
            checkConnection();
        });

        // Builds the ad slider from gallery entities and keeps galleryList aligned with the slides
        // for the click handler in initView.
        viewModel.getGalleryLiveData().observe(getViewLifecycleOwner(), list -> {
            // While haveList() reports true, later emissions leave both the slides and galleryList
            // untouched and only restore visibility and hide the loading state.
            if (!binding.sliderAds.haveList()) {
                List<Slide> slideList = new ArrayList<>();
                galleryList.clear();
                int i = 0;
                for (GalleryEntity entity : list) {
                    // The image URL is the session base URL and the entity's path joined by plain
                    // concatenation, so any separator between them must come from one of the two
                    // strings.
                    String imageUrl = String.format("%s%s", SessionManager.getInstance().getBaseUrl(), entity.getUrl());
                    // Slide ids start at 0 and rise by one, matching each entity's index in
                    // galleryList.
                    slideList.add(new Slide(i++, imageUrl, 6));
                    galleryList.add(entity);
                }
                if (!slideList.isEmpty()) {
                    binding.sliderAds.setVisibility(View.VISIBLE);
                    binding.tvNoAds.setVisibility(View.GONE);
                    binding.ivNoAds.setVisibility(View.GONE);
                    binding.sliderAds.clear();
                    binding.sliderAds.addSlides(slideList);
                    if (binding.refresh.isRefreshing())
                        binding.refresh.setRefreshing(false);
                    if (adsSkeleton != null)
                        adsSkeleton.hide();
                } else {
                    binding.sliderAds.setVisibility(View.INVISIBLE);
                    binding.tvNoAds.setVisibility(View.VISIBLE);
                    binding.ivNoAds.setVisibility(View.VISIBLE);
                    if (binding.refresh.isRefreshing())
                        binding.refresh.setRefreshing(false);
                    if (adsSkeleton != null)
                        adsSkeleton.hide();
                }
            } else {
                binding.sliderAds.setVisibility(View.VISIBLE);
                binding.tvNoAds.setVisibility(View.GONE);
                binding.ivNoAds.setVisibility(View.GONE);
                if (binding.refresh.isRefreshing())
                    binding.refresh.setRefreshing(false);
                if (adsSkeleton != null)
                    adsSkeleton.hide();
            }
            checkConnection();
        });

        // Splits the advice list by category: "general" entries feed the slider, and the first
        // "adzan" entry, matched without regard to case, feeds the marquee.
        viewModel.getAdviceLiveData().observe(getViewLifecycleOwner(), list -> {
            List<AdviceEntity> adviceList = stream(list)
                    .filter(pageEntity -> pageEntity.getCategory().equalsIgnoreCase("general"))
                    .collect(Collectors.toList());
            Optional<AdviceEntity> entityOptional = stream(list).filter(pageEntity -> pageEntity.getCategory().equalsIgnoreCase("adzan")).findFirst();
            AdviceEntity entity = null;
            if (entityOptional.isPresent()) {
                entity = entityOptional.get();
            }
            if (!adviceList.isEmpty()) {
                binding.sliderAdvice.setVisibility(View.VISIBLE);
                binding.tvNoAdvice.setVisibility(View.GONE);
                binding.ivNoAdvice.setVisibility(View.GONE);
                binding.sliderAdvice.clearSlides();
                binding.sliderAdvice.addSlides(adviceList);
                if (binding.refresh.isRefreshing())
                    binding.refresh.setRefreshing(false);
                if (adviceSkeleton != null)
                    adviceSkeleton.hide();
            } else {
                binding.sliderAdvice.setVisibility(View.INVISIBLE);
                binding.tvNoAdvice.setVisibility(View.VISIBLE);
                binding.ivNoAdvice.setVisibility(View.VISIBLE);
                if (binding.refresh.isRefreshing())
                    binding.refresh.setRefreshing(false);
                if (adviceSkeleton != null)
                    adviceSkeleton.hide();
            }
            // If there is no adzan entry, or its body is empty, the marquee keeps whatever text it
            // already had.
            if (entity != null) {
                if (!TextUtils.isEmpty(entity.getBody())) {
                    binding.tvMarquee.setText(entity.getBody());
                }
            }
            checkConnection();
        });

        // A toast is shown unless the message equals the text_on_failure string. The refresh
        // spinner is stopped either way.
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), errorModel -> {
            if (!errorModel.getMessage().equals(getString(R.string.text_on_failure)))
                Toast.makeText(getActivity(), errorModel.getMessage(), Toast.LENGTH_SHORT).show();
            if (binding.refresh.isRefreshing())
                binding.refresh.setRefreshing(false);
            checkConnection();
        });

        // The video, local video and schedule error observers each hide only their own skeleton
        // and apply the same text_on_failure toast rule.
        viewModel.getVideoErrorLiveData().observe(getViewLifecycleOwner(), message -> {
            if (videoSkeleton != null)
                videoSkeleton.hide();
            if (!message.equals(getString(R.string.text_on_failure)))
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            checkConnection();
        });

        viewModel.getLocalVideoErrorLiveData().observe(getViewLifecycleOwner(), message -> {
            if (localVideoSkeleton != null)
                localVideoSkeleton.hide();
            if (!message.equals(getString(R.string.text_on_failure)))
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            checkConnection();
        });

        viewModel.getScheduleErrorLiveData().observe(getViewLifecycleOwner(), message -> {
            if (scheduleSkeleton != null)
                scheduleSkeleton.hide();
            if (!message.equals(getString(R.string.text_on_failure)))
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            checkConnection();
        });

        // Gallery and advice errors hide the skeleton without any toast.
        viewModel.getGalleryErrorLiveData().observe(getViewLifecycleOwner(), message -> {
            if (adsSkeleton != null)
                adsSkeleton.hide();
            checkConnection();
        });

        viewModel.getAdviceErrorLiveData().observe(getViewLifecycleOwner(), message -> {
            if (adviceSkeleton != null)
                adviceSkeleton.hide();
            checkConnection();
        });

        // The pair's first value goes, with a trailing space, into both next-prayer labels, and
        // its second into both countdown labels. The in-page bar and the fixed bar therefore
        // always show the same text.
        viewModel.getDiffLiveData().observe(getViewLifecycleOwner(), stringStringPair -> {
            binding.tvNextPrayer.setText(stringStringPair.first + " ");
            binding.tvDiffTime.setText(stringStringPair.second);
            binding.fixedTvNextPrayer.setText(stringStringPair.first + " ");
            binding.fixedTvDiffTime.setText(stringStringPair.second);
        });

        // Enables the live video buttons only when the response marks its first stream entry as
        // live.
        viewModel.getLiveStreamLiveData().observe(getViewLifecycleOwner(), liveStreamResponse -> {
            // A status of 400 is treated as "no stream" and both live buttons are disabled.
            if (liveStreamResponse.getStatus() == 400) {
                if (binding.btnYoutubeLive != null) {
                    binding.btnYoutubeLive.setEnabled(false);
                    binding.ibTopYoutube.setEnabled(false);
                }
            } else {
                if (liveStreamResponse.getData().getLivestream().get(0).isLive()) {
                    if (binding.btnYoutubeLive != null) {
                        binding.btnYoutubeLive.setEnabled(true);
                        binding.ibTopYoutube.setEnabled(true);
                        // The listener captures this response's first stream entry and passes it
                        // as the "liveData" extra. A later emission replaces the listener on both
                        // buttons.
                        View.OnClickListener clickListener = v -> startActivity(new Intent(getActivity(), PlayVideoActivity.class).
                                putExtra("liveData", liveStreamResponse.getData().getLivestream().get(0)));
                        binding.btnYoutubeLive.setOnClickListener(clickListener);
                        binding.ibTopYoutube.setOnClickListener(clickListener);
                    }
                } else {
                    if (binding.btnYoutubeLive != null) {
                        binding.btnYoutubeLive.setEnabled(false);
                        binding.ibTopYoutube.setEnabled(false);
                    }
                }
            }
            checkConnection();
        });

        // An empty list hides the album row and shows its empty labels. Otherwise the adapter gets
        // the whole list.
        viewModel.getTracksLiveData().observe(getViewLifecycleOwner(), list -> {
            if (list.isEmpty()) {
                binding.rvAlbums.setVisibility(View.GONE);
                binding.tvNoTrack.setVisibility(View.VISIBLE);
                binding.ivNoTrack.setVisibility(View.VISIBLE);
            } else {
                // albumAdapter and bookAdapter are created in initView(), which runs after
                // this registration but before any emission can be delivered.
                albumAdapter.setData(list);
                binding.rvAlbums.setVisibility(View.VISIBLE);
                binding.tvNoTrack.setVisibility(View.GONE);
                binding.ivNoTrack.setVisibility(View.GONE);
            }
            checkConnection();
        });

        viewModel.getTrackErrorLiveData().observe(getViewLifecycleOwner(), errorModel -> {
            if (binding.refresh.isRefreshing())
                binding.refresh.setRefreshing(false);
            checkConnection();
        });

        // When the list is empty only the empty labels appear. The book RecyclerView's visibility
        // is not changed here.
        viewModel.getBookLiveData().observe(getViewLifecycleOwner(), list -> {
            if (list.isEmpty()) {
                binding.tvNoBook.setVisibility(View.VISIBLE);
                binding.ivNoBook.setVisibility(View.VISIBLE);
            } else {
                bookAdapter.setData(list);
                binding.tvNoBook.setVisibility(View.GONE);
                binding.ivNoBook.setVisibility(View.GONE);
            }
            checkConnection();
        });

        viewModel.getBookErrorLiveData().observe(getViewLifecycleOwner(), errorModel -> {
            if (binding.refresh.isRefreshing())
                binding.refresh.setRefreshing(false);
            checkConnection();
        });

        // Any live-stream error disables both live buttons but leaves their last click listeners
        // set.
        viewModel.getLiveErrorLiveData().observe(getViewLifecycleOwner(), errorModel -> {
            binding.ibTopYoutube.setEnabled(false);
            binding.btnYoutubeLive.setEnabled(false);
            checkConnection();
        });

        // UrlChecker answers through a callback. A valid URL enables both audio buttons and binds
        // them to open AudioStreamActivity with that URL. An invalid one disables them and removes
        // the listeners, so no stale URL is kept.
        viewModel.getAudioStreamLiveData().observe(getViewLifecycleOwner(), url -> {
            UrlChecker.check(url, isValid -> {
                if (isValid) {
                    binding.btnAudioLive.setEnabled(true);
                    binding.ibTopAudioLive.setEnabled(true);
                    View.OnClickListener listener = v -> startActivity(new Intent(getActivity(), AudioStreamActivity.class).putExtra("url", url));
                    binding.btnAudioLive.setOnClickListener(listener);
                    binding.ibTopAudioLive.setOnClickListener(listener);
                } else {
                    binding.btnAudioLive.setEnabled(false);
                    binding.ibTopAudioLive.setEnabled(false);
                    binding.btnAudioLive.setOnClickListener(null);
                    binding.ibTopAudioLive.setOnClickListener(null);
                }
            });
            checkConnection();
        });
    }

    /**
     * Writes today's Gregorian date and a Hijri date. The Hijri call is told whether today's
     * maghrib time has already passed.
     */
    private void updateDate() {
        if (binding.tvMasehiDate != null) {
            // The locale is built from the codes "in" and "ID", so month names follow that
            // locale's formatting in the "d MMMM yyyy" pattern.
            binding.tvMasehiDate.setText(DateTime.now().toString("d MMMM yyyy", new Locale("in", "ID")));
            boolean isPassedMaghrib = false;
            // Without stored prayer times, or without a maghrib value, the flag stays false.
            if (SessionManager.getInstance().isPrayerTimeFound()) {
                PrayerTimeManager prayerTimeManager = PrayerTimeManager.get();
                String maghribTime = prayerTimeManager.getTime(PrayerTime.MAGHRIB);
                if (maghribTime != null) {
                    // The maghrib time is read as hours and minutes split on ":". For "18:05" the
                    // comparison point is today at 18:05:00, and at 18:10 isBeforeNow is true, so
                    // isPassedMaghrib becomes true.
                    String[] splitTime = maghribTime.split(":");
                    int hour = Integer.parseInt(splitTime[0]);
                    int min = Integer.parseInt(splitTime[1]);
                    DateTime dateTime = DateTime.now().withTime(hour, min, 0, 0);
                    if (dateTime.isBeforeNow()) {
                        isPassedMaghrib = true;
                    }
                }
            }
            if (binding.tvHijriaDate != null) {
                binding.tvHijriaDate.setText(DateHelper.getHijrahDate(isPassedMaghrib));
            }
        }
    }

    /**
     * Sets up titles, text sizes, click handlers, adapters, skeletons and the scroll listener.
     * Nothing here loads data; loading starts in onResume.
     */
    private void initView() {
        binding.appbar.logoSmall.setVisibility(View.VISIBLE);
        setSpanTitle(binding.titleAdvice,
                binding.titleSchedule,
                binding.titleTrack,
                binding.titleVideo,
                binding.titleLocalVideo,
                binding.titleBook);
        // Runs only when the system font scale is larger than normal. A scale above 1.3 gives size
        // 10, and anything else gives 12, so 1.15 yields 12 and 1.5 yields 10.
        if (TextViewHelper.getInstance().isFontScaleLarger(getActivity())) {
            float size = TextViewHelper.getInstance().getAndroidFontScale() > 1.3 ? 10.f : 12f;
            Log.d("sbr", "size = " + size + " android = " + TextViewHelper.getInstance().getAndroidFontScale());
            TextViewHelper.getInstance().setTextViewSize(new TextView[]{
                    binding.tvNextPrayer,
                    binding.tvDiffTime,
                    binding.tvHijriaDate,
                    binding.tvMarquee,
                    binding.tvMasehiDate,
                    binding.fixedTvDiffTime,
                    binding.fixedTvNextPrayer
            }, size);
        }
        // A TextView marquee scrolls only while the view is selected, so this call starts the
        // scrolling text.
        binding.tvMarquee.setSelected(true);
        findMasjidDialog = new LoadingDialog(getActivity(),
                getString(R.string.please_wait),
                getString(R.string.searching_your_location));

        // Draws the dates right away, so they appear before the first minute tick.
        updateDate();

        // The tapped position indexes galleryList, which the gallery observer keeps in slide
        // order.
        binding.sliderAds.setItemClickListener((parent, itemView, position, id) -> {
            if (getActivity() != null) {
                GalleryEntity entity = galleryList.get(position);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ads, null, false);
                ImageView btnOpen = view.findViewById(R.id.btn_open);
                ImageView btnShare = view.findViewById(R.id.btn_share);
                String imageUrl = String.format("%s%s", SessionManager.getInstance().getBaseUrl(), entity.getUrl());
                // Opens the full image URL in a Custom Tab with a primary-colour toolbar.
                btnOpen.setOnClickListener(v -> new CustomTabsIntent.Builder()
                        .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                        .build()
                        .launchUrl(getActivity(), Uri.parse(imageUrl)));
                btnShare.setOnClickListener(v -> ShareUtil.get().shareImageUri(getActivity(), imageUrl, "\n\n \n\n" +
                        "Silahkan download aplikasi SRB Official di playstore \n\n" +
                        "https://play.google.com/store/apps/details?id=com.telvimex.mobile&hl=en"));

                ImageView ivAds = view.findViewById(R.id.iv_ads);
                Picasso.get()
                        .load(imageUrl)
                        .placeholder(R.drawable.no_content)
                        .placeholder(R.drawable.no_content)
                        .into(ivAds);
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                        .setView(view)
                        .show();
            }
        });

        binding.rvVideos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvLocalVideos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvSchedule.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The first callback plays a video by its id. The second is the load-more hook: it
        // requests the next page and records how many items of that page the observer should
        // append.
        videoAdapter = new NewestVideoAdapter(youtubeEntity -> startActivity(new Intent(getActivity(), PlayVideoActivity.class)
                .putExtra("videoId", youtubeEntity.getVideoId())), itemCount -> {
            viewModel.getNewestVideoList(++videoPage);
            videoLack = itemCount;
        });
        binding.rvVideos.setAdapter(videoAdapter);
        localVideoAdapter = new NewestLocalVideoAdapter(videoEntity -> startActivity(new Intent(getActivity(),
                PlayLocalVideoActivity.class).putExtra("videoId", videoEntity.getVideoId())));
        binding.rvLocalVideos.setAdapter(localVideoAdapter);
        // Opens a detail dialog for a tapped schedule entry, with share, calendar, book and map
        // actions.
        scheduleAdapter = new NewestScheduleAdapter(data -> {
            if (getActivity() != null) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_schedule_list, null, false);
                ImageView btnBook = v.findViewById(R.id.btn_download_book);
                ImageView btnShare = v.findViewById(R.id.btn_share);
                ImageView btnLocation = v.findViewById(R.id.btn_location);
                ImageView btnSetAlarm = v.findViewById(R.id.btn_set_alarm);
                ImageView ivThumb = v.findViewById(R.id.iv_thumbnail);
                TextView tvCategory = v.findViewById(R.id.tv_category);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvDate = v.findViewById(R.id.tv_date);
                TextView tvLocation = v.findViewById(R.id.tv_address);
                TextView tvDiffDay = v.findViewById(R.id.tv_day_diff);
                View line = v.findViewById(R.id.line);
                View viewLeft = v.findViewById(R.id.view_left);
                View viewRight = v.findViewById(R.id.view_right);
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
                // The book button is shown only when a book URL exists. The location button is
                // hidden when the location URL is null or empty.
                if (data.getBookUrl() != null) {
                    btnBook.setVisibility(View.VISIBLE);
                }
                if (data.getLocationUrl() == null || data.getLocationUrl().isEmpty()) {
                    btnLocation.setVisibility(View.GONE);
                }
                String urlImage = "";
                if (data.getImage() != null && !data.getImage().isEmpty()) {
                    urlImage = String.format("%s%s", SessionManager.getInstance().getBaseUrl(), data.getImage());
                    Picasso.get()
                            .load(urlImage)
                            .placeholder(R.drawable.no_content)
                            .error(R.drawable.no_content)
                            .into(ivThumb);
                }
                String finalUrlImage = urlImage;
                btnShare.setOnClickListener(view -> share(finalUrlImage, data));
                // Opens a calendar event editor prefilled with a title made of the category, the
                // title and the app name, plus the location and the begin and end times. Both
                // times are parsed with the same pattern as in the schedule observer.
                btnSetAlarm.setOnClickListener(view -> {
                    DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                    startActivity(new Intent(Intent.ACTION_EDIT)
                            .setType("vnd.android.cursor.item/event")
                            .putExtra(CalendarContract.Events.TITLE, data.getCategory() + "\n" +
                                    data.getTitle() + "\n" +
                                    getString(R.string.srb_name))
                            .putExtra(CalendarContract.Events.EVENT_LOCATION, data.getLocation())
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dtf.parseMillis(data.getDate() + " " + data.getTimeStart()))
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dtf.parseMillis(data.getDate() + " " + data.getTimeFinish()))
                            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false));
                });
                btnBook.setOnClickListener(v1 -> startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(data.getBookUrl()))));
                tvTitle.setText(data.getTitle());
                tvLocation.setText(data.getLocation());
                tvDate.setText(String.format("%s (%s - %s)", WDate.from(data.getDate(), "yyyy-MM-dd").format("dd MMMM yyyy"),
                        WDate.from(data.getTimeStart(), "HH:mm:ss").format("HH:mm"),
                        WDate.from(data.getTimeFinish(), "HH:mm:ss").format("HH:mm")));
                // The day gap is the parsed event date minus now, in milliseconds, divided into
                // whole days and rounded up when a positive remainder is left over.
                if (!data.isTba()) {
                    Calendar nowCalendar = Calendar.getInstance();
                    Calendar differenceCalendar = Calendar.getInstance();
                    differenceCalendar.setTime(WDate.from(data.getDate(), "yyyy-MM-dd"));
                    long diff = differenceCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis();
                    // Division truncates toward zero. A gap of 30 hours gives 1 day plus 6 hours,
                    // which rounds up to 2. A gap of minus 15 hours gives 0 with a negative
                    // remainder, so it stays 0 and shows "today".
                    long diffDays = diff / (24 * 60 * 60 * 1000);
                    long rest = diff - diffDays * (24 * 60 * 60 * 1000);
                    if (rest > 0) {
                        diffDays++;
                    }
                    tvDiffDay.setText(diffDays == 0 ? getString(R.string.today) : String.format(Locale.getDefault(), getResources().getString(R.string.left), diffDays));
                } else {
                    // Entries marked TBA get the tba label and a different background instead of a
                    // day count.
                    tvDiffDay.setText(getString(R.string.tba));
                    ViewCompat.setBackground(tvDiffDay, getResources().getDrawable(R.drawable.bg_subscribe));
                }
                btnLocation.setOnClickListener(v1 -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLocationUrl()))));
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                        .setView(v)
                        .show();
            }
        });
        binding.rvSchedule.setAdapter(scheduleAdapter);
        binding.rvAlbums.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Converts a tapped album into an AudioItem that carries the album fields and the list of
        // its audio paths, then opens AudioListActivity with it.
        albumAdapter = new NewestAlbumAdapter(data -> {
            Intent intent = new Intent(getActivity(), AudioListActivity.class);
            intent.putExtra("data", new AudioItem(data.getAlbum().getAlbumId(),
                    data.getAlbum().getTitle(),
                    data.getAlbum().getDescription(),
                    data.getAlbum().getCover(),
                    data.getAlbum().getCategory(),
                    stream(data.getAudio()).map(AudioEntity::getPath).collect(Collectors.toList()),
                    data.getAlbum().isCanDownload()));
            startActivity(intent);
        });
        binding.rvAlbums.setAdapter(albumAdapter);
        // The snap helper makes the horizontal album row settle on one item at a time. The book
        // row below uses the same setup.
        new PagerSnapHelper().attachToRecyclerView(binding.rvAlbums);

        binding.rvBook.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter reports which action was tapped: DOWNLOAD opens the link, SHARE sends a text
        // built from the title, summary and link, and DETAIL opens a dialog offering the same two
        // actions.
        bookAdapter = new NewestBookAdapter((entity, type) -> {
            switch (type) {
                case DOWNLOAD:
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(entity.getLink())));
                    break;
                case SHARE:
                    String string = "Download " + entity.getTitle() + "\n\n" +
                            entity.getShortSummary() + "\n\n" +
                            "Download di\n" + entity.getLink() + "\n\n" +
                            "Dapatkan kitab lainnya di aplikasi SRB Official https://play.google.com/store/apps/details?id=com.telvimex.mobile";
                    ShareUtil.get().shareText(getActivity(), string);
                    break;
                case DETAIL:
                    if (getActivity() != null) {
                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_book_detail, null, false);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        ImageButton btnDownload = v.findViewById(R.id.btn_download);
                        ImageButton btnShare = v.findViewById(R.id.btn_share);
                        TextView tvDescription = v.findViewById(R.id.tv_description);
                        TextView tvBody = v.findViewById(R.id.tv_body);
                        TextView tvCategory = v.findViewById(R.id.tv_category);
                        tvTitle.setText(entity.getTitle());
                        tvDescription.setText(entity.getShortSummary());
                        tvCategory.setText(entity.getCategory());
                        // The book body is HTML and is rendered as styled text in the dialog.
                        tvBody.setText(Html.fromHtml(entity.getBody()));
                        btnDownload.setOnClickListener(v1 -> startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(entity.getLink()))));
                        btnShare.setOnClickListener(v1 -> {
                            String shareText = "Download " + entity.getTitle() + "\n\n" +
                                    entity.getShortSummary() + "\n\n" +
                                    "Download di\n" + entity.getLink() + "\n\n" +
                                    "Dapatkan kitab lainnya di aplikasi SRB Official https://play.google.com/store/apps/details?id=com.telvimex.mobile";
                            ShareUtil.get().shareText(getActivity(), shareText);
                        });
                        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                                .setView(v)
                                .show();
                    }
                    break;
            }
        });
        binding.rvBook.setAdapter(bookAdapter);
        new PagerSnapHelper().attachToRecyclerView(binding.rvBook);
        // Pull-to-refresh reloads every section. Whichever observer answers first stops the
        // spinner.
        binding.refresh.setOnRefreshListener(this::refresh);

        // Each skeleton is shown at once and replaces the list's real adapter until the matching
        // observer calls hide().
        videoSkeleton = Skeleton.bind(binding.rvVideos)
                .load(R.layout.skeleton_video)
                .adapter(videoAdapter)
                .color(R.color.white)
                .show();

        localVideoSkeleton = Skeleton.bind(binding.rvLocalVideos)
                .load(R.layout.skeleton_video)
                .adapter(localVideoAdapter)
                .color(R.color.white)
                .show();

        scheduleSkeleton = Skeleton.bind(binding.rvSchedule)
                .load(R.layout.skeleton_schedule)
                .adapter(scheduleAdapter)
                .color(R.color.white)
                .show();

        adsSkeleton = Skeleton.bind(binding.sliderAds)
                .load(R.layout.skeleton_ads)
                .color(R.color.white)
                .show();

        adviceSkeleton = Skeleton.bind(binding.sliderAdvice)
                .load(R.layout.skeleton_ads)
                .color(R.color.white)
                .show();

        // The 98 dp threshold is converted to pixels once, and the scroll listener compares
        // scrollY against it.
        int iCompassHeight = 98;
        int iCompassLimit = (int) (dipToPixel(iCompassHeight, getResources()));
        // Both the fixed prayer bar and the top icons switch at the same scroll offset
        binding.parentScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY,
                                                                                                 oldScrollX, oldScrollY) -> {
            // Passing the threshold going down shows the fixed prayer bar. Coming back above it
            // hides the bar again.
            if (isPrayerVisible) {
                if (scrollY >= iCompassLimit) {
                    isPrayerVisible = false;
                    binding.fixedViewPrayer.setVisibility(View.VISIBLE);
                }
            } else {
                if (scrollY < iCompassLimit) {
                    isPrayerVisible = true;
                    binding.fixedViewPrayer.setVisibility(View.GONE);
                }
            }

            // On small screens the logo and the top icon row stay as they are.
            if (!smallScreen) {
                if (isMenuVisible) {
                    if (scrollY >= iCompassLimit) {
                        isMenuVisible = false;
                        smallIcon();
                        binding.ibTopCompass.setVisibility(View.VISIBLE);
                        binding.ibTopMosque.setVisibility(View.VISIBLE);
                        binding.ibTopYoutube.setVisibility(View.VISIBLE);
                        binding.ibTopAudioLive.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (scrollY < iCompassLimit) {
                        isMenuVisible = true;
                        bigIcon();
                        binding.ibTopCompass.setVisibility(View.GONE);
                        binding.ibTopMosque.setVisibility(View.GONE);
                        binding.ibTopYoutube.setVisibility(View.GONE);
                        binding.ibTopAudioLive.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Resets paging first, so the next video emission replaces the list instead of appending to
     * it, then asks the view model for every section.
     */
    private void refresh() {
        videoPage = 1;
        videoLack = 0;
        viewModel.getGalleryList();
        viewModel.getNewestVideoList();
        viewModel.getNewestLocalVideoList();
        viewModel.getNewestScheduleList();
        viewModel.getLiveStreamInfo();
        viewModel.getTrackList();
        viewModel.getAdviceList();
        viewModel.getBookList();
        viewModel.getAudioStreamUrl();
    }

    private void smallIcon() {
        binding.appbar.logo.setVisibility(View.GONE);
    }

    private void bigIcon() {
        binding.appbar.logo.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the first word of each title bold. "Newest Videos" bolds characters 0 to 6, and a
     * one-word title is bolded whole.
     */
    private void setSpanTitle(TextView... titles) {
        for (TextView textView : titles) {
            String title = textView.getText().toString();
            String[] arr = title.split(" ");
            SpannableString str = new SpannableString(title);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            str.setSpan(boldSpan, 0, arr[0].length(), 0);
            textView.setText(str);
        }
    }

    /**
     * Shares the schedule image together with a text built from the share pattern string.
     */
    @SuppressLint("CheckResult")
    private void share(String finalUrlImage, ScheduleEntity data) {
        // Returns early when the fragment is not attached, because getString and getActivity need
        // a host.
        if (!isAdded())
            return;
        String description = "";
        if (data.getHtmlBody() != null) {
            if (data.getHtmlBody() != null) {
                // The HTML body is turned into plain text for the share message. Without a body
                // the description stays blank.
                description = HtmlCompat.fromHtml(data.getHtmlBody(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
            }
        }
        String template = String.format(getString(R.string.pattern_share_schedule), data.getTitle(),
                WDate.from(data.getDate(), "yyyy-MM-dd").format(WDate.LONG_DATE),
                data.getTimeStart(), data.getTimeFinish(), data.getLocation(), description);
        ShareUtil.get().shareImageUri(getActivity(), finalUrlImage, template);
    }

    /**
     * Refreshes the live-stream state and the countdown, registers the three receivers, and asks
     * the view model to load every section.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if (viewModel != null) {
                viewModel.getLiveStreamInfo();
                if (SessionManager.getInstance().isPrayerTimeFound()) {
                    viewModel.getTime();
                } else {
                    if (binding.tvNextPrayer != null) {
                        binding.tvNextPrayer.setText(SessionManager.getInstance().getLocationName());
                        binding.fixedTvNextPrayer.setText(SessionManager.getInstance().getLocationName());
                    }
                }
            }

            // Tick
            tickRegistered = true;
            // The minute tick is a system broadcast, so it needs no export flag.
            getActivity().registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
            // Notify
            notifyRegistered = true;
            // From API 33, registerReceiver accepts RECEIVER_NOT_EXPORTED, which keeps other apps
            // from reaching this receiver. Older releases only have the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(notifyReceiver, new IntentFilter(NOTIFY_ADZAN), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(notifyReceiver, new IntentFilter(NOTIFY_ADZAN));
            }
            // Streaming
            streamingRegistered = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(streamingReceiver, new IntentFilter(AudioPlayer.UPDATE_BUTTON), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(streamingReceiver, new IntentFilter(AudioPlayer.UPDATE_BUTTON));
            }
            // If the adhan is already playing when the screen resumes, the stop button is shown at
            // once rather than waiting for the next broadcast.
            if (AdhanPlayer.isPlaying()) {
                binding.btnStop.setVisibility(View.VISIBLE);
                binding.tvDiffTime.setVisibility(View.GONE);
            }
            ObjectHelper.deleteLocalBitmap(getActivity());
            viewModel.getGalleryList();
            // Paging is reset before the video request, so the emission that answers it replaces
            // the list.
            videoPage = 1;
            videoLack = 0;
            viewModel.getNewestVideoList();
            viewModel.getNewestLocalVideoList();
            viewModel.getNewestScheduleList();
            viewModel.getTrackList();
            viewModel.getBookList();
            viewModel.getAdviceList();
            viewModel.getAudioStreamUrl();
        }
    }

    /**
     * Unregisters only the receivers whose flags show that onResume registered them, then clears
     * each flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            if (tickReceiver != null && tickRegistered) {
                getActivity().unregisterReceiver(tickReceiver);
                tickRegistered = false;
            }
            if (notifyReceiver != null && notifyRegistered) {
                getActivity().unregisterReceiver(notifyReceiver);
                notifyRegistered = false;
            }
            if (streamingReceiver != null && streamingRegistered) {
                getActivity().unregisterReceiver(streamingReceiver);
                streamingRegistered = false;
            }
        }
    }

    /**
     * Shows the searching dialog first, then starts the permission and location flow that
     * dismisses it.
     */
    private void findLocationBeforeFindMasjid() {
        findMasjidDialog.show();
        getLocation();
    }

    /**
     * Forwards activity results to AirLocation so it can finish its location-settings flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (airLocation != null) {
            airLocation.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks for fine and coarse location through TedPermission. Only after a grant is AirLocation
     * created and started.
     */
    private void getLocation() {
        if (getActivity() != null) {
            TedPermission.with(getActivity())
                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .setPermissionListener(new PermissionListener() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onPermissionGranted() {
                            if (getActivity() != null) {
                                airLocation = new AirLocation(getActivity(), new AirLocation.Callback() {
                                    @Override
                                    public void onSuccess(ArrayList<Location> locations) {
                                        // Only the first reported location is used for the map
                                        // search.
                                        if (locations.size() > 0) {
                                            Location location = locations.get(0);
                                            findMasjidDialog.dismiss();
                                            findMasjid(location);
                                        }
                                    }

                                    @Override
                                    public void onFailure(AirLocation.LocationFailedEnum locationFailedEnum) {
                                        findMasjidDialog.dismiss();
                                        Toast.makeText(getActivity(), getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
                                    }
                                }, true, 0, "Harap setujui persetujuan lokasi untuk menggunakan SRB Official");
                                airLocation.start();
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            findMasjidDialog.dismiss();
                            Toast.makeText(getActivity(), getString(R.string.location_not_found), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .check();
        }
    }

    private boolean isSmallScreen() {
        // Masks the size bits of screenLayout and compares them with SMALL, so only the smallest
        // size class counts as small.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    /**
     * The location callback can arrive after the fragment has been detached, and startActivity on
     * a detached fragment throws IllegalStateException, so the method returns first in that case.
     */
    private void findMasjid(Location location) {
        if (!isAdded())
            return;
        // Builds a map search URL for "masjid" near the given coordinates. %s uses each double's
        // toString, so the decimal point does not depend on the device locale.
        String str = String.format("https://maps.google.com/?q=masjid&ll=%s,%s",
                location.getLatitude(), location.getLongitude());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
    }

    /**
     * Reports the connection state to MainActivity and shows the "more" buttons of each section
     * only while online.
     */
    @Override
    public void onNetworkChecked(boolean hasNetwork) {
        if (getActivity() == null) {
            return;
        }
        if (hasNetwork) {
            ((MainActivity) getActivity()).setOnline();
            if (binding.btnMoreVideo != null)
                binding.btnMoreVideo.setVisibility(View.VISIBLE);
            if (binding.btnMoreLocalVideo != null)
                binding.btnMoreLocalVideo.setVisibility(View.VISIBLE);
            if (binding.btnMoreSchedule != null)
                binding.btnMoreSchedule.setVisibility(View.VISIBLE);
            if (binding.btnMoreAudio != null)
                binding.btnMoreAudio.setVisibility(View.VISIBLE);
            if (binding.btnMoreBook != null)
                binding.btnMoreBook.setVisibility(View.VISIBLE);
        } else {
            ((MainActivity) getActivity()).setOffline(getString(R.string.offline_mode));
            if (binding.btnMoreVideo != null)
                binding.btnMoreVideo.setVisibility(View.GONE);
            if (binding.btnMoreLocalVideo != null)
                binding.btnMoreLocalVideo.setVisibility(View.GONE);
            if (binding.btnMoreSchedule != null)
                binding.btnMoreSchedule.setVisibility(View.GONE);
            if (binding.btnMoreAudio != null)
                binding.btnMoreAudio.setVisibility(View.GONE);
            if (binding.btnMoreBook != null)
                binding.btnMoreBook.setVisibility(View.GONE);
        }
    }
}
