/*
 * Gives typed access to the views of activity_audio_list: the detail app bar, a cover image, a tag
 * icon, four text lines, and the list inside its refresh wrapper. The inflate methods create the
 * views and call bind. bind checks nine required children in a fixed order and binds the included
 * app bar through its own binding. It either returns an object holding them all or throws, naming
 * the first missing id.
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
 * Instances come only from bind through the private constructor, so every field refers to a view
 * that was found.
 */
public final class ActivityAudioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  @NonNull
  public final ImageView iconTag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTrack;

  /**
   * The argument order follows the field order, which is also the order in which bind looks up the
   * ids.
   */
  private ActivityAudioListBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutAppbarDetailBinding appbar, @NonNull ImageView iconTag, @NonNull ImageView ivCover, @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvCategory, @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull TextView tvTotalTrack) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.iconTag = iconTag;
    this.ivCover = ivCover;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTotalTrack = tvTotalTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root its layout params without adding
    // it yet.
    View root = inflater.inflate(R.layout.activity_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the throw below can name whichever view was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      // Each lookup searches only below rootView; if icon_tag is missing, iv_cover and the rest
      // are never looked up.
      id = R.id.icon_tag;
      ImageView iconTag = ViewBindings.findChildViewById(rootView, id);
      if (iconTag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_track;
      TextView tvTotalTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrack == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of activity_audio_list for this cast to
      // succeed.
      return new ActivityAudioListBinding((ConstraintLayout) rootView, binding_appbar, iconTag, ivCover, rvList, swipeLayout, tvCategory, tvDescription, tvTitle, tvTotalTrack);
    }
    // Runs only after a break; for a missing tv_total_track, the message ends with
    // id/tv_total_track.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
