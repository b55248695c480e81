/*
 * Creates GetMultiTabDataForProductUseCaseImpl objects under Dagger's Factory interface, each
 * backed by a SearchTabRepository pulled from a provider.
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
public final class GetMultiTabDataForProductUseCaseImpl_Factory implements Factory<GetMultiTabDataForProductUseCaseImpl> {
  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Builds the use case directly from a repository the caller supplies, bypassing the provider;
   * every call returns a new object.
   */
  public static GetMultiTabDataForProductUseCaseImpl newInstance(SearchTabRepository repository) {
    return new GetMultiTabDataForProductUseCaseImpl(repository);
  }

  @Override
  public GetMultiTabDataForProductUseCaseImpl get() {
    // Fetches the repository from the provider each time.
    return newInstance(repositoryProvider.get());
  }
}
