/*
 * Supplies UpRankProductUseCaseImpl instances built from a CartDataStore and an ICartService, both
 * pulled from providers when get runs.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.service.ICartService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpRankProductUseCaseImpl_Factory implements Factory<UpRankProductUseCaseImpl> {
  private Provider<CartDataStore> cartDataStoreProvider;

  private Provider<ICartService> cartServiceProvider;

  @Override
  public UpRankProductUseCaseImpl get() {
    return newInstance(cartDataStoreProvider.get(), cartServiceProvider.get());
  }

  /**
   * The store comes first and the service second, matching the constructor; callers holding both
   * can build without providers.
   */
  public static UpRankProductUseCaseImpl newInstance(CartDataStore cartDataStore,
      ICartService cartService) {
    return new UpRankProductUseCaseImpl(cartDataStore, cartService);
  }
}
