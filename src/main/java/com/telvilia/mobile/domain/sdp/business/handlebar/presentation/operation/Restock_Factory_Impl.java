/*
 * Implements Restock.Factory by forwarding the caller's view model unchanged to Restock_Factory,
 * which supplies the context, restock use case and result handler.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class Restock_Factory_Impl implements Restock.Factory {
  private Restock_Factory delegateFactory;

  Restock_Factory_Impl(Restock_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public Restock create(ProductDetailSharedViewModel viewModel) {
    return delegateFactory.create(viewModel);
  }
}
