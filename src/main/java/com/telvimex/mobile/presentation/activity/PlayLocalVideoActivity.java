/*
 * Plays one video fetched by id with a Media3 ExoPlayer and lists other videos beneath it.
 * onCreate registers the view model observers, builds the views, creates the player and then
 * requests the video named by the "videoId" extra. The video observer fills the title, date and
 * description, plays from the session base URL joined to the video's first URL, and only then asks
 * for the other videos. Errors either switch the page to an offline layout or show a toast. Full
 * screen is driven by both the player's button and orientation changes, sharing one flag with the
 * back key.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProviders;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.video.VideoItem;
import com.telvimex.mobile.databinding.ActivityPlayLocalVideoBinding;
import com.telvimex.mobile.domain.utils.DialogHelper;
import com.telvimex.mobile.domain.utils.LoadingDialog;
import com.telvimex.mobile.domain.utils.NetworkHelper;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.videoutils.FullScreenHelper;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.adapter.OtherLocalVideoAdapter;
import com.telvimex.mobile.presentation.viewmodel.PlayLocalVideoViewModel;

import org.apache.commons.lang3.StringEscapeUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

public class PlayLocalVideoActivity extends BaseActivity {

    private ActivityPlayLocalVideoBinding binding;

    private NetworkHelper.NetworkCallback networkListener;

    private String videoId;

    private FullScreenHelper fullScreenHelper;

    /**
     * True while the player fills the screen; the back key reads it to leave full screen before
     * leaving the activity.
     */
    private boolean fullscreen;

    private OtherLocalVideoAdapter adapter;

    private PlayLocalVideoViewModel viewModel;

    private LoadingDialog loading;

    private ExoPlayer player;

    /**
     * Last video delivered by the view model; the full-screen button reads its portrait flag.
     */
    private VideoItem data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception anywhere in setup sends the user to the dialog from DialogHelper, whose
        // button callback goes back.
        try {

            binding = ActivityPlayLocalVideoBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Observers are registered before the player exists, but LiveData delivers values only
            // once the activity is started, after onCreate, so the player is in place by then.
            initViewModel();
            initView();

            player = new ExoPlayer.Builder(getApplicationContext()).build();

            videoId = getIntent().getStringExtra("videoId");

            // With no id extra nothing is requested and the page stays empty.
            if (videoId != null) {
                viewModel.getVideo(videoId);
            }

        } catch (Exception e) {
            DialogHelper.transferToNoPackageFoundActivity(this, (dialog, i) -> onBackPressed(), null);
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Override configuration is skipped on API 21 and 22
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            super.applyOverrideConfiguration(overrideConfiguration);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        networkListener = null;

        // The player view is paused along with the player; player is null only after onDestroy.
        if (player != null) {
            player.pause();
            binding.wvVideo.onPause();
        }
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(PlayLocalVideoViewModel.class);

        viewModel.getErrorLiveData().observe(this, errorModel -> {
            // A message equal to the failure string is treated as a lost connection and shows the
            // offline layout; any other message dismisses the loading dialog and is toasted. tv1
            // is hidden in both cases.
            if (errorModel.getMessage().equals(getString(R.string.text_on_failure))) {
                binding.verticalLine1.setVisibility(View.GONE);
                binding.tvTitle.setVisibility(View.GONE);
                binding.tvDescription.setVisibility(View.GONE);
                binding.tvDate.setVisibility(View.GONE);
                binding.rvOtherVideos.setVisibility(View.GONE);
                binding.ivNoConnection.setVisibility(View.VISIBLE);
                binding.tvNoConnection.setVisibility(View.VISIBLE);

                setOffline(getString(R.string.offline_mode));
            } else {
                if (loading != null) {
                    loading.dismiss();
                }

                Toast.makeText(this, errorModel.getMessage(), Toast.LENGTH_SHORT).show();
            }
            binding.tv1.setVisibility(View.GONE);
        });

        viewModel.getVideoLiveData().observe(this, data -> {
            setOnline();

            binding.verticalLine1.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvDescription.setVisibility(View.VISIBLE);
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.ivNoConnection.setVisibility(View.GONE);
            binding.tvNoConnection.setVisibility(View.GONE);

            this.data = data;

            // The ISO date-time is converted to the device's default zone and shown as day without
            // leading zero, full month name, year and 24-hour time.
            DateTime startDate = ISODateTimeFormat.dateTimeParser().parseDateTime(data.getPublishedUtc());
            binding.tvDate.setText(startDate.withZone(DateTimeZone.getDefault()).toString("d MMMM yyyy HH:mm"));

            // HTML entities in the title are decoded, so "&amp;" shows as "&".
            binding.tvTitle.setText(StringEscapeUtils.unescapeHtml4(data.getTitle()));
            binding.tvDescription.setText(data.getDescription());

            binding.wvVideo.setPlayer(player);

            // The media URI is the session base URL followed directly by the first URL in the
            // video item's list, with no separator added.
            MediaItem mediaItem = MediaItem.fromUri(SessionManager.getInstance().getBaseUrl() + data.getVideoItem().getUrls().get(0));
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();

            // Other videos are requested only after the main video arrives, so the list appears
            // after playback starts.
            if (videoId != null) {
                viewModel.getOtherVideo(videoId);
            }
        });

        viewModel.getOtherVideosLiveData().observe(this, videos -> {
            binding.rvOtherVideos.setVisibility(View.VISIBLE);
            adapter.updateData(videos);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (player != null) {
            // Resuming restarts playback, even if the user had paused before leaving.
            player.play();
            binding.wvVideo.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Releasing frees the player's resources, and setting it to null makes onPause and
            // onResume skip it afterwards.
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape always enters full screen and any other orientation exits it, keeping the flag
        // in step with the layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreen = true;
            enterFullScreen();
        } else {
            fullscreen = false;
            exitFullScreen();
        }
    }

    private void enterFullScreen() {
        ConstraintSet set = new ConstraintSet();
        // The root layout's constraints are cloned; removing the ratio and pinning the player's
        // bottom to the parent lets it fill the screen height.
        set.clone(binding.tvQuestion);
        set.setDimensionRatio(binding.wvVideo.getId(), null);
        set.connect(binding.wvVideo.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.applyTo(binding.tvQuestion);

        fullScreenHelper.enterFullScreen();
    }

    private void exitFullScreen() {
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.tvQuestion);
        // Restoring the 16:9 ratio and clearing the bottom link makes the player's height follow
        // its width again.
        set.setDimensionRatio(binding.wvVideo.getId(), "16:9");
        set.clear(binding.wvVideo.getId(), ConstraintSet.BOTTOM);
        set.applyTo(binding.tvQuestion);

        fullScreenHelper.exitFullScreen();
    }

    @Override
    public void onBackPressed() {
        // In full screen a back press first returns to the portrait layout instead of closing the
        // screen.
        if (fullscreen) {
            fullscreen = false;
            exitFullScreen();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        fullScreenHelper = new FullScreenHelper(this, binding.appbar.getRoot());

        binding.wvVideo.setFullscreenButtonClickListener(isFullScreen -> {
            fullscreen = isFullScreen;
            if (isFullScreen) {
                // Landscape is forced only for videos not marked portrait; portrait videos fill
                // the screen in the current orientation.
                if (!data.isPortraitVideo())
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                enterFullScreen();
            } else {
                exitFullScreen();

                // Leaving full screen from the button always locks the screen to portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        adapter = new OtherLocalVideoAdapter(item -> {
            // Another video opens in a new instance of this activity, and this one finishes so
            // back does not return to the previous video.
            startActivity(new Intent(PlayLocalVideoActivity.this, PlayLocalVideoActivity.class)
                    .putExtra("videoId", item.getId()));
            finish();
        });
        binding.rvOtherVideos.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOtherVideos.setAdapter(adapter);
    }

}
