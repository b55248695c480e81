/*
 * Builds OnboardingRepositoryImpl objects from an availability checker and a data source. get
 * resolves both providers and passes them to newInstance in constructor order.
 */
package com.telvilia.mobile.domain.startup.onboarding.repository;

import com.telvilia.mobile.domain.intro.common.repository.OnboardingAvailabilityChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  /**
   * The checker type comes from the intro common repository package, not from this package.
   */
  private Provider<OnboardingAvailabilityChecker> checkerProvider;

  private Provider<OnboardingDataSource> sourceProvider;

  @Override
  public OnboardingRepositoryImpl get() {
    // Checker first and source second, matching the constructor's parameter order.
    return newInstance(checkerProvider.get(), sourceProvider.get());
  }

  public static OnboardingRepositoryImpl newInstance(OnboardingAvailabilityChecker checker,
      OnboardingDataSource source) {
    return new OnboardingRepositoryImpl(checker, source);
  }
}
