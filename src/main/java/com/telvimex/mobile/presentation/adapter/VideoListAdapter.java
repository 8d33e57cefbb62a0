/*
 * Lists YouTube videos a page at a time in a RecyclerView and ends the list with a "load more" row
 * while fewer than the total have been loaded. `typeList` runs parallel to `data`, giving each
 * position its view type, and the load-more row is an empty `YoutubeVideo` placed in `data`.
 * `updateData` replaces the whole list, and `addData` removes the trailing row, appends a page and
 * re-adds the row when more remain. Content rows load their thumbnail with Picasso and collapse
 * and report the video if loading fails. Taps go to `onClick` for a video and to `onMoreClick` for
 * the load-more row.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeVideo;
import com.telvimex.mobile.data.repository.Repository;
import com.telvimex.mobile.databinding.ItemLoadMoreBinding;
import com.telvimex.mobile.databinding.ItemVideoListBinding;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    /**
     * The two type values only need to differ. Any value other than TYPE_CONTENT is inflated as a
     * load-more row.
     */
    private final static int TYPE_CONTENT = 27;
    private final static int TYPE_MORE = 322;

    private final OnClickListener listener;
    /**
     * Must stay the same length as `data` so that each position has a view type.
     */
    private final List<Integer> typeList = new ArrayList<>();
    private List<YoutubeVideo> data;

    public VideoListAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The caller's list is stored as it is and may get an empty element appended. For example, 20
     * videos with totalVideos 50 give 21 items, the last of type TYPE_MORE, while 50 of 50 adds no
     * row.
     */
    public void updateData(List<YoutubeVideo> data, int totalVideos) {
        typeList.clear();

        for (YoutubeVideo ignored : data) {
            typeList.add(TYPE_CONTENT);
        }

        this.data = data;
        if (this.data.size() < totalVideos) {
            this.data.add(new YoutubeVideo());
            typeList.add(TYPE_MORE);
        }

        notifyDataSetChanged();
    }

    /**
     * Expects `updateData` to have run and the last item to be the load-more row, since the last
     * entry is removed without checking. For example, 21 items plus a page of 20 with a total of
     * 50 removes index 20, appends 20 and a new row, then inserts 21 items from index 20.
     */
    public void addData(List<YoutubeVideo> data, int totalVideos) {
        int index;
        // Drop the trailing "load more" item before appending
        typeList.remove(typeList.size() - 1);

        // The index is taken before removal so the notification names the row that was actually
        // dropped.
        index = this.data.size() - 1;
        this.data.remove(this.data.size() - 1);
        notifyItemRemoved(index);

        for (int i =0; i < data.size(); i++) {
            typeList.add(TYPE_CONTENT);
        }

        // Taken after the removal, so the inserted range starts where the load-more row used to
        // be.
        int startIndex = this.data.size();
        int dataAddedSize = data.size();

        this.data.addAll(data);
        if (this.data.size() < totalVideos) {
            this.data.add(new YoutubeVideo());
            typeList.add(TYPE_MORE);
            dataAddedSize += 1;
        }
        notifyItemRangeInserted(startIndex, dataAddedSize);
    }

    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            ItemVideoListBinding binding = ItemVideoListBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            return new ContentViewHolder(binding);
        } else {
            ItemLoadMoreBinding binding = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                    false);
            return new MoreViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Load-more rows need no per-position binding because their click handler is set in the
        // constructor.
        if (typeList.get(position) == TYPE_CONTENT) {
            final YoutubeVideo item = data.get(position);
            ((ContentViewHolder) holder).bindContent(item, position);
        }
    }

    @Override
    public int getItemCount() {
        // `data` is null until the first `updateData`, so the list starts empty.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
        }
    }

    class ContentViewHolder extends ViewHolder {
        private final ItemVideoListBinding binding;

        ContentViewHolder(ItemVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindContent(final YoutubeVideo item, int position) {
            Picasso.get().load(item.getHighUrl()).into(binding.ivThumbnail, new Callback.EmptyCallback() {
                @Override public void onError(Exception e) {
                    // Thumbnail failed to load: report the video and collapse the item
                    report(item.getVideoId());
                    binding.ivThumbnail.setVisibility(View.GONE);
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.tvDate.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);
                    binding.root.setPadding(0, 0, 0, 0);
                }
                // Visibility and padding are restored here because this holder may have been
                // collapsed by a failed load for an earlier item. The first row has no divider.
                @Override public void onSuccess() {
                    binding.ivThumbnail.setVisibility(View.VISIBLE);
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.tvDate.setVisibility(View.VISIBLE);
                    binding.root.setPadding(0, 0, 0, 16);
                    if (position == 0) {
                        binding.divider.setVisibility(View.GONE);
                    } else {
                        binding.divider.setVisibility(View.VISIBLE);
                    }

                }
            });
            // Titles may contain HTML entities, which are decoded before display.
            binding.tvTitle.setText(StringEscapeUtils.unescapeHtml4(item.getTitle()));
            try {
                // The ISO 8601 timestamp is moved to the device's time zone and shown as day, full
                // month name, year and 24-hour time. If parsing fails, the date line is hidden
                // instead.
                DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateTimeParser();
                DateTime dateTime = dateTimeFormatter.parseDateTime(item.getDatePublished());
                dateTime = dateTime.withZone(DateTimeZone.getDefault());
                binding.tvDate.setText(dateTime.toString("d MMMM yyyy HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
                binding.tvDate.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(view -> listener.onClick(item));
        }

        private void report(@NonNull String videoId) {
            // The report result is ignored, because both the success and error callbacks are
            // empty.
            Repository.getInstance().reportVideo(videoId, response -> { }, (code, message) -> { });
        }
    }

    class MoreViewHolder extends ViewHolder {

        MoreViewHolder(ItemLoadMoreBinding binding) {
            super(binding.getRoot());

            itemView.setOnClickListener(view -> listener.onMoreClick());
        }
    }

    public interface OnClickListener {
        void onClick(YoutubeVideo youtubeVideo);
        void onMoreClick();
    }
}
