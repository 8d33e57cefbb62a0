/*
 * Holds typed references to the views the activity_setting layout must contain, so callers use
 * fields instead of repeated lookups. Both inflate overloads build the tree from that layout and
 * hand its root to bind, and bind may also be called alone on a tree that already exists. bind
 * looks up each required id in a fixed order, stops at the first one not found and throws naming
 * that id; otherwise it passes every view to the private constructor. Since the constructor is
 * reached only after all lookups succeed, every field holding a view is non-null.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the tree, private and exposed only through getRoot; bind stores the very view it was
   * given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a wrapper made by LayoutAppbarDetailBinding.bind around the view found with id
   * appbar; that raw view is not stored here.
   */
  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  @NonNull
  public final ConstraintLayout btnDateTune;

  @NonNull
  public final ConstraintLayout btnDisableFriday;

  @NonNull
  public final ConstraintLayout btnForceNotification;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final ConstraintLayout btnLocation;

  @NonNull
  public final ConstraintLayout btnTimeTune;

  @NonNull
  public final TextView hintDateTune;

  @NonNull
  public final TextView hintDisableFriday;

  @NonNull
  public final TextView hintForceNotification;

  @NonNull
  public final TextView hintLocation;

  @NonNull
  public final TextView hintNotes;

  @NonNull
  public final TextView hintPrayerTimeTune;

  @NonNull
  public final ImageView iconDateTune;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconTimeTune;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * The framework android.widget.Switch type, so code using this field must work with that class
   * rather than another switch widget.
   */
  @NonNull
  public final Switch switchDisableFriday;

  @NonNull
  public final Switch switchForceNotification;

  @NonNull
  public final TextView tvDescDateTune;

  @NonNull
  public final TextView tvDescDisableFriday;

  @NonNull
  public final TextView tvDescPrayerTimeTune;

  @NonNull
  public final TextView tvForceNotification;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; the parameter order must stay in step with the call
   * at the end of bind when a view is added or removed.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarDetailBinding appbar, @NonNull ConstraintLayout btnDateTune,
      @NonNull ConstraintLayout btnDisableFriday, @NonNull ConstraintLayout btnForceNotification,
      @NonNull ImageView btnHelp, @NonNull ConstraintLayout btnLocation,
      @NonNull ConstraintLayout btnTimeTune, @NonNull TextView hintDateTune,
      @NonNull TextView hintDisableFriday, @NonNull TextView hintForceNotification,
      @NonNull TextView hintLocation, @NonNull TextView hintNotes,
      @NonNull TextView hintPrayerTimeTune, @NonNull ImageView iconDateTune,
      @NonNull ImageView iconLocation, @NonNull ImageView iconTimeTune, @NonNull View line,
      @NonNull Switch switchDisableFriday, @NonNull Switch switchForceNotification,
      @NonNull TextView tvDescDateTune, @NonNull TextView tvDescDisableFriday,
      @NonNull TextView tvDescPrayerTimeTune, @NonNull TextView tvForceNotification,
      @NonNull TextView tvLocation, @NonNull TextView tvNotes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDateTune = btnDateTune;
    this.btnDisableFriday = btnDisableFriday;
    this.btnForceNotification = btnForceNotification;
    this.btnHelp = btnHelp;
    this.btnLocation = btnLocation;
    this.btnTimeTune = btnTimeTune;
    this.hintDateTune = hintDateTune;
    this.hintDisableFriday = hintDisableFriday;
    this.hintForceNotification = hintForceNotification;
    this.hintLocation = hintLocation;
    this.hintNotes = hintNotes;
    this.hintPrayerTimeTune = hintPrayerTimeTune;
    this.iconDateTune = iconDateTune;
    this.iconLocation = iconLocation;
    this.iconTimeTune = iconTimeTune;
    this.line = line;
    this.switchDisableFriday = switchDisableFriday;
    this.switchForceNotification = switchForceNotification;
    this.tvDescDateTune = tvDescDateTune;
    this.tvDescDisableFriday = tvDescDisableFriday;
    this.tvDescPrayerTimeTune = tvDescPrayerTimeTune;
    this.tvForceNotification = tvForceNotification;
    this.tvLocation = tvLocation;
    this.tvNotes = tvNotes;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root, the view a caller places on screen; the views in the other fields
   * were all found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent LayoutInflater does not turn the
   * root's layout attributes into LayoutParams, so the container it is later added to decides
   * them.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both paths share one inflate and bind sequence.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not parent,
    // which is what bind needs; parent is still passed so layout params suited to it are built.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails as a whole rather than binding only some of the views: ids are checked in field order,
   * so with both btn_help and tv_title missing, the message names btn_help and tv_title is never
   * looked up.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that was not found.
      id = R.id.appbar;
      // findChildViewById searches the views beneath rootView, skipping rootView itself, so the
      // root's own id would not match.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Wrapped right after its null check, so whatever LayoutAppbarDetailBinding.bind does with
      // this view runs before any later id is looked up.
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.btn_date_tune;
      ConstraintLayout btnDateTune = ViewBindings.findChildViewById(rootView, id);
      if (btnDateTune == null) {
        break missingId;
      }

      id = R.id.btn_disable_friday;
      ConstraintLayout btnDisableFriday = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableFriday == null) {
        break missingId;
      }

      id = R.id.btn_force_notification;
      ConstraintLayout btnForceNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnForceNotification == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ConstraintLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_time_tune;
      ConstraintLayout btnTimeTune = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeTune == null) {
        break missingId;
      }

      id = R.id.hint_date_tune;
      TextView hintDateTune = ViewBindings.findChildViewById(rootView, id);
      if (hintDateTune == null) {
        break missingId;
      }

      id = R.id.hint_disable_friday;
      TextView hintDisableFriday = ViewBindings.findChildViewById(rootView, id);
      if (hintDisableFriday == null) {
        break missingId;
      }

      id = R.id.hint_force_notification;
      TextView hintForceNotification = ViewBindings.findChildViewById(rootView, id);
      if (hintForceNotification == null) {
        break missingId;
      }

      id = R.id.hint_location;
      TextView hintLocation = ViewBindings.findChildViewById(rootView, id);
      if (hintLocation == null) {
        break missingId;
      }

      id = R.id.hint_notes;
      TextView hintNotes = ViewBindings.findChildViewById(rootView, id);
      if (hintNotes == null) {
        break missingId;
      }

      id = R.id.hint_prayer_time_tune;
      TextView hintPrayerTimeTune = ViewBindings.findChildViewById(rootView, id);
      if (hintPrayerTimeTune == null) {
        break missingId;
      }

      id = R.id.icon_date_tune;
      ImageView iconDateTune = ViewBindings.findChildViewById(rootView, id);
      if (iconDateTune == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.icon_time_tune;
      ImageView iconTimeTune = ViewBindings.findChildViewById(rootView, id);
      if (iconTimeTune == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.switch_disable_friday;
      Switch switchDisableFriday = ViewBindings.findChildViewById(rootView, id);
      if (switchDisableFriday == null) {
        break missingId;
      }

      id = R.id.switch_force_notification;
      Switch switchForceNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchForceNotification == null) {
        break missingId;
      }

      id = R.id.tv_desc_date_tune;
      TextView tvDescDateTune = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDateTune == null) {
        break missingId;
      }

      id = R.id.tv_desc_disable_friday;
      TextView tvDescDisableFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDisableFriday == null) {
        break missingId;
      }

      id = R.id.tv_desc_prayer_time_tune;
      TextView tvDescPrayerTimeTune = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPrayerTimeTune == null) {
        break missingId;
      }

      id = R.id.tv_force_notification;
      TextView tvForceNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvForceNotification == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast assumes the root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ActivitySettingBinding((ConstraintLayout) rootView, binding_appbar, btnDateTune,
          btnDisableFriday, btnForceNotification, btnHelp, btnLocation, btnTimeTune, hintDateTune,
          hintDisableFriday, hintForceNotification, hintLocation, hintNotes, hintPrayerTimeTune,
          iconDateTune, iconLocation, iconTimeTune, line, switchDisableFriday,
          switchForceNotification, tvDescDateTune, tvDescDisableFriday, tvDescPrayerTimeTune,
          tvForceNotification, tvLocation, tvNotes, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, ending for
    // example in id/tv_title, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view therefore yields no binding at all, only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
