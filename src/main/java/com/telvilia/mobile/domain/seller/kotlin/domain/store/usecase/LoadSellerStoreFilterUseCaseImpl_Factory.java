/*
 * Dagger factory for LoadSellerStoreFilterUseCaseImpl, whose only dependency is a
 * SellerStoreFilterRepository. get() pulls it from the stored provider and builds the use case
 * through newInstance.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase;

import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadSellerStoreFilterUseCaseImpl_Factory implements Factory<LoadSellerStoreFilterUseCaseImpl> {
  private Provider<SellerStoreFilterRepository> repositoryProvider;

  public LoadSellerStoreFilterUseCaseImpl_Factory(
      Provider<SellerStoreFilterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadSellerStoreFilterUseCaseImpl get() {
    // A new use case is built on every call; the provider alone decides whether the repository is
    // reused.
    return newInstance(repositoryProvider.get());
  }

  public static LoadSellerStoreFilterUseCaseImpl newInstance(
      SellerStoreFilterRepository repository) {
    return new LoadSellerStoreFilterUseCaseImpl(repository);
  }
}
