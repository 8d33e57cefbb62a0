/*
 * Holds direct references to the views of the Asr card layout: a CardView root with one ImageView
 * and two TextViews. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each child by id and builds the holder only when all three are present; otherwise it throws,
 * naming the first id it failed to find.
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

public final class CardAsrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAsrNotification;

  @NonNull
  public final TextView tvAsrTime;

  @NonNull
  public final TextView tvPrayerAsr;

  private CardAsrBinding(@NonNull CardView rootView, @NonNull ImageView ivAsrNotification,
      @NonNull TextView tvAsrTime, @NonNull TextView tvPrayerAsr) {
    this.rootView = rootView;
    this.ivAsrNotification = ivAsrNotification;
    this.tvAsrTime = tvAsrTime;
    this.tvPrayerAsr = tvPrayerAsr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false lets it build the root's layout
    // parameters for that parent without attaching the root. Attaching is done below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_asr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAsrBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that failed. With the
    // image present but tv_asr_time absent, id is R.id.tv_asr_time and tv_prayer_asr is never
    // searched.
    missingId: {
      id = R.id.iv_asr_notification;
      ImageView ivAsrNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivAsrNotification == null) {
        break missingId;
      }

      id = R.id.tv_asr_time;
      TextView tvAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrTime == null) {
        break missingId;
      }

      id = R.id.tv_prayer_asr;
      TextView tvPrayerAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerAsr == null) {
        break missingId;
      }

      return new CardAsrBinding((CardView) rootView, ivAsrNotification, tvAsrTime, tvPrayerAsr);
    }
    // Gives the full name, for example "com.telvimex.mobile:id/tv_asr_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
