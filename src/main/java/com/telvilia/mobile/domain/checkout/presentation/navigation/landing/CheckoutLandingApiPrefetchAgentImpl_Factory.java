/*
 * Dagger factory for CheckoutLandingApiPrefetchAgentImpl: get pulls a CheckoutLandingApiPrefetcher
 * from its provider and hands it to newInstance, which can also be called directly when a
 * prefetcher is already at hand.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutLandingApiPrefetchAgentImpl_Factory implements Factory<CheckoutLandingApiPrefetchAgentImpl> {
  private Provider<CheckoutLandingApiPrefetcher> prefetcherProvider;

  @Override
  public CheckoutLandingApiPrefetchAgentImpl get() {
    // The provider is queried on every get, so whether agents share one prefetcher depends on how
    // that provider is scoped.
    return newInstance(prefetcherProvider.get());
  }

  public static CheckoutLandingApiPrefetchAgentImpl newInstance(
      CheckoutLandingApiPrefetcher prefetcher) {
    return new CheckoutLandingApiPrefetchAgentImpl(prefetcher);
  }
}
