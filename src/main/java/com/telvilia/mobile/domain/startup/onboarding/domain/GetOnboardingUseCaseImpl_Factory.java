/*
 * Builds GetOnboardingUseCaseImpl objects for the dependency graph. get takes an
 * OnboardingRepository from its provider and hands it to the static newInstance.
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
public final class GetOnboardingUseCaseImpl_Factory implements Factory<GetOnboardingUseCaseImpl> {
  private Provider<OnboardingRepository> repositoryProvider;

  @Override
  public GetOnboardingUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point for callers that already hold a repository and want the use case without
   * going through the provider.
   */
  public static GetOnboardingUseCaseImpl newInstance(OnboardingRepository repository) {
    return new GetOnboardingUseCaseImpl(repository);
  }
}
