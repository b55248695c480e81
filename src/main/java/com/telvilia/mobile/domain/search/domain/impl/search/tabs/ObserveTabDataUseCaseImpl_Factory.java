/*
 * Creates ObserveTabDataUseCaseImpl objects under Dagger's Factory interface, each wired to a
 * SearchTabRepository from a provider.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveTabDataUseCaseImpl_Factory implements Factory<ObserveTabDataUseCaseImpl> {
  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Direct construction from a repository the caller already holds, skipping the provider; a new
   * object each call.
   */
  public static ObserveTabDataUseCaseImpl newInstance(SearchTabRepository repository) {
    return new ObserveTabDataUseCaseImpl(repository);
  }

  @Override
  public ObserveTabDataUseCaseImpl get() {
    // The repository is requested per call.
    return newInstance(repositoryProvider.get());
  }
}
