/*
 * Supplies ProductRankingRepositoryImpl to Dagger. get() delegates to newInstance(), which calls
 * the no-argument constructor and returns a new repository with rank 0.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.rank;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductRankingRepositoryImpl_Factory implements Factory<ProductRankingRepositoryImpl> {
  @Override
  public ProductRankingRepositoryImpl get() {
    return newInstance();
  }

  public static ProductRankingRepositoryImpl newInstance() {
    return new ProductRankingRepositoryImpl();
  }

  /**
   * Holds one shared factory, created lazily when the JVM first initializes this holder class.
   */
  private static final class InstanceHolder {
    static final ProductRankingRepositoryImpl_Factory INSTANCE = new ProductRankingRepositoryImpl_Factory();
  }
}
