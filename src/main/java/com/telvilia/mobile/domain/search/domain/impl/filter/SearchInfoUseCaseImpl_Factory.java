/*
 * Dagger Factory for SearchInfoUseCaseImpl, built around the search info repository resolved from
 * its provider.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchInfoUseCaseImpl_Factory implements Factory<SearchInfoUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  public SearchInfoUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider) {
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
  }

  @Override
  public SearchInfoUseCaseImpl get() {
    // Each call resolves the repository again and returns a new use case.
    return newInstance(searchInfoRepositoryProvider.get());
  }

  /**
   * Static way to build the use case from a repository already in hand.
   */
  public static SearchInfoUseCaseImpl newInstance(SearchInfoRepository searchInfoRepository) {
    return new SearchInfoUseCaseImpl(searchInfoRepository);
  }
}
