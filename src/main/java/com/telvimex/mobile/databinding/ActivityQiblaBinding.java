/*
 * Gives typed access to the views of the activity_qibla layout: cards, images, labels, a button, a
 * Guideline and two untyped Views, plus a nested binding for the included app bar. inflate creates
 * the layout and passes its root to bind. bind resolves each id in declaration order and builds
 * the object only when every view is present. Otherwise it reports the first missing id in a
 * NullPointerException. No view state is set here; the caller drives the compass, labels and
 * button.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telvimex.mobile.R;

public final class ActivityQiblaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppbarDetailBinding appbar;

  /**
   * Typed as the AppCompat button class, so the matching lookup in bind fails with
   * ClassCastException if the layout puts a plain Button here.
   */
  @NonNull
  public final AppCompatButton btnFindLocation;

  @NonNull
  public final CardView cardInfo;

  /**
   * A MaterialCardView, unlike the two CardView fields, so Material-only card properties are
   * available on it without a cast.
   */
  @NonNull
  public final MaterialCardView cardNotWork;

  @NonNull
  public final CardView cardQibla;

  @NonNull
  public final ImageView compass;

  @NonNull
  public final TextView field;

  /**
   * A ConstraintLayout positioning helper. It is bound only because it has an id that bind
   * requires.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Typed as plain View, like v1, so callers get only generic View operations without casting.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final ImageView qibla;

  @NonNull
  public final TextView qiblaDegree;

  @NonNull
  public final TextView qiblaHead;

  @NonNull
  public final TextView tvNotWork;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  /**
   * Assigns the references without checks; bind supplies only non-null views.
   */
  private ActivityQiblaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarDetailBinding appbar, @NonNull AppCompatButton btnFindLocation,
      @NonNull CardView cardInfo, @NonNull MaterialCardView cardNotWork,
      @NonNull CardView cardQibla, @NonNull ImageView compass, @NonNull TextView field,
      @NonNull Guideline guideline, @NonNull View indicator, @NonNull LinearLayout llHead,
      @NonNull ImageView qibla, @NonNull TextView qiblaDegree, @NonNull TextView qiblaHead,
      @NonNull TextView tvNotWork, @NonNull TextView tvTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFindLocation = btnFindLocation;
    this.cardInfo = cardInfo;
    this.cardNotWork = cardNotWork;
    this.cardQibla = cardQibla;
    this.compass = compass;
    this.field = field;
    this.guideline = guideline;
    this.indicator = indicator;
    this.llHead = llHead;
    this.qibla = qibla;
    this.qiblaDegree = qiblaDegree;
    this.qiblaHead = qiblaHead;
    this.tvNotWork = tvNotWork;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiblaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent while the view stays detached; addView attaches it only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qibla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so when several ids are absent the exception names the
   * earliest one, starting with appbar.
   */
  @NonNull
  public static ActivityQiblaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Wraps the found app bar view in its nested binding before the remaining ids are checked.
      LayoutAppbarDetailBinding binding_appbar = LayoutAppbarDetailBinding.bind(appbar);

      id = R.id.btn_find_location;
      AppCompatButton btnFindLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnFindLocation == null) {
        break missingId;
      }

      id = R.id.card_info;
      CardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_not_work;
      MaterialCardView cardNotWork = ViewBindings.findChildViewById(rootView, id);
      if (cardNotWork == null) {
        break missingId;
      }

      id = R.id.card_qibla;
      CardView cardQibla = ViewBindings.findChildViewById(rootView, id);
      if (cardQibla == null) {
        break missingId;
      }

      id = R.id.compass;
      ImageView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.field;
      TextView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.qibla;
      ImageView qibla = ViewBindings.findChildViewById(rootView, id);
      if (qibla == null) {
        break missingId;
      }

      id = R.id.qibla_degree;
      TextView qiblaDegree = ViewBindings.findChildViewById(rootView, id);
      if (qiblaDegree == null) {
        break missingId;
      }

      id = R.id.qibla_head;
      TextView qiblaHead = ViewBindings.findChildViewById(rootView, id);
      if (qiblaHead == null) {
        break missingId;
      }

      id = R.id.tv_not_work;
      TextView tvNotWork = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWork == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Built only after all sixteen lookups succeed. The root cast requires the layout's
      // top-level view to be a ConstraintLayout.
      return new ActivityQiblaBinding((ConstraintLayout) rootView, binding_appbar, btnFindLocation,
          cardInfo, cardNotWork, cardQibla, compass, field, guideline, indicator, llHead, qibla,
          qiblaDegree, qiblaHead, tvNotWork, tvTitle, v1);
    }
    // Turns the id of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
