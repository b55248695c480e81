/*
 * Dagger factory producing HasUserOptedInForAdultContentUseCaseImpl from a SearchInfoRepository
 * provider and an AdultOptInCache provider. Each get() resolves both providers and passes the
 * values through newInstance to the constructor, so tests or manual wiring can call newInstance
 * directly with their own instances.
 */
package com.telvilia.mobile.domain.search.domain.impl.adultoptIn;

import com.telvilia.mobile.domain.search.data.repository.contract.adultOptIn.AdultOptInCache;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata: the binding is unscoped and neither dependency carries a
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HasUserOptedInForAdultContentUseCaseImpl_Factory implements Factory<HasUserOptedInForAdultContentUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<AdultOptInCache> adultOptInCacheProvider;

  public HasUserOptedInForAdultContentUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<AdultOptInCache> adultOptInCacheProvider) {
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.adultOptInCacheProvider = adultOptInCacheProvider;
  }

  @Override
  public HasUserOptedInForAdultContentUseCaseImpl get() {
    // Providers are read in constructor order; swapping them would not compile, since the two
    // types differ.
    return newInstance(searchInfoRepositoryProvider.get(), adultOptInCacheProvider.get());
  }

  public static HasUserOptedInForAdultContentUseCaseImpl newInstance(
      SearchInfoRepository searchInfoRepository, AdultOptInCache adultOptInCache) {
    return new HasUserOptedInForAdultContentUseCaseImpl(searchInfoRepository, adultOptInCache);
  }
}
