/*
 * Builds AddToWishUseCaseImpl for the dependency graph. get asks the provider for an
 * AddToWishRepository and hands it to newInstance, which calls the constructor. No cache is kept
 * here, so each get call makes a new use case.
 */
package com.telvilia.mobile.domain.wish.domain;

import com.telvilia.mobile.domain.wish.data.repository.AddToWishRepository;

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
public final class AddToWishUseCaseImpl_Factory implements Factory<AddToWishUseCaseImpl> {
  // A provider is stored instead of a repository, so the repository is only fetched when get runs.
  private final Provider<AddToWishRepository> repositoryProvider;

  public AddToWishUseCaseImpl_Factory(Provider<AddToWishRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddToWishUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // This is static so code that already has a repository can build the use case without a
  // provider.
  public static AddToWishUseCaseImpl newInstance(AddToWishRepository repository) {
    return new AddToWishUseCaseImpl(repository);
  }
}
