/*
 * Supplies LoyaltyReloadContextRepositoryImpl to Dagger. get() delegates to newInstance(), which
 * calls the no-argument constructor, so each call returns a separate repository object.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.loyalty;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyReloadContextRepositoryImpl_Factory implements Factory<LoyaltyReloadContextRepositoryImpl> {
  @Override
  public LoyaltyReloadContextRepositoryImpl get() {
    return newInstance();
  }

  public static LoyaltyReloadContextRepositoryImpl newInstance() {
    return new LoyaltyReloadContextRepositoryImpl();
  }

  /**
   * Holds one shared factory, created by the JVM the first time this holder class is initialized.
   */
  private static final class InstanceHolder {
    static final LoyaltyReloadContextRepositoryImpl_Factory INSTANCE = new LoyaltyReloadContextRepositoryImpl_Factory();
  }
}
