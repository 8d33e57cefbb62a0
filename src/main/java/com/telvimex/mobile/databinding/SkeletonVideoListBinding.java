/*
 * Gives typed references to the skeleton_video_list layout's root and its three children
 * ivThumbnail, tvDate and tvTitle. Every way of creating an instance passes through bind. bind
 * finds the children in that order and stops at the first absent one with a NullPointerException
 * carrying its resource name. Because the constructor is private, callers cannot build an instance
 * that skips these checks.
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

public final class SkeletonVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivThumbnail;

  /**
   * Held as a plain View, like the other children, so text or image calls on it need a cast.
   */
  @NonNull
  public final View tvDate;

  @NonNull
  public final View tvTitle;

  private SkeletonVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull View ivThumbnail,
      @NonNull View tvDate, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, but succeeds only if that root is a ConstraintLayout containing all
   * three IDs.
   */
  @NonNull
  public static SkeletonVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      View ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_date;
      View tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so none of the constructor's arguments is
      // null.
      return new SkeletonVideoListBinding((ConstraintLayout) rootView, ivThumbnail, tvDate,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
