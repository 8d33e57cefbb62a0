/*
 * Shows one practice entity as tabs, one per page, each tab swapping a PracticePageFragment for
 * its page into the frame. The entity and the starting position come from the intent; the first
 * fragment is committed directly, and a tab selection posted just after moves the tab indicator to
 * match. Connectivity is checked on create and reported back through onNetworkChecked, which
 * switches the online or offline state.
 */
package com.telvimex.mobile.presentation.activity;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.material.tabs.TabLayout;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PracticeEntity;
import com.telvimex.mobile.data.model.local.PracticePageItem;
import com.telvimex.mobile.databinding.ActivitySectionBinding;
import com.telvimex.mobile.domain.utils.NetworkHelper;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.fragment.PracticePageFragment;

public class PracticeDetailActivity extends BaseActivity implements NetworkHelper.NetworkCallback {

    private ActivitySectionBinding binding;

    private PracticeEntity data;

    /**
     * Index of the page on screen; it starts from the "position" extra, 0 if missing, and then
     * follows tab selections.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        NetworkHelper.getInstance()
            .isConnected(this);
        initData();
        initView();
    }

    private void initData() {
        data = getIntent().getParcelableExtra("data");
        position = getIntent().getIntExtra("position", 0);
    }

    private void initView() {
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // One tab per page, titled with the page's subtitle, added in list order so a tab's index
        // equals its list index.
        for (PracticePageItem pp : data.getPageList())
            binding.tab.addTab(binding.tab.newTab()
                .setText(pp.getPage()
                    .getSubTitle()));
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                // commitAllowingStateLoss lets a tab change made after state has been saved go
                // through instead of throwing.
                getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, PracticePageFragment.getInstance(data.getPageList()
                        .get(position)))
                    .commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Shows the starting page at once, without waiting for a tab selection.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.frame, PracticePageFragment.getInstance(data.getPageList()
                .get(position)))
            .commit();
        // Selecting the tab a moment later moves the indicator to the start position, and the
        // listener commits that page again. For position 0 the first tab is already selected, so
        // this is a reselect and no second commit happens.
        new Handler().postDelayed(() -> binding.tab.selectTab(binding.tab.getTabAt(position)), 1);
    }

    @Override
    public void onNetworkChecked(boolean isConnected) {
        if (isConnected)
            setOnline();
        else
            setOffline(getString(R.string.offline_mode));
    }
}
