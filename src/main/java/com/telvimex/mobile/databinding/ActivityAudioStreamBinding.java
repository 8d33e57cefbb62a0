/*
 * Binds the views of the activity_audio_stream layout to typed fields, so callers reach the appbar
 * include, four ImageView controls, a SeekBar and three TextViews without repeated lookups.
 * Callers get an instance only through inflate or bind. inflate builds the view tree from the
 * layout and hands its root to bind, which looks up each required id in a fixed order. bind then
 * either returns a fully populated binding whose fields never change or throws. The layout root
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Every field is final and is set once by the private constructor, so a binding always refers to
 * the views found at bind time; a freshly inflated tree needs a new binding.
 */
public final class ActivityAudioStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included appbar is exposed through its own binding class, built from the found view,
   * rather than as a raw View.
   */
  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  @NonNull
  public final ImageView btnBackward;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final TextView cStreaming;

  @NonNull
  public final SeekBar player;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvStreamTime;

  private ActivityAudioStreamBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutAppbarDetailBinding appbar, @NonNull ImageView btnBackward, @NonNull ImageView btnForward, @NonNull ImageView btnPlay, @NonNull ImageView btnStop, @NonNull TextView cStreaming, @NonNull SeekBar player, @NonNull TextView tvAudioTime, @NonNull TextView tvStreamTime) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.cStreaming = cStreaming;
    this.player = player;
    this.tvAudioTime = tvAudioTime;
    this.tvStreamTime = tvStreamTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached; the caller must set it as content or add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens through the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioStreamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and the first null breaks to the error
    // path with that id still set. For example, if btn_play is absent, btnBackward and btnForward
    // are found, then the block exits with id holding R.id.btn_play, and btn_stop onward are never
    // searched.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar view is wrapped in its own binding immediately after it is found, before
      // btn_backward is checked.
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.btn_backward;
      ImageView btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      ImageView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.c_streaming;
      TextView cStreaming = ViewBindings.findChildViewById(rootView, id);
      if (cStreaming == null) {
        break missingId;
      }

      id = R.id.player;
      SeekBar player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_stream_time;
      TextView tvStreamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAudioStreamBinding((ConstraintLayout) rootView, binding_appbar, btnBackward, btnForward, btnPlay, btnStop, cStreaming, player, tvAudioTime, tvStreamTime);
    }
    // Runs only after a break and turns the numeric id into its full resource name, so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
