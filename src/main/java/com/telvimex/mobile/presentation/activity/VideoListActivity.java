/*
 * Shows a searchable, paged list of videos fetched through VideoListViewModel, with a skeleton
 * placeholder over the list until the first result or error arrives. The fields page and keyword
 * are shared by the search box, pull-to-refresh, the list's "more" row and the two LiveData
 * observers: every request sends the current keyword and page, and each successful response
 * advances page by one. A page-1 response goes to the adapter's updateData, or shows the no-data
 * views when empty, while later pages go to addData. Errors either switch to offline mode or show
 * a toast. Tapping a video opens PlayVideoActivity with its id.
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
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeVideo;
import com.telvimex.mobile.databinding.ActivityListBinding;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.adapter.VideoListAdapter;
import com.telvimex.mobile.presentation.viewmodel.VideoListViewModel;

public class VideoListActivity extends BaseActivity {

    private ActivityListBinding binding;

    private VideoListViewModel viewModel;
    private VideoListAdapter adapter;

    /**
     * Filtered count from the latest response, handed to the adapter with each page.
     */
    private int totalVideos = 0;
    /**
     * Next page to request: starts at 1, is reset to 1 by a new search, closing search or refresh,
     * and is incremented after each successful response, so after pages 1 and 2 load it is 3.
     */
    private int page = 1;
    /**
     * Current search text; empty means the unfiltered list.
     */
    private String keyword = "";

    private SkeletonScreen skeleton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViewModel registers the observers, and initView creates the adapter that
        // Skeleton.bind wraps below, so both run before the skeleton is bound and the first
        // request is sent.
        initViewModel();
        initView();

        skeleton = Skeleton.bind(binding.rvList)
                .adapter(adapter)
                .load(R.layout.skeleton_video_list)
                .color(R.color.white)
                .show();

        // First load: empty keyword, page 1.
        viewModel.getVideo(keyword, page);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VideoListViewModel.class);
        viewModel.getErrorLiveData().observe(this, model -> {
            // A failure whose message equals the failure resource string switches to offline mode.
            // Any other error message is shown as a toast. Only a failed first page hides the
            // list; a failed later page keeps the pages already loaded.
            if(model.getMessage().equals(getString(R.string.text_on_failure))) {
                setOffline(getString(R.string.offline_mode));
            } else {
                Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if(page == 1) {
                binding.rvList.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.VISIBLE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
            // Runs for every error, so a failed refresh or "more" load also stops the spinner.
            skeleton.hide();
            binding.swipeLayout.setRefreshing(false);
        });
        viewModel.getVideoLiveData().observe(this, response -> {
            setOnline();
            // Saves the scroll position before the adapter changes; it is restored after the
            // update so appended pages don't move the list.
            Parcelable saveRecyclerViewState = binding.rvList.getLayoutManager()
                    .onSaveInstanceState();
            totalVideos = response.getFilteredCount();
            if(page == 1) {
                if(!response.getData().isEmpty()) {
                    binding.rvList.setVisibility(View.VISIBLE);
                    binding.ivNoData.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.GONE);
                    adapter.updateData(response.getData(), totalVideos);
                } else {
                    binding.rvList.setVisibility(View.GONE);
                    binding.ivNoData.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            } else {
                adapter.addData(response.getData(), totalVideos);
            }
            // Only a success advances the page, so after a failed "more" load the next tap asks
            // for the same page again.
            page++;
            skeleton.hide();
            binding.swipeLayout.setRefreshing(false);
            binding.rvList.getLayoutManager()
                    .onRestoreInstanceState(saveRecyclerViewState);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_searchview, menu);

        SearchManager mSearchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Lets the expanded search view take the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Cari Video");
        EditText searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        ImageView searchButton = searchView.findViewById(androidx.appcompat.R.id.search_button);
        ImageView closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        searchText.setBackground(getResources().getDrawable(R.drawable.bg_search_view));
        searchButton.setImageResource(R.drawable.ic_search_primary_24dp);
        closeButton.setImageResource(R.drawable.ic_close_primary_24dp);

        searchView.setSearchableInfo(mSearchManager.getSearchableInfo(getComponentName()));
        // While the search view is expanded, the back arrow and logo are hidden; closing it
        // restores them.
        searchView.setOnSearchClickListener(view -> {
            binding.appbar.toolbar.setNavigationIcon(null);
            binding.appbar.logo.setVisibility(View.GONE);
        });
        searchView.setOnCloseListener(() -> {
            binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
            binding.appbar.logo.setVisibility(View.VISIBLE);
            keyword = "";
            page = 1;
            // Closing the search drops the keyword and reloads the unfiltered first page.
            viewModel.getVideo(keyword, page);
            // Returning false lets SearchView run its default close behaviour of clearing and
            // collapsing.
            return false;
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A new query always starts from page 1 so its results go to updateData, not
                // addData.
                page = 1;
                keyword = s;
                viewModel.getVideo(keyword, page);
                // True marks the submit as handled, so SearchView does not also launch its default
                // search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone sends no request; only a submit does.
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
            // Starts again from page 1 with an empty keyword, so the "more" row pages the same
            // unfiltered list.
            page = 1;
            keyword = "";
            viewModel.getVideo(keyword, page);
        });
        String prefix = getResources().getString(R.string.video);
        // Length of the first word of the title string, so only that word is bold: for a title
        // "Foo Bar" firstStop is 3. A title with no space is bold throughout.
        int firstStop = prefix.split(" ")[0].length();
        SpannableString span = new SpannableString(prefix);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, firstStop, 0);
        binding.tvTitle.setText(span);
        binding.tvNoData.setText(getString(R.string.video_not_found));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(mLayoutManager);
        // onMoreClick reuses keyword and page as they stand; page already points past the last
        // loaded page.
        adapter = new VideoListAdapter(new VideoListAdapter.OnClickListener() {
            @Override
            public void onClick(YoutubeVideo data) {
                startActivity(new Intent(VideoListActivity.this, PlayVideoActivity.class)
                        .putExtra("videoId", data.getVideoId()));
            }

            @Override
            public void onMoreClick() {
                viewModel.getVideo(keyword, page);
            }
        });
        binding.rvList.setAdapter(adapter);
    }
}
