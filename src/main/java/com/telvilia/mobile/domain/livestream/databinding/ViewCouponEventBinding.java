/*
 * Binds the six required child views of the coupon and event layout to typed final fields: two
 * section containers with their title texts, plus a price text and a message box. inflate attaches
 * the layout into the given parent and binds that parent as the root; bind checks each ID in turn
 * and throws when any is absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class ViewCouponEventBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MessageBox couponMsgBox;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final ConstraintLayout couponSection;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final ConstraintLayout eventSection;

  @NonNull
  public final TextView eventTitle;

  private ViewCouponEventBinding(@NonNull View rootView, @NonNull MessageBox couponMsgBox,
      @NonNull TextView couponPrice, @NonNull ConstraintLayout couponSection,
      @NonNull TextView couponTitle, @NonNull ConstraintLayout eventSection,
      @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.couponMsgBox = couponMsgBox;
    this.couponPrice = couponPrice;
    this.couponSection = couponSection;
    this.couponTitle = couponTitle;
    this.eventSection = eventSection;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponEventBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so this explicit check is what stops a
    // null parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_coupon_event, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCouponEventBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path. Any failed lookup breaks out with id still
    // set to that view's ID, skipping the constructor call, and the code after the block reports
    // it.
    missingId: {
      id = R.id.coupon_msg_box;
      MessageBox couponMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (couponMsgBox == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.coupon_section;
      ConstraintLayout couponSection = ViewBindings.findChildViewById(rootView, id);
      if (couponSection == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.event_section;
      ConstraintLayout eventSection = ViewBindings.findChildViewById(rootView, id);
      if (eventSection == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      return new ViewCouponEventBinding(rootView, couponMsgBox, couponPrice, couponSection,
          couponTitle, eventSection, eventTitle);
    }
    // getResourceName turns the integer ID into its full package:id/name form. If event_title were
    // the missing view, for example, the message would be the fixed prefix followed by that
    // qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
