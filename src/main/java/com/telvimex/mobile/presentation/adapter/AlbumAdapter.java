/*
 * Shows album rows in a RecyclerView, optionally ending with a "more" row that asks the listener
 * for the next page. Two lists run in parallel: data holds the rows and typeList holds each row's
 * view type, with the "more" row held in data as an empty AudioItem placeholder matched by
 * TYPE_MORE. updateData replaces both lists for a first page, and addData removes the trailing
 * placeholder, appends a later page and adds a new placeholder when more pages remain. Album taps
 * go to onClick and "more" taps to onMoreClick.
 */
package com.telvimex.mobile.presentation.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.databinding.ItemAlbumBinding;
import com.telvimex.mobile.databinding.ItemLoadMoreBinding;
import com.telvimex.mobile.domain.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    /**
     * Row view types; the values are only compared, never shown.
     */
    private static final int TYPE_CONTENT = 313;
    private static final int TYPE_MORE = 274;

    /**
     * One entry per row of data, same order and length.
     */
    private final List<Integer> typeList = new ArrayList<>();
    private final AlbumListener listener;
    private List<AudioItem> data;

    public interface AlbumListener {
        void onClick(AudioItem audio);

        void onMoreClick();
    }

    public AlbumAdapter(AlbumListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<AudioItem> data, boolean isMore) {
        // Types are counted from the list before the placeholder is added, so the single TYPE_MORE
        // added below lines up with it.
        typeList.clear();
        for(int i = 0; i < data.size(); i++) {
            typeList.add(TYPE_CONTENT);
        }
        this.data = data;
        if(isMore) {
            // The placeholder is appended to the list the caller passed in, since that list
            // becomes the adapter's data.
            data.add(new AudioItem());
            typeList.add(TYPE_MORE);
        }
        notifyDataSetChanged();
    }

    /**
     * Expects the last row to be the "more" placeholder. Example: 10 albums plus placeholder (11
     * rows), new page of 10 with isMore true: index 10 is removed, first is 10, last becomes 11,
     * and rows 10 to 20 are announced as inserted for 21 rows in all.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<AudioItem> data, boolean isMore) {
        typeList.remove(typeList.size() - 1);
        int index = this.data.size() - 1;
        this.data.remove(this.data.size() - 1);
        notifyItemRemoved(index);
        for(int i = 0; i < data.size(); i++) {
            typeList.add(TYPE_CONTENT);
        }
        int first = this.data.size();
        int last = data.size();
        this.data.addAll(data);
        if(isMore) {
            this.data.add(new AudioItem());
            typeList.add(TYPE_MORE);
            last++;
        }
        // The second argument is a count of inserted rows, not an end index.
        notifyItemRangeInserted(first, last);
    }

    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_CONTENT) {
            ItemAlbumBinding binding = ItemAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ContentViewHolder(binding);
        } else {
            ItemLoadMoreBinding binding = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MoreViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // "More" rows need no binding; their click listener is set once when the holder is
        // created.
        if(typeList.get(position) == TYPE_CONTENT) {
            AudioItem item = data.get(position);
            ((ContentViewHolder) holder).bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until updateData first runs.
        return data == null ? 0 : this.data.size();
    }

    class ContentViewHolder extends ViewHolder {

        private final ItemAlbumBinding binding;

        ContentViewHolder(ItemAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        void bind(AudioItem item, int position) {
            // Only the first row shows the extra top margin, and a recycled holder must hide it
            // again.
            if(position == 0) {
                binding.marginTop.setVisibility(View.VISIBLE);
            } else {
                binding.marginTop.setVisibility(View.GONE);
            }
            binding.tvTitle.setText(item.getTitle());
            if(item.getCoverImage().getUrls() != null && !item.getCoverImage().getUrls().isEmpty()) {
                // Cover paths are joined to the session's base URL; the first URL is used, and an
                // album without one falls back to the bundled album image.
                Glide.with(itemView.getContext())
                        .load(SessionManager.getInstance().getBaseUrl() + item.getCoverImage().getUrls().get(0))
                        .into(binding.ivCover);
            } else {
                Glide.with(itemView.getContext())
                        .load(R.drawable.album_audio)
                        .into(binding.ivCover);
            }

            // Only the first category is shown, and the category label and icon are hidden when
            // there is none.
            if(item.getCategory().getCategories() != null &&
                    !item.getCategory().getCategories().isEmpty() &&
                    item.getCategory().getCategories().get(0) != null) {
                binding.tvCategory.setVisibility(View.VISIBLE);
                binding.ivCategory.setVisibility(View.VISIBLE);
                binding.tvCategory.setText(item.getCategory().getCategories().get(0).getDisplayText());
            } else {
                binding.tvCategory.setVisibility(View.GONE);
                binding.ivCategory.setVisibility(View.GONE);
            }
            binding.tvDescription.setText(item.getDescription());
            // Track count is the number of URLs under the album's audio items.
            binding.tvTotalTrack.setText(binding.getRoot().getContext().getString(R.string.total_track, item.getAudioItems().getUrls().size()));

            // Set on each bind so a recycled row reports its current album.
            itemView.setOnClickListener(v -> listener.onClick(item));
        }
    }

    class MoreViewHolder extends ViewHolder {
        MoreViewHolder(ItemLoadMoreBinding binding) {
            super(binding.getRoot());
            binding.button.setText(itemView.getResources().getString(R.string.more_album));
            itemView.setOnClickListener(v -> listener.onMoreClick());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
