/*
 * Shows book review rows in a RecyclerView, optionally ending with a "more" row, and routes every
 * tap through one listener method tagged with a ClickType. data and typeList run in parallel, the
 * "more" row being an empty BookReview placeholder matched by TYPE_MORE. updateData starts a fresh
 * list and addData swaps the trailing placeholder for the next page, adding a new placeholder when
 * more remain. removeMoreButton drops the placeholder without adding rows. Content rows send
 * SHARE, DOWNLOAD or DETAIL with their book, while the "more" row sends MORE with a null book.
 */
package com.telvimex.mobile.presentation.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.bookreview.BookReview;
import com.telvimex.mobile.data.model.network.khb.Category;
import com.telvimex.mobile.databinding.ItemBookBinding;
import com.telvimex.mobile.databinding.ItemLoadMoreBinding;
import com.telvimex.mobile.domain.utils.StringHelper;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {

    private static final int TYPE_CONTENT = 313;
    private static final int TYPE_MORE = 274;

    /**
     * Tells the listener which control was tapped.
     */
    public enum ClickType {
        DOWNLOAD, SHARE, MORE, DETAIL
    }

    private final List<Integer> typeList = new ArrayList<>();
    private final BookListener listener;
    private List<BookReview> data;

    public interface BookListener {
        void onClick(BookReview data, ClickType type);
    }

    public BookAdapter(BookListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<BookReview> data, boolean isMore) {
        // Types are counted before the placeholder is added, so the one TYPE_MORE added below
        // matches it.
        typeList.clear();
        for(int i = 0; i < data.size(); i++) {
            typeList.add(TYPE_CONTENT);
        }
        this.data = data;
        if(isMore) {
            // The placeholder is appended to the caller's own list, which becomes the adapter's
            // data.
            data.add(new BookReview());
            typeList.add(TYPE_MORE);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addData(List<BookReview> data, boolean isMore) {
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
            this.data.add(new BookReview());
            typeList.add(TYPE_MORE);
            last++;
        }
        // The second argument is a count of inserted rows.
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
            ItemBookBinding binding = ItemBookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ContentViewHolder(binding);
        } else {
            ItemLoadMoreBinding binding = ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MoreViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // "More" rows are not bound; their click is wired in the holder's constructor.
        if(typeList.get(position) == TYPE_CONTENT) {
            BookReview item = data.get(position);
            ((ContentViewHolder) holder).bind(item, position);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until updateData first runs.
        return data == null ? 0 : this.data.size();
    }

    class ContentViewHolder extends ViewHolder {

        private final ItemBookBinding binding;

        ContentViewHolder(ItemBookBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        void bind(BookReview item, int position) {
            // Only the first row shows the top margin; recycled holders must hide it again.
            if(position == 0) {
                binding.marginTop.setVisibility(View.VISIBLE);
            } else {
                binding.marginTop.setVisibility(View.GONE);
            }
            // All category display texts, joined with ", ".
            binding.tvCategory.setText(StringHelper.connectWords(", ", "", getBookCategory(item).toArray(new String[0])));
            binding.tvTitle.setText(item.getTitle());
            binding.tvDescription.setText(item.getShortSummary());

            // The download button is shown only for a non-empty link URL; a book without a link
            // has none.
            if(item.getLink() == null || Strings.isNullOrEmpty(item.getLink().getUrl()))
                binding.btnDownload.setVisibility(View.GONE);
            else
                binding.btnDownload.setVisibility(View.VISIBLE);

            // Listeners are reset on each bind so a recycled row reports its current book.
            binding.btnShare.setOnClickListener(v -> listener.onClick(item, ClickType.SHARE));
            binding.btnDownload.setOnClickListener(v -> listener.onClick(item, ClickType.DOWNLOAD));
            itemView.setOnClickListener(v -> listener.onClick(item, ClickType.DETAIL));
        }

        /**
         * Returns an empty list when the category or its list is null, so the joined text is then
         * built from no words.
         */
        private List<String> getBookCategory(BookReview item){
            if(item.getCategory() == null)
                return new ArrayList<>();

            if(item.getCategory().getCategories() == null)
                return new ArrayList<>();

            return StreamSupport.stream(item.getCategory().getCategories())
                    .map(Category::getDisplayText)
                    .collect(Collectors.toList());
        }
    }

    /**
     * Drops the last row of data and of typeList. This throws when data is empty.
     */
    public void removeMoreButton(){
        // Meant for when the last page has arrived and the trailing row is the placeholder, since
        // the last row is removed whatever it holds.
        typeList.remove(typeList.size() - 1);
        int index = this.data.size() - 1;
        this.data.remove(this.data.size() - 1);
        notifyItemRemoved(index);
    }

    class MoreViewHolder extends ViewHolder {
        MoreViewHolder(ItemLoadMoreBinding binding) {
            super(binding.getRoot());
            binding.button.setText(itemView.getResources().getString(R.string.more_book));
            // The book is null for MORE, so the listener must not read it for that type.
            itemView.setOnClickListener(v -> listener.onClick(null, ClickType.MORE));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
