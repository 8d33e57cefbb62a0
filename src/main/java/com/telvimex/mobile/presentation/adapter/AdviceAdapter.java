/*
 * Supplies ViewPager pages that each show one advice entry's body text, shrinking that text when
 * the system font scale is enlarged. Each page view is inflated in instantiateItem, added to the
 * container and returned as the page's key object, which is why isViewFromObject compares by
 * identity and destroyItem removes that same view. The constructor keeps the caller's list itself,
 * so clear empties the caller's list too.
 */
package com.telvimex.mobile.presentation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.AdviceEntity;
import com.telvimex.mobile.domain.utils.TextViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AdviceAdapter extends PagerAdapter {

    private final LayoutInflater layoutInflater;
    private List<AdviceEntity> items = new ArrayList<>();

    public AdviceAdapter(Context context, List<AdviceEntity> items) {
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.item_advice, container, false);
        TextView tvAdviceText = view.findViewById(R.id.tv_advice_text);
        String text = items.get(position).getBody();
        // A null or empty body leaves the layout's default text in place.
        if(!TextUtils.isEmpty(text)) {
            tvAdviceText.setText(text);
        }

        // Enlarged font scale uses 12sp, and a scale above 1.3 uses 10sp: a scale of 1.15 gives
        // 12sp, 1.5 gives 10sp.
        if (TextViewHelper.getInstance().isFontScaleLarger(container.getContext())) {
            float currentSizeSp = 12;
            if (TextViewHelper.getInstance().getAndroidFontScale() > 1.3) {
                currentSizeSp = 10;
            }
            TextViewHelper.getInstance().setTextViewSize(new TextView[]{tvAdviceText}, currentSizeSp);
        }



        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            // A failed removal is logged instead of propagating out of the pager.
            container.removeView((View) object);
        } catch (Exception e) {
            Log.w("AdviceAdapter", "destroyItem: failed to destroy item and clear it's used resources", e);
        }
    }

    public void clear(){
        items.clear();

        notifyDataSetChanged();
    }
}
