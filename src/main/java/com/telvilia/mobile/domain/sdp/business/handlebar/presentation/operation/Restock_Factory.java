/*
 * Builds Restock operations from a provided Context, ConfirmRestockUseCase and
 * RestockResultUiHandler, together with a ProductDetailSharedViewModel passed by the caller.
 * create resolves the three providers on each call and hands them to newInstance, which calls the
 * Restock constructor with the view model last. The restock finish listener that
 * OperationCenterFactory accepts is not one of this factory's inputs.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import android.content.Context;

import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCase;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;
import com.telvilia.mobile.domain.sdp.presentation.view.util.RestockResultUiHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class Restock_Factory {
  private Provider<Context> contextProvider;

  private Provider<ConfirmRestockUseCase> confirmRestockUseCaseProvider;

  private Provider<RestockResultUiHandler> resultUiHandlerProvider;

  public Restock_Factory(Provider<Context> contextProvider,
      Provider<ConfirmRestockUseCase> confirmRestockUseCaseProvider,
      Provider<RestockResultUiHandler> resultUiHandlerProvider) {
    this.contextProvider = contextProvider;
    this.confirmRestockUseCaseProvider = confirmRestockUseCaseProvider;
    this.resultUiHandlerProvider = resultUiHandlerProvider;
  }

  public static Restock newInstance(Context context,
      ConfirmRestockUseCase confirmRestockUseCase, RestockResultUiHandler resultUiHandler,
      ProductDetailSharedViewModel viewModel) {
    return new Restock(context, confirmRestockUseCase, resultUiHandler, viewModel);
  }

  public Restock create(ProductDetailSharedViewModel viewModel) {
    // Nothing is cached: every call constructs a new Restock and asks each provider again.
    return newInstance(contextProvider.get(), confirmRestockUseCaseProvider.get(), resultUiHandlerProvider.get(), viewModel);
  }
}
