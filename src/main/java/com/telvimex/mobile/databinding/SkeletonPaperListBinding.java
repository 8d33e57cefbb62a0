/*
 * Gives typed access to the views of the skeleton_paper_list layout, so callers do not repeat ID
 * lookups. Both inflate overloads build the view hierarchy and hand its root to bind. bind looks
 * up each expected child in a fixed order and builds the instance only when all three are found. A
 * missing child ends the lookup at once with a NullPointerException naming that resource, so no
 * partly filled binding is returned.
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

public final class SkeletonPaperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three child fields are typed as plain View, so code that needs widget-specific methods on
   * them must cast.
   */
  @NonNull
  public final View ivThumbnail;

  @NonNull
  public final View tvSummary;

  @NonNull
  public final View tvTitle;

  private SkeletonPaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivThumbnail, @NonNull View tvSummary, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and attached afterwards, so root stays the
    // layout itself; passing true to inflate would return the parent, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.skeleton_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPaperListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      View ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      View tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here; any other root type fails with
      // ClassCastException even after all three children were found.
      return new SkeletonPaperListBinding((ConstraintLayout) rootView, ivThumbnail, tvSummary,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
