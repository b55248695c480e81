/*
 * Dagger factory for LoadSellerStoreHomeUseCaseImpl. It keeps a SellerStoreHomeRepository provider
 * and, on get(), resolves the repository and passes it to newInstance for construction.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase;

import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreHomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadSellerStoreHomeUseCaseImpl_Factory implements Factory<LoadSellerStoreHomeUseCaseImpl> {
  private Provider<SellerStoreHomeRepository> repositoryProvider;

  public LoadSellerStoreHomeUseCaseImpl_Factory(
      Provider<SellerStoreHomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadSellerStoreHomeUseCaseImpl get() {
    // Nothing is cached, so each call yields a fresh use case; the repository may still be shared
    // if its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static LoadSellerStoreHomeUseCaseImpl newInstance(SellerStoreHomeRepository repository) {
    return new LoadSellerStoreHomeUseCaseImpl(repository);
  }
}
