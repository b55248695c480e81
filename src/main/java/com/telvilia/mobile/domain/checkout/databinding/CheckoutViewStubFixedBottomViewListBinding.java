/*
 * Exposes a layout rooted at a FixedBottomView through ViewBinding; getRoot returns that concrete
 * type, so callers need no cast.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.checkout.presentation.view.widget.FixedBottomView;

public final class CheckoutViewStubFixedBottomViewListBinding implements ViewBinding {
  private FixedBottomView rootView;

  @Override
  public FixedBottomView getRoot() {
    return rootView;
  }
}
