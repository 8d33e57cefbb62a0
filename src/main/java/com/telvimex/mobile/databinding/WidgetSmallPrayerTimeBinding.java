/*
 * Binds the views of the widget_small_prayer_time layout to typed, non-null fields. It has the
 * same hk_time, ll_1, ll_2 and logo views as the light widget binding, plus six name-and-time
 * TextView pairs. Both inflate overloads inflate the layout and call bind. bind looks up sixteen
 * child views by ID in a fixed order, casts the root to RelativeLayout and builds the instance
 * through the private constructor. The first absent ID ends the lookup with a NullPointerException
 * naming it.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Compared with the large binding, this type has no header, date, location or description fields.
 * Code written against both types must treat those views as absent here.
 */
public final class WidgetSmallPrayerTimeBinding implements ViewBinding {
    @NonNull
    public final TextClock hkTime;
    @NonNull
    public final RelativeLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final ImageView logo;
    /**
     * Backing value of getRoot. bind passes the same object here and as root.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout root;
    /**
     * Pairs by name with tvPrayerAsr. The other time fields pair the same way with their tvPrayer
     * counterparts, six pairs in all, and each view is looked up on its own.
     */
    @NonNull
    public final TextView tvAsrTime;
    @NonNull
    public final TextView tvDhuhrTime;
    @NonNull
    public final TextView tvFajrTime;
    @NonNull
    public final TextView tvIshaTime;
    @NonNull
    public final TextView tvMaghribTime;
    @NonNull
    public final TextView tvPrayerAsr;
    @NonNull
    public final TextView tvPrayerDhuhr;
    @NonNull
    public final TextView tvPrayerFajr;
    @NonNull
    public final TextView tvPrayerIsha;
    @NonNull
    public final TextView tvPrayerMaghrib;
    @NonNull
    public final TextView tvPrayerSunrise;
    @NonNull
    public final TextView tvSunriseTime;

    /**
     * Private and only called from bind, so every field is non-null once an instance exists. The
     * argument order must match that call.
     */
    private WidgetSmallPrayerTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextClock hkTime,
            @NonNull RelativeLayout ll1, @NonNull LinearLayout ll2, @NonNull ImageView logo,
            @NonNull RelativeLayout root, @NonNull TextView tvAsrTime, @NonNull TextView tvDhuhrTime,
            @NonNull TextView tvFajrTime, @NonNull TextView tvIshaTime, @NonNull TextView tvMaghribTime,
            @NonNull TextView tvPrayerAsr, @NonNull TextView tvPrayerDhuhr, @NonNull TextView tvPrayerFajr,
            @NonNull TextView tvPrayerIsha, @NonNull TextView tvPrayerMaghrib, @NonNull TextView tvPrayerSunrise,
            @NonNull TextView tvSunriseTime) {
        this.rootView = rootView;
        this.hkTime = hkTime;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.logo = logo;
        this.root = root;
        this.tvAsrTime = tvAsrTime;
        this.tvDhuhrTime = tvDhuhrTime;
        this.tvFajrTime = tvFajrTime;
        this.tvIshaTime = tvIshaTime;
        this.tvMaghribTime = tvMaghribTime;
        this.tvPrayerAsr = tvPrayerAsr;
        this.tvPrayerDhuhr = tvPrayerDhuhr;
        this.tvPrayerFajr = tvPrayerFajr;
        this.tvPrayerIsha = tvPrayerIsha;
        this.tvPrayerMaghrib = tvPrayerMaghrib;
        this.tvPrayerSunrise = tvPrayerSunrise;
        this.tvSunriseTime = tvSunriseTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetSmallPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout parameters and is left detached.
        return WidgetSmallPrayerTimeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSmallPrayerTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false here, so the inflater returns the layout's own root, which
        // bind needs. parent still shapes the layout parameters.
        View root = inflater.inflate(R.layout.widget_small_prayer_time, parent, false);
        // Requires a non-null parent when true. A null parent throws here, before any binding.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached before bind checks it, so on a missing ID the view stays added to
        // the parent even though bind throws.
        return WidgetSmallPrayerTimeBinding.bind(root);
    }

    /**
     * rootView must be the RelativeLayout root of this layout, and every child must have its
     * field's declared type, because each generic lookup result is cast on assignment.
     */
    @NonNull
    public static WidgetSmallPrayerTimeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is reported below.
        int id;
        // Each successful lookup falls through to the return inside this block. Only a break
        // reaches the error code after it.
        missingId: {
            id = R.id.hk_time;
            TextClock hkTime = ViewBindings.findChildViewById(rootView, id);
            if (hkTime == null) {
                break missingId;
            }

            id = R.id.ll_1;
            RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // Cast after hk_time, ll_1, ll_2 and logo are found, so a wrong root type shows up as
            // a ClassCastException rather than as a missing view.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tv_asr_time;
            TextView tvAsrTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAsrTime == null) {
                break missingId;
            }

            id = R.id.tv_dhuhr_time;
            TextView tvDhuhrTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDhuhrTime == null) {
                break missingId;
            }

            id = R.id.tv_fajr_time;
            TextView tvFajrTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFajrTime == null) {
                break missingId;
            }

            id = R.id.tv_isha_time;
            TextView tvIshaTime = ViewBindings.findChildViewById(rootView, id);
            if (tvIshaTime == null) {
                break missingId;
            }

            id = R.id.tv_maghrib_time;
            TextView tvMaghribTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMaghribTime == null) {
                break missingId;
            }

            id = R.id.tv_prayer_asr;
            TextView tvPrayerAsr = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayerAsr == null) {
                break missingId;
            }

            id = R.id.tv_prayer_dhuhr;
            TextView tvPrayerDhuhr = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayerDhuhr == null) {
                break missingId;
            }

            id = R.id.tv_prayer_fajr;
            TextView tvPrayerFajr = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayerFajr == null) {
                break missingId;
            }

            id = R.id.tv_prayer_isha;
            TextView tvPrayerIsha = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayerIsha == null) {
                break missingId;
            }

            id = R.id.tv_prayer_maghrib;
            TextView tvPrayerMaghrib = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayerMaghrib == null) {
                break missingId;
            }

            id = R.id.tv_prayer_sunrise;
            TextView tvPrayerSunrise = ViewBindings.findChildViewById(rootView, id);
            if (tvPrayerSunrise == null) {
                break missingId;
            }

            id = R.id.tv_sunrise_time;
            TextView tvSunriseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSunriseTime == null) {
                break missingId;
            }

            // rootView is cast a second time for the rootView parameter, so rootView and root
            // refer to the same view.
            return new WidgetSmallPrayerTimeBinding((RelativeLayout) rootView, hkTime, ll1, ll2, logo, root,
                    tvAsrTime, tvDhuhrTime, tvFajrTime, tvIshaTime, tvMaghribTime, tvPrayerAsr, tvPrayerDhuhr,
                    tvPrayerFajr, tvPrayerIsha, tvPrayerMaghrib, tvPrayerSunrise, tvSunriseTime);
        }
        // Example: if every view is present except tv_prayer_isha, id ends as R.id.tv_prayer_isha,
        // and the message carries its package:id/tv_prayer_isha resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
