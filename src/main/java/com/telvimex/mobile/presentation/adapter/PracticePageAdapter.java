/*
 * Lists the pages of one practice section, showing each page's subtitle and reporting a tap as the
 * row position. PracticeSectionAdapter nests one of these inside each section row and turns the
 * reported position back into a page.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.data.model.local.PracticePageItem;
import com.telvimex.mobile.databinding.ItemPageBinding;

import java.util.List;

public class PracticePageAdapter extends RecyclerView.Adapter<PracticePageAdapter.ViewHolder> {
    private List<PracticePageItem> data;
    private final OnClickListener listener;

    public PracticePageAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<PracticePageItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPageBinding binding = ItemPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPageBinding binding;

        ViewHolder(ItemPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PracticePageItem item, int position) {
            // Rows show the subtitle, while the section search matches on the page title, so a
            // result can match on text that is not displayed.
            binding.tvItemName.setText(item.getPage().getSubTitle());
            // The index refers to the list given to updateData, which for a search result is the
            // synthetic result list, not an original section.
            itemView.setOnClickListener(v -> listener.onClick(position));
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
