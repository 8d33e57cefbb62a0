/*
 * Shows a searchable, paged list of articles fed by ArticleViewModel. onViewCreated registers the
 * observers, then builds the toolbar, list and adapter, covers the list with a skeleton
 * placeholder and requests page 1 with an empty keyword. Three LiveData streams drive the screen:
 * errors stop the loading indicators and roll the page back, articleLiveData fills the adapter
 * until the first page-one result arrives on the fly stream, and the fly stream then either
 * replaces or appends rows depending on page. Typing in the search box, pull-to-refresh and the
 * adapter's "more" callback all feed keyword and page back into getArticleList.
 */
package com.telvimex.mobile.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.ArticleEntity;
import com.telvimex.mobile.databinding.ActivityArticleListBinding;
import com.telvimex.mobile.presentation.activity.ArticleDetailActivity;
import com.telvimex.mobile.presentation.activity.MainActivity;
import com.telvimex.mobile.presentation.adapter.ArticleListAdapter;
import com.telvimex.mobile.presentation.viewmodel.ArticleViewModel;

import java.util.List;

/**
 * Lists articles with search, pull-to-refresh and "more" paging. page holds the last requested
 * page (a failed "more" gives it back) and keyword the latest search text; both are reused by
 * refresh and paging.
 */
public class ArticleFragment extends Fragment {

    private ActivityArticleListBinding binding;
    private ArticleViewModel viewModel;
    private ArticleListAdapter adapter;
    private SkeletonScreen skeleton;
    private int totalData = 0;
    private int page = 1;
    private String keyword = "";

    //-----------------------------------------------------------
    // INIT
    //-----------------------------------------------------------
    public static ArticleFragment getInstance() {
        // The empty bundle makes getArguments() return a bundle instead of null, even though this
        // fragment reads no arguments.
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
    //-----------------------------------------------------------
    // MAIN LIFECYCLE
    //-----------------------------------------------------------

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ActivityArticleListBinding.inflate(inflater, container, false);
        // Without this call the fragment's onCreateOptionsMenu would not run.
        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers registered with the view lifecycle owner receive values only once that
        // lifecycle reaches STARTED, so adapter and skeleton, which are set below, already exist
        // when the lambdas first run.
        initViewModel();
        initView();

        // The skeleton library swaps placeholder rows into rvList until hide() is called, and then
        // restores the given adapter.
        skeleton = Skeleton.bind(binding.rvList)
                .load(R.layout.skeleton_paper_list)
                .adapter(adapter)
                .color(R.color.white)
                .show();
        // This first request matches the field defaults: keyword "" and page 1.
        viewModel.getArticleList("", "", 1, false);
    }

    //-----------------------------------------------------------
    // VIEW MODEL
    //-----------------------------------------------------------
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ArticleViewModel.class);

        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), model -> {
            skeleton.hide();
            binding.swipeLayout.setRefreshing(false);
            // A failed "more" request gives its page back, so the next tap asks for it again.
            if (page > 1)
                page--;

            // Only a message equal to the text_on_failure string puts the host into offline mode,
            // and every other message is shown as a toast. The cast assumes the hosting activity
            // is MainActivity.
            if (model.getMessage().equals(getString(R.string.text_on_failure))) {
                ((MainActivity) getActivity()).setOffline(getString(R.string.offline_mode));
            } else {
                Toast.makeText(getActivity(), model.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        LiveData<List<ArticleEntity>> articleLiveData = viewModel.getArticleLiveData();

        // An empty list shows the no-data image and text but leaves the skeleton as it is. In both
        // branches the adapter receives the list, with its size as the count.
        Observer<List<ArticleEntity>> observer = list -> {
            if (!list.isEmpty()) {
                binding.tvNoData.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.GONE);
                binding.swipeLayout.setRefreshing(false);

                skeleton.hide();
            } else {
                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.ivNoData.setVisibility(View.VISIBLE);
                binding.swipeLayout.setRefreshing(false);
            }
            adapter.updateData(list, list.size());
        };
        // The observer is kept in a local variable so that the fly observer below can detach it.
        articleLiveData.observe(getViewLifecycleOwner(), observer);
        // Each value is a pair of items (first) and a count (second). setOnline is called for
        // every emission, even when the pair is unusable.
        viewModel.getFlyArticleLiveData().observe(getViewLifecycleOwner(), pair -> {
            // The scroll position is captured before the adapter changes and restored at the end,
            // so replacing or appending rows does not jump the list.
            Parcelable recyclerViewState = binding.rvList.getLayoutManager().onSaveInstanceState(); //save recyclerview state
            ((MainActivity) getActivity()).setOnline();
            binding.swipeLayout.setRefreshing(false);
            skeleton.hide();

            // A null pair, null or empty items, or a null count leaves the rows unchanged; only
            // the indicators are cleared.
            if(pair != null && pair.first != null && !pair.first.isEmpty() && pair.second != null){
                binding.tvNoData.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.GONE);
                binding.swipeLayout.setRefreshing(false);

                skeleton.hide();

                // Page 1 comes from the first load, a search or a refresh, and replaces the rows.
                // It also detaches the articleLiveData observer so that later values of that
                // stream cannot overwrite these results. For example, after a refresh (page 1) the
                // rows are replaced, and one "more" tap (page 2) appends.
                if(page == 1){
                    articleLiveData.removeObserver(observer);
                    adapter.updateData(pair.first, pair.second);
                } else {
                    adapter.addData(pair.first, pair.second);
                }
            }
            binding.rvList.getLayoutManager().onRestoreInstanceState(recyclerViewState); //restore recyclerview state
        });
    }

    //-----------------------------------------------------------
    // ON CREATE OPTIONS MENU
    //-----------------------------------------------------------
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The action view is cast to the AppCompat SearchView, so menu_search must declare that
        // class for action_search.
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            Handler handler;
            Runnable runnable;

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                // The field is updated on every keystroke, before the delay, so refresh and "more"
                // use the newest text even if the delayed search has not run yet.
                ArticleFragment.this.keyword = keyword;
                // Debounce: a pending search is cancelled and a new one is posted 300 ms later.
                // Typing "abc" quickly posts three runnables, but only the last one survives,
                // giving a single page-1 request for "abc".
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                // debounce the search request
                handler = new Handler();
                runnable = () -> {
                    page = 1;
                    viewModel.getArticleList(keyword, "", page, false);
                };
                handler.postDelayed(runnable, 300);
                // Returning false leaves default handling to the SearchView.
                return false;
            }
        });
        // While the expanded search view is attached, the app bar logo is hidden to make room; it
        // reappears when the view detaches.
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                binding.appbar.logo.setVisibility(View.GONE);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                binding.appbar.logo.setVisibility(View.VISIBLE);
            }
        });
    }

    //-----------------------------------------------------------
    // INIT
    //-----------------------------------------------------------
    private void initView() {
        // The title is blanked, and the toolbar becomes the support action bar so the search menu
        // appears on it. The cast assumes MainActivity.
        binding.appbar.toolbar.setTitle("");
        ((MainActivity) getActivity()).setSupportActionBar(binding.appbar.toolbar);
        setHasOptionsMenu(true);

        // A refresh keeps the current keyword but resets page to 1, so the fly observer replaces
        // the rows instead of appending.
        binding.swipeLayout.setOnRefreshListener(() -> {
            page = 1;
            viewModel.getArticleList(keyword, "", 1, false);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(manager);
        adapter = new ArticleListAdapter(new ArticleListAdapter.OnClickListener() {
            @Override
            public void onClick(ArticleEntity data) {
                // The clicked entity travels to the detail screen under the "data" extra.
                startActivity(new Intent(getActivity(), ArticleDetailActivity.class).putExtra("data", data));
            }

            @Override
            public void onMoreClick() {
                // page is raised before the request, so the fly observer sees page > 1 and
                // appends. If the request fails, the error observer lowers it again; for example,
                // 1 becomes 2, a failure brings it back to 1, and the next tap asks for page 2
                // again.
                page++;
                viewModel.getArticleList(keyword, "", page, false);
            }
        });
        binding.rvList.setAdapter(adapter);
    }

}
