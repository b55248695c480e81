/*
 * Dagger factory for RluxIntroUrlProviderImpl. The class has no dependencies and no declared
 * scope, so get and newInstance each build a fresh instance.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RluxIntroUrlProviderImpl_Factory implements Factory<RluxIntroUrlProviderImpl> {
  private static final class InstanceHolder {
    static final RluxIntroUrlProviderImpl_Factory INSTANCE = new RluxIntroUrlProviderImpl_Factory();
  }

  @Override
  public RluxIntroUrlProviderImpl get() {
    return newInstance();
  }

  /**
   * Static entry that needs no factory object at all.
   */
  public static RluxIntroUrlProviderImpl newInstance() {
    return new RluxIntroUrlProviderImpl();
  }
}
