/*
 * Builds OnboardingAvailabilityCheckerImpl objects from the shared-preferences wrapper. get takes
 * the wrapper from its provider and hands it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.startup.onboarding.repository;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingAvailabilityCheckerImpl_Factory implements Factory<OnboardingAvailabilityCheckerImpl> {
  private Provider<CoupangSharedPref> prefProvider;

  @Override
  public OnboardingAvailabilityCheckerImpl get() {
    return newInstance(prefProvider.get());
  }

  public static OnboardingAvailabilityCheckerImpl newInstance(CoupangSharedPref pref) {
    // The same wrapper instance goes to the checker, so any state it keeps is shared with other
    // users of that wrapper.
    return new OnboardingAvailabilityCheckerImpl(pref);
  }
}
