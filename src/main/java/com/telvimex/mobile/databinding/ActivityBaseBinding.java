/*
 * Binds the activity_base layout, a LinearLayout root with an info ImageView, a FrameLayout field
 * named parent and a notification TextView. Callers either inflate the layout, which then calls
 * bind on the new root, or bind an existing root. bind returns only when all three ids are found
 * beneath that root.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  /**
   * This FrameLayout field is unrelated to the parent argument of inflate, which is the container
   * the whole layout may be added to.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView tvNotif;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo, @NonNull FrameLayout parent, @NonNull TextView tvNotif) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.parent = parent;
    this.tvNotif = tvNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view manually means attachment happens only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // If iv_info is missing, id keeps R.id.iv_info and the two later lookups are skipped.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_notif;
      TextView tvNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNotif == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityBaseBinding((LinearLayout) rootView, ivInfo, parent, tvNotif);
    }
    // getResourceName gives a package:type/entry name, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
