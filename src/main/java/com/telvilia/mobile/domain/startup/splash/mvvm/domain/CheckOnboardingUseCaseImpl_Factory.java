/*
 * Supplies CheckOnboardingUseCaseImpl objects for Dagger. The constructor keeps a provider for the
 * onboarding repository. get() resolves that repository and passes it through newInstance to the
 * use case constructor.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.domain.startup.onboarding.repository.OnboardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckOnboardingUseCaseImpl_Factory implements Factory<CheckOnboardingUseCaseImpl> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public CheckOnboardingUseCaseImpl_Factory(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public CheckOnboardingUseCaseImpl get() {
    // The repository is requested on each call, and newInstance always uses new, so every get()
    // yields a separate use case object.
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static CheckOnboardingUseCaseImpl newInstance(
      OnboardingRepository onboardingRepository) {
    return new CheckOnboardingUseCaseImpl(onboardingRepository);
  }
}
