/*
 * Lists Audio items plus an optional trailing "more" row, using a parallel typeList that holds
 * each position's view type. updateData replaces the list. addData removes the old "more" row,
 * appends the next page, and adds a new placeholder when more tracks remain. Playback state
 * arrives through updatePlayButton, which finds the played row by stream URL and starts a
 * one-second loop that stores AudioPlayer's progress and rebinds all rows. ContentViewHolder.bind
 * then shows the pause icon, seek bar and stop button only on that row.
 */
package com.telvimex.mobile.presentation.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.drive.Audio;
import com.telvimex.mobile.databinding.ItemLoadMoreBinding;
import com.telvimex.mobile.databinding.ItemTrackBinding;
import com.telvimex.mobile.domain.utils.audioplayer.AudioPlayer;
import com.garrofen.wizzyutils.WDate;

import java.util.ArrayList;
import java.util.List;

public class TrackListWithMoreAdapter extends RecyclerView.Adapter<TrackListWithMoreAdapter.ViewHolder> {

    /**
     * The list passed to updateData is kept as is, so the placeholder is appended to the caller's
     * list.
     */
    private List<Audio> data;
    /**
     * Same length and order as data. TYPE_MORE only appears as the last entry.
     */
    private final List<Integer> typeList = new ArrayList<>();

    private static final int TYPE_CONTENT = 313;
    private static final int TYPE_MORE = 274;

    private int playedPosition = -1;

    private long max;
    /**
     * Last known position, set by updatePlayButton and by each polling tick.
     */
    private long progress;
    private int trackState;

    private Runnable runnable;
    private Handler handler;


    private final TrackListener trackListener;

    public TrackListWithMoreAdapter(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    /**
     * For example, 10 audios with haveMoreTrack true gives 11 rows, the last being an empty Audio
     * drawn as a MoreViewHolder.
     */
    public void updateData(List<Audio> audios, boolean haveMoreTrack) {
        typeList.clear();
        for (int i = 0; i < audios.size(); i++) {
            typeList.add(TYPE_CONTENT);
        }
        this.data = audios;
        if (haveMoreTrack) {
            this.data.add(new Audio());
            typeList.add(TYPE_MORE);
        }
        notifyDataSetChanged();
    }

    /**
     * Expects the last row to be the placeholder, since it is removed without a check. For
     * example, with 11 rows and 10 new audios, haveMoreTrack true removes position 10, then
     * inserts 11 rows at position 10, giving 21 in total.
     */
    public void addData(List<Audio> audios, boolean haveMoreTrack) {
        typeList.remove(typeList.size() - 1);
        int pos = data.size() - 1;
        data.remove(data.size() - 1);
        notifyItemRemoved(pos);

        for (int i = 0; i < audios.size(); i++) {
            typeList.add(TYPE_CONTENT);
        }
        int oldDataSize = data.size();
        int itemInserted = audios.size();
        data.addAll(audios);

        if (haveMoreTrack) {
            this.data.add(new Audio());
            typeList.add(TYPE_MORE);
            itemInserted = itemInserted + 1;
        }

        notifyItemRangeInserted(oldDataSize, itemInserted);
    }

    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than content inflates the "more" row.
        if (viewType == TYPE_CONTENT) {
            ItemTrackBinding binding = ItemTrackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ContentViewHolder(binding);
        } else {
            ItemLoadMoreBinding binding = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MoreViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The "more" row needs no binding; its label and click listener are set once in its
        // constructor.
        if (getItemViewType(position) == TYPE_CONTENT) {
            Audio item = data.get(position);
            ((ContentViewHolder) holder).bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The call itself stores state and does not rebind; rows show it on their next bind, which the
     * progress runnable below asks for every second during playback. playedPosition
     * changes only while AudioPlayer reports playing, so a pause keeps the last row. An unmatched
     * URL gives -1.
     */
    public void updatePlayButton(String streamURL, int trackState, long max, long progress) {
        this.max = max;
        this.progress = progress;
        if (AudioPlayer.isPlaying()) {
            // Becomes -1 when no entry has this stream URL, which collapses every row.
            this.playedPosition = getPosition(streamURL);
        }
        this.trackState = trackState;
        // Started by a call when none runs. While AudioPlayer plays it refreshes the progress every
        // 1000 ms; once playback stops it ends, and the next call starts it again.
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (AudioPlayer.isPlaying()) {
                        updatePlayer(AudioPlayer.getProgress());
                        handler.postDelayed(this, 1000);
                    } else {
                        runnable = null;
                    }
                }
            };
            if (handler == null) handler = new Handler();
            handler.post(runnable);
        }
    }


    /**
     * Rebinding all rows lets the played row's bind show the new progress.
     */
    private void updatePlayer(int progress) {
        this.progress = progress;
        notifyDataSetChanged();
    }

    /**
     * Returns the first entry whose stream URL equals streamURL, skipping entries with a null
     * stream URL; returns -1 when none match.
     */
    public int getPosition(String streamURL) {
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).getStreamURL()!=null){
                if (data.get(i).getStreamURL().equals(streamURL)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }


    public interface TrackListener {
        void onClick(Audio audio, int position, View view, boolean isPlay);

        void onMoreClick();
    }

    /**
     * Common base type, so the adapter can return either kind of holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ContentViewHolder extends ViewHolder {
        private final ItemTrackBinding binding;

        ContentViewHolder(ItemTrackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        void bind(Audio item, int position) {
            // Only ".mp3" is removed from the shown title.
            binding.tvTitle.setText(item.getTitle().replace(".mp3", ""));
            binding.player.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The per-second setProgress from bind also fires this, which refreshes the
                    // label without seeking.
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

            if (position == playedPosition) {
                // States 1 and 2 show pause, 3 and 4 show play. Any other value leaves whatever
                // icon the recycled view already had.
                if (trackState == 1 || trackState == 2) {
                    binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_pause_primary_24dp, null));
                } else if (trackState == 3 || trackState == 4) {
                    binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_play_arrow_primary_24dp, null));
                }
                if (trackState == 4) {
                    binding.player.setVisibility(View.GONE);
                    binding.tvDuration.setVisibility(View.GONE);
                    binding.btnStop.setVisibility(View.GONE);
                } else {
                    // max and progress are longs, cast to int for the SeekBar.
                    binding.player.setMax((int) max);
                    binding.player.setProgress((int) progress);
                    binding.player.setVisibility(View.VISIBLE);
                    binding.tvDuration.setVisibility(View.VISIBLE);
                    binding.btnStop.setVisibility(View.VISIBLE);
                }
            } else {
                binding.btnPlay.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_play_arrow_primary_24dp, null));
                binding.player.setVisibility(View.GONE);
                binding.tvDuration.setVisibility(View.GONE);
                binding.btnStop.setVisibility(View.GONE);
            }

            // The position is captured at bind time and passed back with the item.
            binding.btnPlay.setOnClickListener(view -> trackListener.onClick(item, position, view, true));
            binding.btnStop.setOnClickListener(view -> trackListener.onClick(item, position, view, false));

        }
    }


    class MoreViewHolder extends ViewHolder {
        MoreViewHolder(ItemLoadMoreBinding binding) {
            super(binding.getRoot());
            // Set once at creation, since this row carries no data.
            binding.button.setText(itemView.getResources().getString(R.string.more_track));
            itemView.setOnClickListener(view -> trackListener.onMoreClick());
        }
    }
}
