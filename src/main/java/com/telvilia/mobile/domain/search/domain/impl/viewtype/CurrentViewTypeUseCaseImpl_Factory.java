/*
 * Supplies CurrentViewTypeUseCaseImpl objects to Dagger: get() obtains a ViewTypeRepository from
 * repositoryProvider, and newInstance wraps the constructor call around it.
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
public final class CurrentViewTypeUseCaseImpl_Factory implements Factory<CurrentViewTypeUseCaseImpl> {
  private Provider<ViewTypeRepository> repositoryProvider;

  @Override
  public CurrentViewTypeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so code that already holds a repository can construct the use case directly without
   * going through a provider.
   */
  public static CurrentViewTypeUseCaseImpl newInstance(ViewTypeRepository repository) {
    return new CurrentViewTypeUseCaseImpl(repository);
  }
}
