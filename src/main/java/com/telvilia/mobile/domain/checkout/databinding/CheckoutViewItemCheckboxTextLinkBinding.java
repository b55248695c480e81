/*
 * Binds nine child views of the checkout_view_item_checkbox_text_link layout: an RdsCheckBoxV2, an
 * ImageView, a LinearLayout, a ConstraintLayout and five TextViews. inflate adds the layout's
 * views straight into a required parent and binds against that parent, so the parent is the root
 * that getRoot returns. bind searches for the children in field order and builds the binding only
 * when each one is present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class CheckoutViewItemCheckboxTextLinkBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when created through inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 agreeCb;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView cancelWowAction;

  @NonNull
  public final LinearLayout cancelWowLayout;

  @NonNull
  public final TextView cancelWowTv;

  @NonNull
  public final ConstraintLayout checkArea;

  @NonNull
  public final TextView seeMoreTv;

  @NonNull
  public final TextView titleTv;

  private CheckoutViewItemCheckboxTextLinkBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 agreeCb, @NonNull ImageView alertIcon, @NonNull TextView alertText,
      @NonNull TextView cancelWowAction, @NonNull LinearLayout cancelWowLayout,
      @NonNull TextView cancelWowTv, @NonNull ConstraintLayout checkArea,
      @NonNull TextView seeMoreTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.alertIcon = alertIcon;
    this.alertText = alertText;
    this.cancelWowAction = cancelWowAction;
    this.cancelWowLayout = cancelWowLayout;
    this.cancelWowTv = cancelWowTv;
    this.checkArea = checkArea;
    this.seeMoreTv = seeMoreTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemCheckboxTextLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break always leaves id set to the view that
    // was not found.
    missingId: {
      id = R.id.agree_cb;
      // findChildViewById searches only below rootView, so the root's own id cannot satisfy any of
      // these lookups.
      RdsCheckBoxV2 agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_text;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.cancel_wow_action;
      TextView cancelWowAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelWowAction == null) {
        break missingId;
      }

      id = R.id.cancel_wow_layout;
      LinearLayout cancelWowLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelWowLayout == null) {
        break missingId;
      }

      id = R.id.cancel_wow_tv;
      TextView cancelWowTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelWowTv == null) {
        break missingId;
      }

      id = R.id.check_area;
      ConstraintLayout checkArea = ViewBindings.findChildViewById(rootView, id);
      if (checkArea == null) {
        break missingId;
      }

      id = R.id.see_more_tv;
      TextView seeMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All nine views were found. The root is passed through without a cast, so any view type
      // works as the root.
      return new CheckoutViewItemCheckboxTextLinkBinding(rootView, agreeCb, alertIcon, alertText,
          cancelWowAction, cancelWowLayout, cancelWowTv, checkArea, seeMoreTv, titleTv);
    }
    // For a parent holding every view except see_more_tv, eight lookups pass and id ends at
    // R.id.see_more_tv. title_tv is never searched, and the message ends with see_more_tv's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutViewItemCheckboxTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent fails here, before inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the inflater attach the views to parent, so parent already contains
    // them when bind runs.
    inflater.inflate(R.layout.checkout_view_item_checkbox_text_link, parent);
    return bind(parent);
  }
}
