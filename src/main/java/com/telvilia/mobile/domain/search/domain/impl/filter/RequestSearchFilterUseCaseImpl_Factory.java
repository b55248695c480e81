/*
 * Dagger Factory for RequestSearchFilterUseCaseImpl, whose only dependency is the search filter
 * repository, resolved from its provider at each get.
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
public final class RequestSearchFilterUseCaseImpl_Factory implements Factory<RequestSearchFilterUseCaseImpl> {
  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public RequestSearchFilterUseCaseImpl_Factory(
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public RequestSearchFilterUseCaseImpl get() {
    // Resolves the repository at call time and wraps it in a new use case.
    return newInstance(searchFilterRepositoryProvider.get());
  }

  /**
   * Builds the use case directly from a repository already in hand.
   */
  public static RequestSearchFilterUseCaseImpl newInstance(
      SearchFilterRepository searchFilterRepository) {
    return new RequestSearchFilterUseCaseImpl(searchFilterRepository);
  }
}
