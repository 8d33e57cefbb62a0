/*
 * Gives typed access to the activity_section_list layout: a RecyclerView, a title, an image and
 * text for the no-data state, and a nested binding for the included app bar. inflate creates the
 * layout and passes it to bind. bind resolves each required id in order and builds the object only
 * if all are present; otherwise it throws a NullPointerException naming the first missing id.
 * Filling the list, choosing between the list and the no-data views, and setting the title are
 * left to the caller.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

public final class ActivitySectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses LayoutAppbarBinding, not the detail app bar binding used by the prayer tune and qibla
   * screens, so it exposes that layout's fields.
   */
  @NonNull
  public final LayoutAppbarBinding appbar;

  /**
   * This and tvNoData are bound as required views. Showing or hiding them against rvSection is up
   * to the caller.
   */
  @NonNull
  public final ImageView ivNoData;

  /**
   * No adapter or layout manager is set here, so the list shows nothing until the caller supplies
   * them.
   */
  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  private ActivitySectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarBinding appbar, @NonNull ImageView ivNoData,
      @NonNull RecyclerView rvSection, @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivNoData = ivNoData;
    this.rvSection = rvSection;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; the view is added to it only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static ActivitySectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves appbar, iv_no_data, rv_section, tv_no_data and tv_title in that order. The id of the
   * first lookup that returns null is kept for the error.
   */
  @NonNull
  public static ActivitySectionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Wraps the found view in its nested binding before the later ids are looked up.
      LayoutAppbarBinding binding_appbar = LayoutAppbarBinding.bind(appbar);

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv_section;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout.
      return new ActivitySectionListBinding((ConstraintLayout) rootView, binding_appbar, ivNoData,
          rvSection, tvNoData, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
