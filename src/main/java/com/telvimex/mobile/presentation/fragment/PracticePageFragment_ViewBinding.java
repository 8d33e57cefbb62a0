/*
 * Binds a PracticePageFragment to its layout with Butterknife. The constructor finds each view by
 * id under source, assigns it to a fragment field, and sends every clickable view to the
 * fragment's single onViewClicked method. Clickable views are also held in private fields so
 * unbind can detach their listeners. unbind may run only once; it clears the fragment's view
 * fields and the listeners.
 */
package com.telvimex.mobile.presentation.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.mobile.R;

public class PracticePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PracticePageFragment target;

  private View cardExpandView;

  private View btnPreviousView;

  private View btnNextView;

  private View btnPlayView;

  private View btnStopView;

  /**
   * font_up and font_down have no fragment field, so these references are unbind's only handle on
   * their listeners.
   */
  private View fontUpView;

  private View fontDownView;

  /**
   * Must run on the main thread. Each required lookup throws IllegalStateException naming the
   * field or method if the id is missing or the view has the wrong type. Fields assigned before
   * that failure keep their values.
   */
  @UiThread
  public PracticePageFragment_ViewBinding(final PracticePageFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.cardZoom = Utils.findRequiredViewAsType(source, R.id.card_zoom, "field 'cardZoom'", CardView.class);
    // The view is found once as a plain View and then cast, so one reference serves the fragment
    // field, the private field and the listener.
    view = Utils.findRequiredView(source, R.id.card_expand, "field 'cardExpand' and method 'onViewClicked'");
    target.cardExpand = Utils.castView(view, R.id.card_expand, "field 'cardExpand'", CardView.class);
    cardExpandView = view;
    // Butterknife's debouncing listeners share one enabled flag. After any click, further clicks
    // on these views are dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All listeners call the same onViewClicked, so the fragment must tell the views apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", TextView.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageButton.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onViewClicked'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", ImageButton.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a listener, like viewPager and cardZoom, so unbind only nulls it.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.font_up, "method 'onViewClicked'");
    fontUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_down, "method 'onViewClicked'");
    fontDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticePageFragment target = this.target;
    // Because target is cleared before the rest of the work, a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.cardZoom = null;
    target.cardExpand = null;
    target.btnPrevious = null;
    target.btnNext = null;
    target.btnPlay = null;
    target.btnStop = null;
    target.progress = null;

    // Each anonymous listener captured target, so the listener is removed from its view before the
    // reference is dropped.
    cardExpandView.setOnClickListener(null);
    cardExpandView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    fontUpView.setOnClickListener(null);
    fontUpView = null;
    fontDownView.setOnClickListener(null);
    fontDownView = null;
  }
}
