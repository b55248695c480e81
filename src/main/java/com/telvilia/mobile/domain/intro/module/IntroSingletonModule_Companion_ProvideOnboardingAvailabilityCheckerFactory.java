/*
 * Supplies an OnboardingAvailabilityChecker that the companion builds with no inputs.
 */
package com.telvilia.mobile.domain.intro.module;

import com.telvilia.mobile.domain.intro.common.repository.OnboardingAvailabilityChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroSingletonModule_Companion_ProvideOnboardingAvailabilityCheckerFactory implements Factory<OnboardingAvailabilityChecker> {
  /**
   * Unscoped, so every injection point triggers a new call to the companion. Nothing here keeps
   * state between calls.
   */
  @Override
  public OnboardingAvailabilityChecker get() {
    return provideOnboardingAvailabilityChecker();
  }

  /**
   * Returns the companion's checker after Preconditions.d. This static form serves callers that
   * skip the factory instance.
   */
  public static OnboardingAvailabilityChecker provideOnboardingAvailabilityChecker() {
    return Preconditions.d(IntroSingletonModule.Companion.provideOnboardingAvailabilityChecker());
  }

  private static final class InstanceHolder {
    static final IntroSingletonModule_Companion_ProvideOnboardingAvailabilityCheckerFactory INSTANCE = new IntroSingletonModule_Companion_ProvideOnboardingAvailabilityCheckerFactory();
  }
}
