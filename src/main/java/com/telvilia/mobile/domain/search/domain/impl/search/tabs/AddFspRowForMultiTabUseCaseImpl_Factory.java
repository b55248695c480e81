/*
 * Creates AddFspRowForMultiTabUseCaseImpl objects under Dagger's Factory interface, and gives each
 * one a SearchTabRepository taken from a provider.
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
public final class AddFspRowForMultiTabUseCaseImpl_Factory implements Factory<AddFspRowForMultiTabUseCaseImpl> {
  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Builds the use case from a repository the caller already holds and does not use the provider;
   * each call returns a new object.
   */
  public static AddFspRowForMultiTabUseCaseImpl newInstance(SearchTabRepository repository) {
    return new AddFspRowForMultiTabUseCaseImpl(repository);
  }

  @Override
  public AddFspRowForMultiTabUseCaseImpl get() {
    // Asks the provider for a repository on every call.
    return newInstance(repositoryProvider.get());
  }
}
