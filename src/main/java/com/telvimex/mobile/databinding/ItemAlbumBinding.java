/*
 * Gives direct typed access to the views of the item_album layout: two images, a top spacer view,
 * and labels for category, title, description and track total. inflate builds the view tree and
 * hands it to bind. bind looks up each id in turn and constructs the instance only when all seven
 * are found; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Instances hold references only, and nothing reassigns them after the private constructor.
 */
public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivCover;

  /**
   * A plain View with no subtype; bind only requires that something exists under R.id.margin_top.
   */
  @NonNull
  public final View marginTop;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTrack;

  private ItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCategory, @NonNull ImageView ivCover, @NonNull View marginTop, @NonNull TextView tvCategory, @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull TextView tvTotalTrack) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivCover = ivCover;
    this.marginTop = marginTop;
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
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the parent null, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is done only by the explicit addView below, and
    // only when asked.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id still set; for example, a missing iv_cover
    // leaves id as R.id.iv_cover for the message.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.margin_top;
      View marginTop = ViewBindings.findChildViewById(rootView, id);
      if (marginTop == null) {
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

      // The cast assumes item_album has a ConstraintLayout at its top; any other type fails here
      // with a ClassCastException.
      return new ItemAlbumBinding((ConstraintLayout) rootView, ivCategory, ivCover, marginTop, tvCategory, tvDescription, tvTitle, tvTotalTrack);
    }
    // Turns the id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
