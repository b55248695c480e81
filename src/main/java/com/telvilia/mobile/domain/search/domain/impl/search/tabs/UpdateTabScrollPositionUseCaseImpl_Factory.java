/*
 * Creates UpdateTabScrollPositionUseCaseImpl objects under Dagger's Factory interface, each backed
 * by a SearchTabRepository obtained from a provider.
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
public final class UpdateTabScrollPositionUseCaseImpl_Factory implements Factory<UpdateTabScrollPositionUseCaseImpl> {
  private Provider<SearchTabRepository> repositoryProvider;

  /**
   * Direct construction from a supplied repository, skipping the provider; each call returns a new
   * object.
   */
  public static UpdateTabScrollPositionUseCaseImpl newInstance(SearchTabRepository repository) {
    return new UpdateTabScrollPositionUseCaseImpl(repository);
  }

  @Override
  public UpdateTabScrollPositionUseCaseImpl get() {
    // Asks the provider again on each call, so no instance is held here.
    return newInstance(repositoryProvider.get());
  }
}
