/*
 * Gives typed access to the views of the activity_about layout. inflate turns the layout into
 * views and hands the root to bind. bind looks up each required child by id, binds the nested app
 * bar through its own binding, and throws if any child is missing; the instance then just holds
 * the found views.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Binds activity_about: the detail app bar, the version line and the WebView of the about page.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final WebView wvAbout;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarDetailBinding appbar, @NonNull TextView tvVersion,
      @NonNull WebView wvAbout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tvVersion = tvVersion;
    this.wvAbout = wvAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it still supplies layout params for the
    // root's XML layout attributes; attaching, if asked for, is done by the next lines.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.wv_about;
      WebView wvAbout = ViewBindings.findChildViewById(rootView, id);
      if (wvAbout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, so bind must get the root of
      // activity_about, not one of its children.
      return new ActivityAboutBinding((LinearLayout) rootView, binding_appbar, tvVersion,
          wvAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
