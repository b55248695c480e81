/*
 * Builds the ProductBannerIntentDispatcher that the activity-scoped HomeIntentDispatcher factory
 * in this document takes as an input. Unlike the other factories here, it reads no value from its
 * provider field.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.ProductBannerIntentDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeSingletonModule_Companion_ProvideProductBannerIntentDispatcherFactory implements Factory<ProductBannerIntentDispatcher> {
  private Provider provider;

  @Override
  public ProductBannerIntentDispatcher get() {
    // The provider itself is handed over, not the value it provides.
    return provideProductBannerIntentDispatcher(provider);
  }

  /**
   * Any get() on the provider happens inside the module method, as late and as often as that
   * method chooses, not once here.
   */
  public static ProductBannerIntentDispatcher provideProductBannerIntentDispatcher(
      javax.inject.Provider provider) {
    return Preconditions.d(HomeSingletonModule.Companion.provideProductBannerIntentDispatcher(provider));
  }
}
