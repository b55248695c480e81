/*
 * Dagger factory for the checkout intent builder, whose one dependency, the landing API
 * prefetcher, comes from a provider.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink;

import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLandingApiPrefetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutRemoteIntentBuilderImpl_Factory implements Factory<CheckoutRemoteIntentBuilderImpl> {
  private Provider<CheckoutLandingApiPrefetcher> prefetcherProvider;
  public CheckoutRemoteIntentBuilderImpl_Factory(Provider<CheckoutLandingApiPrefetcher> prefetcherProvider) {
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public CheckoutRemoteIntentBuilderImpl get() {
    // The provider is queried on every get(), so each new builder gets whatever prefetcher the
    // provider returns at that moment, not one captured when the factory was built.
    return newInstance(prefetcherProvider.get());
  }

  public static CheckoutRemoteIntentBuilderImpl newInstance(CheckoutLandingApiPrefetcher prefetcher) {
    return new CheckoutRemoteIntentBuilderImpl(prefetcher);
  }
}
