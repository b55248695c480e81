/*
 * Creates RemoveOldFspRowForMultitabUseCaseImpl objects under Dagger's Factory interface, each
 * backed by a SearchTabRepository taken from a provider.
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
public final class RemoveOldFspRowForMultitabUseCaseImpl_Factory implements Factory<RemoveOldFspRowForMultitabUseCaseImpl> {
  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Builds the use case directly from a supplied repository without the provider; each call
   * produces a new object.
   */
  public static RemoveOldFspRowForMultitabUseCaseImpl newInstance(SearchTabRepository repository) {
    return new RemoveOldFspRowForMultitabUseCaseImpl(repository);
  }

  @Override
  public RemoveOldFspRowForMultitabUseCaseImpl get() {
    // Resolves the repository again for every get().
    return newInstance(repositoryProvider.get());
  }
}
