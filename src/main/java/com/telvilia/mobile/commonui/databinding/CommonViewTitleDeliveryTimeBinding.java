/*
 * Binds the delivery time title layout, under a ConstraintLayout root: a background view, start
 * and end Guidelines, an icon and the delivery time text. inflate creates the layout, adds it to
 * the parent when attachToParent is true, and passes it to bind. bind looks up each child by id
 * and throws, naming the first missing one.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonViewTitleDeliveryTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  /**
   * Guidelines are ordinary child views of the ConstraintLayout, so they are found and held like
   * the others.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textDeliveryTime;

  private CommonViewTitleDeliveryTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull ImageView icon, @NonNull TextView textDeliveryTime) {
    this.rootView = rootView;
    this.background = background;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.icon = icon;
    this.textDeliveryTime = textDeliveryTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTitleDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with the parent given lets the parent supply layout parameters, while
    // attachment is left to the next step.
    View root = inflater.inflate(R.layout.common_view_title_delivery_time, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewTitleDeliveryTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.icon;
      // Cast to ImageView on assignment, so a different view class under this id throws
      // ClassCastException instead of breaking out.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_delivery_time;
      TextView textDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CommonViewTitleDeliveryTimeBinding((ConstraintLayout) rootView, background,
          guideEnd, guideStart, icon, textDeliveryTime);
    }
    // Turns the failing id into a "package:id/name" string; for example, a missing start guideline
    // is reported with a name ending in "id/guide_start".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
