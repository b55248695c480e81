/*
 * Finds four child views of the preview calendar item and keeps them with its ConstraintLayout
 * root: a date text, a description text, an icon and a frame wrapper. inflate builds
 * item_preview_calendar without attaching it, adds it to the parent only on request, and then
 * binds the new view. The lookups run in field order and stop at the first absent id.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ItemPreviewCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateDesc;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final FrameLayout dateWrapper;

  private ItemPreviewCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView dateDesc, @NonNull ImageView dateIcon, @NonNull FrameLayout dateWrapper) {
    this.rootView = rootView;
    this.date = date;
    this.dateDesc = dateDesc;
    this.dateIcon = dateIcon;
    this.dateWrapper = dateWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewCalendarBinding bind(@NonNull View rootView) {
    // id always holds the id searched for last, so a break from any of the four checks reports the
    // first view that was not found. For example, if preview_calendar_date_desc is absent, the
    // icon and wrapper are never searched and the message names that desc id.
    int id;
    missingId: {
      id = R.id.preview_calendar_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.preview_calendar_date_desc;
      TextView dateDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateDesc == null) {
        break missingId;
      }

      id = R.id.preview_calendar_date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.preview_calendar_date_wrapper;
      FrameLayout dateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateWrapper == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ItemPreviewCalendarBinding((ConstraintLayout) rootView, date, dateDesc, dateIcon,
          dateWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPreviewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root rather than parent, so bind
    // works on the inflated view. When attachToParent is true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.item_preview_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
