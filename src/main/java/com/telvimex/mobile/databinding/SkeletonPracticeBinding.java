/*
 * Binds the skeleton_practice layout to six typed fields, reached through either inflate overload
 * or by calling bind on an existing view. bind resolves the IDs one after another, in the same
 * order as the fields. It stops at the first ID that is not found and throws a
 * NullPointerException naming it, so a returned instance has every field set. The root is kept in
 * a private field and returned by getRoot.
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

public final class SkeletonPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All six children are held as plain View, whatever widget the layout declares for them.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  private SkeletonPracticeBinding(@NonNull ConstraintLayout rootView, @NonNull View space,
      @NonNull View tvTitle, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4) {
    this.rootView = rootView;
    this.space = space;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied during inflation, and the new view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the root's layout params are resolved against it;
    // attaching is done separately so that inflate returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.skeleton_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise bind fails
      // with ClassCastException even when all six children were found.
      return new SkeletonPracticeBinding((ConstraintLayout) rootView, space, tvTitle, v1, v2, v3,
          v4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
