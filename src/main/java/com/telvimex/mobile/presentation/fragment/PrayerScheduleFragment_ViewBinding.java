/*
 * Binds a PrayerScheduleFragment to its layout with Butterknife. The constructor looks up the
 * toolbar, the location and header views, and a name label, notification icon and time label for
 * each of six entries (fajr, sunrise, dhuhr, asr, maghrib, isha), storing every one in a fragment
 * field. The settings, change-location and stop buttons and the six notification icons get click
 * listeners that all forward to the fragment's onViewClicked. Those views are also kept privately.
 * unbind, allowed once, nulls every fragment field and detaches each listener.
 */
package com.telvimex.mobile.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.telvimex.mobile.R;

public class PrayerScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to reject a second call.
   */
  private PrayerScheduleFragment target;

  /**
   * These nine private references exist only so unbind can clear each view's listener. The
   * fragment fields pointing at the same views are nulled separately.
   */
  private View btnSettingView;

  private View btnChangeLocationView;

  private View btnStopView;

  private View fajrNotificationView;

  private View sunriseNotificationView;

  private View dhuhrNotificationView;

  private View asrNotificationView;

  private View maghribNotificationView;

  private View ishaNotificationView;

  /**
   * Must be called on the main thread, with source as the inflated root. A missing id or a view of
   * the wrong type throws IllegalStateException, and its message carries the quoted description,
   * for example "field 'btnSetting' and method 'onViewClicked'". Fields set earlier in the
   * constructor keep their values.
   */
  @UiThread
  public PrayerScheduleFragment_ViewBinding(final PrayerScheduleFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views such as toolbar and logo are found and cast in one step and get no
    // listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // A view that is both a field and a click target is looked up once as a View and cast for the
    // field. It is then reused for the private reference and the listener.
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", ImageView.class);
    btnSettingView = view;
    // Butterknife's debouncing listener uses one flag for all instances. A tap here also blocks
    // taps on the other bound views until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The fragment has a single handler for all nine views and must branch on clickedView's
        // id.
        target.onViewClicked(clickedView);
      }
    });
    // view10 is kept as a plain View with no cast, so any view type with this id is accepted.
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.hintLocality = Utils.findRequiredViewAsType(source, R.id.hint_locality, "field 'hintLocality'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // btnChangeLocation and btnStop are cast to AppCompatButton, while btnSetting is cast to
    // ImageView. castView fails if the layout uses a different type.
    view = Utils.findRequiredView(source, R.id.btn_change_location, "field 'btnChangeLocation' and method 'onViewClicked'");
    target.btnChangeLocation = Utils.castView(view, R.id.btn_change_location, "field 'btnChangeLocation'", AppCompatButton.class);
    btnChangeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onViewClicked'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", AppCompatButton.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ConstraintLayout.class);
    target.tvPrayerFajr = Utils.findRequiredViewAsType(source, R.id.tv_prayer_fajr, "field 'tvPrayerFajr'", TextView.class);
    // Each prayer block binds a name label, a clickable notification icon and a time label, in
    // that order. The icon is both a fragment field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_fajr_notification, "field 'ivFajrNotification' and method 'onViewClicked'");
    target.ivFajrNotification = Utils.castView(view, R.id.iv_fajr_notification, "field 'ivFajrNotification'", ImageView.class);
    fajrNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFajrTime = Utils.findRequiredViewAsType(source, R.id.tv_fajr_time, "field 'tvFajrTime'", TextView.class);
    target.tvPrayerSunrise = Utils.findRequiredViewAsType(source, R.id.tv_prayer_sunrise, "field 'tvPrayerSunrise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sunrise_notification, "field 'ivSunriseNotification' and method 'onViewClicked'");
    target.ivSunriseNotification = Utils.castView(view, R.id.iv_sunrise_notification, "field 'ivSunriseNotification'", ImageView.class);
    sunriseNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSunriseTime = Utils.findRequiredViewAsType(source, R.id.tv_sunrise_time, "field 'tvSunriseTime'", TextView.class);
    target.tvPrayerDhuhr = Utils.findRequiredViewAsType(source, R.id.tv_prayer_dhuhr, "field 'tvPrayerDhuhr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dhuhr_notification, "field 'ivDhuhrNotification' and method 'onViewClicked'");
    target.ivDhuhrNotification = Utils.castView(view, R.id.iv_dhuhr_notification, "field 'ivDhuhrNotification'", ImageView.class);
    dhuhrNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDhuhrTime = Utils.findRequiredViewAsType(source, R.id.tv_dhuhr_time, "field 'tvDhuhrTime'", TextView.class);
    target.tvPrayerAsr = Utils.findRequiredViewAsType(source, R.id.tv_prayer_asr, "field 'tvPrayerAsr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_asr_notification, "field 'ivAsrNotification' and method 'onViewClicked'");
    target.ivAsrNotification = Utils.castView(view, R.id.iv_asr_notification, "field 'ivAsrNotification'", ImageView.class);
    asrNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAsrTime = Utils.findRequiredViewAsType(source, R.id.tv_asr_time, "field 'tvAsrTime'", TextView.class);
    target.tvPrayerMaghrib = Utils.findRequiredViewAsType(source, R.id.tv_prayer_maghrib, "field 'tvPrayerMaghrib'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_maghrib_notification, "field 'ivMaghribNotification' and method 'onViewClicked'");
    target.ivMaghribNotification = Utils.castView(view, R.id.iv_maghrib_notification, "field 'ivMaghribNotification'", ImageView.class);
    maghribNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMaghribTime = Utils.findRequiredViewAsType(source, R.id.tv_maghrib_time, "field 'tvMaghribTime'", TextView.class);
    target.tvPrayerIsha = Utils.findRequiredViewAsType(source, R.id.tv_prayer_isha, "field 'tvPrayerIsha'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_isha_notification, "field 'ivIshaNotification' and method 'onViewClicked'");
    target.ivIshaNotification = Utils.castView(view, R.id.iv_isha_notification, "field 'ivIshaNotification'", ImageView.class);
    ishaNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvIshaTime = Utils.findRequiredViewAsType(source, R.id.tv_isha_time, "field 'tvIshaTime'", TextView.class);
    // The field name differs from the layout id R.id.scroll. The description string names the
    // field, so an error message mentions scrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    // cardNotWork is bound without a listener and is the last lookup, so a failure here leaves
    // every other field already set.
    target.cardNotWork = Utils.findRequiredViewAsType(source, R.id.card_not_work, "field 'cardNotWork'", MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayerScheduleFragment target = this.target;
    // This is reached on a second call, because the first call nulls target right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled, so the fragment must not use these
    // views after unbind.
    target.toolbar = null;
    target.logo = null;
    target.btnSetting = null;
    target.view10 = null;
    target.tvDescription = null;
    target.tvTime = null;
    target.hintLocality = null;
    target.tvLocation = null;
    target.btnChangeLocation = null;
    target.btnStop = null;
    target.header = null;
    target.tvPrayerFajr = null;
    target.ivFajrNotification = null;
    target.tvFajrTime = null;
    target.tvPrayerSunrise = null;
    target.ivSunriseNotification = null;
    target.tvSunriseTime = null;
    target.tvPrayerDhuhr = null;
    target.ivDhuhrNotification = null;
    target.tvDhuhrTime = null;
    target.tvPrayerAsr = null;
    target.ivAsrNotification = null;
    target.tvAsrTime = null;
    target.tvPrayerMaghrib = null;
    target.ivMaghribNotification = null;
    target.tvMaghribTime = null;
    target.tvPrayerIsha = null;
    target.ivIshaNotification = null;
    target.tvIshaTime = null;
    target.scrollView = null;
    target.cardNotWork = null;

    // Each listener is removed before its private reference is dropped. Without this, a view could
    // still call into the fragment after unbind.
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnChangeLocationView.setOnClickListener(null);
    btnChangeLocationView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    fajrNotificationView.setOnClickListener(null);
    fajrNotificationView = null;
    sunriseNotificationView.setOnClickListener(null);
    sunriseNotificationView = null;
    dhuhrNotificationView.setOnClickListener(null);
    dhuhrNotificationView = null;
    asrNotificationView.setOnClickListener(null);
    asrNotificationView = null;
    maghribNotificationView.setOnClickListener(null);
    maghribNotificationView = null;
    // This is the last pair. After it, unbind leaves this object with no references to views or
    // the fragment.
    ishaNotificationView.setOnClickListener(null);
    ishaNotificationView = null;
  }
}
