/*
 * Maps the Maghrib card layout onto a holder with its CardView root, one ImageView and two
 * TextViews. Both inflate overloads finish by calling bind, which resolves the children in the
 * order iv_maghrib_notification, tv_maghrib_time, tv_prayer_maghrib. It either constructs the
 * holder or throws a NullPointerException for the first id it cannot find.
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

public final class CardMaghribBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMaghribNotification;

  @NonNull
  public final TextView tvMaghribTime;

  @NonNull
  public final TextView tvPrayerMaghrib;

  private CardMaghribBinding(@NonNull CardView rootView,
      @NonNull ImageView ivMaghribNotification, @NonNull TextView tvMaghribTime,
      @NonNull TextView tvPrayerMaghrib) {
    this.rootView = rootView;
    this.ivMaghribNotification = ivMaghribNotification;
    this.tvMaghribTime = tvMaghribTime;
    this.tvPrayerMaghrib = tvPrayerMaghrib;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMaghribBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is free-standing and can be added to a
    // container later by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMaghribBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_maghrib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing child throws only once the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CardMaghribBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_maghrib_notification;
      ImageView ivMaghribNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivMaghribNotification == null) {
        break missingId;
      }

      id = R.id.tv_maghrib_time;
      TextView tvMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribTime == null) {
        break missingId;
      }

      id = R.id.tv_prayer_maghrib;
      TextView tvPrayerMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerMaghrib == null) {
        break missingId;
      }

      // The cast is not checked against the layout, so a root element other than a CardView throws
      // ClassCastException at this point.
      return new CardMaghribBinding((CardView) rootView, ivMaghribNotification, tvMaghribTime,
          tvPrayerMaghrib);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
