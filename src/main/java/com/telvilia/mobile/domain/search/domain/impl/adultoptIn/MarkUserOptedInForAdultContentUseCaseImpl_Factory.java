/*
 * Dagger factory that assembles MarkUserOptedInForAdultContentUseCaseImpl from three providers:
 * SearchInfoRepository, AdultOptInCache and CommonListRepository. get() asks every provider for a
 * value at call time rather than when the factory is built, so the factory holds only providers
 * and can exist before its dependencies are created. newInstance forwards its arguments to the
 * constructor in the same order and is the way to build the object without providers.
 */
package com.telvilia.mobile.domain.search.domain.impl.adultoptIn;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.adultOptIn.AdultOptInCache;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope and no qualifiers are recorded, so every get() call builds a separate use case
 * instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarkUserOptedInForAdultContentUseCaseImpl_Factory implements Factory<MarkUserOptedInForAdultContentUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<AdultOptInCache> adultOptInCacheProvider;

  private final Provider<CommonListRepository> commonListRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public MarkUserOptedInForAdultContentUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<AdultOptInCache> adultOptInCacheProvider,
      Provider<CommonListRepository> commonListRepositoryProvider) {
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.adultOptInCacheProvider = adultOptInCacheProvider;
    this.commonListRepositoryProvider = commonListRepositoryProvider;
  }

  @Override
  public MarkUserOptedInForAdultContentUseCaseImpl get() {
    return newInstance(searchInfoRepositoryProvider.get(), adultOptInCacheProvider.get(), commonListRepositoryProvider.get());
  }

  public static MarkUserOptedInForAdultContentUseCaseImpl newInstance(
      SearchInfoRepository searchInfoRepository, AdultOptInCache adultOptInCache,
      CommonListRepository commonListRepository) {
    return new MarkUserOptedInForAdultContentUseCaseImpl(searchInfoRepository, adultOptInCache, commonListRepository);
  }
}
