/*
 * Shows a list of YouTube videos with the same row layout as the local video list. Each row shows
 * the unescaped title, the publish time in the device's zone and the high-resolution thumbnail.
 * The thumbnail URL is used as given, with no base URL added. A failed thumbnail reports the video
 * by its video id and drops it from the list. A tap passes the video to the listener.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeVideo;
import com.telvimex.mobile.data.repository.Repository;
import com.telvimex.mobile.databinding.ItemOtherVideosBinding;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

public class OtherVideoAdapter extends RecyclerView.Adapter<OtherVideoAdapter.ViewHolder> {
    /**
     * Stored by reference, so the removal after a failed thumbnail also changes the list passed to
     * updateData.
     */
    private List<YoutubeVideo> data;
    private final OnClickListener listener;

    public OtherVideoAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<YoutubeVideo> data) {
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
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemOtherVideosBinding binding;

        ViewHolder(ItemOtherVideosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(YoutubeVideo item) {
            binding.tvTitle.setText(StringEscapeUtils.unescapeHtml4(item.getTitle()));
            // Any offset in the ISO timestamp is honoured before the time is converted to the
            // device's default zone.
            DateTime time = ISODateTimeFormat.dateTimeParser().parseDateTime(item.getDatePublished());
            time = time.withZone(DateTimeZone.getDefault());
            binding.tvDate.setText(time.toString("d MMMM yyyy HH:mm"));
            Picasso.get().load(item.getHighUrl()).into(binding.ivThumbnail, new Callback.EmptyCallback() {
                @Override
                public void onError(Exception e) {
                    // Report the broken video and drop it from the list
                    Repository.getInstance().reportVideo(item.getVideoId(), response -> {

                    }, (responseCode, message) -> {

                    });
                    data.remove(item);
                    // A full redraw is used because the removed row's position is not known here.
                    notifyDataSetChanged();
                }
            });
            // Set again on every bind so a recycled row reports the video it now shows.
            itemView.setOnClickListener(v -> listener.onClick(item));
        }
    }

    public interface OnClickListener {
        void onClick(YoutubeVideo video);
    }
}
