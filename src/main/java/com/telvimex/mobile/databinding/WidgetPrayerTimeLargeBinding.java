/*
 * Binds the views of the widget_prayer_time_large layout to typed, non-null fields, so callers can
 * reach them without their own ID lookups. Both inflate overloads end in bind. bind looks up
 * twenty child views by ID in a fixed order and hands them, with the root, to the private
 * constructor. It is also public, so it can be used for a view that was inflated some other way.
 * The fields are final, and getRoot returns the same RelativeLayout that the root field holds.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The time fields come in six pairs by name, tvPrayerX and tvXTime, for Fajr, Sunrise, Dhuhr, Asr,
 * Maghrib and Isha. Each view of a pair is looked up on its own, so removing either one from the
 * layout fails the whole bind.
 */
public final class WidgetPrayerTimeLargeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final TextClock hkTime;
    @NonNull
    public final LinearLayout prayerTimes;
    /**
     * Backing value for getRoot. bind passes the same object here and as root, so the two never
     * differ.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Same object as rootView, reachable as a field alongside the other views.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final LinearLayout timeContainer;
    @NonNull
    public final TextView tvAsrTime;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDhuhrTime;
    @NonNull
    public final TextView tvFajrTime;
    @NonNull
    public final TextView tvHijriaDate;
    @NonNull
    public final TextView tvIshaTime;
    @NonNull
    public final TextView tvLocation;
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
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null. The parameter order must match the call at the end of bind.
     */
    private WidgetPrayerTimeLargeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout header,
            @NonNull TextClock hkTime, @NonNull LinearLayout prayerTimes, @NonNull RelativeLayout root,
            @NonNull LinearLayout timeContainer, @NonNull TextView tvAsrTime, @NonNull TextView tvDate,
            @NonNull TextView tvDescription, @NonNull TextView tvDhuhrTime, @NonNull TextView tvFajrTime,
            @NonNull TextView tvHijriaDate, @NonNull TextView tvIshaTime, @NonNull TextView tvLocation,
            @NonNull TextView tvMaghribTime, @NonNull TextView tvPrayerAsr, @NonNull TextView tvPrayerDhuhr,
            @NonNull TextView tvPrayerFajr, @NonNull TextView tvPrayerIsha, @NonNull TextView tvPrayerMaghrib,
            @NonNull TextView tvPrayerSunrise, @NonNull TextView tvSunriseTime) {
        this.rootView = rootView;
        this.header = header;
        this.hkTime = hkTime;
        this.prayerTimes = prayerTimes;
        this.root = root;
        this.timeContainer = timeContainer;
        this.tvAsrTime = tvAsrTime;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvDhuhrTime = tvDhuhrTime;
        this.tvFajrTime = tvFajrTime;
        this.tvHijriaDate = tvHijriaDate;
        this.tvIshaTime = tvIshaTime;
        this.tvLocation = tvLocation;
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
    public static WidgetPrayerTimeLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and stays
        // detached until the caller adds it.
        return WidgetPrayerTimeLargeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetPrayerTimeLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching, so the returned View is the layout's own
        // root rather than the parent. parent is still passed so the root's layout parameters are
        // built for that parent type.
        View root = inflater.inflate(R.layout.widget_prayer_time_large, parent, false);
        // When attaching is requested, parent must be non-null. With a null parent this addView
        // call throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so if a required ID is missing, the view is
        // already in the parent when bind throws.
        return WidgetPrayerTimeLargeBinding.bind(root);
    }

    /**
     * Expects rootView to be the layout's RelativeLayout root. Each child is found beneath it and
     * must have the field's declared type, since the generic lookup result is cast on assignment.
     * Lookups run in a fixed order, so when several IDs are absent, only the first one in that
     * order is reported.
     */
    @NonNull
    public static WidgetPrayerTimeLargeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is reported below.
        int id;
        // The labeled block holds all lookups. Returning from inside it is the only path that
        // skips the error code after it.
        missingId: {
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.hk_time;
            TextClock hkTime = ViewBindings.findChildViewById(rootView, id);
            if (hkTime == null) {
                break missingId;
            }

            id = R.id.prayer_times;
            LinearLayout prayerTimes = ViewBindings.findChildViewById(rootView, id);
            if (prayerTimes == null) {
                break missingId;
            }

            // The root is cast here, after three lookups. A root that is not a RelativeLayout
            // passes those three and then fails with ClassCastException instead of the
            // missing-view error.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.time_container;
            LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeContainer == null) {
                break missingId;
            }

            id = R.id.tv_asr_time;
            TextView tvAsrTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAsrTime == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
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

            id = R.id.tv_hijria_date;
            TextView tvHijriaDate = ViewBindings.findChildViewById(rootView, id);
            if (tvHijriaDate == null) {
                break missingId;
            }

            id = R.id.tv_isha_time;
            TextView tvIshaTime = ViewBindings.findChildViewById(rootView, id);
            if (tvIshaTime == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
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

            // rootView is cast again for the rootView parameter, which gives the same object as
            // root.
            return new WidgetPrayerTimeLargeBinding((RelativeLayout) rootView, header, hkTime, prayerTimes, root,
                    timeContainer, tvAsrTime, tvDate, tvDescription, tvDhuhrTime, tvFajrTime, tvHijriaDate,
                    tvIshaTime, tvLocation, tvMaghribTime, tvPrayerAsr, tvPrayerDhuhr, tvPrayerFajr, tvPrayerIsha,
                    tvPrayerMaghrib, tvPrayerSunrise, tvSunriseTime);
        }
        // Example: if header and hk_time are found but prayer_times is not, id still holds
        // R.id.prayer_times. getResourceName turns it into a name of the form
        // package:id/prayer_times for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, which keeps the @NonNull
        // return. Callers that catch it get the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
