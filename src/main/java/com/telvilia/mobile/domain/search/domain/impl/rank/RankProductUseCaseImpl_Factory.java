/*
 * Builds RankProductUseCaseImpl from a ProductRankRepository taken from
 * productRankRepositoryProvider.
 */
package com.telvilia.mobile.domain.search.domain.impl.rank;

import com.telvilia.mobile.domain.search.data.repository.contract.rank.ProductRankRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankProductUseCaseImpl_Factory implements Factory<RankProductUseCaseImpl> {
  private Provider<ProductRankRepository> productRankRepositoryProvider;

  /**
   * Every call returns a new use case object, and nothing here caches the result.
   */
  public static RankProductUseCaseImpl newInstance(ProductRankRepository productRankRepository) {
    return new RankProductUseCaseImpl(productRankRepository);
  }

  @Override
  public RankProductUseCaseImpl get() {
    return newInstance(productRankRepositoryProvider.get());
  }
}
