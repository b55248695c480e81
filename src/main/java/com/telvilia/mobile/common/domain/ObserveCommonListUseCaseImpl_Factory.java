/*
 * Builds ObserveCommonListUseCaseImpl objects for Dagger from a CommonListRepository, the same
 * repository type the current-list factory uses.
 */
package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.common.data.repository.CommonListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveCommonListUseCaseImpl_Factory implements Factory<ObserveCommonListUseCaseImpl> {
  private Provider<CommonListRepository> repositoryProvider;

  @Override
  public ObserveCommonListUseCaseImpl get() {
    // Each get asks the provider for the repository and constructs a fresh use case; no instance
    // is kept in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveCommonListUseCaseImpl newInstance(CommonListRepository repository) {
    return new ObserveCommonListUseCaseImpl(repository);
  }
}
