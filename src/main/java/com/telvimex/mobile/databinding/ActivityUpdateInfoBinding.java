/*
 * Binds the activity_update_info layout to typed fields so callers reach its views without
 * lookups. inflate builds the tree from that layout and passes its root to bind, which checks each
 * required id in turn and throws at the first one missing. Only when every check passes does the
 * private constructor receive the views, so a returned instance never holds a null view field.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvimex.mobile.R;

public final class ActivityUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final CheckBox cbNotShow;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same object as rootView: bind casts the root rather than looking it up, so root and getRoot()
   * return one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View vMargin;

  /**
   * Takes the root twice, as rootView and as root; parameter order must match the call at the end
   * of bind.
   */
  private ActivityUpdateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull ImageButton btnClose,
      @NonNull MaterialButton btnUpdate, @NonNull CheckBox cbNotShow,
      @NonNull ConstraintLayout content, @NonNull ImageView ivImage, @NonNull ConstraintLayout root,
      @NonNull NestedScrollView scroll, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull View vMargin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.cbNotShow = cbNotShow;
    this.content = content;
    this.ivImage = ivImage;
    this.root = root;
    this.scroll = scroll;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vMargin = vMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving layout params to whatever container later
    // holds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout's root rather than parent;
    // attaching happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and reports the first absent one: with btn_update and v_margin both
   * missing, the message names btn_update.
   */
  @NonNull
  public static ActivityUpdateInfoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cb_not_show;
      CheckBox cbNotShow = ViewBindings.findChildViewById(rootView, id);
      if (cbNotShow == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Needs no lookup or null check, since it is rootView itself; if rootView is not a
      // ConstraintLayout the cast throws here, before scroll is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      id = R.id.v_margin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      return new ActivityUpdateInfoBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnUpdate, cbNotShow, content, ivImage, root, scroll, tvDescription, tvTitle, vMargin);
    }
    // Resolves the id last assigned before the break into its resource name, of the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
