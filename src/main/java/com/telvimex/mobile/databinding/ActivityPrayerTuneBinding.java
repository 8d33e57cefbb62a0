/*
 * Gives typed access to the views of the activity_prayer_tune layout, one final field per required
 * id plus a nested binding for the included app bar. Either inflate overload creates the layout
 * and passes its root to bind. bind looks up every id in a fixed order and builds the object only
 * if all of them are found. The first id it cannot find stops the lookup and is reported by name
 * in a NullPointerException. The binding only holds references: it sets no text, progress, ranges
 * or listeners, so all behaviour of the SeekBars and labels belongs to the caller.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Instances are immutable holders of view references. The constructor is private, so the only way
 * to get one is bind, called directly or through either inflate overload.
 */
public final class ActivityPrayerTuneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root it is given to ConstraintLayout, so the
   * layout's top-level view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding that bind builds from the view with id appbar, not the raw view, so
   * the app bar's children are reached through this object.
   */
  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  /**
   * One of six reset TextViews that share suffixes with the seek, hint and tune fields below.
   * Nothing here attaches click handling; that is up to the caller.
   */
  @NonNull
  public final TextView btnResetAsr;

  @NonNull
  public final TextView btnResetDhuhr;

  @NonNull
  public final TextView btnResetFajr;

  @NonNull
  public final TextView btnResetIsha;

  @NonNull
  public final TextView btnResetMaghrib;

  @NonNull
  public final TextView btnResetSunrise;

  /**
   * Also a TextView rather than a Button, so any click handling is wired by the caller.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * One of six SeekBars. Their max, progress and change listeners are not touched here and keep
   * whatever the layout defines.
   */
  @NonNull
  public final SeekBar seekAsr;

  @NonNull
  public final SeekBar seekDhuhr;

  @NonNull
  public final SeekBar seekFajr;

  @NonNull
  public final SeekBar seekIsha;

  @NonNull
  public final SeekBar seekMaghrib;

  @NonNull
  public final SeekBar seekSunrise;

  /**
   * This field and tv1 are bound only because bind requires their ids; a layout without them fails
   * binding just like one missing any other id.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvHintAsr;

  @NonNull
  public final TextView tvHintDhuhr;

  @NonNull
  public final TextView tvHintFajr;

  @NonNull
  public final TextView tvHintIsha;

  @NonNull
  public final TextView tvHintMaghrib;

  @NonNull
  public final TextView tvHintSunrise;

  @NonNull
  public final TextView tvTuneAsr;

  @NonNull
  public final TextView tvTuneDhuhr;

  @NonNull
  public final TextView tvTuneFajr;

  @NonNull
  public final TextView tvTuneIsha;

  @NonNull
  public final TextView tvTuneMaghrib;

  @NonNull
  public final TextView tvTuneSunrise;

  private ActivityPrayerTuneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarDetailBinding appbar, @NonNull TextView btnResetAsr,
      @NonNull TextView btnResetDhuhr, @NonNull TextView btnResetFajr,
      @NonNull TextView btnResetIsha, @NonNull TextView btnResetMaghrib,
      @NonNull TextView btnResetSunrise, @NonNull TextView btnSave, @NonNull SeekBar seekAsr,
      @NonNull SeekBar seekDhuhr, @NonNull SeekBar seekFajr, @NonNull SeekBar seekIsha,
      @NonNull SeekBar seekMaghrib, @NonNull SeekBar seekSunrise, @NonNull TextView textView2,
      @NonNull TextView tv1, @NonNull TextView tvHintAsr, @NonNull TextView tvHintDhuhr,
      @NonNull TextView tvHintFajr, @NonNull TextView tvHintIsha, @NonNull TextView tvHintMaghrib,
      @NonNull TextView tvHintSunrise, @NonNull TextView tvTuneAsr, @NonNull TextView tvTuneDhuhr,
      @NonNull TextView tvTuneFajr, @NonNull TextView tvTuneIsha, @NonNull TextView tvTuneMaghrib,
      @NonNull TextView tvTuneSunrise) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnResetAsr = btnResetAsr;
    this.btnResetDhuhr = btnResetDhuhr;
    this.btnResetFajr = btnResetFajr;
    this.btnResetIsha = btnResetIsha;
    this.btnResetMaghrib = btnResetMaghrib;
    this.btnResetSunrise = btnResetSunrise;
    this.btnSave = btnSave;
    this.seekAsr = seekAsr;
    this.seekDhuhr = seekDhuhr;
    this.seekFajr = seekFajr;
    this.seekIsha = seekIsha;
    this.seekMaghrib = seekMaghrib;
    this.seekSunrise = seekSunrise;
    this.textView2 = textView2;
    this.tv1 = tv1;
    this.tvHintAsr = tvHintAsr;
    this.tvHintDhuhr = tvHintDhuhr;
    this.tvHintFajr = tvHintFajr;
    this.tvHintIsha = tvHintIsha;
    this.tvHintMaghrib = tvHintMaghrib;
    this.tvHintSunrise = tvHintSunrise;
    this.tvTuneAsr = tvTuneAsr;
    this.tvTuneDhuhr = tvTuneDhuhr;
    this.tvTuneFajr = tvTuneFajr;
    this.tvTuneIsha = tvTuneIsha;
    this.tvTuneMaghrib = tvTuneMaghrib;
    this.tvTuneSunrise = tvTuneSunrise;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed more narrowly than the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere, for example with setContentView.
   */
  @NonNull
  public static ActivityPrayerTuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerTuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToRoot is false lets the inflater build layout params from
    // the parent without adding the view. The explicit addView below attaches it only when asked.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_prayer_tune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among rootView's descendants with ViewBindings.findChildViewById, in
   * declaration order; rootView itself is never matched. Example: if appbar and btn_reset_asr are
   * found but btn_reset_dhuhr is not, the block is left with id still equal to
   * R.id.btn_reset_dhuhr. The exception then names that id, and no later ids are checked.
   */
  @NonNull
  public static ActivityPrayerTuneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is wrapped in its own binding as soon as it is found, before any later id is
      // looked up. Any failure inside that nested bind therefore surfaces before this method
      // checks the remaining views.
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.btn_reset_asr;
      TextView btnResetAsr = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAsr == null) {
        break missingId;
      }

      id = R.id.btn_reset_dhuhr;
      TextView btnResetDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (btnResetDhuhr == null) {
        break missingId;
      }

      id = R.id.btn_reset_fajr;
      TextView btnResetFajr = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFajr == null) {
        break missingId;
      }

      id = R.id.btn_reset_isha;
      TextView btnResetIsha = ViewBindings.findChildViewById(rootView, id);
      if (btnResetIsha == null) {
        break missingId;
      }

      id = R.id.btn_reset_maghrib;
      TextView btnResetMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (btnResetMaghrib == null) {
        break missingId;
      }

      id = R.id.btn_reset_sunrise;
      TextView btnResetSunrise = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSunrise == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is assigned straight to SeekBar. A view of a
      // different class under this id fails here with ClassCastException instead of falling
      // through to the missing-id error.
      id = R.id.seek_asr;
      SeekBar seekAsr = ViewBindings.findChildViewById(rootView, id);
      if (seekAsr == null) {
        break missingId;
      }

      id = R.id.seek_dhuhr;
      SeekBar seekDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (seekDhuhr == null) {
        break missingId;
      }

      id = R.id.seek_fajr;
      SeekBar seekFajr = ViewBindings.findChildViewById(rootView, id);
      if (seekFajr == null) {
        break missingId;
      }

      id = R.id.seek_isha;
      SeekBar seekIsha = ViewBindings.findChildViewById(rootView, id);
      if (seekIsha == null) {
        break missingId;
      }

      id = R.id.seek_maghrib;
      SeekBar seekMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (seekMaghrib == null) {
        break missingId;
      }

      id = R.id.seek_sunrise;
      SeekBar seekSunrise = ViewBindings.findChildViewById(rootView, id);
      if (seekSunrise == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_asr;
      TextView tvHintAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvHintAsr == null) {
        break missingId;
      }

      id = R.id.tv_hint_dhuhr;
      TextView tvHintDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDhuhr == null) {
        break missingId;
      }

      id = R.id.tv_hint_fajr;
      TextView tvHintFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvHintFajr == null) {
        break missingId;
      }

      id = R.id.tv_hint_isha;
      TextView tvHintIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvHintIsha == null) {
        break missingId;
      }

      id = R.id.tv_hint_maghrib;
      TextView tvHintMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMaghrib == null) {
        break missingId;
      }

      id = R.id.tv_hint_sunrise;
      TextView tvHintSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSunrise == null) {
        break missingId;
      }

      id = R.id.tv_tune_asr;
      TextView tvTuneAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvTuneAsr == null) {
        break missingId;
      }

      id = R.id.tv_tune_dhuhr;
      TextView tvTuneDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvTuneDhuhr == null) {
        break missingId;
      }

      id = R.id.tv_tune_fajr;
      TextView tvTuneFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvTuneFajr == null) {
        break missingId;
      }

      id = R.id.tv_tune_isha;
      TextView tvTuneIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvTuneIsha == null) {
        break missingId;
      }

      id = R.id.tv_tune_maghrib;
      TextView tvTuneMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvTuneMaghrib == null) {
        break missingId;
      }

      id = R.id.tv_tune_sunrise;
      TextView tvTuneSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvTuneSunrise == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. This cast is where the root must be a
      // ConstraintLayout; any other type throws ClassCastException even though every child was
      // found.
      return new ActivityPrayerTuneBinding((ConstraintLayout) rootView, binding_appbar,
          btnResetAsr, btnResetDhuhr, btnResetFajr, btnResetIsha, btnResetMaghrib,
          btnResetSunrise, btnSave, seekAsr, seekDhuhr, seekFajr, seekIsha, seekMaghrib,
          seekSunrise, textView2, tv1, tvHintAsr, tvHintDhuhr, tvHintFajr, tvHintIsha,
          tvHintMaghrib, tvHintSunrise, tvTuneAsr, tvTuneDhuhr, tvTuneFajr, tvTuneIsha,
          tvTuneMaghrib, tvTuneSunrise);
    }
    // Runs only on the failure path. It turns the numeric id left by the last assignment into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
