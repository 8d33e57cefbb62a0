/*
 * RecyclerView adapter for a list of the newest videos. It binds each row's thumbnail, unescaped
 * title and click. It also asks for the next page when the last row is bound. requestedCount
 * ensures each item count is reported to the load-more listener at most once, and updateData
 * resets that guard.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.YoutubeEntity;
import com.telvimex.mobile.databinding.ItemVideoHomeBinding;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Custom recyclerview adapter for the newest YouTube videos. Binding the last row asks for more
 * through the load-more listener, once for each item count.
 */
public class NewestVideoAdapter extends RecyclerView.Adapter<NewestVideoAdapter.ViewHolder> {

    private final List<YoutubeEntity> data = new ArrayList<>();
    private final OnClickListener listener;
    private final OnLoadMoreListener loadMoreListener;
    /**
     * The item count last reported to the load-more listener, or -1 since the last updateData.
     */
    private int requestedCount = -1;

    public NewestVideoAdapter(OnClickListener listener, OnLoadMoreListener loadMoreListener) {
        this.listener = listener;
        this.loadMoreListener = loadMoreListener;
    }

    public void updateData(List<YoutubeEntity> data) {
        this.data.clear();
        this.data.addAll(data);
        // Resetting lets the last row of the new list request again, even if the new list has the
        // same size.
        requestedCount = -1;
        notifyDataSetChanged();
    }

    /**
     * requestedCount is left as it is. The list grows, so the new last row has a count not yet
     * requested.
     */
    public void addData(List<YoutubeEntity> data) {
        int start = this.data.size();
        this.data.addAll(data);
        // Only the new range is notified. The earlier last row is not rebound, so its request does
        // not fire again.
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVideoHomeBinding v = ItemVideoHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(data.get(position), position);
        // Example: with 10 items, binding position 9 sets requestedCount to 10 and calls
        // onLoadMore(10). Scrolling row 9 back into view does nothing. After 10 more arrive,
        // binding row 19 calls onLoadMore(20). A page that adds no rows never triggers another
        // call.
        if (position == data.size() - 1 && requestedCount != data.size()) {
            requestedCount = data.size();
            loadMoreListener.onLoadMore(data.size());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Listener callback
     */
    public interface OnClickListener {
        void onClick(YoutubeEntity item);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int itemCount);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemVideoHomeBinding binding;

        ViewHolder(ItemVideoHomeBinding v) {
            super(v.getRoot());
            binding = v;
        }

        void bind(final YoutubeEntity item, final int position) {
            // Only the first row gets the leading space.
            binding.viewSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            Glide.with(itemView.getContext()).load(item.getHighUrl()).placeholder(R.drawable.no_content).into(binding.imageView9);
            // Titles may contain HTML entities, which are decoded to plain text before display.
            binding.tvTitle.setText(StringEscapeUtils.unescapeHtml4(item.getTitle()));
            itemView.setOnClickListener(v -> listener.onClick(item));
        }
    }
}
