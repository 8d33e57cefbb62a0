/*
 * Gives typed access to the four views of one calendar day cell. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up badge, circle, hijri and text in that order.
 * It either returns a binding or throws a NullPointerException that names the first absent id.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Binding for item_calendar, one day cell of the calendar grid.
 */
public final class ItemCalendarBinding implements ViewBinding {
  /**
   * This is the same object as the view handed to bind. The cast there throws ClassCastException
   * if that view is not a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView hijri;

  @NonNull
  public final TextView text;

  private ItemCalendarBinding(@NonNull FrameLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView circle, @NonNull TextView hijri, @NonNull TextView text) {
    this.rootView = rootView;
    this.badge = badge;
    this.circle = circle;
    this.hijri = hijri;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A cell built this way has no parent and gets no layout params from one until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent gives the root layout params from it. Passing false keeps the return
    // value the cell itself instead of parent, and bind must receive the cell. Attaching is then
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.hijri;
      TextView hijri = ViewBindings.findChildViewById(rootView, id);
      if (hijri == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemCalendarBinding((FrameLayout) rootView, badge, circle, hijri, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
