/*
 * Binds the coupon input row: a clearable coupon edit text, a register text, and a validation
 * message inside its own container, all under a ConstraintLayout root. bind checks the children in
 * order and throws naming the first one missing. The layout field is the root itself rather than a
 * separate child. No inflate factory is offered, so callers supply an inflated root.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.presentation.view.widget.CouponClearableEditText;

public final class CartViewCouponInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponClearableEditText couponInput;

  /**
   * Refers to the same object as rootView, so both this field and getRoot expose the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView registerCoupon;

  @NonNull
  public final TextView validationMessage;

  @NonNull
  public final LinearLayout validationMessageContainer;

  private CartViewCouponInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponClearableEditText couponInput, @NonNull ConstraintLayout layout,
      @NonNull TextView registerCoupon, @NonNull TextView validationMessage,
      @NonNull LinearLayout validationMessageContainer) {
    this.rootView = rootView;
    this.couponInput = couponInput;
    this.layout = layout;
    this.registerCoupon = registerCoupon;
    this.validationMessage = validationMessage;
    this.validationMessageContainer = validationMessageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewCouponInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.couponInput;
      CouponClearableEditText couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because the child lookup only scans
      // rootView's descendants. This cast runs before the remaining lookups, so a root of another
      // type throws ClassCastException even if later views are missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.registerCoupon;
      TextView registerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (registerCoupon == null) {
        break missingId;
      }

      id = R.id.validationMessage;
      TextView validationMessage = ViewBindings.findChildViewById(rootView, id);
      if (validationMessage == null) {
        break missingId;
      }

      // The container is required separately from validationMessage; both are located from
      // rootView, whatever their nesting.
      id = R.id.validationMessageContainer;
      LinearLayout validationMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (validationMessageContainer == null) {
        break missingId;
      }

      return new CartViewCouponInputBinding((ConstraintLayout) rootView, couponInput, layout,
          registerCoupon, validationMessage, validationMessageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
