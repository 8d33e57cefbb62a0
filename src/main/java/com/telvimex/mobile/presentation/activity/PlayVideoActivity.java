/*
 * Plays either a live stream passed in as a parcelable extra or a regular video fetched by id, and
 * lets viewers of askable live streams send a question tagged with their location. onCreate picks
 * the path: with a live stream it fills the views directly and loads the player or a fallback
 * button; otherwise it asks the view model for the video, whose observer loads the player and then
 * requests related videos for the list. A question goes from the bottom sheet through a location
 * permission check, a location fix and reverse geocoding before the view model sends it, and the
 * ask result observer closes the loading and sheet dialogs. The player's full-screen state is
 * mirrored into orientation and the app bar on resume, on configuration change and on orientation
 * requests.
 */
package com.telvimex.mobile.presentation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeDetailResponse;
import com.telvimex.mobile.data.model.network.livestream.LiveStream;
import com.telvimex.mobile.databinding.ActivityPlayVideoBinding;
import com.telvimex.mobile.databinding.BottomSheetAskQuestionBinding;
import com.telvimex.mobile.domain.utils.AskManager;
import com.telvimex.mobile.domain.utils.DeviceHelper;
import com.telvimex.mobile.domain.utils.DialogHelper;
import com.telvimex.mobile.domain.utils.LoadingDialog;
import com.telvimex.mobile.domain.utils.NetworkHelper;
import com.telvimex.mobile.domain.utils.videoutils.FullScreenHelper;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.adapter.OtherVideoAdapter;
import com.telvimex.mobile.presentation.viewmodel.PlayVideoViewModel;
import com.garrofen.wizzyutils.ObjectHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mumayank.com.airlocationlibrary.AirLocation;

import org.apache.commons.lang3.StringEscapeUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

public class PlayVideoActivity extends BaseActivity {

    private ActivityPlayVideoBinding binding;
    private LoadingDialog loading;
    private PlayVideoViewModel viewModel;
    private OtherVideoAdapter adapter;
    private FullScreenHelper fullScreenHelper;

    /**
     * Set only on the regular video path; it is also the key for the related videos request.
     */
    private String videoId;
    /**
     * Last video detail received, null until the video observer fires; the share button uses it to
     * choose between video and live text.
     */
    private YoutubeDetailResponse data;
    /**
     * Non-null only when the activity was opened with the "liveData" extra; the ask flow and the
     * show-live button read its id and URL.
     */
    private LiveStream liveStream;

    private BottomSheetDialog askDialog;
    /**
     * Stops a second bottom sheet from being stacked while one is showing; the sheet's dismiss
     * listener resets it.
     */
    private boolean askOpened;

    /**
     * Kept in a field so permission and activity results can be forwarded to it once a location
     * request has started.
     */
    private AirLocation airLocation;

    /**
     * Built once in onCreate on the live path and passed to NetworkHelper there.
     */
    private NetworkHelper.NetworkCallback networkListener;

    /**
     * Draft values of the ask form: saved when the sheet is dismissed and put back when it is
     * opened again, so closing the sheet keeps what the user typed.
     */
    private String tempName = "", tempFrom = "", tempQuestion = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup, inflation included, leads to the no-package dialog, whose
        // button goes back; binding may then stay null, which onResume, onConfigurationChanged and
        // onBackPressed check.
        try {
            binding = ActivityPlayVideoBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initViewModel();
            initView();
            // The "liveData" extra selects the live path; when it is absent, the "videoId" extra
            // is used instead.
            liveStream = getIntent().getParcelableExtra("liveData");
            if (liveStream != null) {
                // Live streams have no publish date and no related list, so those views and their
                // heading and divider are hidden.
                binding.rvOtherVideos.setVisibility(View.GONE);
                binding.tv1.setVisibility(View.GONE);
                binding.verticalLine1.setVisibility(View.GONE);
                binding.tvDate.setVisibility(View.GONE);

                binding.tvTitle.setText(StringEscapeUtils.unescapeHtml4(liveStream.getTitle()));
                binding.tvDescription.setText(liveStream.getHtmlBody().getHtml());

                // YouTube lives play inline with the live UI; any other source hides the player
                // with INVISIBLE, which keeps its layout space, and shows a background whose
                // button opens the URL elsewhere.
                if (liveStream.isYoutubeLive()) {
                    binding.wvVideo.setVisibility(View.VISIBLE);
                    binding.bgOtherLive.setVisibility(View.GONE);
                    binding.wvVideo.getPlayerUiController()
                            .enableLiveVideoUi(true);
                    binding.wvVideo.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                            // The id is extracted from the stream URL, and playback starts at 0
                            // seconds once the player reports ready.
                            youTubePlayer.loadVideo(ObjectHelper.extractYTId(liveStream.getVideoURL().getUrl()), 0f);
                        }
                    });
                } else {
                    binding.wvVideo.setVisibility(View.INVISIBLE);
                    binding.bgOtherLive.setVisibility(View.VISIBLE);
                }

                // The ask button is made visible only here, and only for streams that allow
                // questions.
                if (liveStream.isCanAsk())
                    binding.btnAsk.setVisibility(View.VISIBLE);

                // Offline swaps the content for the no-connection views; online only calls
                // setOnline and does not show these views again.
                if (networkListener == null) {
                    networkListener = isConnected -> {
                        if (!isConnected) {
                            setOffline(getString(R.string.offline_mode));
                            binding.verticalLine1.setVisibility(View.GONE);
                            binding.tvTitle.setVisibility(View.GONE);
                            binding.tvDescription.setVisibility(View.GONE);
                            binding.tvDate.setVisibility(View.GONE);
                            binding.rvOtherVideos.setVisibility(View.GONE);
                            binding.btnShare.setVisibility(View.GONE);
                            binding.ivNoConnection.setVisibility(View.VISIBLE);
                            binding.tvNoConnection.setVisibility(View.VISIBLE);
                        } else
                            setOnline();
                    };
                }

                NetworkHelper.getInstance().isConnected(networkListener);
            } else {
                // Without a video id, nothing is requested and no observer below fires.
                videoId = getIntent().getStringExtra("videoId");
                if (videoId != null)
                    viewModel.getVideo(videoId);
            }
        } catch (Exception e) {
            DialogHelper.transferToNoPackageFoundActivity(this, (dialog, which) -> onBackPressed(), null);
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Skips applying the override configuration on API 21 and 22 only; every other level
        // passes it through to the superclass.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1)
            super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onPause() {
        super.onPause();
        networkListener = null;
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this)
            .get(PlayVideoViewModel.class);

        // The message text decides the case: a match with text_on_failure is treated as no
        // connection and shows the offline views, and any other message closes the loading dialog
        // and is shown as a toast.
        viewModel.getErrorLiveData()
            .observe(this, errorModel -> {
                if (errorModel.getMessage().equals(getString(R.string.text_on_failure))) {
                    binding.verticalLine1.setVisibility(View.GONE);
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.tvDescription.setVisibility(View.GONE);
                    binding.tvDate.setVisibility(View.GONE);
                    binding.rvOtherVideos.setVisibility(View.GONE);
                    binding.btnShare.setVisibility(View.GONE);
                    binding.ivNoConnection.setVisibility(View.VISIBLE);
                    binding.tvNoConnection.setVisibility(View.VISIBLE);
                    setOffline(getString(R.string.offline_mode));
                } else {
                    if (loading != null)
                        loading.dismiss();
                    Toast.makeText(this, errorModel.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                }
                // The related videos heading is hidden for both kinds of error.
                binding.tv1.setVisibility(View.GONE);
            });

        viewModel.getVideoLiveData()
            .observe(this, response -> {
                // A successful response reverses the offline views set by an earlier failure.
                setOnline();
                binding.verticalLine1.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvDescription.setVisibility(View.VISIBLE);
                binding.tvDate.setVisibility(View.VISIBLE);
                binding.btnShare.setVisibility(View.VISIBLE);
                binding.ivNoConnection.setVisibility(View.GONE);
                binding.tvNoConnection.setVisibility(View.GONE);
                this.data = response;
                // The publish time arrives as an ISO-8601 string and is shown in the device zone,
                // e.g. 10:00 UTC appears as 17:00 on a device set to UTC+7, in the day, full month
                // name, year, time pattern.
                DateTime dt = ISODateTimeFormat
                    .dateTimeParser()
                    .parseDateTime(response.getData()
                        .getDatePublished());
                dt = dt.withZone(DateTimeZone.getDefault());
                binding.tvDate.setText(dt.toString("d MMMM yyyy HH:mm"));
                binding.tvTitle.setText(StringEscapeUtils.unescapeHtml4(response.getData()
                    .getTitle()));
                binding.tvDescription.setText(response.getData()
                    .getDescription());
                // The id loaded here comes from the response rather than the intent extra, and
                // loading starts only once the player is ready.
                binding.wvVideo.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                        youTubePlayer.loadVideo(response.getData()
                            .getVideoId(), 0f);
                    }

                    @Override
                    public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                        super.onError(youTubePlayer, error);
                        // Only VIDEO_NOT_FOUND gets a toast; other player errors get just the
                        // default handling from the superclass.
                        if (error.compareTo(PlayerConstants.PlayerError.VIDEO_NOT_FOUND) == 0)
                            Toast.makeText(PlayVideoActivity.this, getString(R.string.video_deleted), Toast.LENGTH_SHORT)
                                .show();
                    }
                });

                // Related videos are requested only after the detail has loaded, so the list
                // always follows a displayed video.
                if (videoId != null)
                    viewModel.getOtherVideo(videoId);
            });
        viewModel.getOtherVideosLiveData()
            .observe(this, videos -> {
                binding.rvOtherVideos.setVisibility(View.VISIBLE);
                adapter.updateData(videos);
            });
        // Whatever the outcome, the live id is recorded, so reopening the sheet shows the
        // already-asked view instead of the form.
        viewModel.getAskLiveData()
            .observe(this, askResponse -> {
                if (loading != null)
                    loading.dismiss();

                if (askDialog != null)
                    askDialog.dismiss();
                AskManager.getInstance()
                    .saveAskId(liveStream.getLiveID());
                if (askResponse.isSuccess())
                    Toast.makeText(this, R.string.question_sent, Toast.LENGTH_SHORT)
                        .show();
                else
                    Toast.makeText(this, askResponse.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a failed inflation there is no player, only the no-package dialog.
        if (binding == null)
            return;

        // Keeps the helper's window state in step with the player each time the activity returns
        // to the foreground.
        if (binding.wvVideo.isFullScreen()) {
            fullScreenHelper.enterFullScreen();
        } else {
            fullScreenHelper.exitFullScreen();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (binding == null)
            return;

        // Closes the player's menu so it is not left open across the layout change.
        binding.wvVideo.getPlayerUiController()
            .getMenu()
            .dismiss();

        if (binding.wvVideo.isFullScreen()) {
            fullScreenHelper.enterFullScreen();
        } else {
            fullScreenHelper.exitFullScreen();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
        // The full-screen listener in initView calls this, so entering full screen first requests
        // landscape and then the helper applies the matching layout.
        if (binding.wvVideo.isFullScreen()) {
            fullScreenHelper.enterFullScreen();
        } else {
            fullScreenHelper.exitFullScreen();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen. Only when the player is not full screen, or there is no
        // player after a failed inflation, does it close the activity.
        if (binding != null && binding.wvVideo.isFullScreen())
            binding.wvVideo.exitFullScreen();
        else
            super.onBackPressed();
    }

    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        binding.btnShare.setOnClickListener(v -> {
            // Video details take priority over a live stream. For a video titled T with id abc,
            // the text is video_title + T, a blank line, then the watch URL for abc. For a live
            // stream, a null title becomes empty before the newline and the stream URL.
            if (data != null || liveStream != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, data == null ? getString(R.string.live_title) + (liveStream.getTitle() == null ? "" : liveStream.getTitle()) + "\n" + liveStream.getVideoURL().getUrl() : getString(R.string.video_title) + data.getData()
                    .getTitle() + "\n\n" + String.format("https://www.youtube.com/watch?v=%s", data.getData()
                    .getVideoId()));
                startActivity(Intent.createChooser(intent, getString(R.string.share_video)));
            }
        });
        binding.btnAsk.setOnClickListener(v -> {
            if (!askOpened) {
                askOpened = true;
                // This local binding shadows the activity's binding; the sheet is inflated against
                // the activity root for layout params but not attached to it.
                final BottomSheetAskQuestionBinding binding = BottomSheetAskQuestionBinding.inflate(getLayoutInflater(), this.binding.getRoot(), false);
                askDialog = new BottomSheetDialog(this);
                binding.tvName.setText(tempName);
                binding.tvFrom.setText(tempFrom);
                binding.tvQuestion.setText(tempQuestion);
                // Once a question has been recorded for this live id, the form is replaced by the
                // already-asked message.
                if (AskManager.getInstance()
                    .isEverAsk(liveStream.getLiveID())) {
                    binding.question.setVisibility(View.GONE);
                    binding.alreadyAsk.setVisibility(View.VISIBLE);
                } else {
                    binding.question.setVisibility(View.VISIBLE);
                    binding.alreadyAsk.setVisibility(View.GONE);
                }
                binding.btnSend.setOnClickListener(v2 -> {
                    // The loading dialog stays up through the location lookup and is dismissed by
                    // a location failure, a denied permission, or the ask result observer.
                    loading = new LoadingDialog(this, "Silakan tunggu", "Mengirim pertanyaan");
                    loading.show();
                    findLocationBeforeSend(liveStream.getLiveID(), DeviceHelper
                        .getInstance()
                        .getAndroidId(this), binding.tvName.getText().toString(), binding.tvFrom.getText().toString(), binding.tvQuestion.getText().toString());
                });
                // Saving the drafts on dismiss covers every way the sheet closes, including the
                // dismiss done by the ask observer.
                askDialog.setOnDismissListener(d -> {
                    askOpened = false;
                    tempName = binding.tvName.getText().toString();
                    tempFrom = binding.tvFrom.getText().toString();
                    tempQuestion = binding.tvQuestion.getText().toString();
                });
                askDialog.setContentView(binding.getRoot());
                askDialog.show();
            }
        });
        binding.btnShowLive.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(liveStream.getVideoURL().getUrl()))));

        // The helper is given the app bar so it can change it when the player enters or leaves
        // full screen.
        fullScreenHelper = new FullScreenHelper(this, binding.appbar.getRoot());
        // The player observes the activity lifecycle, so it follows the activity's lifecycle
        // events.
        getLifecycle().addObserver(binding.wvVideo);

        // Tapping a related video starts this activity again with that id and finishes the current
        // one, so only one player screen stays on the back stack.
        adapter = new OtherVideoAdapter(data -> {
            startActivity(new Intent(this, PlayVideoActivity.class).putExtra("videoId", data.getVideoId()));
            finish();
        });

        binding.rvOtherVideos.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOtherVideos.setAdapter(adapter);

        // Full-screen changes are turned into orientation requests, which reach the overridden
        // setRequestedOrientation above.
        binding.wvVideo.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so the location library can carry on after its own permission request; the
        // field is null until the first send.
        if (airLocation != null)
            airLocation.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the location library can handle results from screens it started, such as a
        // location settings prompt.
        if (airLocation != null)
            airLocation.onActivityResult(requestCode, resultCode, data);
    }

    private void findLocationBeforeSend(String liveID, String androidID, String name, String from, String question) {
        // Both fine and coarse location are requested, and a location fix starts only when they
        // are granted; denial dismisses the loading dialog and shows a toast.
        TedPermission.with(this)
            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .setPermissionListener(new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    airLocation = new AirLocation(PlayVideoActivity.this, new AirLocation.Callback() {
                        @Override
                        public void onSuccess(ArrayList<Location> list) {
                            // Only the first location in the list is passed on for geocoding.
                            if (list.size() > 0)
                                getLocationName(list.get(0), liveID, androidID, name, from, question);
                        }

                        @Override
                        public void onFailure(AirLocation.LocationFailedEnum locationFailedEnum) {
                            loading.dismiss();
                            Toast.makeText(PlayVideoActivity.this, R.string.location_not_found, Toast.LENGTH_SHORT)
                                .show();
                        }
                    }, true, 0L, "Harap setujui persetujuan lokasi untuk menggunakan SRB Official");
                    airLocation.start();
                }

                @Override
                public void onPermissionDenied(List<String> list) {
                    loading.dismiss();
                    Toast.makeText(PlayVideoActivity.this, R.string.location_not_found, Toast.LENGTH_SHORT)
                        .show();
                }
            }).check();
    }

    private void getLocationName(Location location, String liveID, String androidID, String name, String from, String question) {
        if (Geocoder.isPresent()) {
            // Addresses are requested in Indonesian with at most one result, so the area and
            // country names come back in that locale.
            Locale indo = new Locale("id", "ID");
            Geocoder g = new Geocoder(this, indo);
            try {
                List<Address> addresses = g.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses == null)
                    addresses = new ArrayList<>();
                Address a = addresses.get(0);
                // The origin text gets the area and country appended: from "X" with area "A" and
                // country "C" becomes "X (A, C)".
                from = String.format("%s (%s)", from, a.getAdminArea() + ", " + a.getCountryName());
                viewModel.ask(liveStream.getLiveID(), DeviceHelper.getInstance()
                    .getAndroidId(this), name, from, question);
            } catch (IOException | IndexOutOfBoundsException e) {
                // no address found for the location is treated like an unavailable geocoder
                from = String.format("%s (%s)", from, "Geocoder tidak tersedia");
                viewModel.ask(liveStream.getLiveID(), DeviceHelper.getInstance()
                    .getAndroidId(this), name, from, question);
            }
        } else {
            // Without a geocoder the question is still sent, with a fixed suffix in place of the
            // place name.
            from = String.format("%s (%s)", from, "Geocoder tidak tersedia");
            viewModel.ask(liveStream.getLiveID(), DeviceHelper.getInstance()
                .getAndroidId(this), name, from, question);
        }
    }
}
