/*
 * Shows local videos in a list whose first row gets a leading spacer. Each row loads its thumbnail
 * from the session base URL with Glide and shows the HTML-unescaped title. updateData swaps in the
 * caller's list, while addData appends to whichever list is current; both redraw every row.
 * Tapping a row passes its video to the listener.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvimex.mobile.data.model.local.VideoEntity;
import com.telvimex.mobile.data.repository.Repository;
import com.telvimex.mobile.databinding.ItemVideoHomeBinding;
import com.telvimex.mobile.domain.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Custom recyclerview adapter
 */
public class NewestLocalVideoAdapter extends RecyclerView.Adapter<NewestLocalVideoAdapter.ViewHolder> {

    private List<VideoEntity> data = new ArrayList<>();
    private final OnClickListener listener;

    public NewestLocalVideoAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends into the list held at the moment, which after updateData is the caller's own list,
     * so that list grows too.
     */
    public void addData(List<VideoEntity> data){
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps the given reference without copying it; a null list gives zero rows through
     * getItemCount.
     */
    public void updateData(List<VideoEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVideoHomeBinding v = ItemVideoHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Listener callback
     */
    public interface OnClickListener {
        void onClick(VideoEntity item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemVideoHomeBinding binding;

        ViewHolder(ItemVideoHomeBinding v) {
            super(v.getRoot());
            binding = v;
        }

        void bind(final VideoEntity item, final int position) {
            // Only the first row shows viewSpace, which gives the list its leading space.
            if (position == 0)
                binding.viewSpace.setVisibility(View.VISIBLE);
            else
                binding.viewSpace.setVisibility(View.GONE);

            Glide.with(itemView.getContext()).load(SessionManager.getInstance().getBaseUrl() + item.getThumbnail()).into(binding.imageView9);
            // Titles can contain HTML entities, which unescapeHtml4 turns back into plain
            // characters.
            binding.tvTitle.setText(StringEscapeUtils.unescapeHtml4(item.getTitle()));
            itemView.setOnClickListener(v -> {
                listener.onClick(item);
            });
        }

        private void report(String videoId) {
            Repository.getInstance().reportVideo(videoId, response -> {
            }, (responseCode, message) -> {
            });
        }
    }
}
