/*
 * Puts the two WebViews of a practice-item screen into PracticeItemFragment's fields, and unbind
 * clears both fields, only once.
 */
package com.telvimex.mobile.presentation.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.mobile.R;

public class PracticeItemFragment_ViewBinding implements Unbinder {
  private PracticeItemFragment target;

  @UiThread
  public PracticeItemFragment_ViewBinding(PracticeItemFragment target, View source) {
    this.target = target;

    // Both WebViews are required, so if either id is missing, binding throws
    // IllegalStateException.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.wvHeader = Utils.findRequiredViewAsType(source, R.id.wv_header, "field 'wvHeader'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.wvHeader = null;
  }
}
