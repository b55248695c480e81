/*
 * Implements OneClickPurchase.Factory by forwarding the caller's view model unchanged to
 * OneClickPurchase_Factory. That factory adds the provider-supplied context, user, link parser,
 * intent builder and cart service.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OneClickPurchase_Factory_Impl implements OneClickPurchase.Factory {
  private OneClickPurchase_Factory delegateFactory;

  OneClickPurchase_Factory_Impl(OneClickPurchase_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OneClickPurchase create(ProductDetailSharedViewModel viewModel) {
    return delegateFactory.create(viewModel);
  }
}
