/*
 * Album list screen. A skeleton placeholder covers the list until the first result or error
 * arrives. Searches from the toolbar search box, initial loading and swipe-to-refresh all request
 * page 1 for the current keyword. Results or an empty state are shown, and the scroll position is
 * kept across updates. Failures equal to the text_on_failure string switch on the offline notice;
 * any other failure is shown in a toast. Tapping an album opens AudioListActivity with the item as
 * the "data" extra.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.databinding.ActivityListBinding;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.adapter.AlbumAdapter;
import com.telvimex.mobile.presentation.viewmodel.AlbumViewModel;

public class AlbumActivity extends BaseActivity {
    private ActivityListBinding binding;
    private AlbumViewModel viewModel;
    private SkeletonScreen skeleton;
    private AlbumAdapter adapter;
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView here is BaseActivity's override, which places this layout inside the
        // offline-notice frame.
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewModel();
        initView();
        // Bound after initView because it needs the adapter. The observers that hide it run only
        // once the activity is started, after this assignment.
        skeleton = Skeleton.bind(binding.rvList)
                .adapter(adapter)
                .load(R.layout.skeleton_album)
                .color(R.color.white)
                .show();
        viewModel.getAudio(keyword, 1, "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // These hold the last posted search, so the next keystroke can cancel it.
            Runnable runnable;
            Handler handler;

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, because the search already runs after each text
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored at once, so a swipe refresh during the delay already uses the newest
                // text.
                keyword = newText;
                // Debounce: only search once typing pauses
                if (handler != null && runnable != null)
                    handler.removeCallbacks(runnable);

                handler = new Handler();
                runnable = () -> {
                    viewModel.getAudio(keyword, 1, "");
                };
                // Typing "abc" quickly cancels the searches for "a" and "ab", and only "abc" is
                // fetched 300 ms after the last key.
                handler.postDelayed(runnable, 300);
                return false;
            }
        });

        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // The search box takes the logo's place while it is attached.
                binding.appbar.logo.setVisibility(View.GONE);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                binding.appbar.logo.setVisibility(View.VISIBLE);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void initViewModel(){
        viewModel = ViewModelProviders.of(this).get(AlbumViewModel.class);
        viewModel.getErrorLiveData().observe(this, s -> {
            binding.swipeLayout.setRefreshing(false);
            // A failure with exactly the text_on_failure text switches on the offline notice; any
            // other error only shows a toast.
            if (s.equals(getString(R.string.text_on_failure))) setOffline(getString(R.string.offline_mode));
            else Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
            skeleton.hide();
        });

        viewModel.getAudioLiveData().observe(this, audioItems -> {
            setOnline();
            // Captured before new data is bound and restored below, so a refresh or search result
            // doesn't jump the list back to the top.
            Parcelable state = binding.rvList.getLayoutManager().onSaveInstanceState();
            if (!audioItems.isEmpty()) {
                binding.rvList.setVisibility(View.VISIBLE);
                binding.ivNoData.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.GONE);
                adapter.updateData(audioItems, false);
            } else {
                binding.rvList.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.VISIBLE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
            skeleton.hide();
            binding.swipeLayout.setRefreshing(false);
            binding.rvList.getLayoutManager().onRestoreInstanceState(state);
        });
    }

    private void initView(){
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.tvNoData.setText(getResources().getString(R.string.no_album));
        binding.swipeLayout.setOnRefreshListener(() -> viewModel.getAudio(keyword, 1, ""));
        String text = getResources().getString(R.string.title_track);
        // Length of the first word. For "My Tracks" it is 2, so only "My" is set in bold.
        int index = text.split(" ")[0].length();
        SpannableString textSpan = new SpannableString(text);
        textSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, index, 0);
        binding.tvTitle.setText(textSpan);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setHasFixedSize(true);
        adapter = new AlbumAdapter(new AlbumAdapter.AlbumListener() {
            @Override
            public void onClick(AudioItem data) {
                Intent intent = new Intent(AlbumActivity.this, AudioListActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }

            @Override
            public void onMoreClick() {

            }
        });

        binding.rvList.setAdapter(adapter);
    }
}
