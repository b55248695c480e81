/*
 * Dagger factory for AffiliateManagerImpl, which has no dependencies, so get delegates to
 * newInstance and every call returns a new instance.
 */
package com.telvilia.mobile.domain.share.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AffiliateManagerImpl_Factory implements Factory<AffiliateManagerImpl> {
  @Override
  public AffiliateManagerImpl get() {
    return newInstance();
  }

  public static AffiliateManagerImpl newInstance() {
    return new AffiliateManagerImpl();
  }

  /**
   * Holder idiom: the shared factory is created only when this nested class is first used.
   */
  private static final class InstanceHolder {
    static final AffiliateManagerImpl_Factory INSTANCE = new AffiliateManagerImpl_Factory();
  }
}
