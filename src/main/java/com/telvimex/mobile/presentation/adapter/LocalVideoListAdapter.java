/*
 * Shows a paged list of videos that ends in a placeholder row offering to load more, present while
 * fewer than total items are loaded. typeList runs parallel to data and gives each position its
 * view type, so the two lists must stay the same length. updateData starts the list and addData
 * appends a page after dropping the old placeholder; both add the placeholder back while the
 * loaded count stays below total. Content rows load the thumbnail with Picasso and show the title
 * and a locally formatted publish date, while the placeholder row only forwards taps to
 * onMoreClick.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telvimex.mobile.data.model.network.video.VideoItem;
import com.telvimex.mobile.databinding.ItemLoadMoreBinding;
import com.telvimex.mobile.databinding.ItemVideoListBinding;
import com.telvimex.mobile.domain.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Custom recyclerview adapter
 */
public class LocalVideoListAdapter extends RecyclerView.Adapter<LocalVideoListAdapter.ViewHolder> {
    /**
     * The two view-type ids only need to differ from each other.
     */
    private static final int TYPE_CONTENT = 27;
    private static final int TYPE_MORE = 322;
    private List<VideoItem> data;
    private final List<Integer> typeList = new ArrayList<>();
    private final OnClickListener listener;

    public LocalVideoListAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself and appends the empty placeholder item to it, so that list
     * grows by one when more items remain. Example: 10 items with total 25 give 11 rows, the last
     * of type TYPE_MORE; with total 10 no placeholder is added.
     */
    public void updateData(List<VideoItem> data, int total) {
        typeList.clear();
        for (VideoItem v : data) {
            typeList.add(TYPE_CONTENT);
        }
        this.data = data;
        if (this.data.size() < total) {
            this.data.add(new VideoItem());
            typeList.add(TYPE_MORE);
        }
        notifyDataSetChanged();
    }

    /**
     * Expects the last row to be the placeholder, because whatever is last in both lists is
     * removed first. Continuing 10 of 25: the placeholder at 10 is removed, 10 new items go in
     * from position 10, the size 20 is still below 25, so a new placeholder follows and
     * notifyItemRangeInserted(10, 11) is sent.
     */
    public void addData(List<VideoItem> data, int total) {
        int itemAdded = 0;
        typeList.remove(typeList.size() - 1);
        int pos = this.data.size() - 1;
        this.data.remove(this.data.size() - 1);
        notifyItemRemoved(pos);
        for (VideoItem v : data) {
            typeList.add(TYPE_CONTENT);
        }
        pos = this.data.size();
        itemAdded = data.size();
        this.data.addAll(data);
        if (this.data.size() < total) {
            this.data.add(new VideoItem());
            typeList.add(TYPE_MORE);
            itemAdded++;
        }
        notifyItemRangeInserted(pos, itemAdded);
    }

    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }

    @Override
    public LocalVideoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocalVideoListAdapter.ViewHolder viewHolder = null;
        // Any view type other than TYPE_CONTENT builds the load-more row.
        if (viewType == TYPE_CONTENT) {
            ItemVideoListBinding v = ItemVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new ContentViewHolder(v);
        } else {
            ItemLoadMoreBinding v = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new MoreViewHolder(v);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final LocalVideoListAdapter.ViewHolder holder, final int position) {
        // Placeholder rows need no binding; their click is wired once in the MoreViewHolder
        // constructor.
        if (typeList.get(position) == TYPE_CONTENT) {
            VideoItem content = data.get(position);
            ((LocalVideoListAdapter.ContentViewHolder) holder).bindContent(content, position);
        }
    }

    @Override
    public int getItemCount() {
        // data is null until the first updateData, so the list starts empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Listener callback
     */
    public interface OnClickListener {
        void onClick(VideoItem item);

        void onMoreClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View v) {
            super(v);
        }
    }

    class ContentViewHolder extends LocalVideoListAdapter.ViewHolder {
        private final ItemVideoListBinding binding;
        // The last item bound here whose date did not parse; its date stays hidden.
        private VideoItem undatedItem;

        ContentViewHolder(ItemVideoListBinding v) {
            super(v.getRoot());
            binding = v;
        }

        void bindContent(final VideoItem item, int position) {
            // Only the first thumbnail URL is used. Title, date and padding are set visible only
            // after the image loads (the date only when it parsed), and the divider is hidden on
            // the first row.
            Picasso.get().load(SessionManager.getInstance().getBaseUrl() + item.getThumbnail().getUrls().get(0)).into(binding.ivThumbnail,new Callback.EmptyCallback()
            {
                // undatedItem is compared here by reference, so when the image finishes loading
                // for an item whose date failed to parse, the date stays hidden.
                @Override public void onSuccess() {
                    binding.ivThumbnail.setVisibility(View.VISIBLE);
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.tvDate.setVisibility(item == undatedItem ? View.GONE : View.VISIBLE);
                    binding.root.setPadding(0,0,0,16);
                    if(position==0)
                        binding.divider.setVisibility(View.GONE);
                    else
                        binding.divider.setVisibility(View.VISIBLE);
                }
            });
            binding.tvTitle.setText(StringEscapeUtils.unescapeHtml4(item.getTitle()));
            try {
                // dateTimeParser accepts ISO-8601 text with or without a time and an offset. The
                // result is shifted to the device's default zone and then formatted as day, full
                // month name, year and 24-hour time.
                org.joda.time.format.DateTimeFormatter parser = ISODateTimeFormat.dateTimeParser();
                DateTime dateTime = parser.parseDateTime(item.getPublishedUtc());
                dateTime = dateTime.withZone(DateTimeZone.getDefault());
                binding.tvDate.setText(dateTime.toString("d MMMM yyyy HH:mm"));
            }
            catch (Exception e){
                e.printStackTrace();
                undatedItem = item;
                binding.tvDate.setVisibility(View.GONE);
            }
            // The listener is set on every bind so that a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener(v -> listener.onClick(item));
        }
    }

    class MoreViewHolder extends LocalVideoListAdapter.ViewHolder {
        MoreViewHolder(ItemLoadMoreBinding v) {
            super(v.getRoot());
            itemView.setOnClickListener(view -> listener.onMoreClick());
        }
    }
}
