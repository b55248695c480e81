/*
 * Builds GetWishStateUseCaseImpl from a WishStateRepository supplied through a provider. get
 * resolves the repository and passes it to newInstance, which calls the constructor. The factory
 * stores only the provider, so each get call returns a separate use case.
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
public final class GetWishStateUseCaseImpl_Factory implements Factory<GetWishStateUseCaseImpl> {
  // The repository is fetched from this provider each time get runs.
  private final Provider<WishStateRepository> repositoryProvider;

  public GetWishStateUseCaseImpl_Factory(Provider<WishStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWishStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // This builds the use case directly from an already resolved repository.
  public static GetWishStateUseCaseImpl newInstance(WishStateRepository repository) {
    return new GetWishStateUseCaseImpl(repository);
  }
}
