/*
 * Supplies CoupickProductRankRepositoryImpl to Dagger. get() delegates to newInstance(), which
 * calls the no-argument constructor, so each call yields a separate unranked repository.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.rank;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoupickProductRankRepositoryImpl_Factory implements Factory<CoupickProductRankRepositoryImpl> {
  @Override
  public CoupickProductRankRepositoryImpl get() {
    return newInstance();
  }

  public static CoupickProductRankRepositoryImpl newInstance() {
    return new CoupickProductRankRepositoryImpl();
  }

  /**
   * Holds one shared factory, which the JVM creates the first time this holder class is
   * initialized.
   */
  private static final class InstanceHolder {
    static final CoupickProductRankRepositoryImpl_Factory INSTANCE = new CoupickProductRankRepositoryImpl_Factory();
  }
}
