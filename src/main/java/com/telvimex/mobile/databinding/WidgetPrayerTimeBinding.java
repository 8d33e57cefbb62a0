/*
 * Binds the widget_prayer_time layout, exposing its RelativeLayout root, a TextClock, two
 * container layouts, a logo image and two TextViews with the IDs tv_description and tv_location.
 * It shares the hk_time, ll_1, ll_2 and logo IDs, with the same types, with
 * WidgetLightSmallPrayerTimeBinding. bind looks up six children in field order and takes root from
 * the root view by a cast. It throws a NullPointerException naming the first absent ID.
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

public final class WidgetPrayerTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * As a TextClock, this view shows the current time without code updating it.
   */
  @NonNull
  public final TextClock hkTime;

  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ImageView logo;

  /**
   * Identical to rootView; both come from casting the same view in bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  private WidgetPrayerTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextClock hkTime,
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
    return rootView;
  }

  @NonNull
  public static WidgetPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view as the layout root;
    // letting inflate attach would return the parent, and bind's lookups and casts would then
    // apply to the wrong view.
    View root = inflater.inflate(R.layout.widget_prayer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPrayerTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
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

      // The cast fails with ClassCastException when the root element is not a RelativeLayout,
      // before the remaining two IDs are even checked.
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

      return new WidgetPrayerTimeBinding((RelativeLayout) rootView, hkTime, ll1, ll2, logo, root,
          tvDescription, tvLocation);
    }
    // If the layout lacks both tv_description and tv_location, only tv_description appears in the
    // message, since the lookup stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
