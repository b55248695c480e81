/*
 * Creates ResetProductRankUseCaseImpl, the only factory in this document that takes both rank
 * repositories: a ProductRankRepository and a CoupickProductRankRepository.
 */
package com.telvilia.mobile.domain.search.domain.impl.rank;

import com.telvilia.mobile.domain.search.data.repository.contract.rank.CoupickProductRankRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.rank.ProductRankRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetProductRankUseCaseImpl_Factory implements Factory<ResetProductRankUseCaseImpl> {
  private Provider<ProductRankRepository> productRankRepositoryProvider;

  private Provider<CoupickProductRankRepository> coupickProductRankRepositoryProvider;

  public static ResetProductRankUseCaseImpl newInstance(
      ProductRankRepository productRankRepository,
      CoupickProductRankRepository coupickProductRankRepository) {
    return new ResetProductRankUseCaseImpl(productRankRepository, coupickProductRankRepository);
  }

  @Override
  public ResetProductRankUseCaseImpl get() {
    // Both providers are queried on each get(), with the plain product rank repository first and
    // the Coupick one second.
    return newInstance(productRankRepositoryProvider.get(), coupickProductRankRepositoryProvider.get());
  }
}
