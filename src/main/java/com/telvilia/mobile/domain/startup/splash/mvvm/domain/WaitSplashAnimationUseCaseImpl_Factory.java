/*
 * Builds WaitSplashAnimationUseCaseImpl objects for Dagger. The use case needs no dependencies, so
 * the factory has no providers. get() delegates to newInstance, which calls the no-argument
 * constructor.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WaitSplashAnimationUseCaseImpl_Factory implements Factory<WaitSplashAnimationUseCaseImpl> {
  @Override
  public WaitSplashAnimationUseCaseImpl get() {
    // No caching happens here; each call constructs a new use case.
    return newInstance();
  }

  public static WaitSplashAnimationUseCaseImpl newInstance() {
    return new WaitSplashAnimationUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final WaitSplashAnimationUseCaseImpl_Factory INSTANCE = new WaitSplashAnimationUseCaseImpl_Factory();
  }
}
