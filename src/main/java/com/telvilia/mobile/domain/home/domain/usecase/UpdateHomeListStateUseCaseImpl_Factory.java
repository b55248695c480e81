/*
 * Dagger factory that builds UpdateHomeListStateUseCaseImpl around a HomeListStateEventRepository;
 * get resolves the provider and newInstance passes the repository straight to the constructor.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.HomeListStateEventRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateHomeListStateUseCaseImpl_Factory implements Factory<UpdateHomeListStateUseCaseImpl> {
  private final Provider<HomeListStateEventRepository> repositoryProvider;

  public UpdateHomeListStateUseCaseImpl_Factory(
      Provider<HomeListStateEventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateHomeListStateUseCaseImpl get() {
    // The repository is fetched on each call rather than in the factory constructor, so each get
    // yields a new use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateHomeListStateUseCaseImpl newInstance(
      HomeListStateEventRepository repository) {
    return new UpdateHomeListStateUseCaseImpl(repository);
  }
}
