/*
 * Binds the Fajr card layout to a holder object whose fields are its CardView root, one ImageView
 * and two TextViews. Callers inflate through either inflate overload or pass an existing root to
 * bind. Both paths end in bind, which resolves the three children by id and throws a
 * NullPointerException naming the first one not found.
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

public final class CardFajrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFajrNotification;

  @NonNull
  public final TextView tvFajrTime;

  @NonNull
  public final TextView tvPrayerFajr;

  private CardFajrBinding(@NonNull CardView rootView, @NonNull ImageView ivFajrNotification,
      @NonNull TextView tvFajrTime, @NonNull TextView tvPrayerFajr) {
    this.rootView = rootView;
    this.ivFajrNotification = ivFajrNotification;
    this.tvFajrTime = tvFajrTime;
    this.tvPrayerFajr = tvPrayerFajr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFajrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFajrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here; whether the root is added
    // to it is decided by attachToParent on the next lines.
    View root = inflater.inflate(R.layout.card_fajr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFajrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_fajr_notification;
      ImageView ivFajrNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivFajrNotification == null) {
        break missingId;
      }

      id = R.id.tv_fajr_time;
      TextView tvFajrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFajrTime == null) {
        break missingId;
      }

      id = R.id.tv_prayer_fajr;
      TextView tvPrayerFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerFajr == null) {
        break missingId;
      }

      return new CardFajrBinding((CardView) rootView, ivFajrNotification, tvFajrTime, tvPrayerFajr);
    }
    // Reached only by a break, so id holds the Fajr child that was not found, and getResourceName
    // turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
