/*
 * Holds the views of the ads dialog layout: a ConstraintLayout root with two AppCompatImageButtons
 * and an ImageView. The inflate overloads build the tree and call bind, which finds btn_open,
 * btn_share and iv_ads in that order. It constructs the holder only when all are present and
 * throws for the first that is not.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

public final class DialogAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnOpen;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final ImageView ivAds;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnOpen, @NonNull AppCompatImageButton btnShare,
      @NonNull ImageView ivAds) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnShare = btnShare;
    this.ivAds = ivAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Any lookup returning null breaks to the throw with id left on the failed view. With
      // btn_share missing, iv_ads is never searched and the message names btn_share.
      id = R.id.btn_open;
      AppCompatImageButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_ads;
      ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      // Unlike the card holders, this root is cast to ConstraintLayout, so the dialog_ads layout
      // must have one at its top.
      return new DialogAdsBinding((ConstraintLayout) rootView, btnOpen, btnShare, ivAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
