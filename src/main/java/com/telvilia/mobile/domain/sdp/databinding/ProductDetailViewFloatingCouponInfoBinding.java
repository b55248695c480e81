/*
 * Wraps a root view for the floating coupon info layout, exposing only getRoot, with no child
 * views and no bind or inflate shown.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewFloatingCouponInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ProductDetailViewFloatingCouponInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
