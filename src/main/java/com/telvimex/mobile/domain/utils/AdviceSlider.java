/*
 * Hosts a ViewPager filling the frame, whose adapter is built over the slider's own entry list.
 * addSlides appends to that list and re-sets the adapter so the pager rebuilds its pages.
 * clearSlides goes through the adapter instead of the list.
 */
package com.telvimex.mobile.domain.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.telvimex.mobile.data.model.local.AdviceEntity;
import com.telvimex.mobile.presentation.adapter.AdviceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Text slider of the advice: pages through the advice bodies with AdviceAdapter, one page per
 * entry.
 */
public class AdviceSlider extends FrameLayout {

    /**
     * The adapter keeps this very list, so clearing through the adapter empties it.
     */
    private final List<AdviceEntity> items = new ArrayList<>();
    private final ViewPager viewPager;
    private final AdviceAdapter adapter;

    public AdviceSlider(@NonNull Context context) {
        this(context, null);
    }

    public AdviceSlider(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The adapter receives items itself, the same list addSlides appends to, so new entries
        // reach it without being handed over again.
        adapter = new AdviceAdapter(context, items);
        viewPager.setAdapter(adapter);
    }

    public void clearSlides() {
        adapter.clear();
    }

    /**
     * Appends the entries and rebuilds the pages, starting again at the first one.
     */
    public void addSlides(List<AdviceEntity> list) {
        items.addAll(list);
        viewPager.setAdapter(adapter);
    }
}
