/*
 * Implements the assisted factory by handing the view model to AddCartUiHandler_Factory, which
 * resolves the other dependencies and builds the handler.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util.addcart;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AddCartUiInterfaceFactory_Impl implements AddCartUiInterfaceFactory {
  private AddCartUiHandler_Factory delegateFactory;

  @Override
  public AddCartUiHandler create(final ProductDetailSharedViewModel productDetailSharedViewModel) {
    // Nothing is cached along this path, so every create call constructs a new handler.
    return delegateFactory.get(productDetailSharedViewModel);
  }
}
