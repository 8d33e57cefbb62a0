/*
 * Binds the bottom_sheet_ask_question layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the tree from that layout and passes its root to bind, which looks up each
 * required id in field order and throws at the first one missing, naming it by resource name. Only
 * after all seven lookups succeed does the private constructor run, so an instance never holds a
 * null view.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telvimex.mobile.R;

public final class BottomSheetAskQuestionBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot() returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alreadyAsk;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final LinearLayout question;

  @NonNull
  public final TextView tvAlreadyAsk;

  /**
   * Typed as TextInputEditText, an editable field, though named with the tv prefix; the same holds
   * for tvName and tvQuestion.
   */
  @NonNull
  public final TextInputEditText tvFrom;

  @NonNull
  public final TextInputEditText tvName;

  @NonNull
  public final TextInputEditText tvQuestion;

  /**
   * Private, so instances come only from bind; parameter order must match the call at the end of
   * bind.
   */
  private BottomSheetAskQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alreadyAsk, @NonNull MaterialButton btnSend,
      @NonNull LinearLayout question, @NonNull TextView tvAlreadyAsk,
      @NonNull TextInputEditText tvFrom, @NonNull TextInputEditText tvName,
      @NonNull TextInputEditText tvQuestion) {
    this.rootView = rootView;
    this.alreadyAsk = alreadyAsk;
    this.btnSend = btnSend;
    this.question = question;
    this.tvAlreadyAsk = tvAlreadyAsk;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With already_ask and tv_question both missing, the first lookup breaks out, so the message
   * names already_ask and nothing later is checked.
   */
  @NonNull
  public static BottomSheetAskQuestionBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.already_ask;
      LinearLayout alreadyAsk = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAsk == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.question;
      LinearLayout question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.tv_already_ask;
      TextView tvAlreadyAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyAsk == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextInputEditText tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextInputEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextInputEditText tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new BottomSheetAskQuestionBinding((LinearLayout) rootView, alreadyAsk, btnSend,
          question, tvAlreadyAsk, tvFrom, tvName, tvQuestion);
    }
    // getResourceName gives a package:type/entry name for the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
