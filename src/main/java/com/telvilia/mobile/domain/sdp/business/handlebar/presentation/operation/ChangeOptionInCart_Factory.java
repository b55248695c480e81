/*
 * Builds ChangeOptionInCart objects from a provided Context and ChangeOptionInCartUseCase plus
 * three caller-supplied values: the view model, a no-argument completion callback and a
 * one-argument result callback. create resolves both providers on every call and forwards
 * everything to newInstance in constructor order.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import android.content.Context;

import com.telvilia.mobile.domain.sdp.domain.ChangeOptionInCartUseCase;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class ChangeOptionInCart_Factory {
  private Provider<Context> contextProvider;

  private Provider<ChangeOptionInCartUseCase> useCaseProvider;

  public ChangeOptionInCart_Factory(Provider<Context> contextProvider,
      Provider<ChangeOptionInCartUseCase> useCaseProvider) {
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * The callbacks are raw Kotlin function types, so no argument or return type is checked here.
   * The constructor receives the callbacks exactly as passed, null included.
   */
  public static ChangeOptionInCart newInstance(Context context,
      ChangeOptionInCartUseCase useCase, ProductDetailSharedViewModel viewModel,
      Function0 onCompleted, Function1 onResult) {
    return new ChangeOptionInCart(context, useCase, viewModel, onCompleted, onResult);
  }

  public ChangeOptionInCart create(ProductDetailSharedViewModel viewModel,
      Function0 onCompleted, Function1 onResult) {
    return newInstance(contextProvider.get(), useCaseProvider.get(), viewModel, onCompleted, onResult);
  }
}
