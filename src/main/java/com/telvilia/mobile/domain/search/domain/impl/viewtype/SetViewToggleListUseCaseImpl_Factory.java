/*
 * Supplies SetViewToggleListUseCaseImpl objects under Dagger's Factory contract. get() fetches a
 * ViewTypeRepository from repositoryProvider, and newInstance constructs the use case around it.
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
public final class SetViewToggleListUseCaseImpl_Factory implements Factory<SetViewToggleListUseCaseImpl> {
  private Provider<ViewTypeRepository> repositoryProvider;

  /**
   * Keeps no instance, so every request yields a newly constructed use case.
   */
  @Override
  public SetViewToggleListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static SetViewToggleListUseCaseImpl newInstance(ViewTypeRepository repository) {
    return new SetViewToggleListUseCaseImpl(repository);
  }
}
