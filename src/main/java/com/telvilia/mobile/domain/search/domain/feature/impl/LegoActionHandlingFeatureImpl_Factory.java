/*
 * Dagger factory that builds LegoActionHandlingFeatureImpl from three providers: an
 * application-qualified Context and two use cases. get() pulls a value from each provider on every
 * call and hands them to newInstance, which calls the constructor; whether those dependencies are
 * shared depends on their own bindings. newInstance can also be called directly with ready-made
 * arguments, bypassing the providers.
 */
package com.telvilia.mobile.domain.search.domain.feature.impl;

import android.content.Context;

import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductEntityDetailUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceProductUnitUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks the binding as unscoped, so each get() builds a new instance; the
 * qualifier records that the Context must be the application context, not an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LegoActionHandlingFeatureImpl_Factory implements Factory<LegoActionHandlingFeatureImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadAsyncProductEntityDetailUseCase> loadAsyncProductEntityDetailUseCaseProvider;

  private final Provider<ReplaceProductUnitUseCase> replaceProductUnitUseCaseProvider;

  public LegoActionHandlingFeatureImpl_Factory(Provider<Context> contextProvider,
      Provider<LoadAsyncProductEntityDetailUseCase> loadAsyncProductEntityDetailUseCaseProvider,
      Provider<ReplaceProductUnitUseCase> replaceProductUnitUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.loadAsyncProductEntityDetailUseCaseProvider = loadAsyncProductEntityDetailUseCaseProvider;
    this.replaceProductUnitUseCaseProvider = replaceProductUnitUseCaseProvider;
  }

  @Override
  public LegoActionHandlingFeatureImpl get() {
    // Arguments are passed in the constructor's order: context first, then the two use cases.
    return newInstance(contextProvider.get(), loadAsyncProductEntityDetailUseCaseProvider.get(), replaceProductUnitUseCaseProvider.get());
  }

  public static LegoActionHandlingFeatureImpl newInstance(Context context,
      LoadAsyncProductEntityDetailUseCase loadAsyncProductEntityDetailUseCase,
      ReplaceProductUnitUseCase replaceProductUnitUseCase) {
    return new LegoActionHandlingFeatureImpl(context, loadAsyncProductEntityDetailUseCase, replaceProductUnitUseCase);
  }
}
