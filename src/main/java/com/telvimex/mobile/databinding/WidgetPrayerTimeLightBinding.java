/*
 * Binds the views of the widget_prayer_time_light layout to typed, non-null fields. Either inflate
 * overload inflates that layout and passes the result to bind. bind finds six child views by ID in
 * order, casts the root to RelativeLayout and hands them to the private constructor. The first
 * missing ID stops it with a NullPointerException naming that ID.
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

public final class WidgetPrayerTimeLightBinding implements ViewBinding {
    @NonNull
    public final TextClock hkTime;
    @NonNull
    public final RelativeLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final ImageView logo;
    /**
     * Returned by getRoot. bind passes the same object as root, so the two fields always refer to
     * one view.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvLocation;

    /**
     * Reached only through bind, after every child view has been found, so no field can be null.
     */
    private WidgetPrayerTimeLightBinding(@NonNull RelativeLayout rootView, @NonNull TextClock hkTime,
            @NonNull RelativeLayout ll1, @NonNull LinearLayout ll2, @NonNull ImageView logo,
            @NonNull RelativeLayout root, @NonNull TextView tvDescription, @NonNull TextView tvLocation) {
        this.rootView = rootView;
        this.hkTime = hkTime;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.logo = logo;
        this.root = root;
        this.tvDescription = tvDescription;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetPrayerTimeLightBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout parameters and is left detached for
        // the caller to add.
        return WidgetPrayerTimeLightBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetPrayerTimeLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching is done separately below and
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_prayer_time_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a view missing a required ID stays added to the parent
        // even though bind throws.
        return WidgetPrayerTimeLightBinding.bind(root);
    }

    /**
     * Lookups go hk_time, ll_1, ll_2, logo, tv_description, tv_location. The first null stops the
     * search, and that ID is the only one reported. Each found view must match its field's
     * declared type.
     */
    @NonNull
    public static WidgetPrayerTimeLightBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is reported below.
        int id;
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

            // Cast only after four lookups succeed. A root that is not a RelativeLayout fails with
            // ClassCastException once hk_time, ll_1, ll_2 and logo have been found.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            return new WidgetPrayerTimeLightBinding((RelativeLayout) rootView, hkTime, ll1, ll2, logo, root,
                    tvDescription, tvLocation);
        }
        // Example: if logo is missing, id was last set to R.id.logo, and its resource name
        // completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
