/*
 * Implements AddCart.Factory by forwarding each create call unchanged to an AddCart_Factory, which
 * supplies the injected dependencies alongside the caller's view model.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AddCart_Factory_Impl implements AddCart.Factory {
  private AddCart_Factory delegateFactory;

  AddCart_Factory_Impl(AddCart_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddCart create(ProductDetailSharedViewModel viewModel) {
    return delegateFactory.create(viewModel);
  }
}
