/*
 * Dagger factory that produces the nested PromotionNudgeViewModel.Factory from a
 * RequestPromotionNudgeUseCase and a CrashlyticsWrapper. It works like the view model's own
 * factory: get resolves the providers and newInstance constructs the object.
 */
package com.telvilia.mobile.domain.home.common.splash;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestPromotionNudgeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionNudgeViewModel_Factory_Factory implements Factory<PromotionNudgeViewModel.Factory> {
  private final Provider<RequestPromotionNudgeUseCase> useCaseProvider;

  private final Provider<CrashlyticsWrapper> wrapperProvider;

  public PromotionNudgeViewModel_Factory_Factory(
      Provider<RequestPromotionNudgeUseCase> useCaseProvider,
      Provider<CrashlyticsWrapper> wrapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public PromotionNudgeViewModel.Factory get() {
    // Resolves the use case and wrapper from their providers on every call, so each get returns a
    // new Factory object.
    return newInstance(useCaseProvider.get(), wrapperProvider.get());
  }

  // Static constructor path for callers that already hold both dependencies; the argument order
  // matches the Factory constructor.
  public static PromotionNudgeViewModel.Factory newInstance(
      RequestPromotionNudgeUseCase useCase,
      CrashlyticsWrapper wrapper) {
    return new PromotionNudgeViewModel.Factory(useCase, wrapper);
  }
}
