/*
 * Binds the first-purchase coupon bottom sheet layout to typed fields: the close controls, coupon
 * group texts and layouts, title row, bottom button and two dividers. inflate creates the layout
 * from its resource and passes the new root to bind. bind resolves each child by resource ID in a
 * fixed order and stores them all in one immutable binding. If any required child is absent, no
 * binding is built; a NullPointerException names the first missing ID instead. getRoot returns the
 * LinearLayout that bind received.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class BottomSheetFirstPurchaseCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView couponPeriodText;

  @NonNull
  public final TextView couponTitleText;

  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final LinearLayout couponGroupLayout;

  @NonNull
  public final LinearLayout couponListLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView popupTitleText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextButton bottomButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  private BottomSheetFirstPurchaseCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView couponPeriodText,
      @NonNull TextView couponTitleText, @NonNull FrameLayout closeContainer,
      @NonNull LinearLayout couponGroupLayout, @NonNull LinearLayout couponListLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView popupTitleText,
      @NonNull ImageView titleImage, @NonNull TextButton bottomButton,
      @NonNull View bottomDivider, @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.couponPeriodText = couponPeriodText;
    this.couponTitleText = couponTitleText;
    this.closeContainer = closeContainer;
    this.couponGroupLayout = couponGroupLayout;
    this.couponListLayout = couponListLayout;
    this.titleLayout = titleLayout;
    this.popupTitleText = popupTitleText;
    this.titleImage = titleImage;
    this.bottomButton = bottomButton;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFirstPurchaseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams without attaching
    // the view yet. Attachment happens below only when requested, so a null parent works for
    // attachToParent false but would throw at addView when it is true.
    View root = inflater.inflate(R.layout.bottom_sheet_first_purchase_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only once the view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetFirstPurchaseCouponBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it survives a break and can be turned into a
    // resource name for the error message.
    int id;
    // Each lookup sets id first and breaks out on null. Control reaches the constructor only when
    // all twelve children were found, and otherwise falls through to the throw with id set to the
    // failing lookup. For example, if close_btn and fl_close are both missing, the break happens
    // at close_btn, the first check, so that is the name reported.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coupon_group_period;
      TextView couponPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (couponPeriodText == null) {
        break missingId;
      }

      id = R.id.coupon_group_title;
      TextView couponTitleText = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleText == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.ll_coupon_group;
      LinearLayout couponGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponGroupLayout == null) {
        break missingId;
      }

      id = R.id.ll_coupon_list;
      LinearLayout couponListLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponListLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleText == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_bottom_button;
      TextButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // therefore fails with ClassCastException here rather than earlier.
      return new BottomSheetFirstPurchaseCouponBinding((LinearLayout) rootView, closeButton,
          couponPeriodText, couponTitleText, closeContainer, couponGroupLayout, couponListLayout,
          titleLayout, popupTitleText, titleImage, bottomButton, bottomDivider, divider);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
