/*
 * Dagger factory for OnboardingRemoteDataSource, which depends on a network client, an
 * OnboardingUriBuilder and an OnboardingAvailabilityChecker. On each call, get resolves these
 * three from their providers in that order and passes them to newInstance, which builds a new data
 * source. newInstance can also be called directly when all three are already at hand.
 */
package com.telvilia.mobile.domain.startup.onboarding.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.intro.common.repository.OnboardingAvailabilityChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OnboardingRemoteDataSource_Factory implements Factory<OnboardingRemoteDataSource> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<OnboardingUriBuilder> builderProvider;

  private Provider<OnboardingAvailabilityChecker> checkerProvider;

  @Override
  public OnboardingRemoteDataSource get() {
    return newInstance(networkProvider.get(), builderProvider.get(), checkerProvider.get());
  }

  public static OnboardingRemoteDataSource newInstance(CoupangNetwork network,
      OnboardingUriBuilder builder, OnboardingAvailabilityChecker checker) {
    return new OnboardingRemoteDataSource(network, builder, checker);
  }
}
