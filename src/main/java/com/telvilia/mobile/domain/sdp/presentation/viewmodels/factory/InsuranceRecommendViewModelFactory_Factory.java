/*
 * Supplies InsuranceRecommendViewModelFactory through Dagger's Factory interface from a
 * CrashlyticsWrapper and a GetProductDetailUseCase.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsuranceRecommendViewModelFactory_Factory implements Factory<InsuranceRecommendViewModelFactory> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<GetProductDetailUseCase> getProductDetailUseCaseProvider;

  @Override
  public InsuranceRecommendViewModelFactory get() {
    // Reads both providers in field order and constructs a fresh factory on every call; no
    // instance is cached here.
    return newInstance(crashlyticsWrapperProvider.get(), getProductDetailUseCaseProvider.get());
  }

  /**
   * The parameter order (wrapper, then use case) matches get and the constructor, so keep the
   * three aligned when adding a dependency.
   */
  public static InsuranceRecommendViewModelFactory newInstance(
      CrashlyticsWrapper crashlyticsWrapper, GetProductDetailUseCase getProductDetailUseCase) {
    return new InsuranceRecommendViewModelFactory(crashlyticsWrapper, getProductDetailUseCase);
  }
}
