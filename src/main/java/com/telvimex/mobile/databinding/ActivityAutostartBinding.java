/*
 * Binds the activity_autostart layout, a LinearLayout root holding an OK Button, a device Spinner
 * and a detail TextView, to typed final fields. inflate creates the tree and passes its root to
 * bind. bind finds the three ids in order and returns a binding, or throws NullPointerException
 * naming the first id it could not find.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvimex.mobile.R;

public final class ActivityAutostartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Spinner spDevice;

  @NonNull
  public final TextView tvDetail;

  private ActivityAutostartBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk, @NonNull Spinner spDevice, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.spDevice = spDevice;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutostartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutostartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is done once by addView,
    // and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_autostart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutostartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_ok, then sp_device, then tv_detail; id always holds the id being searched,
    // so a break leaves it at the first view not found.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.sp_device;
      Spinner spDevice = ViewBindings.findChildViewById(rootView, id);
      if (spDevice == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityAutostartBinding((LinearLayout) rootView, btnOk, spDevice, tvDetail);
    }
    // The resource name of the missing id, not its number, is what ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
