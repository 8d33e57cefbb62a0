/*
 * Wraps one inflated row layout with a thumbnail, a title, a date and a divider. inflate creates
 * the tree and passes it to bind, which checks the root type and then looks up each required child
 * in a fixed order. Either every view is found and a binding is returned, or a
 * NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvimex.mobile.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: bind fills it with the same LinearLayout object as rootView, so
   * root and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View divider;

  private ItemVideoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull ImageView ivThumbnail, @NonNull TextView tvTitle, @NonNull TextView tvDate, @NonNull View divider) {
    this.rootView = rootView;
    this.root = root;
    this.ivThumbnail = ivThumbnail;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent only as the source of layout parameters,
    // and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than a missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemVideoListBinding((LinearLayout) rootView, root, ivThumbnail, tvTitle, tvDate, divider);
    }
    // getResourceName turns the remembered id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
