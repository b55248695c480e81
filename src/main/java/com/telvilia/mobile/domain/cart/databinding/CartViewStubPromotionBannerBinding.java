/*
 * Gives a CartPromotionBannerView root the ViewBinding shape; getRoot returns the stored rootView
 * typed as that widget, so no cast is needed.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.presentation.view.widget.CartPromotionBannerView;

public final class CartViewStubPromotionBannerBinding implements ViewBinding {
  @NonNull
  private CartPromotionBannerView rootView;

  @Override
  @NonNull
  public CartPromotionBannerView getRoot() {
    return rootView;
  }
}
