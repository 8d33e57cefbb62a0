/*
 * Collects the cover, tag icon, four text views and three spacer views of one newest-album entry
 * so they are resolved once. Both inflate overloads create the layout and hand its top view to
 * bind. bind checks each id in a fixed order and builds the binding only if all nine child lookups
 * succeed. A missing view ends the search at once with a NullPointerException whose message is the
 * full resource name of that id, so later ids are never checked.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Binds item_newest_album: one album of the newest-audio row on the home screen. root is the
 * top-level layout itself.
 */
public final class ItemNewestAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTag;

  @NonNull
  public final ImageView ivCover;

  /**
   * Refers to the same object as rootView, so changes through either field act on one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTrack;

  /**
   * vLeft1, vLeft2 and vRight are typed only as View, so bind accepts any view class under those
   * ids.
   */
  @NonNull
  public final View vLeft1;

  @NonNull
  public final View vLeft2;

  @NonNull
  public final View vRight;

  private ItemNewestAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconTag,
      @NonNull ImageView ivCover, @NonNull LinearLayout root, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull TextView tvTotalTrack,
      @NonNull View vLeft1, @NonNull View vLeft2, @NonNull View vRight) {
    this.rootView = rootView;
    this.iconTag = iconTag;
    this.ivCover = ivCover;
    this.root = root;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTotalTrack = tvTotalTrack;
    this.vLeft1 = vLeft1;
    this.vLeft2 = vLeft2;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewestAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params while still
    // returning the album view, not parent, for bind.
    View root = inflater.inflate(R.layout.item_newest_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestAlbumBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after an early break the code below the block can name the
    // view that was missing.
    int id;
    missingId: {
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

      // root needs no lookup because it is rootView itself. This cast runs after the icon_tag and
      // iv_cover checks, so a missing one of those is reported before a wrong root type raises
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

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

      id = R.id.v_left_1;
      View vLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (vLeft1 == null) {
        break missingId;
      }

      id = R.id.v_left_2;
      View vLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (vLeft2 == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      return new ItemNewestAlbumBinding((LinearLayout) rootView, iconTag, ivCover, root,
          tvCategory, tvDescription, tvTitle, tvTotalTrack, vLeft1, vLeft2, vRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
