/*
 * Dagger factory that builds UpRankProductUseCaseImpl from a CartDataStore and an ICartService
 * supplied by providers.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.service.ICartService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpRankProductUseCaseImpl_Factory implements Factory<UpRankProductUseCaseImpl> {
  private Provider<CartDataStore> storeProvider;

  private Provider<ICartService> serviceProvider;

  @Override
  public UpRankProductUseCaseImpl get() {
    // Each call pulls values from both providers and returns a new instance, so this factory
    // itself keeps no instance.
    return newInstance(storeProvider.get(), serviceProvider.get());
  }

  /**
   * Static entry that skips the providers, letting callers pass both dependencies directly.
   */
  public static UpRankProductUseCaseImpl newInstance(CartDataStore store, ICartService service) {
    return new UpRankProductUseCaseImpl(store, service);
  }
}
