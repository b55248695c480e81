/*
 * Supplies LoadAsyncProductEntityDetailUseCaseImpl to the injection graph by resolving the search
 * repository provider and passing the result to the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoadAsyncProductEntityDetailUseCaseImpl_Factory implements Factory<LoadAsyncProductEntityDetailUseCaseImpl> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public LoadAsyncProductEntityDetailUseCaseImpl_Factory(
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public LoadAsyncProductEntityDetailUseCaseImpl get() {
    // Resolves the repository again on each call and returns a new use case; the factory caches
    // nothing.
    return newInstance(searchRepositoryProvider.get());
  }

  /**
   * Constructs the use case straight from a repository, skipping the provider.
   */
  public static LoadAsyncProductEntityDetailUseCaseImpl newInstance(
      SearchRepository searchRepository) {
    return new LoadAsyncProductEntityDetailUseCaseImpl(searchRepository);
  }
}
