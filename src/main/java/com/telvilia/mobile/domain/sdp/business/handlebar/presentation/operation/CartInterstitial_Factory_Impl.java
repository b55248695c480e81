/*
 * Satisfies CartInterstitial.Factory by passing the caller's view model straight through to the
 * held CartInterstitial_Factory, which adds the provider-supplied dependencies and constructs the
 * object.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CartInterstitial_Factory_Impl implements CartInterstitial.Factory {
  private CartInterstitial_Factory delegateFactory;

  CartInterstitial_Factory_Impl(CartInterstitial_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CartInterstitial create(ProductDetailSharedViewModel viewModel) {
    return delegateFactory.create(viewModel);
  }
}
