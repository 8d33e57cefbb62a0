/*
 * Binds activity_play_local_video to typed fields. These cover the appbar include through
 * LayoutAppbarDetailBinding, a Media3 PlayerView, text views for title, date and description, a
 * divider View, a RecyclerView of other videos, and a no-connection image and message. inflate
 * builds the tree and calls bind, which first takes the root itself as tvQuestion and then looks
 * up ten ids in order. Any missing id ends the lookup with a NullPointerException naming it.
 * Otherwise the private constructor stores every reference in a final field.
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
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvimex.mobile.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityPlayLocalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvQuestion is the root view itself, so this field and getRoot return the same ConstraintLayout
   * object.
   */
  @NonNull
  public final ConstraintLayout tvQuestion;

  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  /**
   * Only the PlayerView is located here; no player is attached to it by this class, so the caller
   * supplies one.
   */
  @NonNull
  public final PlayerView wvVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  /**
   * verticalLine1 is typed as plain View, so any View subclass with that id satisfies the lookup.
   */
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

  private ActivityPlayLocalVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout tvQuestion, @NonNull LayoutAppbarDetailBinding appbar, @NonNull PlayerView wvVideo, @NonNull TextView tvTitle, @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull View verticalLine1, @NonNull TextView tv1, @NonNull RecyclerView rvOtherVideos, @NonNull ImageView ivNoConnection, @NonNull TextView tvNoConnection) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.appbar = appbar;
    this.wvVideo = wvVideo;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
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
  public static ActivityPlayLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; addView attaches the root when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayLocalVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root before any lookup means a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked; no null check follows because rootView is the
      // view being bound.
      ConstraintLayout tvQuestion = (ConstraintLayout) rootView;

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar binding is built right after its view is found, before wv_video is checked.
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.wv_video;
      PlayerView wvVideo = ViewBindings.findChildViewById(rootView, id);
      if (wvVideo == null) {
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

      // rootView is passed twice, once as the private root and once as tvQuestion, and both are
      // the same object.
      return new ActivityPlayLocalVideoBinding((ConstraintLayout) rootView, tvQuestion, binding_appbar, wvVideo, tvTitle, tvDate, tvDescription, verticalLine1, tv1, rvOtherVideos, ivNoConnection, tvNoConnection);
    }
    // For example, with rv_other_videos absent, the views up to tv1 are found and id is left at
    // R.id.rv_other_videos; the two no-connection lookups never run, and the message names
    // rv_other_videos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
