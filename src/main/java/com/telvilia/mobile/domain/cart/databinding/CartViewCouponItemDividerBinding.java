/*
 * Wraps a single view with no children to look up; bind only checks for null and stores the view,
 * which getRoot returns.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartViewCouponItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CartViewCouponItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartViewCouponItemDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView, so this check is what stops a null
    // root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CartViewCouponItemDividerBinding(rootView);
  }
}
