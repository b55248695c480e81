/*
 * Creates ObserveFspRefreshUseCaseImpl objects under Dagger's Factory interface, wiring each to a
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
public final class ObserveFspRefreshUseCaseImpl_Factory implements Factory<ObserveFspRefreshUseCaseImpl> {
  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Constructs the use case from a caller-supplied repository without the provider; each call
   * gives a new object.
   */
  public static ObserveFspRefreshUseCaseImpl newInstance(SearchTabRepository repository) {
    return new ObserveFspRefreshUseCaseImpl(repository);
  }

  @Override
  public ObserveFspRefreshUseCaseImpl get() {
    // Pulls the repository anew for every instance.
    return newInstance(repositoryProvider.get());
  }
}
