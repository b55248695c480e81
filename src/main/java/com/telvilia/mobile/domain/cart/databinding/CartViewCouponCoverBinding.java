/*
 * Binds the coupon cover's loading views: three FrameLayout containers (up, down, empty) and two
 * image views, all under a ConstraintLayout root. Only bind is offered, so callers inflate the
 * layout themselves and pass the resulting root in. Lookups run in a fixed order, and the first
 * missing id is reported by resource name.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

public final class CartViewCouponCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cartCouponLoadingBigDown;

  /**
   * This view is found by id among all of rootView's descendants, not within
   * cartCouponLoadingBigDown, so its nesting in the layout may change freely.
   */
  @NonNull
  public final ImageView cartCouponLoadingBigDownImg;

  @NonNull
  public final FrameLayout cartCouponLoadingBigEmpty;

  @NonNull
  public final FrameLayout cartCouponLoadingBigUp;

  @NonNull
  public final ImageView cartCouponLoadingBigUpImg;

  private CartViewCouponCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cartCouponLoadingBigDown,
      @NonNull ImageView cartCouponLoadingBigDownImg,
      @NonNull FrameLayout cartCouponLoadingBigEmpty, @NonNull FrameLayout cartCouponLoadingBigUp,
      @NonNull ImageView cartCouponLoadingBigUpImg) {
    this.rootView = rootView;
    this.cartCouponLoadingBigDown = cartCouponLoadingBigDown;
    this.cartCouponLoadingBigDownImg = cartCouponLoadingBigDownImg;
    this.cartCouponLoadingBigEmpty = cartCouponLoadingBigEmpty;
    this.cartCouponLoadingBigUp = cartCouponLoadingBigUp;
    this.cartCouponLoadingBigUpImg = cartCouponLoadingBigUpImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewCouponCoverBinding bind(@NonNull View rootView) {
    // All five views are required. A null from any lookup breaks out with id still set to that
    // lookup; for example, a layout lacking cart_coupon_loading_big_empty fails after both down
    // views are found and names that id.
    int id;
    missingId: {
      id = R.id.cart_coupon_loading_big_down;
      FrameLayout cartCouponLoadingBigDown = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponLoadingBigDown == null) {
        break missingId;
      }

      id = R.id.cart_coupon_loading_big_down_img;
      ImageView cartCouponLoadingBigDownImg = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponLoadingBigDownImg == null) {
        break missingId;
      }

      id = R.id.cart_coupon_loading_big_empty;
      FrameLayout cartCouponLoadingBigEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponLoadingBigEmpty == null) {
        break missingId;
      }

      id = R.id.cart_coupon_loading_big_up;
      FrameLayout cartCouponLoadingBigUp = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponLoadingBigUp == null) {
        break missingId;
      }

      id = R.id.cart_coupon_loading_big_up_img;
      ImageView cartCouponLoadingBigUpImg = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponLoadingBigUpImg == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout passes all lookups and then throws ClassCastException.
      return new CartViewCouponCoverBinding((ConstraintLayout) rootView, cartCouponLoadingBigDown,
          cartCouponLoadingBigDownImg, cartCouponLoadingBigEmpty, cartCouponLoadingBigUp,
          cartCouponLoadingBigUpImg);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
