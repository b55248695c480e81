/*
 * Implements ViewBinding whose root is a CartImprovedAlternativeView, so getRoot returns that
 * custom view type from the private field without a cast.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.cart.presentation.view.widget.CartImprovedAlternativeView;

public final class CartImprovedOosAlternativeLayoutBinding implements ViewBinding {
  @NonNull
  private CartImprovedAlternativeView root;

  @Override
  @NonNull
  public CartImprovedAlternativeView getRoot() {
    return root;
  }
}
