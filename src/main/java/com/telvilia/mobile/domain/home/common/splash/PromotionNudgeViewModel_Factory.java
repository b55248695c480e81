/*
 * Dagger factory that builds a PromotionNudgeViewModel from a RequestPromotionNudgeUseCase and a
 * CrashlyticsWrapper. The get method pulls both dependencies from their providers, and the static
 * newInstance does the construction.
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
public final class PromotionNudgeViewModel_Factory implements Factory<PromotionNudgeViewModel> {
  private final Provider<RequestPromotionNudgeUseCase> useCaseProvider;

  private final Provider<CrashlyticsWrapper> wrapperProvider;

  public PromotionNudgeViewModel_Factory(Provider<RequestPromotionNudgeUseCase> useCaseProvider,
      Provider<CrashlyticsWrapper> wrapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public PromotionNudgeViewModel get() {
    // Both providers are asked again on each call, so each get yields a new view model; whether
    // the dependencies are shared depends on how those providers are scoped.
    return newInstance(useCaseProvider.get(), wrapperProvider.get());
  }

  // Lets callers that already hold both dependencies build the view model without going through
  // the providers.
  public static PromotionNudgeViewModel newInstance(RequestPromotionNudgeUseCase useCase,
      CrashlyticsWrapper wrapper) {
    return new PromotionNudgeViewModel(useCase, wrapper);
  }
}
