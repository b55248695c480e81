/*
 * Dagger factory for OnboardingUriProviderImpl, which has no dependencies, so get delegates to
 * newInstance and returns a new instance each time.
 */
package com.telvilia.mobile.domain.startup.onboarding.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OnboardingUriProviderImpl_Factory implements Factory<OnboardingUriProviderImpl> {
  @Override
  public OnboardingUriProviderImpl get() {
    return newInstance();
  }

  public static OnboardingUriProviderImpl newInstance() {
    return new OnboardingUriProviderImpl();
  }

  /**
   * Holder idiom: the shared factory is created only on first access to this nested class.
   */
  private static final class InstanceHolder {
    static final OnboardingUriProviderImpl_Factory INSTANCE = new OnboardingUriProviderImpl_Factory();
  }
}
