/*
 * Creates ResetCurrentViewTypeUseCaseImpl objects through Dagger's Factory interface. Each get()
 * reads a ViewTypeRepository from repositoryProvider and constructs the use case with it via
 * newInstance.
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
public final class ResetCurrentViewTypeUseCaseImpl_Factory implements Factory<ResetCurrentViewTypeUseCaseImpl> {
  private Provider<ViewTypeRepository> repositoryProvider;

  /**
   * Returns a distinct object on every call; whether the repository is shared is up to the
   * provider.
   */
  @Override
  public ResetCurrentViewTypeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static ResetCurrentViewTypeUseCaseImpl newInstance(ViewTypeRepository repository) {
    return new ResetCurrentViewTypeUseCaseImpl(repository);
  }
}
