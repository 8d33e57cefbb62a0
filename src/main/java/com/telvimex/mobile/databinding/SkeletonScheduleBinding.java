/*
 * Exposes the two child views of the skeleton_schedule layout, ivAds and viewSpace, plus its
 * ConstraintLayout root. inflate builds the hierarchy and passes it to bind. bind resolves ivAds
 * first and viewSpace second, and throws a NullPointerException naming the first one missing
 * instead of returning an instance.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

public final class SkeletonScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivAds;

  @NonNull
  public final View viewSpace;

  private SkeletonScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull View ivAds,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivAds = ivAds;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_schedule, parent, false);
    // When attachToParent is true the caller must supply a parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_ads;
      View ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new SkeletonScheduleBinding((ConstraintLayout) rootView, ivAds, viewSpace);
    }
    // This line is reached only through a break. If ivAds is absent, id still holds R.id.iv_ads,
    // so the message names iv_ads even when view_space is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
