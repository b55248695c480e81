/*
 * Dagger factory for LoadSellerStoreSearchUseCaseImpl, built from one SellerStoreSearchRepository.
 * get() reads the repository from its provider and forwards it to newInstance, which invokes the
 * constructor.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase;

import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreSearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadSellerStoreSearchUseCaseImpl_Factory implements Factory<LoadSellerStoreSearchUseCaseImpl> {
  private Provider<SellerStoreSearchRepository> repositoryProvider;

  public LoadSellerStoreSearchUseCaseImpl_Factory(
      Provider<SellerStoreSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadSellerStoreSearchUseCaseImpl get() {
    // Each invocation constructs a new use case, while the provider controls whether the
    // repository instance repeats.
    return newInstance(repositoryProvider.get());
  }

  public static LoadSellerStoreSearchUseCaseImpl newInstance(
      SellerStoreSearchRepository repository) {
    return new LoadSellerStoreSearchUseCaseImpl(repository);
  }
}
