/*
 * Collects the Isha card's views into one object: the CardView root plus an ImageView and two
 * TextViews. Control always ends in bind, either directly with an existing root or through an
 * inflate overload. bind returns a holder only after finding all three children by id, and throws
 * otherwise.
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

public final class CardIshaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIshaNotification;

  @NonNull
  public final TextView tvIshaTime;

  @NonNull
  public final TextView tvPrayerIsha;

  private CardIshaBinding(@NonNull CardView rootView, @NonNull ImageView ivIshaNotification,
      @NonNull TextView tvIshaTime, @NonNull TextView tvPrayerIsha) {
    this.rootView = rootView;
    this.ivIshaNotification = ivIshaNotification;
    this.tvIshaTime = tvIshaTime;
    this.tvPrayerIsha = tvPrayerIsha;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIshaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardIshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.card_isha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardIshaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw below with id still set to the id just
    // tried. With tv_isha_time missing, the message names tv_isha_time and tv_prayer_isha is not
    // searched.
    missingId: {
      id = R.id.iv_isha_notification;
      ImageView ivIshaNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivIshaNotification == null) {
        break missingId;
      }

      id = R.id.tv_isha_time;
      TextView tvIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaTime == null) {
        break missingId;
      }

      id = R.id.tv_prayer_isha;
      TextView tvPrayerIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerIsha == null) {
        break missingId;
      }

      return new CardIshaBinding((CardView) rootView, ivIshaNotification, tvIshaTime, tvPrayerIsha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
