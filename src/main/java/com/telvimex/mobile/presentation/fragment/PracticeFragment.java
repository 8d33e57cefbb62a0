/*
 * Lists practice entries grouped by section, with sticky sections first and a search over the
 * loaded entries. onViewCreated registers the observers, then sets up the toolbar, list and
 * adapter, shows a skeleton placeholder and asks the view model to retrieve the list once. The
 * error stream switches the host between online and offline modes, shows an empty state on 404 or
 * shows a toast. The response stream orders the entries and hands them to PracticeSectionAdapter.
 * Search passes the typed keyword to the adapter instead of issuing a new request, and tapping an
 * entry opens PracticeDetailActivity.
 */
package com.telvimex.mobile.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PracticeEntity;
import com.telvimex.mobile.databinding.ActivitySectionListBinding;
import com.telvimex.mobile.presentation.activity.MainActivity;
import com.telvimex.mobile.presentation.activity.PracticeDetailActivity;
import com.telvimex.mobile.presentation.adapter.PracticeSectionAdapter;
import com.telvimex.mobile.presentation.viewmodel.PracticeViewModel;

import java.util.ArrayList;
import java.util.List;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class PracticeFragment extends Fragment {

    private ActivitySectionListBinding binding;
    private PracticeViewModel viewModel;
    private PracticeSectionAdapter adapter;
    private SkeletonScreen skeleton;
    /**
     * The views PracticeFragment_ViewBinding (ButterKnife) binds. This class reads its views
     * through binding.
     */
    Toolbar toolbar;
    RecyclerView rvAmalan;
    ImageView ivNoData;
    TextView tvNoData;
    ImageView logo;

    //-----------------------------------------------------------
    // INIT
    //-----------------------------------------------------------
    public static PracticeFragment getInstance() {
        // An empty arguments bundle keeps getArguments() non-null; no arguments are read.
        PracticeFragment fragment = new PracticeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
    //-----------------------------------------------------------
    // MAIN LIFECYCLE
    //-----------------------------------------------------------

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the root. The options-menu
        // flag is set later, in initView.
        binding = ActivitySectionListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers fire only after the view lifecycle reaches STARTED, which is after initView
        // has created adapter and skeleton has been assigned.
        initViewModel();
        initView();

        // Placeholder rows from skeleton_practice replace rvSection's content until hide()
        // restores the given adapter.
        skeleton = Skeleton.bind(binding.rvSection)
                .adapter(adapter)
                .load(R.layout.skeleton_practice)
                .color(R.color.white)
                .show();
        // The list is requested once per view creation; this screen has no paging or refresh.
        viewModel.retrievePracticeList();
    }

    //-----------------------------------------------------------
    // VIEW MODEL
    //-----------------------------------------------------------
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(PracticeViewModel.class);

        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), model -> {
            // A null error value is taken as a sign that requests succeed again, and it switches
            // the host back to online mode without touching the skeleton.
            if (model == null) {
                ((MainActivity) getActivity()).setOnline();
            } else {
                if (model.getMessage().equals(getString(R.string.text_on_failure))) {
                    ((MainActivity) getActivity()).setOffline(getString(R.string.offline_mode));
                } else if (model.getStatus() == 404) {
                    // The empty state is shown on 404 only when nothing is loaded yet, so a list
                    // that is already displayed stays visible.
                    if (adapter.getItemCount() == 0) {
                        binding.rvSection.setVisibility(View.GONE);
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(getActivity(), model.getMessage(), Toast.LENGTH_SHORT).show();
                }

                // The null check covers an error delivered before skeleton has been assigned in
                // onViewCreated.
                if (skeleton != null) {
                    skeleton.hide();
                }
            }
        });
        viewModel.getResponseLiveData().observe(getViewLifecycleOwner(), list -> {
            List<PracticeEntity> sortedList = new ArrayList();

            // A null list is ignored, and the views and skeleton stay as they are.
            if (list != null) {
                // sticky sections first, each group ordered by sort number
                List<PracticeEntity> stickySortedList = new ArrayList<>(
                        StreamSupport.stream(new ArrayList<>(list))
                                .filter(data -> data.getSection().isStickySection())
                                .sorted(Comparators.comparing(o -> o.getSection().getSortNumber()))
                                .collect(Collectors.toList())
                );
                List<PracticeEntity> unstickySortedList = new ArrayList<>(
                        StreamSupport.stream(new ArrayList<>(list))
                                .filter(data -> !data.getSection().isStickySection())
                                .sorted(Comparators.comparing(o -> o.getSection().getSortNumber()))
                                .collect(Collectors.toList())
                );

                sortedList.addAll(stickySortedList);
                sortedList.addAll(unstickySortedList);

                // If both groups are empty, nothing is shown or hidden and the skeleton stays
                // visible.
                if (!sortedList.isEmpty()) {
                    binding.rvSection.setVisibility(View.VISIBLE);
                    binding.ivNoData.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.GONE);

                    adapter.updateData(sortedList);

                    if (skeleton != null) {
                        skeleton.hide();
                    }
                }
            }
        });
    }

    //-----------------------------------------------------------
    // ON CREATE OPTIONS MENU
    //-----------------------------------------------------------
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search,menu);

        // The action view is cast to the AppCompat SearchView, so menu_search must use that class
        // for action_search.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            Handler handler;
            Runnable runnable;

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                // The getActivity() check skips the work once the fragment has left its activity.
                // The debounce works like this: each change cancels the pending search and posts a
                // new one 300 ms later.
                if(getActivity() != null){
                    if(handler != null && runnable != null){
                        handler.removeCallbacks(runnable);
                    }
                    // debounce the search
                    handler = new Handler();
                    runnable = () -> {
                        // The check is repeated because the fragment can be detached during the
                        // 300 ms wait, and getResources() needs an attached context.
                        if(getActivity() != null){
                            // The search_result string and the keyword go to the adapter; no data
                            // is fetched again.
                            adapter.search(getResources().getString(R.string.search_result), keyword);
                        }
                    };
                    // Returning false leaves default handling to the SearchView.
                    handler.postDelayed(runnable, 300);
                }
                return false;
            }
        });
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Expanding the search hides the logo and starts an empty-keyword search before
                // any text is typed. Collapsing it shows the logo again and calls adapter.clear().
                binding.appbar.logo.setVisibility(View.GONE);
                adapter.search(getResources().getString(R.string.search_result), "");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                binding.appbar.logo.setVisibility(View.VISIBLE);
                adapter.clear();
            }
        });
    }

    //-----------------------------------------------------------
    // INIT
    //-----------------------------------------------------------
    private void initView(){
        // The toolbar gets a blank title and becomes the support action bar, so the search menu is
        // shown on it. The cast assumes MainActivity.
        binding.appbar.toolbar.setTitle("");
        ((MainActivity)getActivity()).setSupportActionBar(binding.appbar.toolbar);
        setHasOptionsMenu(true);

        binding.rvSection.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The click callback forwards the entry and its position as the "data" and "position"
        // extras.
        adapter = new PracticeSectionAdapter((data, position) -> startActivity(
                new Intent(getActivity(), PracticeDetailActivity.class)
                        .putExtra("data", data)
                        .putExtra("position", position)
        ));
        binding.rvSection.setAdapter(adapter);
    }
}
