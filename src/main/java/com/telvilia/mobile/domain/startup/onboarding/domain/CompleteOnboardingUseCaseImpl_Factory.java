/*
 * Builds CompleteOnboardingUseCaseImpl objects for the dependency graph. get pulls an
 * OnboardingRepository from its provider and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.telvilia.mobile.domain.startup.onboarding.domain;

import com.telvilia.mobile.domain.startup.onboarding.repository.OnboardingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompleteOnboardingUseCaseImpl_Factory implements Factory<CompleteOnboardingUseCaseImpl> {
  private Provider<OnboardingRepository> repositoryProvider;

  @Override
  public CompleteOnboardingUseCaseImpl get() {
    // The provider is asked again on every call, so each get returns a new use case object.
    return newInstance(repositoryProvider.get());
  }

  public static CompleteOnboardingUseCaseImpl newInstance(OnboardingRepository repository) {
    return new CompleteOnboardingUseCaseImpl(repository);
  }
}
