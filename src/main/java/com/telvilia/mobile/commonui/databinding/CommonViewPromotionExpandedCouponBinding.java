/*
 * Binds the expanded promotion coupon layout, whose views are added directly into a caller's
 * ViewGroup instead of under a root of their own. inflate rejects a null parent, inflates the
 * layout into it and binds that parent, so getRoot returns the caller's view rather than a new
 * one. bind accepts any View without a cast and looks up eleven children by ID in a fixed order.
 * It builds the holder only when all are present, and the first missing ID ends bind with a
 * NullPointerException that names it.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class CommonViewPromotionExpandedCouponBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton actionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout closeTouchArea;

  @NonNull
  public final TextView mainDescription;

  @NonNull
  public final ImageView mainDescriptionIcon;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView popupValue;

  @NonNull
  public final LinearLayout subDescriptionArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImage;

  private CommonViewPromotionExpandedCouponBinding(@NonNull View rootView,
      @NonNull ContainerButton actionButton, @NonNull ImageView closeButton,
      @NonNull FrameLayout closeTouchArea, @NonNull TextView mainDescription,
      @NonNull ImageView mainDescriptionIcon, @NonNull TextView period,
      @NonNull TextView popupTitle, @NonNull TextView popupValue,
      @NonNull LinearLayout subDescriptionArea, @NonNull TextView title,
      @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.closeTouchArea = closeTouchArea;
    this.mainDescription = mainDescription;
    this.mainDescriptionIcon = mainDescriptionIcon;
    this.period = period;
    this.popupTitle = popupTitle;
    this.popupValue = popupValue;
    this.subDescriptionArea = subDescriptionArea;
    this.title = title;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewPromotionExpandedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this check fails early with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument overload attaches the inflated views to it, so the
    // returned view is not kept.
    inflater.inflate(R.layout.common_view_promotion_expanded_coupon, parent);
    // Lookups run over every child of parent, so views parent already held can match these IDs as
    // well. The first match in child order is used.
    return bind(parent);
  }

  @NonNull
  public static CommonViewPromotionExpandedCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a ViewGroup has no children to search, so this first lookup returns
      // null and action_button is reported missing.
      id = R.id.action_button;
      ContainerButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_touch_area;
      FrameLayout closeTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (closeTouchArea == null) {
        break missingId;
      }

      id = R.id.main_description;
      TextView mainDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainDescription == null) {
        break missingId;
      }

      id = R.id.main_description_icon;
      ImageView mainDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.popup_value;
      TextView popupValue = ViewBindings.findChildViewById(rootView, id);
      if (popupValue == null) {
        break missingId;
      }

      id = R.id.sub_description_area;
      LinearLayout subDescriptionArea = ViewBindings.findChildViewById(rootView, id);
      if (subDescriptionArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // rootView is stored uncast, so any ViewGroup whose children contain all eleven IDs binds
      // successfully.
      return new CommonViewPromotionExpandedCouponBinding(rootView, actionButton, closeButton,
          closeTouchArea, mainDescription, mainDescriptionIcon, period, popupTitle, popupValue,
          subDescriptionArea, title, titleImage);
    }
    // If title and title_image are both absent, the block exits at title, so only title is named,
    // in package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
