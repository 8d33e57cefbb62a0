/*
 * Binds one schedule poster on the home screen: an image, a tv_day_diff label, a title and a
 * spacer view. inflate builds the layout and passes it to bind, which resolves iv_ads,
 * tv_day_diff, tv_title and view_space in that order. Any absent view stops bind with a
 * NullPointerException carrying that id's resource name, so a binding always has all four.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Binds item_schedule_home: one poster of the upcoming-schedule row on the home screen.
 */
public final class ItemScheduleHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final TextView tvDayDiff;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget class under view_space satisfies bind.
   */
  @NonNull
  public final View viewSpace;

  private ItemScheduleHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAds,
      @NonNull TextView tvDayDiff, @NonNull TextView tvTitle, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivAds = ivAds;
    this.tvDayDiff = tvDayDiff;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the poster parent-derived layout params. It
    // also keeps the returned view the poster rather than parent.
    View root = inflater.inflate(R.layout.item_schedule_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ads;
      ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.tv_day_diff;
      TextView tvDayDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDiff == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemScheduleHomeBinding((LinearLayout) rootView, ivAds, tvDayDiff, tvTitle,
          viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
