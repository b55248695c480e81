/*
 * Dagger factory for IntroUrlProviderImpl. The class has no dependencies and no declared scope, so
 * get and newInstance each build a fresh instance.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroUrlProviderImpl_Factory implements Factory<IntroUrlProviderImpl> {
  private static final class InstanceHolder {
    static final IntroUrlProviderImpl_Factory INSTANCE = new IntroUrlProviderImpl_Factory();
  }

  @Override
  public IntroUrlProviderImpl get() {
    return newInstance();
  }

  /**
   * Static entry that needs no factory object at all.
   */
  public static IntroUrlProviderImpl newInstance() {
    return new IntroUrlProviderImpl();
  }
}
