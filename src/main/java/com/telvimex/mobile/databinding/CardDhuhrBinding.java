/*
 * Gives the Dhuhr card's CardView root and its three children, an ImageView and two TextViews, as
 * fields. The inflate overloads create the view tree, and bind, which can also take a tree built
 * elsewhere, checks the three ids one by one. It either returns a filled holder or throws for the
 * first absent id.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

public final class CardDhuhrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDhuhrNotification;

  @NonNull
  public final TextView tvDhuhrTime;

  @NonNull
  public final TextView tvPrayerDhuhr;

  private CardDhuhrBinding(@NonNull CardView rootView, @NonNull ImageView ivDhuhrNotification,
      @NonNull TextView tvDhuhrTime, @NonNull TextView tvPrayerDhuhr) {
    this.rootView = rootView;
    this.ivDhuhrNotification = ivDhuhrNotification;
    this.tvDhuhrTime = tvDhuhrTime;
    this.tvPrayerDhuhr = tvPrayerDhuhr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDhuhrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root unattached, and layout attributes on the root
    // element that need a parent to be read are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDhuhrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_dhuhr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDhuhrBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so if several children are absent, only the earliest in the
    // order iv_dhuhr_notification, tv_dhuhr_time, tv_prayer_dhuhr is reported.
    missingId: {
      id = R.id.iv_dhuhr_notification;
      ImageView ivDhuhrNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivDhuhrNotification == null) {
        break missingId;
      }

      id = R.id.tv_dhuhr_time;
      TextView tvDhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhrTime == null) {
        break missingId;
      }

      id = R.id.tv_prayer_dhuhr;
      TextView tvPrayerDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerDhuhr == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; another root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new CardDhuhrBinding((CardView) rootView, ivDhuhrNotification, tvDhuhrTime,
          tvPrayerDhuhr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
