/*
 * Dagger Factory for RenewSearchInfoAfterCategoryBoxUpdateUseCaseImpl, which is built from the
 * search filter repository and the search info repository. Both providers are stored by the
 * constructor and resolved in get, then passed to newInstance in the order the use case
 * constructor expects.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RenewSearchInfoAfterCategoryBoxUpdateUseCaseImpl_Factory implements Factory<RenewSearchInfoAfterCategoryBoxUpdateUseCaseImpl> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  public RenewSearchInfoAfterCategoryBoxUpdateUseCaseImpl_Factory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<SearchInfoRepository> searchInfoRepositoryProvider) {
    // Only the providers are saved; no repository is resolved until get runs.
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
  }

  @Override
  public RenewSearchInfoAfterCategoryBoxUpdateUseCaseImpl get() {
    // Each call resolves both repositories and returns a new use case.
    return newInstance(searchFilterRepositoryProvider.get(), searchInfoRepositoryProvider.get());
  }

  /**
   * Static way to build the use case from repositories already in hand.
   */
  public static RenewSearchInfoAfterCategoryBoxUpdateUseCaseImpl newInstance(
      SearchFilterRepository searchFilterRepository, SearchInfoRepository searchInfoRepository) {
    return new RenewSearchInfoAfterCategoryBoxUpdateUseCaseImpl(searchFilterRepository, searchInfoRepository);
  }
}
