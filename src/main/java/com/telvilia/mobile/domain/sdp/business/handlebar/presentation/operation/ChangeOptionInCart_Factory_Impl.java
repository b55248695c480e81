/*
 * Implements ChangeOptionInCart.Factory by forwarding the view model, the completion callback and
 * the result callback, in that order, to the held ChangeOptionInCart_Factory, which resolves the
 * injected Context and use case.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class ChangeOptionInCart_Factory_Impl implements ChangeOptionInCart.Factory {
  private ChangeOptionInCart_Factory delegateFactory;

  ChangeOptionInCart_Factory_Impl(ChangeOptionInCart_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChangeOptionInCart create(ProductDetailSharedViewModel viewModel,
      Function0 onCompleted, Function1 onResult) {
    return delegateFactory.create(viewModel, onCompleted, onResult);
  }
}
