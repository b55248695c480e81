/*
 * Builds ClearWishStateUseCaseImpl around a WishStateRepository. This is the same repository type
 * used by the get, observe and update wish state factories. get asks the provider for the
 * repository and passes it to newInstance, which runs the constructor. Each get call makes a new
 * use case object.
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
public final class ClearWishStateUseCaseImpl_Factory implements Factory<ClearWishStateUseCaseImpl> {
  // Whether this yields a shared repository or a new one depends on the provider, not on this
  // factory.
  private final Provider<WishStateRepository> repositoryProvider;

  public ClearWishStateUseCaseImpl_Factory(Provider<WishStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearWishStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // This is static so a use case can be built from a repository without a provider.
  public static ClearWishStateUseCaseImpl newInstance(WishStateRepository repository) {
    return new ClearWishStateUseCaseImpl(repository);
  }
}
