/*
 * Creates UpdateTabDataUseCaseImpl objects under Dagger's Factory interface, each wired to a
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
public final class UpdateTabDataUseCaseImpl_Factory implements Factory<UpdateTabDataUseCaseImpl> {
  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Constructs the use case from a caller-supplied repository, bypassing the provider; every call
   * yields a new object.
   */
  public static UpdateTabDataUseCaseImpl newInstance(SearchTabRepository repository) {
    return new UpdateTabDataUseCaseImpl(repository);
  }

  @Override
  public UpdateTabDataUseCaseImpl get() {
    // Requests the repository anew each time.
    return newInstance(repositoryProvider.get());
  }
}
