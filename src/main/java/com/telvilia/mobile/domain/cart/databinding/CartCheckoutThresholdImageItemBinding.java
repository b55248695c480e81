package com.telvilia.mobile.domain.cart.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding with a private CardView field that getRoot returns under that narrower
 * type.
 */
public final class CartCheckoutThresholdImageItemBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
