/*
 * Shows one audio album taken from the launching intent: cover, title, description, category tag
 * and a track list whose buttons drive the shared AudioPlayer. onCreate reads the album, wires the
 * view model observers and builds the screen. Pull-to-refresh fetches the album again, and the
 * first result replaces it and rebuilds the view. checkButton reads the play state back from the
 * player's static DATA, POSITION and playing flag; it runs on resume, on each UPDATE_BUTTON
 * broadcast and after each build. When the player is not on this album, a network check switches
 * offline mode and the adapter's buttons.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.databinding.ActivityAudioListBinding;
import com.telvimex.mobile.domain.utils.NetworkHelper;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.audioplayer.AudioPlayer;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.adapter.TrackListAdapter;
import com.telvimex.mobile.presentation.viewmodel.AlbumViewModel;

import java.util.ArrayList;

/**
 * Audio List Page
 */
public class AudioListActivity extends BaseActivity implements NetworkHelper.NetworkCallback, AudioPlayer.OnErrorListener {
    private ActivityAudioListBinding binding;

    /**
     * Data audio dari intent
     */
    private AudioItem data;

    /**
     * View model untuk audio
     */
    private AlbumViewModel viewModel;

    /**
     * Adapter untuk list track audio
     */
    private TrackListAdapter adapter;

    /**
     * Constant FOR KEY PLAY
     */
    private static final int PLAY = 408;

    /**
     * Constant FOR KEY PAUSE
     */
    private static final int PAUSE = 321;


    /**
     * Variable untuk menyimpan position lagu yang dipilih
     */
    private int trackPosition = -1;

    /**
     * Variable untuk menyimpan track state
     */
    private int trackState;
    /**
     * Keeps the receiver from being registered twice: onResume registers it only while this is
     * false, and onStop unregisters it and clears the flag, so each return from the stopped state
     * registers it again.
     */
    private boolean updateButtonRegistered;

    /**
     * Listener untuk update state
     */
    private BroadcastReceiver updateButtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkButton();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAudioListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // get data intent
        data = getIntent().getParcelableExtra("data");

        // siapkan view model
        initViewModel();

        // Siapkan list view
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!updateButtonRegistered){
            updateButtonRegistered = true;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 a receiver registered at runtime must state whether other apps
                // may send to it; older versions take the two-argument call.
                registerReceiver(updateButtonReceiver, new IntentFilter(AudioPlayer.UPDATE_BUTTON), RECEIVER_EXPORTED);
            } else {
                registerReceiver(updateButtonReceiver, new IntentFilter(AudioPlayer.UPDATE_BUTTON));
            }
        }

        // Broadcasts are missed while stopped, so the buttons are resynced from the player on
        // every resume.
        checkButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The flag check avoids unregistering a receiver that is not registered, which Android
        // rejects with an exception.
        if(updateButtonReceiver != null && updateButtonRegistered){
            unregisterReceiver(updateButtonReceiver);
            updateButtonRegistered = false;
        }
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(AlbumViewModel.class);

        viewModel.getErrorLiveData().observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        // Only the first returned album is used; an empty result keeps the current one, and the
        // refresh spinner stops either way.
        viewModel.getAudioLiveData().observe(this, audios -> {
            if (audios.size() > 0) {
                // update data audio
                data = audios.get(0);
                // Rebuilds the whole screen, including a new adapter, from the refreshed album.
                initView();
            }

            binding.swipeLayout.setRefreshing(false);
        });
    }

    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Without an album nothing below can run, since every later step reads data.
        if (data == null) {
            Toast.makeText(this, "Data tidak ditemukan", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setHasFixedSize(true);
        // The click callback keeps only the position and playing flag and passes them to
        // manageAudio.
        adapter = new TrackListAdapter((tag, position, view, isPlaying) -> manageAudio(position, isPlaying), data.isCanDownload());
        binding.rvList.setAdapter(adapter);
        // Pull-to-refresh fetches this album again by its id; the answer comes back through the
        // audio observer set in initViewModel.
        binding.swipeLayout.setOnRefreshListener(() -> viewModel.getAudio("", 1, data.getId()));

        // The cover is loaded only when a first URL exists, and that URL is appended to the
        // session's base URL.
        if (data.getCoverImage() != null && data.getCoverImage().getUrls() != null && data.getCoverImage().getUrls().size() > 0 && data.getCoverImage().getUrls().get(0) != null) {
            Glide.with(this).load(SessionManager.getInstance().getBaseUrl() + data.getCoverImage().getUrls().get(0)).into(binding.ivCover);
        }
        binding.tvTitle.setText(data.getTitle());
        binding.tvDescription.setText(data.getDescription());
        // The track count is the number of audio URLs, or 0 when the list or its holder is
        // missing.
        binding.tvTotalTrack.setText(getString(R.string.total_track, data.getAudioItems() != null && data.getAudioItems().getUrls() != null ? data.getAudioItems().getUrls().size() : 0));

        // set tag
        if (data.getCategory() != null && data.getCategory().getCategories() != null && !data.getCategory().getCategories().isEmpty() && data.getCategory().getCategories().get(0) != null && data.getCategory().getCategories().get(0).getDisplayText() != null) {
            binding.tvCategory.setVisibility(View.VISIBLE);
            binding.iconTag.setVisibility(View.VISIBLE);
            binding.tvCategory.setText(data.getCategory().getCategories().get(0).getDisplayText());
        } else {
            binding.tvCategory.setVisibility(View.GONE);
            binding.iconTag.setVisibility(View.GONE);
        }

        if (data.getAudioItems() != null && data.getAudioItems().getUrls() != null) {
            adapter.updateData(data.getAudioItems().getUrls());
        } else {
            adapter.updateData(new ArrayList<>());
        }

        // Runs after the adapter is set, because checkButton writes the play state into it.
        checkButton();

        // The network check runs only when the player is not on this album; its result comes back
        // in onNetworkChecked.
        if (trackState == 0) {
            NetworkHelper.getInstance().isConnected(this);
        }
    }

    /**
     * isPlaying true means a play/pause tap, false means stop. Tapping the current track toggles
     * it: with track 2 playing, tapping 2 pauses and tapping it again resumes, while tapping track
     * 4 starts a new play from position 4.
     */
    private void manageAudio(int position, boolean isPlaying) {
        if (isPlaying) {
            if (trackPosition == position) {
                if (trackState == PLAY) {
                    trackState = PAUSE;
                    AudioPlayer.pauseAudio(AudioListActivity.this);
                } else {
                    trackState = PLAY;
                    AudioPlayer.resumeAudio(AudioListActivity.this);
                }
            } else {
                trackState = PLAY;
                trackPosition = position;

                // Menambahkan listner untuk error audio
                AudioPlayer.addOnErrorListener(AudioListActivity.this);

                // Play audio
                AudioPlayer.playAudio(AudioListActivity.this, data, trackPosition);
            }
        } else {
            trackState = 0;
            AudioPlayer.stopAudio(this);
        }
    }

    /**
     * Check state and update button UI
     */
    private void checkButton() {
        // The state comes from the player, not from taps: if the player holds an item with this
        // album's id, the state is PLAY or PAUSE by its playing flag and the position is its
        // POSITION; any other case gives 0 and -1, so no row shows as active.
        if (AudioPlayer.DATA != null) {
            if (AudioPlayer.DATA.getId().equals(data.getId())) {
                trackState = AudioPlayer.isPlaying() ? PLAY : PAUSE;
                trackPosition = AudioPlayer.POSITION;
            } else {
                trackState = 0;
                trackPosition = -1;
            }
        } else {
            trackState = 0;
            trackPosition = -1;
        }

        adapter.updatePlayButton(trackPosition, trackState, AudioPlayer.getMax());
    }

    @Override
    public void onNetworkChecked(boolean connected) {
        // Offline mode disables the adapter's buttons and online mode enables them; the null
        // checks cover a result arriving before any adapter exists.
        if (!connected) {
            setOffline(getString(R.string.offline_mode));
            if (adapter != null) {
                adapter.disableButton(true);
            }
        } else {
            setOnline();
            if (adapter != null) {
                adapter.disableButton(false);
            }
        }
    }

    @Override
    public void onErrorAudio() {
        // Reported by AudioPlayer through the listener registered in manageAudio before each new
        // track.
        Toast.makeText(this, getString(R.string.error_play_audio), Toast.LENGTH_SHORT).show();
    }
}
