/*
 * Hosts the main screen: a bottom navigation bar that swaps one fragment at a time into the main
 * body container, starting with the home fragment. Each tab selection writes its id to the static
 * OneTimeCache.SELECTED_NAV, and building the view reads it back, so a recreated activity reopens
 * the last tab. A set OneTimeCache.OPEN_CALENDAR flag instead opens the calendar screen once.
 * Activity results are passed on to all attached fragments, and closing takes two back presses
 * within two seconds.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.telvimex.mobile.R;
import com.telvimex.mobile.databinding.ActivityMainBinding;
import com.telvimex.mobile.domain.utils.OneTimeCache;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.fragment.ArticleFragment;
import com.telvimex.mobile.presentation.fragment.HomeFragment;
import com.telvimex.mobile.presentation.fragment.PracticeFragment;
import com.telvimex.mobile.presentation.fragment.PrayerScheduleFragment;

import java.util.List;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    /**
     * True only during the two seconds after a first back press; a second press inside that window
     * finishes the activity.
     */
    private boolean canClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Selecting the item in code fires the listener set in initView, so the prayer schedule
     * fragment is swapped in exactly as on a user tap.
     */
    public void goToPrayerSchedule() {
        binding.bottomNav.setSelectedItemId(R.id.sholat);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every attached fragment receives the result, not just the one that asked for it, so each
        // must check requestCode itself.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (canClose) {
            finish();
        } else {
            canClose = true;
            Toast.makeText(this, getString(R.string.click_for_close), Toast.LENGTH_SHORT).show();

            // The no-argument Handler posts to the current thread's looper, here the main thread,
            // which resets the flag after 2000 ms.
            new Handler().postDelayed(() -> canClose = false, 2000);
        }
    }

    private void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_body, HomeFragment.getInstance()).commit();

        binding.bottomNav.setOnNavigationItemSelectedListener(menuItem -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // Stored before the swap so that the next initView can restore this tab.
            OneTimeCache.SELECTED_NAV = menuItem.getItemId();

            Fragment frag = null;

            switch (menuItem.getItemId()) {
                case R.id.home:
                    frag = HomeFragment.getInstance();
                    break;
                case R.id.sholat:
                    frag = PrayerScheduleFragment.getInstance();
                    break;
                case R.id.amalan:
                    frag = PracticeFragment.getInstance();
                    break;
                case R.id.article:
                    frag = ArticleFragment.getInstance();
                    break;
            }

            transaction.replace(R.id.main_body, frag);
            // Committing while allowing state loss avoids an exception if the tab changes after
            // the activity has saved its state.
            transaction.commitAllowingStateLoss();
            return true;
        });

        // The flag is cleared before the calendar starts so it fires only once, and tab restoring
        // is skipped on that pass; a SELECTED_NAV of 0 means no tab has been chosen yet.
        if (OneTimeCache.OPEN_CALENDAR) {
            OneTimeCache.OPEN_CALENDAR = false;
            startActivity(new Intent(this, CalendarActivity.class));
        } else {
            if (OneTimeCache.SELECTED_NAV != 0) {
                binding.bottomNav.setSelectedItemId(OneTimeCache.SELECTED_NAV);
            }
        }
    }

}
