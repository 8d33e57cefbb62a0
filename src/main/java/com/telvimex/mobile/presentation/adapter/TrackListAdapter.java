/*
 * Shows a list of track URLs, one row per URL, each with a play button, a seek bar and a download
 * button. The host passes playback state in through updatePlayButton and disableButton. Each of
 * these stores fields and rebinds every row, and bind reads those fields to decide which row shows
 * the pause icon, the seek bar and the stop button. While the played row's state is non-zero, a
 * runnable on a Handler shared by all rows polls AudioPlayer every second and writes the progress
 * into that row's seek bar. Download buttons ask DownloadManager whether a file is queued or
 * already stored, and register listeners that swap the icon when a download finishes.
 */
package com.telvimex.mobile.presentation.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.TrackEntity;
import com.telvimex.mobile.databinding.ItemTrackBinding;
import com.telvimex.mobile.domain.utils.audioplayer.AudioPlayer;
import com.telvimex.mobile.domain.utils.downloadmanager.DownloadManager;
import com.garrofen.wizzyutils.WDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class TrackListAdapter extends RecyclerView.Adapter<TrackListAdapter.ViewHolder> {

    /**
     * Each entry is a stream URL. Its last path segment is the file name, and the title is that
     * segment with its extension removed.
     */
    private final List<String> data = new ArrayList<>();
    private static final int PLAY = 408;
    private static final int PAUSE = 321;
    /**
     * Adapter position of the row the player reports on. The default -1 matches no row, so every
     * row starts collapsed.
     */
    private int playedPosition = -1;
    private int max;
    /**
     * Compared with PLAY to choose the pause icon, and with 0 to stop polling and hide the played
     * row's controls.
     */
    private int trackState;
    /**
     * Shared by all rows; only the bind of the played row creates and posts these.
     */
    private Runnable runnable;
    private Handler handler;
    private final boolean canDownload;
    /**
     * When true, rows whose file is not on disk show blocked play and download icons.
     */
    private boolean playIsDisabled;


    private final OnPlayClickListener onPlayClickListener;

    public TrackListAdapter(OnPlayClickListener onPlayClickListener, boolean canDownload) {
        this.onPlayClickListener = onPlayClickListener;
        this.canDownload = canDownload;
    }

    /**
     * Replaces the whole list and rebinds every row, which also redraws the playback state.
     */
    public void updateData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends each track's stream URL and notifies only the new range. For example, 3 existing
     * rows plus 2 tracks inserts positions 3 and 4.
     */
    public void addData(List<TrackEntity> data) {
        int positionStart = this.data.size();
        for (TrackEntity track : data) {
            this.data.add(track.getStream());
        }
        notifyItemRangeInserted(positionStart, data.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTrackBinding binding = ItemTrackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Stores the played position, state and max, then rebinds all rows so bind can redraw them.
     * With state 0 both fields are dropped, and a runnable that is already posted sees trackState
     * 0 at its next run and posts nothing more.
     */
    public void updatePlayButton(int position, int trackState, int max) {
        this.max = max;
        this.trackState = trackState;
        this.playedPosition = position;
        if (this.trackState == 0) {
            runnable = null;
            handler = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the play and download buttons pick up the new flag.
     */
    public void disableButton(boolean disabled) {
        this.playIsDisabled = disabled;
        notifyDataSetChanged();
    }


    public interface OnPlayClickListener {
        /**
         * isPlay is true from the play button and false from the stop button; token is the row's
         * stream URL.
         */
        void onClick(String token, int position, View view, boolean isPlay);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemTrackBinding binding;

        ViewHolder(ItemTrackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * Holders are recycled, so every bind sets the spinner, title, download icon, seek
         * listener, play icon, visibility and click listeners again.
         */
        void bind(String item, int position) {
            binding.progress.setVisibility(View.GONE);
            // For example, ".../music/song.mp3" gives the segment "song.mp3" and the title "song".
            // The same segment is checked on disk and sent as the service's title extra.
            String[] segments = item.split("/");
            String title = segments[segments.length - 1];
            title = title.replaceAll(".m4a|.mp3|.wav|.webm|.ogg", "");
            boolean isDownloadFileExist = DownloadManager.isDownloaded(itemView.getContext(), segments[segments.length - 1]);
            binding.tvTitle.setText(title);
            // When downloads are allowed, there are three cases: queued (animated icon, no click),
            // not on disk (download or blocked icon), and on disk (downloaded icon). Otherwise the
            // icon only shows whether the file is present.
            if (canDownload) {
                if (DownloadManager.isQueueing(item)) {
                    binding.btnDownload.setImageResource(R.drawable.download_animate);
                    binding.btnDownload.setOnClickListener(null);
                    AnimationDrawable frameAnimation = (AnimationDrawable) binding.btnDownload.getDrawable();
                    frameAnimation.start();
                    // Stops the frame animation once DownloadManager reports this URL finished,
                    // then shows the result icon.
                    DownloadManager.addListener((url, isSuccess) -> {
                        if (url.equals(item)) {
                            frameAnimation.stop();
                            if (isSuccess) {
                                binding.btnDownload.setImageResource(R.drawable.ic_downloaded);
                            } else {
                                binding.btnDownload.setImageResource(R.drawable.ic_download);
                            }
                        }
                    });
                } else if (!isDownloadFileExist) {
                    // While playback is disabled, the download button shows a blocked icon and has
                    // no click action.
                    if (playIsDisabled) {
                        binding.btnDownload.setImageResource(R.drawable.ic_cant_download);
                        binding.btnDownload.setOnClickListener(null);
                    } else {
                        binding.btnDownload.setImageResource(R.drawable.ic_download);
                        binding.btnDownload.setOnClickListener(view -> {
                            Toast.makeText(itemView.getContext(), "Mengunduh...", Toast.LENGTH_SHORT).show();
                            // Frames cycled by hand. The last frame is the downloaded icon, after
                            // which the cycle starts over at the first frame.
                            List<Drawable> animationList = Arrays.asList(
                                    ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_download),
                                    ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_download_1),
                                    ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_download_2),
                                    ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_download_3),
                                    ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_download_4),
                                    ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_downloaded));

                            // The anonymous Runnable cannot reassign a captured local, so the
                            // frame index lives in an AtomicInteger.
                            AtomicInteger animationPosition = new AtomicInteger();
                            Handler animationHandler = new Handler();
                            Runnable animationRunnable = new Runnable() {
                                public void run() {
                                    Drawable frame = animationList.get(animationPosition.get());
                                    binding.btnDownload.setImageDrawable(frame);
                                    // The index runs from 0 to 5 and wraps, so one full cycle
                                    // takes 6 × 200 ms = 1.2 s.
                                    if (animationPosition.get() == 5) {
                                        animationPosition.set(0);
                                    } else {
                                        animationPosition.incrementAndGet();
                                    }
                                    animationHandler.postDelayed(this, 200);
                                }
                            };
                            animationHandler.post(animationRunnable);
                            // Registering the listener and starting the service run 10 ms later on
                            // a new Handler, after the first animation frame has been posted.
                            new Handler().postDelayed(() -> {
                                DownloadManager.addListener((url, isSuccess) -> {
                                    // The reported URL is decoded with Uri.decode before it is
                                    // compared with the raw item; the queued branch above compares
                                    // it without decoding.
                                    if (Uri.decode(url).equals(item)) {
                                        animationHandler.removeCallbacks(animationRunnable);
                                        if (isSuccess) {
                                            binding.btnDownload.setImageResource(R.drawable.ic_downloaded);
                                        } else {
                                            binding.btnDownload.setImageResource(R.drawable.ic_download);
                                        }
                                    }
                                });
                                Intent intent = new Intent(itemView.getContext(), DownloadManager.class);
                                intent.putExtra("title", segments[segments.length - 1]);
                                intent.putExtra("url", item);
                                // From API 26 (O), a service started from the background must go
                                // through startForegroundService.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    itemView.getContext().startForegroundService(intent);
                                } else {
                                    itemView.getContext().startService(intent);
                                }
                            }, 10);
                        });
                    }
                } else {
                    binding.btnDownload.setImageResource(R.drawable.ic_downloaded);
                    binding.btnDownload.setOnClickListener(null);
                }
            } else {
                if (isDownloadFileExist) {
                    binding.btnDownload.setImageResource(R.drawable.ic_downloaded);
                    binding.btnDownload.setOnClickListener(null);
                } else {
                    binding.btnDownload.setImageResource(R.drawable.ic_cant_download);
                    binding.btnDownload.setOnClickListener(null);
                }
            }


            // Set again on every bind, so the listener always refers to this row's current views.
            binding.player.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only a user drag seeks the player. setProgress from the polling runnable only
                    // refreshes the label.
                    if (fromUser) {
                        AudioPlayer.setProgress(progress);
                    }

                    String time = String.format("%s / %s", WDate.getDuration(progress), WDate.getDuration(seekBar.getMax()));
                    binding.tvDuration.setText(time);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Only the played row can show the pause icon, the seek bar and the stop button; every
            // other row is collapsed.
            if (position == playedPosition) {
                if (trackState == PLAY) {
                    binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_pause_primary_24dp, null));

                } else {
                    binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_play_arrow_primary_24dp, null));
                }
                binding.player.setMax(max);

                // Each bind of the played row creates a new runnable and posts it. An existing
                // handler is reused.
                if (trackState != 0) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Reads the adapter field, so the loop ends after updatePlayButton is
                            // called with state 0.
                            if (trackState != 0) {
                                int progress = AudioPlayer.getProgress();
                                binding.player.setProgress(progress);

                                // The secondary bar shows the buffered amount only for streamed
                                // items.
                                if (AudioPlayer.isStream(item)) {
                                    binding.player.setSecondaryProgress(AudioPlayer.getBuffer());
                                }
                                // The handler is set to null by a state-0 update, so no repost is
                                // scheduled after that.
                                if (handler != null) {
                                    handler.postDelayed(this, 1000);
                                }
                            }
                        }
                    };

                    if (handler == null) handler = new Handler();
                    handler.post(runnable);
                }
                if (trackState == 0) {
                    binding.player.setVisibility(View.GONE);
                    binding.tvDuration.setVisibility(View.GONE);
                    binding.btnStop.setVisibility(View.GONE);
                } else {
                    binding.player.setVisibility(View.VISIBLE);
                    binding.tvDuration.setVisibility(View.VISIBLE);
                    binding.btnStop.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows other than the played one show the blocked icon only when playback is
                // disabled and the file is not downloaded.
                if (playIsDisabled && !isDownloadFileExist) {
                    binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_cant_play, null));
                } else {
                    binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_play_arrow_primary_24dp, null));
                }
                binding.player.setVisibility(View.GONE);
                binding.tvDuration.setVisibility(View.GONE);
                binding.btnStop.setVisibility(View.GONE);
            }

            binding.btnPlay.setOnClickListener(view -> {
                // The spinner stays visible until the next bind hides it again.
                binding.progress.setVisibility(View.VISIBLE);
                onPlayClickListener.onClick(item, position, view, true);
            });
            binding.btnStop.setOnClickListener(view -> onPlayClickListener.onClick(item, position, view, false));
            // A downloaded file stays playable even while playback is disabled.
            if (isDownloadFileExist) {
                binding.btnPlay.setEnabled(true);
            } else {
                binding.btnPlay.setEnabled(!playIsDisabled);
            }

        }
    }
}
