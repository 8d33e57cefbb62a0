/*
 * Gives typed, final access to the views of activity_date_tune: the appbar include as its own
 * binding, a TextView used as btnSave, two RadioButtons, a SeekBar and a label TextView. inflate
 * builds the tree and calls bind. bind finds the six required ids in order and constructs the
 * binding, or throws NullPointerException naming the first id it could not find.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

/**
 * Binding for activity_date_tune: the date method radios, the day-offset seek bar and its label.
 */
public final class ActivityDateTuneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  /**
   * btnSave is typed as a TextView rather than a Button; any click handling is attached by the
   * caller.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RadioButton radioKuwait;

  /**
   * The two RadioButtons are exposed separately; nothing here groups them or chooses which one is
   * checked.
   */
  @NonNull
  public final RadioButton radioUmmulQura;

  @NonNull
  public final SeekBar seekTune;

  @NonNull
  public final TextView tvDateTune;

  private ActivityDateTuneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarDetailBinding appbar, @NonNull TextView btnSave,
      @NonNull RadioButton radioKuwait, @NonNull RadioButton radioUmmulQura,
      @NonNull SeekBar seekTune, @NonNull TextView tvDateTune) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSave = btnSave;
    this.radioKuwait = radioKuwait;
    this.radioUmmulQura = radioUmmulQura;
    this.seekTune = seekTune;
    this.tvDateTune = tvDateTune;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateTuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateTuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is the explicit addView,
    // which runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_date_tune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateTuneBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar binding is built before btn_save is checked, so a later missing view still
      // throws after this step has run.
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.radio_kuwait;
      RadioButton radioKuwait = ViewBindings.findChildViewById(rootView, id);
      if (radioKuwait == null) {
        break missingId;
      }

      id = R.id.radio_ummul_qura;
      RadioButton radioUmmulQura = ViewBindings.findChildViewById(rootView, id);
      if (radioUmmulQura == null) {
        break missingId;
      }

      // The SeekBar is only located; its range and progress come from the layout and from callers.
      id = R.id.seek_tune;
      SeekBar seekTune = ViewBindings.findChildViewById(rootView, id);
      if (seekTune == null) {
        break missingId;
      }

      id = R.id.tv_date_tune;
      TextView tvDateTune = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTune == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityDateTuneBinding((ConstraintLayout) rootView, binding_appbar, btnSave,
      radioKuwait, radioUmmulQura, seekTune, tvDateTune);
    }
    // For example, a missing seek_tune leaves id at R.id.seek_tune, so tv_date_tune is never
    // searched and the message names seek_tune.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
