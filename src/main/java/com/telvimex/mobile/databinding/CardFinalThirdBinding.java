/*
 * Exposes the views of the final-third card layout, a CardView root with an ImageView and two
 * TextViews, through final public fields. The inflate overloads produce the view tree and defer to
 * bind. bind looks up the image and then the two texts by id, in that order, and builds the holder
 * only when all three exist; a missing one ends in an exception naming it.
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

public final class CardFinalThirdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFinalThirdNotification;

  @NonNull
  public final TextView tvFinalThird;

  @NonNull
  public final TextView tvFinalThirdTime;

  private CardFinalThirdBinding(@NonNull CardView rootView,
      @NonNull ImageView ivFinalThirdNotification, @NonNull TextView tvFinalThird,
      @NonNull TextView tvFinalThirdTime) {
    this.rootView = rootView;
    this.ivFinalThirdNotification = ivFinalThirdNotification;
    this.tvFinalThird = tvFinalThird;
    this.tvFinalThirdTime = tvFinalThirdTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFinalThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFinalThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_final_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFinalThirdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit: any null lookup breaks out of it to the error path,
    // skipping the remaining searches and the constructor. If tv_final_third is absent,
    // tv_final_third_time is never looked up.
    missingId: {
      id = R.id.iv_final_third_notification;
      ImageView ivFinalThirdNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivFinalThirdNotification == null) {
        break missingId;
      }

      id = R.id.tv_final_third;
      TextView tvFinalThird = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalThird == null) {
        break missingId;
      }

      id = R.id.tv_final_third_time;
      TextView tvFinalThirdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalThirdTime == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the cast requires the layout's root to be a
      // CardView.
      return new CardFinalThirdBinding((CardView) rootView, ivFinalThirdNotification, tvFinalThird,
          tvFinalThirdTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
