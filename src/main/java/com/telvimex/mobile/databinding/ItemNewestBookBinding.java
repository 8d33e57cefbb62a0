/*
 * Gathers the download and share buttons, three text views and three spacer views of one
 * newest-book entry into final fields. inflate creates the layout and calls bind. bind resolves
 * btn_download through v_right in order and returns a binding only when every view exists. The
 * first absent id stops the checks and is reported by resource name in a NullPointerException.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Binds item_newest_book: one book of the newest-book row on the home screen.
 */
public final class ItemNewestBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id must be an ImageButton or a subclass. findChildViewById hands back its
   * result under an unchecked generic type, so a mismatch surfaces as ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three spacer fields are plain Views, so any view class under v_left_1, v_left_2 and
   * v_right satisfies bind.
   */
  @NonNull
  public final View vLeft1;

  @NonNull
  public final View vLeft2;

  @NonNull
  public final View vRight;

  private ItemNewestBookBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDownload,
      @NonNull ImageButton btnShare, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View vLeft1,
      @NonNull View vLeft2, @NonNull View vRight) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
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
  public static ItemNewestBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so the inflated row, not parent, reaches bind. Attaching
    // is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newest_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_download;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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

      // The root is not cast until here, so a root that is not a LinearLayout throws
      // ClassCastException only after all eight lookups pass.
      return new ItemNewestBookBinding((LinearLayout) rootView, btnDownload, btnShare,
          tvCategory, tvDescription, tvTitle, vLeft1, vLeft2, vRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
