/*
 * Builds OnboardingViewModel objects for Dagger. get() takes one value from each of the four
 * providers and passes them, in constructor order, to the static newInstance, which calls the
 * constructor directly. Code that already holds the four dependencies can call newInstance without
 * any providers.
 */
package com.telvilia.mobile.domain.startup.onboarding.ui.viewmodel;

import com.telvilia.mobile.domain.startup.onboarding.domain.CompleteOnboardingUseCase;
import com.telvilia.mobile.domain.startup.onboarding.domain.GetOnboardingUseCase;
import com.telvilia.mobile.domain.startup.onboarding.domain.TryToGoBackPageUseCase;
import com.telvilia.mobile.domain.startup.onboarding.logger.OnboardingLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private Provider<GetOnboardingUseCase> getOnboardingUseCaseProvider;

  private Provider<CompleteOnboardingUseCase> completeOnboardingUseCaseProvider;

  private Provider<TryToGoBackPageUseCase> tryToGoBackPageUseCaseProvider;

  private Provider<OnboardingLogger> loggerProvider;

  @Override
  public OnboardingViewModel get() {
    // Each call asks every provider again. Whether the dependencies are shared between view models
    // therefore depends on how those providers are scoped. The argument order must match
    // newInstance's parameter order.
    return newInstance(getOnboardingUseCaseProvider.get(), completeOnboardingUseCaseProvider.get(), tryToGoBackPageUseCaseProvider.get(), loggerProvider.get());
  }

  public static OnboardingViewModel newInstance(GetOnboardingUseCase getOnboardingUseCase,
      CompleteOnboardingUseCase completeOnboardingUseCase,
      TryToGoBackPageUseCase tryToGoBackPageUseCase, OnboardingLogger logger) {
    return new OnboardingViewModel(getOnboardingUseCase, completeOnboardingUseCase, tryToGoBackPageUseCase, logger);
  }
}
