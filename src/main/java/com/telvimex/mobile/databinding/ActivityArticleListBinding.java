/*
 * Gives typed access to the views of activity_article_list: the app bar, a list, its refresh
 * wrapper, and a no-data image and text. inflate creates the views and passes the root to bind.
 * bind finds each child by id in order and either builds the binding or throws, naming the first
 * missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Binding for activity_article_list, the article tab. Its appbar is layout_appbar, the variant with
 * the logo.
 */
public final class ActivityArticleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appbar;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoData;

  private ActivityArticleListBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutAppbarBinding appbar, @NonNull ImageView ivNoData, @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivNoData = ivNoData;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout at the top of the layout, the root that inflate created or that
    // bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachToRoot is false; the root is added to it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppbarBinding binding_appbar = LayoutAppbarBinding.bind(appbar);

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root fails here with
      // a ClassCastException rather than the missing-view message.
      return new ActivityArticleListBinding((ConstraintLayout) rootView, binding_appbar, ivNoData, rvList, swipeLayout, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with a message such as Missing required view with ID: <package>:id/rv_list when
    // rv_list is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
