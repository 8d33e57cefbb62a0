/*
 * Wraps the views of the activity_play_video layout in final fields, so a screen can reach its
 * video player, title, date, description, action buttons, other-videos list and no-connection
 * views without repeated lookups. Both inflate overloads lead into bind. bind looks up each view
 * by id under the root, wraps the included app bar in its own binding, and only then calls the
 * private constructor. The first view it cannot find stops the lookups and raises an exception
 * naming that id. An instance only holds references, and nothing reassigns them after
 * construction.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.telvimex.mobile.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Every field is final and set once in the private constructor, so bind is the only way to get an
 * instance, and bind returns one only when every required view was found.
 */
public final class ActivityPlayVideoBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to ConstraintLayout, so a layout
   * whose top element has another type fails with a ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included app bar, built from the view found under R.id.appbar, rather
   * than the raw view; the app bar's inner views are reached through this object.
   */
  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  @NonNull
  public final YouTubePlayerView wvVideo;

  @NonNull
  public final FrameLayout bgOtherLive;

  @NonNull
  public final Button btnShowLive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final Button btnAsk;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final RecyclerView rvOtherVideos;

  @NonNull
  public final ImageView ivNoConnection;

  @NonNull
  public final TextView tvNoConnection;

  private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutAppbarDetailBinding appbar, @NonNull YouTubePlayerView wvVideo, @NonNull FrameLayout bgOtherLive, @NonNull Button btnShowLive, @NonNull TextView tvTitle, @NonNull TextView tvDate, @NonNull Button btnAsk, @NonNull ImageButton btnShare, @NonNull TextView tvDescription, @NonNull View verticalLine1, @NonNull TextView tv1, @NonNull RecyclerView rvOtherVideos, @NonNull ImageView ivNoConnection, @NonNull TextView tvNoConnection) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.wvVideo = wvVideo;
    this.bgOtherLive = bgOtherLive;
    this.btnShowLive = btnShowLive;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.btnAsk = btnAsk;
    this.btnShare = btnShare;
    this.tvDescription = tvDescription;
    this.verticalLine1 = verticalLine1;
    this.tv1 = tv1;
    this.rvOtherVideos = rvOtherVideos;
    this.ivNoConnection = ivNoConnection;
    this.tvNoConnection = tvNoConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from the parent, and leaves attaching to the explicit step below.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each failed lookup breaks out while id still holds the id being searched, so
    // the code after the block knows which view was missing. For example, if wv_video is absent,
    // id equals R.id.wv_video and the app bar binding already made is dropped.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is bound as soon as its view is found, before the remaining lookups, and the
      // constructor receives this binding instead of the view.
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.wv_video;
      YouTubePlayerView wvVideo = ViewBindings.findChildViewById(rootView, id);
      if (wvVideo == null) {
        break missingId;
      }

      id = R.id.bg_other_live;
      FrameLayout bgOtherLive = ViewBindings.findChildViewById(rootView, id);
      if (bgOtherLive == null) {
        break missingId;
      }

      id = R.id.btn_show_live;
      Button btnShowLive = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.btn_ask;
      Button btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.vertical_line_1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.rv_other_videos;
      RecyclerView rvOtherVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherVideos == null) {
        break missingId;
      }

      id = R.id.iv_no_connection;
      ImageView ivNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnection == null) {
        break missingId;
      }

      id = R.id.tv_no_connection;
      TextView tvNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnection == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views. The cast assumes the layout's
      // top element is a ConstraintLayout.
      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, binding_appbar, wvVideo, bgOtherLive, btnShowLive, tvTitle, tvDate, btnAsk, btnShare, tvDescription, verticalLine1, tv1, rvOtherVideos, ivNoConnection, tvNoConnection);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing date label yields a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
