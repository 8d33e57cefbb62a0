/*
 * Shows the newest books as a list of cards, using the same spacer rules as the album list and
 * three click targets per card. setData copies the books into the adapter's own list and redraws
 * it. The listener receives the book together with a ClickType that says which part was tapped.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.data.model.local.BookEntity;
import com.telvimex.mobile.databinding.ItemNewestBookBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom recyclerview adapter
 */
public class NewestBookAdapter extends RecyclerView.Adapter<NewestBookAdapter.ViewHolder> {

    private final List<BookEntity> data = new ArrayList<>();
    private final OnClickListener listener;

    public NewestBookAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries, so the adapter's list stays independent of the caller's list.
     */
    public void setData(List<BookEntity> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNewestBookBinding v = ItemNewestBookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Listener callback
     */
    public interface OnClickListener {
        void onClick(BookEntity item, ClickType type);
    }

    /**
     * DOWNLOAD and SHARE come from the two buttons, and DETAIL comes from a tap anywhere else on
     * the card.
     */
    public enum ClickType {
        DOWNLOAD, SHARE,DETAIL
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemNewestBookBinding binding;

        ViewHolder(ItemNewestBookBinding v) {
            super(v.getRoot());
            binding = v;
        }

        void bind(final BookEntity item, final int position) {

            // First row: both left spacers. Last row: the inner left spacer and the right spacer.
            // Other rows: the inner left spacer only. A single book takes the first branch.
            if (position == 0) {
                binding.vLeft1.setVisibility(View.VISIBLE);
                binding.vLeft2.setVisibility(View.VISIBLE);
                binding.vRight.setVisibility(View.GONE);
            } else if (position == data.size() - 1) {
                binding.vLeft1.setVisibility(View.GONE);
                binding.vLeft2.setVisibility(View.VISIBLE);
                binding.vRight.setVisibility(View.VISIBLE);
            } else {
                binding.vLeft1.setVisibility(View.GONE);
                binding.vLeft2.setVisibility(View.VISIBLE);
                binding.vRight.setVisibility(View.GONE);
            }

            binding.tvTitle.setText(item.getTitle());

            binding.tvDescription.setText(item.getShortSummary());

            binding.tvCategory.setText(item.getCategory());

            // The listeners are set again on every bind, so a recycled card reports the book it
            // currently shows.
            binding.btnDownload.setOnClickListener(v -> listener.onClick(item, ClickType.DOWNLOAD));
            binding.btnShare.setOnClickListener(v -> listener.onClick(item, ClickType.SHARE));
            binding.getRoot().setOnClickListener(v -> listener.onClick(item,ClickType.DETAIL));
        }
    }
}
