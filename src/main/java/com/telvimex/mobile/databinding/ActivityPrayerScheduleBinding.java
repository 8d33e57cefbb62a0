/*
 * Holds, as final fields, the views of the prayer schedule screen: location, time and description
 * labels, the change-location, setting and stop controls, a header, a scroll container, a
 * not-working card, and the bindings of the prayer cards. inflate only builds the view tree and
 * hands it to bind. bind looks up each id in a fixed order, wraps every included card root in its
 * card binding, and constructs the instance only when every lookup succeeded. Otherwise it throws
 * with the resource name of the first id it could not find.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.telvimex.mobile.R;

/**
 * Binding for activity_prayer_schedule, the Prayer tab. The six prayer cards are includes bound
 * through their own card bindings.
 */
public final class ActivityPrayerScheduleBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the supplied view to ConstraintLayout, so a layout with
   * another top element type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeLocation;

  /**
   * Typed as ImageView even though it is named as a button; the view under R.id.btn_setting must
   * be an ImageView or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final AppCompatButton btnStop;

  /**
   * The card fields, except cardNotWork, hold nested bindings, so the views inside a card are
   * reached through that card's binding and not through this class.
   */
  @NonNull
  public final CardAsrBinding cardAsr;

  @NonNull
  public final CardDhuhrBinding cardDhuhr;

  @NonNull
  public final CardFajrBinding cardFajr;

  @NonNull
  public final CardIshaBinding cardIsha;

  @NonNull
  public final CardMaghribBinding cardMaghrib;

  /**
   * Unlike the other card fields, this is a plain MaterialCardView with no nested binding.
   */
  @NonNull
  public final MaterialCardView cardNotWork;

  @NonNull
  public final CardSunriseBinding cardSunrise;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  private ActivityPrayerScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangeLocation, @NonNull ImageView btnSetting,
      @NonNull AppCompatButton btnStop, @NonNull CardAsrBinding cardAsr,
      @NonNull CardDhuhrBinding cardDhuhr, @NonNull CardFajrBinding cardFajr,
      @NonNull CardIshaBinding cardIsha, @NonNull CardMaghribBinding cardMaghrib,
      @NonNull MaterialCardView cardNotWork, @NonNull CardSunriseBinding cardSunrise,
      @NonNull LinearLayout header, @NonNull NestedScrollView scroll,
      @NonNull TextView tvDescription, @NonNull TextView tvLocation, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnChangeLocation = btnChangeLocation;
    this.btnSetting = btnSetting;
    this.btnStop = btnStop;
    this.cardAsr = cardAsr;
    this.cardDhuhr = cardDhuhr;
    this.cardFajr = cardFajr;
    this.cardIsha = cardIsha;
    this.cardMaghrib = cardMaghrib;
    this.cardNotWork = cardNotWork;
    this.cardSunrise = cardSunrise;
    this.header = header;
    this.scroll = scroll;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attachToRoot is always
    // false; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_prayer_schedule, parent, false);
    // Passing true with a null parent fails at addView, so a true flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayerScheduleBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom in this order, so when several views are absent the message
      // names the earliest one; for example, btn_change_location is reported before tv_time.
      id = R.id.btn_change_location;
      AppCompatButton btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      AppCompatButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.card_asr;
      // A card root is fetched as a plain View and wrapped in its card binding right after its
      // null check, before the next lookup.
      View cardAsr = ViewBindings.findChildViewById(rootView, id);
      if (cardAsr == null) {
        break missingId;
      }
      // If a later lookup fails, the card bindings already made here are discarded, because
      // nothing else holds them.
      CardAsrBinding binding_cardAsr = CardAsrBinding.bind(cardAsr);

      id = R.id.card_dhuhr;
      View cardDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (cardDhuhr == null) {
        break missingId;
      }
      CardDhuhrBinding binding_cardDhuhr = CardDhuhrBinding.bind(cardDhuhr);

      id = R.id.card_fajr;
      View cardFajr = ViewBindings.findChildViewById(rootView, id);
      if (cardFajr == null) {
        break missingId;
      }
      CardFajrBinding binding_cardFajr = CardFajrBinding.bind(cardFajr);

      id = R.id.card_isha;
      View cardIsha = ViewBindings.findChildViewById(rootView, id);
      if (cardIsha == null) {
        break missingId;
      }
      CardIshaBinding binding_cardIsha = CardIshaBinding.bind(cardIsha);

      id = R.id.card_maghrib;
      View cardMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (cardMaghrib == null) {
        break missingId;
      }
      CardMaghribBinding binding_cardMaghrib = CardMaghribBinding.bind(cardMaghrib);

      id = R.id.card_not_work;
      // Fetched directly with its own type, since this card has no nested binding.
      MaterialCardView cardNotWork = ViewBindings.findChildViewById(rootView, id);
      if (cardNotWork == null) {
        break missingId;
      }

      id = R.id.card_sunrise;
      View cardSunrise = ViewBindings.findChildViewById(rootView, id);
      if (cardSunrise == null) {
        break missingId;
      }
      CardSunriseBinding binding_cardSunrise = CardSunriseBinding.bind(cardSunrise);

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly, with bindings in the card slots and views
      // elsewhere. The root cast assumes activity_prayer_schedule has a ConstraintLayout at its
      // top.
      return new ActivityPrayerScheduleBinding((ConstraintLayout) rootView, btnChangeLocation,
      btnSetting, btnStop, binding_cardAsr, binding_cardDhuhr, binding_cardFajr, binding_cardIsha,
      binding_cardMaghrib, cardNotWork, binding_cardSunrise, header, scroll, tvDescription,
      tvLocation, tvTime);
    }
    // The id left set at the break becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
