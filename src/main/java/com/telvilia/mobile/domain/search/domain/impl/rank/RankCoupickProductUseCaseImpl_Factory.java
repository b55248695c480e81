/*
 * Creates RankCoupickProductUseCaseImpl from a CoupickProductRankRepository and a
 * CrashlyticsWrapper, each obtained from its own provider when get() runs.
 */
package com.telvilia.mobile.domain.search.domain.impl.rank;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.contract.rank.CoupickProductRankRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankCoupickProductUseCaseImpl_Factory implements Factory<RankCoupickProductUseCaseImpl> {
  /**
   * The same CoupickProductRankRepository type is also injected into the rank-reading and
   * rank-reset use cases, so all three work against one repository contract.
   */
  private Provider<CoupickProductRankRepository> coupickProductRankRepositoryProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  public static RankCoupickProductUseCaseImpl newInstance(
      CoupickProductRankRepository coupickProductRankRepository,
      CrashlyticsWrapper crashlyticsWrapper) {
    return new RankCoupickProductUseCaseImpl(coupickProductRankRepository, crashlyticsWrapper);
  }

  @Override
  public RankCoupickProductUseCaseImpl get() {
    // The repository comes first and the wrapper second, matching the parameter order of
    // newInstance.
    return newInstance(coupickProductRankRepositoryProvider.get(), crashlyticsWrapperProvider.get());
  }
}
