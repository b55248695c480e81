/*
 * Builds GetCoupickProductRankUseCaseImpl around a CoupickProductRankRepository. get() asks the
 * provider for the repository on every call and wraps it in a new use case through newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.rank;

import com.telvilia.mobile.domain.search.data.repository.contract.rank.CoupickProductRankRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCoupickProductRankUseCaseImpl_Factory implements Factory<GetCoupickProductRankUseCaseImpl> {
  private Provider<CoupickProductRankRepository> coupickProductRankRepositoryProvider;

  /**
   * Static, so code that already holds a repository can build the use case directly without any
   * provider.
   */
  public static GetCoupickProductRankUseCaseImpl newInstance(
      CoupickProductRankRepository coupickProductRankRepository) {
    return new GetCoupickProductRankUseCaseImpl(coupickProductRankRepository);
  }

  @Override
  public GetCoupickProductRankUseCaseImpl get() {
    return newInstance(coupickProductRankRepositoryProvider.get());
  }
}
