/*
 * Dagger Factory for SearchFilterLoadingStatusUseCaseImpl, whose only dependency is the search
 * filter repository, resolved from its provider at each get.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchFilterLoadingStatusUseCaseImpl_Factory implements Factory<SearchFilterLoadingStatusUseCaseImpl> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public SearchFilterLoadingStatusUseCaseImpl_Factory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public SearchFilterLoadingStatusUseCaseImpl get() {
    // Resolves the repository at call time and builds a new use case around it.
    return newInstance(searchFilterRepositoryProvider.get());
  }

  /**
   * Static way to build the use case from a repository already in hand.
   */
  public static SearchFilterLoadingStatusUseCaseImpl newInstance(
      SearchFilterRepository searchFilterRepository) {
    return new SearchFilterLoadingStatusUseCaseImpl(searchFilterRepository);
  }
}
