/*
 * Creates ViewToggleListUseCaseImpl objects for Dagger: each get() asks repositoryProvider for a
 * ViewTypeRepository and passes the result to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.viewtype;

import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewToggleListUseCaseImpl_Factory implements Factory<ViewToggleListUseCaseImpl> {
  private Provider<ViewTypeRepository> repositoryProvider;

  @Override
  public ViewToggleListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that skips the provider, for callers that already have a repository.
   */
  public static ViewToggleListUseCaseImpl newInstance(ViewTypeRepository repository) {
    return new ViewToggleListUseCaseImpl(repository);
  }
}
