/*
 * Dagger factory for RequestMarketingShareUseCaseImpl: get pulls an MlpBaseUseCase from the
 * provider and hands it to newInstance, which calls the constructor, so every get call returns a
 * fresh instance.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase;

import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpBaseUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestMarketingShareUseCaseImpl_Factory implements Factory<RequestMarketingShareUseCaseImpl> {
  /**
   * Supplies the only constructor dependency and is read on each get.
   */
  private Provider<MlpBaseUseCase> mlpBaseUseCaseProvider;

  public static RequestMarketingShareUseCaseImpl newInstance(
      MlpBaseUseCase mlpBaseUseCase) {
    return new RequestMarketingShareUseCaseImpl(mlpBaseUseCase);
  }

  @Override
  public RequestMarketingShareUseCaseImpl get() {
    return newInstance(mlpBaseUseCaseProvider.get());
  }
}
