/*
 * Dagger factory for LoadSellerStoreCategoryUseCaseImpl, which needs one
 * SellerStoreCategoryRepository. get() resolves the repository from its provider and hands it to
 * newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase;

import com.telvilia.mobile.domain.seller.kotlin.data.store.SellerStoreCategoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadSellerStoreCategoryUseCaseImpl_Factory implements Factory<LoadSellerStoreCategoryUseCaseImpl> {
  private Provider<SellerStoreCategoryRepository> repositoryProvider;

  public LoadSellerStoreCategoryUseCaseImpl_Factory(
      Provider<SellerStoreCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadSellerStoreCategoryUseCaseImpl get() {
    // Each call asks the provider again, so the repository's scope, not this factory, decides
    // whether instances are shared.
    return newInstance(repositoryProvider.get());
  }

  public static LoadSellerStoreCategoryUseCaseImpl newInstance(
      SellerStoreCategoryRepository repository) {
    return new LoadSellerStoreCategoryUseCaseImpl(repository);
  }
}
