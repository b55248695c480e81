/*
 * Implements ViewBinding for a FrameLayout root; getRoot returns the stored rootView field.
 */
package com.telvilia.mobile.domain.cart.common.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CartViewRecommendProductsBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
