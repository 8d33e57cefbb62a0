/*
 * Binds the widget_light_small_prayer_time layout. Its RelativeLayout root holds a TextClock, two
 * container layouts, a logo image and twelve TextViews. By ID, the TextViews come in pairs: one
 * tv_prayer_ view and one tv_..._time view for each of six names. bind resolves every ID in field
 * order except root, which is not looked up but is the root view itself cast to RelativeLayout.
 * Any missing child stops the process with a NullPointerException naming it, so a returned binding
 * has all seventeen public view fields set.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

public final class WidgetLightSmallPrayerTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * As a TextClock, this view displays the current time by itself, using its own format settings.
   */
  @NonNull
  public final TextClock hkTime;

  /**
   * ll1 is a RelativeLayout and ll2 a LinearLayout. The generic lookup in bind assigns into these
   * types, so a layout that declares another widget type at these IDs fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as rootView and as the result of getRoot(), also exposed as a public field.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The fields, and the lookups in bind, run in alphabetical order of ID, which is why each
   * prayer's time field sits apart from its label field.
   */
  @NonNull
  public final TextView tvAsrTime;

  @NonNull
  public final TextView tvDhuhrTime;

  @NonNull
  public final TextView tvFajrTime;

  @NonNull
  public final TextView tvIshaTime;

  @NonNull
  public final TextView tvMaghribTime;

  @NonNull
  public final TextView tvPrayerAsr;

  @NonNull
  public final TextView tvPrayerDhuhr;

  @NonNull
  public final TextView tvPrayerFajr;

  @NonNull
  public final TextView tvPrayerIsha;

  @NonNull
  public final TextView tvPrayerMaghrib;

  @NonNull
  public final TextView tvPrayerSunrise;

  @NonNull
  public final TextView tvSunriseTime;

  private WidgetLightSmallPrayerTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextClock hkTime, @NonNull RelativeLayout ll1, @NonNull LinearLayout ll2,
      @NonNull ImageView logo, @NonNull RelativeLayout root, @NonNull TextView tvAsrTime,
      @NonNull TextView tvDhuhrTime, @NonNull TextView tvFajrTime, @NonNull TextView tvIshaTime,
      @NonNull TextView tvMaghribTime, @NonNull TextView tvPrayerAsr,
      @NonNull TextView tvPrayerDhuhr, @NonNull TextView tvPrayerFajr,
      @NonNull TextView tvPrayerIsha, @NonNull TextView tvPrayerMaghrib,
      @NonNull TextView tvPrayerSunrise, @NonNull TextView tvSunriseTime) {
    this.rootView = rootView;
    this.hkTime = hkTime;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.logo = logo;
    this.root = root;
    this.tvAsrTime = tvAsrTime;
    this.tvDhuhrTime = tvDhuhrTime;
    this.tvFajrTime = tvFajrTime;
    this.tvIshaTime = tvIshaTime;
    this.tvMaghribTime = tvMaghribTime;
    this.tvPrayerAsr = tvPrayerAsr;
    this.tvPrayerDhuhr = tvPrayerDhuhr;
    this.tvPrayerFajr = tvPrayerFajr;
    this.tvPrayerIsha = tvPrayerIsha;
    this.tvPrayerMaghrib = tvPrayerMaghrib;
    this.tvPrayerSunrise = tvPrayerSunrise;
    this.tvSunriseTime = tvSunriseTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLightSmallPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLightSmallPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than passed to inflate, because inflate with true
    // would return the parent and bind must receive the layout's own RelativeLayout root.
    View root = inflater.inflate(R.layout.widget_light_small_prayer_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLightSmallPrayerTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.hk_time;
      TextClock hkTime = ViewBindings.findChildViewById(rootView, id);
      if (hkTime == null) {
        break missingId;
      }

      id = R.id.ll_1;
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // root is taken from rootView by a cast rather than by ID, so it can never be reported
      // missing; the cast throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_asr_time;
      TextView tvAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrTime == null) {
        break missingId;
      }

      id = R.id.tv_dhuhr_time;
      TextView tvDhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhrTime == null) {
        break missingId;
      }

      id = R.id.tv_fajr_time;
      TextView tvFajrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFajrTime == null) {
        break missingId;
      }

      id = R.id.tv_isha_time;
      TextView tvIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaTime == null) {
        break missingId;
      }

      id = R.id.tv_maghrib_time;
      TextView tvMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribTime == null) {
        break missingId;
      }

      id = R.id.tv_prayer_asr;
      TextView tvPrayerAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerAsr == null) {
        break missingId;
      }

      id = R.id.tv_prayer_dhuhr;
      TextView tvPrayerDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerDhuhr == null) {
        break missingId;
      }

      id = R.id.tv_prayer_fajr;
      TextView tvPrayerFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerFajr == null) {
        break missingId;
      }

      id = R.id.tv_prayer_isha;
      TextView tvPrayerIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerIsha == null) {
        break missingId;
      }

      id = R.id.tv_prayer_maghrib;
      TextView tvPrayerMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerMaghrib == null) {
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

      // rootView is cast a second time for the private field, so rootView, root and getRoot() all
      // refer to one object.
      return new WidgetLightSmallPrayerTimeBinding((RelativeLayout) rootView, hkTime, ll1, ll2,
          logo, root, tvAsrTime, tvDhuhrTime, tvFajrTime, tvIshaTime, tvMaghribTime, tvPrayerAsr,
          tvPrayerDhuhr, tvPrayerFajr, tvPrayerIsha, tvPrayerMaghrib, tvPrayerSunrise,
          tvSunriseTime);
    }
    // There are sixteen lookups, and id at this point tells which one failed. If only
    // tv_sunrise_time is absent, every earlier check passes and the message ends in
    // id/tv_sunrise_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
