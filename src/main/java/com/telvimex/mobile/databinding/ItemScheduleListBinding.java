/*
 * Binds one row of the schedule list: a thumbnail, five text views, four image actions and three
 * plain views under a LinearLayout root. inflate creates the row and passes it to bind, which
 * looks up thirteen ids in field order from view_left to view_right. The first id that cannot be
 * found stops the lookups and is reported by resource name in a NullPointerException. Only a row
 * with all thirteen views yields a binding.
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

/**
 * All fields are final and filled solely through the private constructor called from bind, so a
 * binding never holds a null view.
 */
public final class ItemScheduleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvDayDiff;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvAddress;

  /**
   * btnDownloadBook, btnSetAlarm, btnLocation and btnShare are ImageView, not ImageButton, so bind
   * only requires that class under their ids.
   */
  @NonNull
  public final ImageView btnDownloadBook;

  @NonNull
  public final ImageView btnSetAlarm;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final ImageView btnShare;

  /**
   * line, viewLeft and viewRight are plain Views, so bind accepts any widget class under those
   * ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View viewRight;

  private ItemScheduleListBinding(@NonNull LinearLayout rootView, @NonNull View viewLeft, @NonNull ImageView ivThumbnail, @NonNull TextView tvDayDiff, @NonNull TextView tvCategory, @NonNull TextView tvTitle, @NonNull TextView tvDate, @NonNull TextView tvAddress, @NonNull ImageView btnDownloadBook, @NonNull ImageView btnSetAlarm, @NonNull ImageView btnLocation, @NonNull ImageView btnShare, @NonNull View line, @NonNull View viewRight) {
    this.rootView = rootView;
    this.viewLeft = viewLeft;
    this.ivThumbnail = ivThumbnail;
    this.tvDayDiff = tvDayDiff;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvAddress = tvAddress;
    this.btnDownloadBook = btnDownloadBook;
    this.btnSetAlarm = btnSetAlarm;
    this.btnLocation = btnLocation;
    this.btnShare = btnShare;
    this.line = line;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the row gets layout params from it, and the inflater returns the
    // row itself, which bind needs. The addView below attaches the row when attachToParent is
    // true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break from the labeled block, it holds
    // exactly the id that was not found.
    int id;
    missingId: {
      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_day_diff;
      TextView tvDayDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDiff == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.btn_download_book;
      ImageView btnDownloadBook = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadBook == null) {
        break missingId;
      }

      id = R.id.btn_set_alarm;
      ImageView btnSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAlarm == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // This lookup runs only when the eleven earlier ids were found. A row missing both line and
      // tv_title reports tv_title, since tv_title comes first.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the row's top view is not a LinearLayout.
      return new ItemScheduleListBinding((LinearLayout) rootView, viewLeft, ivThumbnail, tvDayDiff, tvCategory, tvTitle, tvDate, tvAddress, btnDownloadBook, btnSetAlarm, btnLocation, btnShare, line, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
