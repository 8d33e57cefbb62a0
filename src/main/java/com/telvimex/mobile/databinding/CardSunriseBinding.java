/*
 * Wraps the Sunrise card layout, a CardView root with an ImageView and two TextViews, so code can
 * reach each view by field. Each inflate overload ends in bind, which checks the image, then
 * tv_prayer_sunrise, then tv_sunrise_time. It builds the holder only when none is missing.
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

public final class CardSunriseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSunriseNotification;

  @NonNull
  public final TextView tvPrayerSunrise;

  @NonNull
  public final TextView tvSunriseTime;

  /**
   * Parameter order follows the lookup order in bind, with the prayer text before the time text,
   * the reverse of the Asr card.
   */
  private CardSunriseBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSunriseNotification, @NonNull TextView tvPrayerSunrise,
      @NonNull TextView tvSunriseTime) {
    this.rootView = rootView;
    this.ivSunriseNotification = ivSunriseNotification;
    this.tvPrayerSunrise = tvPrayerSunrise;
    this.tvSunriseTime = tvSunriseTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSunriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSunriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides how the root's layout parameters are built here; the root is added to it
    // on the next lines, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.card_sunrise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSunriseBinding bind(@NonNull View rootView) {
    int id;
    // Since tv_prayer_sunrise is tried before tv_sunrise_time, a layout missing both reports
    // tv_prayer_sunrise. id always carries the last id tried when control leaves the block.
    missingId: {
      id = R.id.iv_sunrise_notification;
      ImageView ivSunriseNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivSunriseNotification == null) {
        break missingId;
      }

      id = R.id.tv_prayer_sunrise;
      TextView tvPrayerSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerSunrise == null) {
        break missingId;
      }

      id = R.id.tv_sunrise_time;
      TextView tvSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTime == null) {
        break missingId;
      }

      return new CardSunriseBinding((CardView) rootView, ivSunriseNotification, tvPrayerSunrise,
          tvSunriseTime);
    }
    // The error text reads, for example, "Missing required view with ID:
    // com.telvimex.mobile:id/tv_sunrise_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
