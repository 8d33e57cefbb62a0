/*
 * Exposes the two WebViews of fragment_content_webview under a NestedScrollView root. inflate
 * builds the tree and passes it to bind. bind finds wv_content and then wv_header, and creates the
 * instance only when both exist; otherwise it throws, naming the first id that was missing.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Binding for fragment_content_webview: header and content of one practice item, both as HTML.
 */
public final class FragmentContentWebviewBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the supplied view to NestedScrollView, so the layout's
   * top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView wvContent;

  @NonNull
  public final WebView wvHeader;

  private FragmentContentWebviewBinding(@NonNull NestedScrollView rootView, @NonNull WebView wvContent, @NonNull WebView wvHeader) {
    this.rootView = rootView;
    this.wvContent = wvContent;
    this.wvHeader = wvHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_webview, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // wv_content is checked first, so when both views are absent the message names wv_content.
    missingId: {
      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      id = R.id.wv_header;
      WebView wvHeader = ViewBindings.findChildViewById(rootView, id);
      if (wvHeader == null) {
        break missingId;
      }

      return new FragmentContentWebviewBinding((NestedScrollView) rootView, wvContent, wvHeader);
    }
    // Converts the remaining id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
