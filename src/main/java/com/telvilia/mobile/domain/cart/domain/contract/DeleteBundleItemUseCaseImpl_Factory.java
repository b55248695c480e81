/*
 * Dagger Factory for DeleteBundleItemUseCaseImpl. Each call to get() fetches a
 * CartBundleItemRepository from its provider and hands it to newInstance. newInstance constructs a
 * new use case every time, so nothing is cached here, and it can also be called directly with a
 * repository.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.domain.cart.data.repository.CartBundleItemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteBundleItemUseCaseImpl_Factory implements Factory<DeleteBundleItemUseCaseImpl> {
  private Provider<CartBundleItemRepository> cartBundleItemRepositoryProvider;

  @Override
  public DeleteBundleItemUseCaseImpl get() {
    return newInstance(cartBundleItemRepositoryProvider.get());
  }

  public static DeleteBundleItemUseCaseImpl newInstance(
      CartBundleItemRepository cartBundleItemRepository) {
    return new DeleteBundleItemUseCaseImpl(cartBundleItemRepository);
  }
}
