package com.telvimex.mobile.presentation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvimex.mobile.presentation.fragment.PracticeItemFragment;

import java.util.List;

/**
 * Serves fragments that are built in advance and passed in through updateData, instead of creating
 * them in getItem. A page whose fragment the fragment manager already holds (restored with its
 * parent) shows that one, and it takes the pre-built one's place in data.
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

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PracticeItemFragment fragment = (PracticeItemFragment) super.instantiateItem(container, position);
        data.set(position, fragment);
        return fragment;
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
