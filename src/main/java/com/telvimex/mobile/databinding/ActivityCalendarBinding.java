/*
 * Holds typed references to every required view of the activity_calendar layout. These include the
 * appbar include wrapped in its own binding, three ImageView controls, the RecyclerView grid and
 * several TextViews for titles, the method, the event and the selected day. inflate produces the
 * view tree and immediately passes its root to bind. bind checks the ids one by one and either
 * builds the binding through the private constructor or throws NullPointerException with the
 * resource name of the first missing view. Because every field is final and set from a non-null
 * lookup, code holding a binding can use any view without null checks.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Binding for activity_calendar: the month header, the day grid and the selected day's text.
 */
public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout so callers can use it without
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnSwitch;

  /**
   * The grid is only found here; no adapter or layout manager is set by this class, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView calendarGrid;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvHijriTitle;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvSelectedText;

  @NonNull
  public final TextView tvTitle;

  private ActivityCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarDetailBinding appbar, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrevious, @NonNull ImageView btnSwitch,
      @NonNull RecyclerView calendarGrid, @NonNull ImageView ivEvent, @NonNull TextView tvEvent,
      @NonNull TextView tvHijriTitle, @NonNull TextView tvMethod, @NonNull TextView tvSelectedText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSwitch = btnSwitch;
    this.calendarGrid = calendarGrid;
    this.ivEvent = ivEvent;
    this.tvEvent = tvEvent;
    this.tvHijriTitle = tvHijriTitle;
    this.tvMethod = tvMethod;
    this.tvSelectedText = tvSelectedText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the returned root has no parent until the caller
    // adds or sets it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view; addView below then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar binding is created right after its view is found and before btn_next is
      // checked, so it is built even when a later lookup ends in an exception, and it is then
      // discarded.
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.calendar_grid;
      RecyclerView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_hijri_title;
      TextView tvHijriTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHijriTitle == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_selected_text;
      TextView tvSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all eleven child views found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityCalendarBinding((ConstraintLayout) rootView, binding_appbar, btnNext,
      btnPrevious, btnSwitch, calendarGrid, ivEvent, tvEvent, tvHijriTitle, tvMethod,
      tvSelectedText, tvTitle);
    }
    // For example, if tv_method is absent, the block breaks with id equal to R.id.tv_method and
    // the message ends with that resource's full name; tv_selected_text and tv_title are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
