/*
 * Binds the activity_video_list layout to typed fields: inflate builds the tree and passes its
 * root to bind, which looks up the appbar first, wraps it in LayoutAppbarDetailBinding, then
 * checks the remaining ids and throws at the first missing one. The root is cast rather than
 * looked up and is stored twice, as the private rootView and the public root.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding made by LayoutAppbarDetailBinding.bind, not the appbar view itself.
   */
  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  @NonNull
  public final ImageView ivNoData;

  /**
   * The same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvNoData;

  private ActivityVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarDetailBinding appbar, @NonNull ImageView ivNoData,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvList, @NonNull SearchView searchView,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivNoData = ivNoData;
    this.root = root;
    this.rvList = rvList;
    this.searchView = searchView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Wrapped before iv_no_data is looked up, so whatever that bind call does happens first.
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // No lookup or null check, as this is rootView itself; the cast throws ClassCastException
      // here if the root is another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so root and getRoot() hold one object.
      return new ActivityVideoListBinding((ConstraintLayout) rootView, binding_appbar, ivNoData,
          root, rvList, searchView, tvNoData);
    }
    // With both rv_list and tv_no_data missing, id last held rv_list, so the message names that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
