/*
 * Gives typed access to the views of activity_article_detail. The two inflate methods create the
 * views and hand the root to bind. bind checks every required child in a fixed order and wraps the
 * included app bar in its own binding. It either returns one object holding all of them or throws,
 * naming the first id it could not find.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Binding for activity_article_detail: image, title, category, date and HTML body of one article.
 */
public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvDescription;

  /**
   * Only bind calls this constructor, after every view has been found, so each public field is
   * non-null for the life of the binding.
   */
  private ActivityArticleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutAppbarDetailBinding appbar, @NonNull ImageView ivAds, @NonNull ImageView ivCategory, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvCategory, @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull WebView wvDescription) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivAds = ivAds;
    this.ivCategory = ivCategory;
    this.swipeLayout = swipeLayout;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.wvDescription = wvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // id is not there.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The included app bar gets its own binding from the view found here, before the remaining
      // ids are checked.
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.iv_ads;
      ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // The ids are checked in this order, so when several are missing the message names the
      // earliest one, for example swipeLayout before tv_title.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_description;
      WebView wvDescription = ViewBindings.findChildViewById(rootView, id);
      if (wvDescription == null) {
        break missingId;
      }

      return new ActivityArticleDetailBinding((ConstraintLayout) rootView, binding_appbar, ivAds, ivCategory, swipeLayout, tvCategory, tvDate, tvTitle, wvDescription);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_date yields a
    // message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
