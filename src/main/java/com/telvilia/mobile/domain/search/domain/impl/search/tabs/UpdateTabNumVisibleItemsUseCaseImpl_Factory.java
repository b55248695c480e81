/*
 * Creates UpdateTabNumVisibleItemsUseCaseImpl objects under Dagger's Factory interface, each given
 * a SearchTabRepository pulled from a provider.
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
public final class UpdateTabNumVisibleItemsUseCaseImpl_Factory implements Factory<UpdateTabNumVisibleItemsUseCaseImpl> {
  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Builds directly from a repository already in hand without the provider; one new instance per
   * call.
   */
  public static UpdateTabNumVisibleItemsUseCaseImpl newInstance(SearchTabRepository repository) {
    return new UpdateTabNumVisibleItemsUseCaseImpl(repository);
  }

  @Override
  public UpdateTabNumVisibleItemsUseCaseImpl get() {
    // The repository is fetched from the provider on every get().
    return newInstance(repositoryProvider.get());
  }
}
