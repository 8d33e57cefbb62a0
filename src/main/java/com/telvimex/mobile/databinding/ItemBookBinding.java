/*
 * Holds the views of the item_book layout, a top spacer, category, title and description labels,
 * and download and share buttons, under a LinearLayout root. inflate builds the tree and hands it
 * to bind. bind checks the six ids in order and constructs the instance only when all of them were
 * found. Otherwise it throws, naming the first missing id.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls after
 * all of its lookups have succeeded.
 */
public final class ItemBookBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the supplied view to LinearLayout, so another top
   * element type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View; bind only checks that R.id.margin_top exists, not its kind.
   */
  @NonNull
  public final View marginTop;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * btnDownload and btnShare must both be ImageButtons or subclasses, or the assignments in bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ImageButton btnShare;

  private ItemBookBinding(@NonNull LinearLayout rootView, @NonNull View marginTop, @NonNull TextView tvCategory, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull ImageButton btnDownload, @NonNull ImageButton btnShare) {
    this.rootView = rootView;
    this.marginTop = marginTop;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the parent only supplies layout params and attaching
    // waits for the check below.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    // A true flag needs a non-null parent, since addView runs on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set; for example, if only btn_share is
    // absent, the other five are found and the message names btn_share.
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeeded; the cast assumes item_book's top element is a
      // LinearLayout.
      return new ItemBookBinding((LinearLayout) rootView, marginTop, tvCategory, tvTitle, tvDescription, btnDownload, btnShare);
    }
    // getResourceName gives the package:type/entry form of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
