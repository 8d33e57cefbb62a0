/*
 * Collects the views of fragment_page into final fields: a ViewPager with previous and next
 * controls, play and stop buttons, a progress bar, font size controls and two cards. inflate
 * builds the tree and passes it to bind. bind looks up the ten ids in a fixed order and calls the
 * private constructor only when all are present. A missing view ends the lookups at once and
 * raises an exception carrying that view's resource name.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvimex.mobile.R;

/**
 * Binding for fragment_page: the pager of one practice page with its navigation, audio and font
 * controls.
 */
public final class FragmentPageBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the supplied view to LinearLayout, so the layout's top
   * element must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView despite its button-like name, as is btnPrevious; bind assigns whatever is
   * found under these ids to TextView, and a view of another type fails with a ClassCastException.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final CardView cardExpand;

  @NonNull
  public final CardView cardZoom;

  /**
   * fontDown and fontUp are both TextViews; this class only holds them and attaches no behaviour.
   */
  @NonNull
  public final TextView fontDown;

  @NonNull
  public final TextView fontUp;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext, @NonNull ImageButton btnPlay, @NonNull TextView btnPrevious, @NonNull ImageButton btnStop, @NonNull CardView cardExpand, @NonNull CardView cardZoom, @NonNull TextView fontDown, @NonNull TextView fontUp, @NonNull ProgressBar progress, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.btnStop = btnStop;
    this.cardExpand = cardExpand;
    this.cardZoom = cardZoom;
    this.fontDown = fontDown;
    this.fontUp = fontUp;
    this.progress = progress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is fixed at false here.
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    // Calling with true and a null parent fails at addView, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so the error names the first missing view in
    // this order, starting with btn_next.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      TextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      ImageButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.card_expand;
      CardView cardExpand = ViewBindings.findChildViewById(rootView, id);
      if (cardExpand == null) {
        break missingId;
      }

      id = R.id.card_zoom;
      CardView cardZoom = ViewBindings.findChildViewById(rootView, id);
      if (cardZoom == null) {
        break missingId;
      }

      id = R.id.font_down;
      TextView fontDown = ViewBindings.findChildViewById(rootView, id);
      if (fontDown == null) {
        break missingId;
      }

      id = R.id.font_up;
      TextView fontUp = ViewBindings.findChildViewById(rootView, id);
      if (fontUp == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This id is spelled viewPager in camel case, unlike the snake case of the other ids, so the
      // layout must keep that exact spelling.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, and the arguments follow the constructor
      // order.
      return new FragmentPageBinding((LinearLayout) rootView, btnNext, btnPlay, btnPrevious, btnStop, cardExpand, cardZoom, fontDown, fontUp, progress, viewPager);
    }
    // getResourceName yields a package:type/entry name; for example, a missing progress bar gives
    // a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
