/*
 * Binds the app bar layout holding a large logo, a small logo and a toolbar. inflate builds the
 * tree and hands it to bind, which requires all three children and an AppBarLayout root. Callers
 * then read the public fields or getRoot() to place the bar.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvimex.mobile.R;

public final class LayoutAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoSmall;

  @NonNull
  public final Toolbar toolbar;

  private LayoutAppbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView logo, @NonNull ImageView logoSmall, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoSmall = logoSmall;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, then added to parent by hand when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run logo, logo_small, toolbar and stop at the first absent one, whose id is kept for
    // the message below. The generic result of findChildViewById is cast to the declared type, so
    // a toolbar id on some other view class throws ClassCastException here.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_small;
      ImageView logoSmall = ViewBindings.findChildViewById(rootView, id);
      if (logoSmall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutAppbarBinding((AppBarLayout) rootView, logo, logoSmall, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
