/*
 * Creates CartLandingApiPrefetchAgentImpl around one CartLandingApiPrefetcher. The prefetcher is
 * resolved from its provider on each get() call, so every agent is a new object but shares
 * whatever prefetcher instance the provider returns.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartLandingApiPrefetchAgentImpl_Factory implements Factory<CartLandingApiPrefetchAgentImpl> {
  private Provider<CartLandingApiPrefetcher> cartLandingApiPrefetcherProvider;

  @Override
  public CartLandingApiPrefetchAgentImpl get() {
    return newInstance(cartLandingApiPrefetcherProvider.get());
  }

  public static CartLandingApiPrefetchAgentImpl newInstance(
      CartLandingApiPrefetcher cartLandingApiPrefetcher) {
    return new CartLandingApiPrefetchAgentImpl(cartLandingApiPrefetcher);
  }
}
