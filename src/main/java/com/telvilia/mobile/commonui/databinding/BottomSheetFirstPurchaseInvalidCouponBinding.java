/*
 * Binds the invalid-coupon bottom sheet layout, which holds a continue button, an invalid-coupon
 * image and two titles, plus fast-delivery and low-price rows, each with an image and a text.
 * inflate builds the layout and delegates to bind. bind finds each of the ten children by ID, in
 * the order listed in the constructor. It stores them in a binding rooted at a ConstraintLayout,
 * or throws a NullPointerException naming the first ID that is absent.
 */
package com.telvilia.mobile.commonui.databinding;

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

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class BottomSheetFirstPurchaseInvalidCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton continueButton;

  @NonNull
  public final ImageView fastDeliveryImage;

  @NonNull
  public final ImageView invalidCouponImage;

  @NonNull
  public final ImageView lowPriceImage;

  @NonNull
  public final LinearLayout fastDeliveryLayout;

  @NonNull
  public final LinearLayout lowPriceLayout;

  @NonNull
  public final TextView fastDeliveryText;

  @NonNull
  public final TextView invalidSubTitleText;

  @NonNull
  public final TextView invalidTitleText;

  @NonNull
  public final TextView lowPriceText;

  private BottomSheetFirstPurchaseInvalidCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton continueButton, @NonNull ImageView fastDeliveryImage,
      @NonNull ImageView invalidCouponImage, @NonNull ImageView lowPriceImage,
      @NonNull LinearLayout fastDeliveryLayout, @NonNull LinearLayout lowPriceLayout,
      @NonNull TextView fastDeliveryText, @NonNull TextView invalidSubTitleText,
      @NonNull TextView invalidTitleText, @NonNull TextView lowPriceText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.fastDeliveryImage = fastDeliveryImage;
    this.invalidCouponImage = invalidCouponImage;
    this.lowPriceImage = lowPriceImage;
    this.fastDeliveryLayout = fastDeliveryLayout;
    this.lowPriceLayout = lowPriceLayout;
    this.fastDeliveryText = fastDeliveryText;
    this.invalidSubTitleText = invalidSubTitleText;
    this.invalidTitleText = invalidTitleText;
    this.lowPriceText = lowPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFirstPurchaseInvalidCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that layout parameters come from parent while attachment stays
    // under the caller's control. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.bottom_sheet_first_purchase_invalid_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFirstPurchaseInvalidCouponBinding bind(@NonNull View rootView) {
    // The last value written to id before a break is the one reported, so each lookup must assign
    // id before it searches.
    int id;
    // Leaving this block by break skips the constructor and goes straight to the error path. Only
    // a run where all ten lookups return non-null reaches the return statement. The checks are
    // ordered, so with both tv_invalid_title and tv_low_price_text missing, tv_invalid_title is
    // reported, because it is checked first.
    missingId: {
      id = R.id.button_continue;
      ContainerButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.iv_fast_delivery_image;
      ImageView fastDeliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (fastDeliveryImage == null) {
        break missingId;
      }

      id = R.id.iv_invalid_coupon_image;
      ImageView invalidCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (invalidCouponImage == null) {
        break missingId;
      }

      id = R.id.iv_low_price_image;
      ImageView lowPriceImage = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceImage == null) {
        break missingId;
      }

      id = R.id.ll_fast_delivery;
      LinearLayout fastDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.ll_low_price_guarantee;
      LinearLayout lowPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_fast_delivery_text;
      TextView fastDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (fastDeliveryText == null) {
        break missingId;
      }

      id = R.id.tv_invalid_sub_title;
      TextView invalidSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (invalidSubTitleText == null) {
        break missingId;
      }

      id = R.id.tv_invalid_title;
      TextView invalidTitleText = ViewBindings.findChildViewById(rootView, id);
      if (invalidTitleText == null) {
        break missingId;
      }

      id = R.id.tv_low_price_text;
      TextView lowPriceText = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceText == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only here. A root of a different type
      // passes every child lookup and then fails with ClassCastException.
      return new BottomSheetFirstPurchaseInvalidCouponBinding((ConstraintLayout) rootView,
          continueButton, fastDeliveryImage, invalidCouponImage, lowPriceImage, fastDeliveryLayout,
          lowPriceLayout, fastDeliveryText, invalidSubTitleText, invalidTitleText, lowPriceText);
    }
    // This conversion runs only on failure; the resource name replaces the bare integer in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
