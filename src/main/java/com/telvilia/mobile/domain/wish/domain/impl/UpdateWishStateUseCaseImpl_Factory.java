/*
 * Supplies UpdateWishStateUseCaseImpl, built around a WishStateRepository, to the dependency
 * graph. get fetches the repository from the stored provider and passes it to newInstance, which
 * calls the constructor. No instance is cached, so every get call produces a new use case.
 */
package com.telvilia.mobile.domain.wish.domain.impl;

import com.telvilia.mobile.domain.wish.data.repository.WishStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateWishStateUseCaseImpl_Factory implements Factory<UpdateWishStateUseCaseImpl> {
  // The repository is resolved lazily, once per get call.
  private final Provider<WishStateRepository> repositoryProvider;

  public UpdateWishStateUseCaseImpl_Factory(Provider<WishStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateWishStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // This static method lets a use case be built straight from a repository.
  public static UpdateWishStateUseCaseImpl newInstance(WishStateRepository repository) {
    return new UpdateWishStateUseCaseImpl(repository);
  }
}
