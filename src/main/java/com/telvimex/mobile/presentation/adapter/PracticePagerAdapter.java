package com.telvimex.mobile.presentation.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvimex.mobile.presentation.fragment.PracticeItemFragment;

import java.util.List;

/**
 * Serves fragments that are built in advance and passed in through updateData, instead of creating
 * them in getItem.
 */
public class PracticePagerAdapter extends FragmentPagerAdapter {
    private List<PracticeItemFragment> data;

    public PracticePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void updateData(List<PracticeItemFragment> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Requires updateData to have run first. Null entries in the list are skipped.
     */
    public void updateFontSize() {
        for (PracticeItemFragment fragment : data) {
            if (fragment != null) {
                fragment.notifyFontSizeUpdated();
            }
        }
    }
}
