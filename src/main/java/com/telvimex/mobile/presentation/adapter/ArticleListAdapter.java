/*
 * RecyclerView adapter for a paged article list. Rows come from the adapter's own copy of the
 * data, and an extra "more" row is appended while fewer rows than the server's total are loaded.
 * updateData replaces everything, and addData appends a page with fine-grained change
 * notifications. Taps on a row or on the "more" row go to the listener.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.ArticleEntity;
import com.telvimex.mobile.databinding.ItemArticleBinding;
import com.telvimex.mobile.databinding.ItemLoadMoreBinding;
import com.telvimex.mobile.domain.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Article rows, followed by a "more" row while fewer than total articles are loaded. The rows are
 * copied into the adapter's own list, so the caller's list is never changed.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ViewHolder> {
    /**
     * Used only to tell the two row kinds apart in getItemViewType and onCreateViewHolder.
     */
    private final static int TYPE_CONTENT = 41;
    private final static int TYPE_MORE = 596;

    private final OnClickListener listener;
    private final List<ArticleEntity> data = new ArrayList<>();
    /**
     * True while loaded rows are fewer than the total. getItemCount adds one row for it.
     */
    private boolean hasMore;

    public ArticleListAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<ArticleEntity> data, int total) {
        this.data.clear();
        this.data.addAll(data);
        // Example: 10 rows with a total of 25 leaves hasMore true, so 11 items are shown.
        hasMore = this.data.size() < total;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page after the loaded rows; the "more" row moves to the end again while
     * rows are still missing.
     */
    public void addData(List<ArticleEntity> data, int total) {
        // The old "more" row, if present, sits at this index, right after the last loaded row.
        int startIndex = this.data.size();
        if (hasMore) {
            // Example: 10 rows plus the "more" row. Position 10 is removed, a page of 10 is added,
            // and 20 < 25 keeps hasMore true, so 11 items are inserted at 10. A final page of 5
            // reaching 25 inserts only 5.
            notifyItemRemoved(startIndex);
        }
        this.data.addAll(data);
        hasMore = this.data.size() < total;
        notifyItemRangeInserted(startIndex, data.size() + (hasMore ? 1 : 0));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the loaded rows is the "more" row. Only one such position exists,
        // when hasMore is true.
        return position < data.size() ? TYPE_CONTENT : TYPE_MORE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            ItemArticleBinding binding = ItemArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ContentViewHolder(binding);
        } else {
            ItemLoadMoreBinding binding = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MoreViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The "more" row needs no binding, because its text and click are set once in its
        // constructor.
        if (getItemViewType(position) == TYPE_CONTENT) {
            ((ContentViewHolder) holder).bindContent(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasMore ? 1 : 0);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
        }
    }

    class ContentViewHolder extends ViewHolder {
        private final ItemArticleBinding binding;

        ContentViewHolder(ItemArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindContent(final ArticleEntity item) {
            binding.tvTitle.setText(item.getTitle());
            binding.tvSummary.setText(item.getShortSummary());
            if (item.getImage() != null) {
                // The image field is a path appended directly to the session's base URL, with no
                // separator added.
                String imageUrl = String.format("%s%s", SessionManager.getInstance().getBaseUrl(), item.getImage());
                Picasso.get().load(imageUrl).placeholder(R.drawable.no_content).into(binding.ivThumbnail);
            } else {
                binding.ivThumbnail.setImageResource(R.drawable.no_content);
            }

            // The listener gets the item bound at this moment. A recycled holder replaces the
            // click handler on its next bind.
            itemView.setOnClickListener(view -> listener.onClick(item));
        }
    }

    class MoreViewHolder extends ViewHolder {

        MoreViewHolder(ItemLoadMoreBinding binding) {
            super(binding.getRoot());
            binding.button.setText(R.string.more_article);

            // The click is set once per holder and needs no item, so rebinding never changes it.
            itemView.setOnClickListener(view -> listener.onMoreClick());
        }
    }

    public interface OnClickListener {
        void onClick(ArticleEntity data);
        void onMoreClick();
    }
}
