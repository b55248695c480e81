/*
 * Dagger factory for OnboardingUriBuilderImpl: get resolves an OnboardingUriProvider and a
 * NewInstallChecker from their providers on each call, in the same order the constructor takes
 * them. It passes both to newInstance, which builds a new builder.
 */
package com.telvilia.mobile.domain.startup.onboarding.datasource;

import com.telvilia.mobile.domain.startup.onboarding.repository.NewInstallChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OnboardingUriBuilderImpl_Factory implements Factory<OnboardingUriBuilderImpl> {
  private Provider<OnboardingUriProvider> uriProvider;

  private Provider<NewInstallChecker> checkerProvider;

  public static OnboardingUriBuilderImpl newInstance(OnboardingUriProvider uriProvider,
      NewInstallChecker checker) {
    return new OnboardingUriBuilderImpl(uriProvider, checker);
  }

  @Override
  public OnboardingUriBuilderImpl get() {
    return newInstance(uriProvider.get(), checkerProvider.get());
  }
}
