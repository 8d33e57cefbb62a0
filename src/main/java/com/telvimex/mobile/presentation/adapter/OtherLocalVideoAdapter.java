/*
 * Shows a scrolling list of locally hosted videos. Each row has an HTML-unescaped title, the
 * publish time moved into the device's time zone, and a thumbnail loaded from the session base URL
 * joined with the video's first thumbnail path. updateData swaps in a new list and redraws every
 * row. If a thumbnail fails to load, that video is reported through the repository and taken out
 * of the list. Tapping a row hands its video to the listener.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telvimex.mobile.data.model.network.video.VideoItem;
import com.telvimex.mobile.data.repository.Repository;
import com.telvimex.mobile.databinding.ItemOtherVideosBinding;
import com.telvimex.mobile.domain.utils.SessionManager;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

public class OtherLocalVideoAdapter extends RecyclerView.Adapter<OtherLocalVideoAdapter.ViewHolder> {
    /**
     * Stored by reference, not copied, so the removal in the thumbnail error handler also shrinks
     * the caller's list; null until updateData is first called.
     */
    private List<VideoItem> data;
    private final OnClickListener listener;

    public OtherLocalVideoAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<VideoItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOtherVideosBinding binding = ItemOtherVideosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        // Reporting zero rows while data is null means no row is bound before updateData supplies
        // a list.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemOtherVideosBinding binding;

        ViewHolder(ItemOtherVideosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(VideoItem item) {
            binding.tvTitle.setText(StringEscapeUtils.unescapeHtml4(item.getTitle()));
            // The ISO parser honours an offset in the string, and withZone then shifts the clock,
            // e.g. 10:00 UTC shows as 17:00 on a device set to UTC+7; the month name follows the
            // default locale.
            DateTime time = ISODateTimeFormat.dateTimeParser().parseDateTime(item.getPublishedUtc());
            time = time.withZone(DateTimeZone.getDefault());
            binding.tvDate.setText(time.toString("d MMMM yyyy HH:mm"));

            Picasso.get()
                    .load(SessionManager.getInstance().getBaseUrl() + item.getThumbnail().getUrls().get(0))
                    .into(binding.ivThumbnail, new Callback.EmptyCallback() {
                        @Override
                        public void onError(Exception e) {
                            // Report the broken video and drop it from the list
                            Repository.getInstance().reportVideo(item.getId(), response -> {

                            }, (responseCode, message) -> {

                            });
                            // Removes by equality and redraws all rows, since the failed row's
                            // position is not tracked inside the callback.
                            data.remove(item);
                            notifyDataSetChanged();
                        }
                    });
            itemView.setOnClickListener(v -> listener.onClick(item));
        }
    }

    public interface OnClickListener {
        void onClick(VideoItem video);
    }
}
