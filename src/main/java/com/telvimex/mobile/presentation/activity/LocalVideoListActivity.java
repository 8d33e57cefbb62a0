/*
 * Shows a paged, searchable list of videos with pull-to-refresh. Every load goes through
 * viewModel.getVideo with the current keyword and page. The video observer replaces the list for
 * page 1, appends for later pages, and then advances page. Search submit, search close and refresh
 * reset page to 1 before loading. The adapter's "more" click asks for whatever page is next. A
 * skeleton placeholder covers the list until the first response or error.
 */
package com.telvimex.mobile.presentation.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.video.VideoItem;
import com.telvimex.mobile.databinding.ActivityListBinding;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.adapter.LocalVideoListAdapter;
import com.telvimex.mobile.presentation.viewmodel.LocalVideoListViewModel;

public class LocalVideoListActivity extends BaseActivity {

    private ActivityListBinding binding;
    private LocalVideoListViewModel viewModel;
    private LocalVideoListAdapter adapter;
    /**
     * The filtered count from the latest response, passed to the adapter with each batch.
     */
    private int totalVideos = 0;
    /**
     * The next page to request. It starts at 1 and goes up after each successful response. After
     * the first load it is 2, so "more" asks for page 2.
     */
    private int page = 1;
    private SkeletonScreen skeleton;
    /**
     * The active search query. It is empty before any search and after the search view closes.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewModel();
        initView();

        // Bound after initView because the adapter must already exist. It is hidden by the first
        // response or error and never shown again.
        skeleton = Skeleton.bind(binding.rvList)
                .adapter(adapter)
                .load(R.layout.skeleton_video_list)
                .color(R.color.white)
                .show();
        viewModel.getVideo(keyword, page);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(LocalVideoListViewModel.class);
        viewModel.getErrorLiveData().observe(this, model -> {
            // The failure text switches to offline mode, and any other error is toasted. A failed
            // first page hides the list and shows the no-data view; a failed later page keeps the
            // pages already loaded.
            if (model.getMessage().equals(getString(R.string.text_on_failure))) {
                setOffline(getString(R.string.offline_mode));
            } else {
                Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Only a failed first page hides the list. A failed later page leaves earlier pages
            // showing.
            if (page == 1) {
                binding.rvList.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.VISIBLE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }

            // Both result paths stop the skeleton and the refresh spinner.
            skeleton.hide();
            binding.swipeLayout.setRefreshing(false);
        });

        viewModel.getVideoLiveData().observe(this, response -> {
            // Any earlier offline state is cleared once data arrives.
            setOnline();
            // Keep the scroll position while the list content changes
            Parcelable listState = binding.rvList.getLayoutManager().onSaveInstanceState();

            totalVideos = response.getFilteredCount();
            if (page == 1) {
                // An empty first page shows the no-data view instead of an empty list.
                if (!response.getData().getVideo().isEmpty()) {
                    binding.rvList.setVisibility(View.VISIBLE);
                    binding.ivNoData.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.GONE);

                    adapter.updateData(response.getData().getVideo(), totalVideos);
                } else {
                    binding.rvList.setVisibility(View.GONE);
                    binding.ivNoData.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended even when they are empty.
                adapter.addData(response.getData().getVideo(), totalVideos);
            }

            // Advances even when a page comes back empty: an empty page 1 still leaves page at 2.
            page++;
            skeleton.hide();
            binding.swipeLayout.setRefreshing(false);

            // Restored after the adapter changes, so appending a page keeps the list where it was.
            binding.rvList.getLayoutManager().onRestoreInstanceState(listState);
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_searchview, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Integer.MAX_VALUE lets the expanded search field fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Cari Video");

        // The inner views of SearchView are found by their appcompat ids so they can be restyled.
        EditText searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        ImageView searchButton = searchView.findViewById(androidx.appcompat.R.id.search_button);
        ImageView searchClose = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);

        searchText.setBackground(getResources().getDrawable(R.drawable.bg_search_view));
        searchButton.setImageResource(R.drawable.ic_search_primary_24dp);
        searchClose.setImageResource(R.drawable.ic_close_primary_24dp);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnSearchClickListener(view -> {
            // Opening the search hides the back icon and logo. Closing it brings them back.
            binding.appbar.toolbar.setNavigationIcon(null);
            binding.appbar.logo.setVisibility(View.GONE);
        });

        searchView.setOnCloseListener(() -> {
            binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
            binding.appbar.logo.setVisibility(View.VISIBLE);
            // Closing clears the keyword and reloads page 1 without a filter. Returning false
            // keeps the default collapse of SearchView.
            keyword = "";
            page = 1;
            viewModel.getVideo("", 1);
            return false;
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Resetting to page 1 makes the response replace the list instead of appending.
                // Returning true consumes the submit.
                page = 1;
                keyword = query;
                viewModel.getVideo(keyword, page);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Returning false means typing triggers no search, and only submit does.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }


    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        binding.swipeLayout.setOnRefreshListener(() -> {
            // A refresh reloads the first page with the current keyword.
            page = 1;
            viewModel.getVideo(keyword, page);
        });

        // Bold the first word of the title
        String text = getResources().getString(R.string.local_video);
        // start is the length of the first word, so "Video Lokal" gives 5 and bolds characters 0
        // to 4. A title without a space is bolded entirely.
        int start = text.split(" ")[0].length();
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, start, 0);
        binding.tvTitle.setText(spannable);
        binding.tvNoData.setText(getString(R.string.video_not_found));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(layoutManager);

        adapter = new LocalVideoListAdapter(new LocalVideoListAdapter.OnClickListener() {
            @Override
            public void onClick(VideoItem data) {
                Intent intent = new Intent(LocalVideoListActivity.this, PlayLocalVideoActivity.class);
                // Only the video id is passed, as the "videoId" extra.
                startActivity(intent.putExtra("videoId", data.getId()));
            }

            @Override
            public void onMoreClick() {
                // page already points at the next page, so this loads it with the active keyword.
                viewModel.getVideo(keyword, page);
            }
        });
        binding.rvList.setAdapter(adapter);
    }
}
