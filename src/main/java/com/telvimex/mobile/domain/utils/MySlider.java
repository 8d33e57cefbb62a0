/*
 * Keeps its slides in a list read directly by an inner PagerAdapter, whose count is the list size
 * and which builds each page on demand. addSlides appends and re-sets the adapter so the pager
 * rebuilds from the start, while clear empties the list and notifies the adapter. Each page loads
 * its image with Glide and holds a click handler that reads the listener field at tap time, so a
 * listener set after the pages exist still applies.
 */
package com.telvimex.mobile.domain.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telvimex.mobile.R;

import ir.apend.slider.model.Slide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image slider: pages through the images of its slides, one page per slide, and reports a tap on
 * a page to the item click listener with the page position and the slide id.
 */
public class MySlider extends FrameLayout {

    private final List<Slide> slides = new ArrayList<>();
    private final ViewPager viewPager;
    private final SlideAdapter adapter = new SlideAdapter();
    private AdapterView.OnItemClickListener itemClickListener;

    public MySlider(@NonNull Context context) {
        this(context, null);
    }

    public MySlider(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter);
    }

    /**
     * True while the slider holds at least one slide.
     */
    public boolean haveList() {
        return !slides.isEmpty();
    }

    public void clear() {
        slides.clear();
        // notifyDataSetChanged makes the pager ask getCount again, which is now 0.
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the slides and rebuilds the pages, starting again at the first one.
     */
    public void addSlides(List<Slide> list) {
        slides.addAll(list);
        viewPager.setAdapter(adapter);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so a page matches its key
            // only by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image, container, false);
            ImageView ivImage = view.findViewById(R.id.iv_image);
            Slide slide = slides.get(position);
            // The corner radius is given in dp.
            int corner = Math.max(1, Math.round(slide.getImageCorner() * getResources().getDisplayMetrics().density));
            Glide.with(container.getContext())
                    .load(slide.getImageUrl())
                    .placeholder(R.drawable.no_content)
                    .error(R.drawable.no_content)
                    .transform(new CenterCrop(), new RoundedCorners(corner))
                    .into(ivImage);
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // No AdapterView exists here, so the parent argument is null, and the position
                    // and slide id fill the position and id arguments.
                    itemClickListener.onItemClick(null, v, position, slide.getId());
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the view returned by instantiateItem, so removing it undoes the addView
            // there.
            container.removeView((View) object);
        }
    }
}
