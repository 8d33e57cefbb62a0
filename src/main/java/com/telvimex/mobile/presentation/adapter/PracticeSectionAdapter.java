/*
 * Shows practice sections, each with a title and a nested list of its pages, and can switch to a
 * search view. The adapter keeps its own copy of the sections. A search builds one synthetic
 * section holding every page whose title contains the keyword, from every section, and isSearch
 * decides which list the rows come from. A tap on a page in either view is reported as an original
 * section plus the page's index in it, so the caller never receives the synthetic section.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.data.model.local.PracticeEntity;
import com.telvimex.mobile.data.model.local.PracticePageItem;
import com.telvimex.mobile.data.model.local.PracticeSectionEntity;
import com.telvimex.mobile.databinding.ItemSectionBinding;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class PracticeSectionAdapter extends RecyclerView.Adapter<PracticeSectionAdapter.ViewHolder> {
    /**
     * Owned lists: updateData copies entries in, so later changes to the caller's list are not
     * seen.
     */
    private final List<PracticeEntity> data = new ArrayList<>();
    private final List<PracticeEntity> searchData = new ArrayList<>();
    private final OnClickListener listener;
    /**
     * Read when rows are bound and again when a page is tapped, so it selects both the row source
     * and how tap positions are mapped back.
     */
    private boolean isSearch;

    public PracticeSectionAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<PracticeEntity> data) {
        this.data.clear();
        // Old search results are dropped because they hold pages of the sections being replaced.
        this.searchData.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSectionBinding binding = ItemSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!isSearch) {
            holder.bind(data.get(position), position);
        } else {
            holder.bind(searchData.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (isSearch) {
            // After a non-empty search this is 1, even when nothing matched, since the synthetic
            // section is always added.
            return searchData.size();
        } else {
            return data.size();
        }
    }

    public void search(@NonNull String hint, @NonNull String keyword) {
        // An empty keyword only turns search mode off; searchData keeps the last results until
        // clear or the next search.
        if (keyword.isEmpty()) {
            isSearch = false;
        } else {
            isSearch = true;
            searchData.clear();
            PracticeEntity searchViewData = new PracticeEntity();
            searchViewData.setSection(new PracticeSectionEntity(null, hint, true, 0));
            List<PracticePageItem> practicePageList = new ArrayList<>();

            for (PracticeEntity i : data) {
                // Matching is a case-insensitive substring test on each page title: keyword "ab"
                // matches "Xab" and "ABC". The collected items are the same objects held in the
                // sections' page lists, and the tap mapping below relies on that.
                practicePageList.addAll(StreamSupport.stream(i.getPageList())
                        .filter(d -> d.getPage().getTitle().toLowerCase().contains(keyword.toLowerCase()))
                        .collect(Collectors.toList()));
            }

            searchViewData.setPageList(practicePageList);
            searchData.add(searchViewData);
        }

        notifyDataSetChanged();
    }

    public void clear() {
        isSearch = false;
        searchData.clear();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSectionBinding binding;

        public ViewHolder(ItemSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PracticeEntity item, int sectionPosition) {
            // The spacer appears only above the first section row.
            if (sectionPosition == 0) {
                binding.space.setVisibility(View.VISIBLE);
            } else {
                binding.space.setVisibility(View.GONE);
            }
            binding.tvTitle.setText(item.getSection().getTitle());
            // Each bind makes a fresh layout manager and page adapter, so nothing from a recycled
            // row's previous section carries over.
            binding.rvItem.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            PracticePageAdapter adapter = new PracticePageAdapter(adapterPosition -> {
                if (!isSearch) {
                    listener.onClickListener(item, adapterPosition);
                } else {
                    // Find the original section that contains the clicked search result
                    Optional<PracticeEntity> entity = StreamSupport.stream(data)
                            .filter(d -> StreamSupport.stream(d.getPageList())
                                    .anyMatch(i -> i.getPage().getPageContentId().equals(item.getPageList().get(adapterPosition).getPage().getPageContentId()))
                            )
                            .findFirst();

                    if (entity.isPresent()) {
                        listener.onClickListener(entity.get(), entity.get().getPageList().indexOf(item.getPageList().get(adapterPosition)));
                    }
                }
            });
            binding.rvItem.setAdapter(adapter);

            adapter.updateData(item.getPageList());
        }
    }

    public interface OnClickListener {
        void onClickListener(PracticeEntity data, int position);
    }
}
