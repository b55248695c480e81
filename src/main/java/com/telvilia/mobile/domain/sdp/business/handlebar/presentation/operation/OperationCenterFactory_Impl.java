/*
 * Implements OperationCenterFactory by passing the view model and both listeners straight to
 * OperationCenterImpl_Factory, which adds the injected operation factories and checkout. Null
 * listeners are forwarded as null, and no defaults are applied here.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class OperationCenterFactory_Impl implements OperationCenterFactory {
  private OperationCenterImpl_Factory delegateFactory;

  OperationCenterFactory_Impl(OperationCenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OperationCenterImpl create(ProductDetailSharedViewModel viewModel,
      Function0 restockFinishListener,
      Function1 changeOptionResultListener) {
    return delegateFactory.create(viewModel, restockFinishListener, changeOptionResultListener);
  }
}
