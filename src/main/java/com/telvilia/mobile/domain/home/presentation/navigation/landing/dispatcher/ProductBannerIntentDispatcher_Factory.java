/*
 * Dagger Factory that builds a ProductBannerIntentDispatcher on every get() call. It hands the
 * constructor the stored provider itself rather than a value taken from it, so the dispatcher
 * decides when to call it.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductBannerIntentDispatcher_Factory implements Factory<ProductBannerIntentDispatcher> {
  private final Provider providerProvider;

  public ProductBannerIntentDispatcher_Factory(Provider providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ProductBannerIntentDispatcher get() {
    // Nothing is cached, so each call returns a new dispatcher.
    return newInstance(providerProvider);
  }

  public static ProductBannerIntentDispatcher newInstance(javax.inject.Provider provider) {
    return new ProductBannerIntentDispatcher(provider);
  }
}
