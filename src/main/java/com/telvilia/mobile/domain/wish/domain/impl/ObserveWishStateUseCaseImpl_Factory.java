/*
 * Provides ObserveWishStateUseCaseImpl, which depends on a WishStateRepository like the other wish
 * state use cases shown here. get resolves the repository through the stored provider and passes
 * it to newInstance, which calls the constructor. A new use case is built on every get call.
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
public final class ObserveWishStateUseCaseImpl_Factory implements Factory<ObserveWishStateUseCaseImpl> {
  // Stored as a provider so the repository is resolved only when a use case is requested.
  private final Provider<WishStateRepository> repositoryProvider;

  public ObserveWishStateUseCaseImpl_Factory(Provider<WishStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveWishStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // This static path skips the provider when a repository is already at hand.
  public static ObserveWishStateUseCaseImpl newInstance(WishStateRepository repository) {
    return new ObserveWishStateUseCaseImpl(repository);
  }
}
