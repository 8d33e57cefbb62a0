/*
 * Wraps the skeleton_video layout, exposing its ConstraintLayout root and the children imageView9
 * and viewSpace. bind looks both children up in that order and throws a NullPointerException
 * naming the first one missing, so a constructed instance always holds both.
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

public final class SkeletonVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imageView9;

  @NonNull
  public final View viewSpace;

  private SkeletonVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View imageView9,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the result is a detached view that
    // the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false stops inflate from attaching the view and returning the parent; the manual
    // addView below does the attaching, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.skeleton_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.imageView9;
      View imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new SkeletonVideoBinding((ConstraintLayout) rootView, imageView9, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
