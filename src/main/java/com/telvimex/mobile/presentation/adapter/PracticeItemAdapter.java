/*
 * Lists practice items by title and reports a tap as the row's position, not as the item.
 * updateData replaces the list and redraws every row, and the count is zero until a list is given.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.data.model.network.practicelist.PracticeItem;
import com.telvimex.mobile.databinding.ItemPracticePageBinding;

import java.util.List;

public class PracticeItemAdapter extends RecyclerView.Adapter<PracticeItemAdapter.ViewHolder> {
    private List<PracticeItem> data;
    private final OnClickListener listener;

    public PracticeItemAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<PracticeItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPracticePageBinding binding = ItemPracticePageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is passed through so the click handler can report it without looking the
        // item up again.
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPracticePageBinding binding;

        ViewHolder(ItemPracticePageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The position is captured at bind time; the listener receives it as an index into the
         * list last passed to updateData, and the caller maps it back to an item.
         */
        void bind(PracticeItem item, int position) {
            binding.tvItemName.setText(item.getTitle());
            itemView.setOnClickListener(v -> listener.onClick(position));
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
