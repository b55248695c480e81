/*
 * Implements ViewBinding with a private RelativeLayout field that getRoot returns under that
 * narrower type.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CartCouponItemBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
