/*
 * Creates ClearFspRefreshDataUseCaseImpl objects under Dagger's Factory interface, each given a
 * SearchTabRepository obtained from a provider.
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
public final class ClearFspRefreshDataUseCaseImpl_Factory implements Factory<ClearFspRefreshDataUseCaseImpl> {
  /**
   * Supplies the repository and is read only inside get().
   */
  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Direct construction from an existing repository, with one new use case object per call.
   */
  public static ClearFspRefreshDataUseCaseImpl newInstance(SearchTabRepository repository) {
    return new ClearFspRefreshDataUseCaseImpl(repository);
  }

  @Override
  public ClearFspRefreshDataUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
