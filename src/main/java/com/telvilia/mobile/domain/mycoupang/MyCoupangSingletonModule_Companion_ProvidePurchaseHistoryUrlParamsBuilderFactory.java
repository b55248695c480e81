/*
 * Supplies the purchase history URL parameter builder factory, built by the singleton module's
 * companion from a payment model provider that comes in through an injected Provider.
 */
package com.telvilia.mobile.domain.mycoupang;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangSingletonModule_Companion_ProvidePurchaseHistoryUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  /**
   * The Provider is stored, not the payment model provider itself, so that dependency is obtained
   * lazily, at the time get runs, not when the factory is built.
   */
  private final Provider<RocketPayModelProvider> rocketPayModelProviderSource;

  public MyCoupangSingletonModule_Companion_ProvidePurchaseHistoryUrlParamsBuilderFactory(
      Provider<RocketPayModelProvider> rocketPayModelProviderSource) {
    this.rocketPayModelProviderSource = rocketPayModelProviderSource;
  }

  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    // Each call fetches the payment model provider anew and builds a new result, since this
    // factory caches nothing.
    return providePurchaseHistoryUrlParamsBuilder(rocketPayModelProviderSource.get());
  }

  /**
   * Static route for callers that already hold the payment model provider; the companion's result
   * goes through Preconditions.d before it is returned.
   */
  public static UrlParamsBuilderProvider.BuilderFactory providePurchaseHistoryUrlParamsBuilder(
      RocketPayModelProvider rocketPayModelProviderSource) {
    return Preconditions.d(MyCoupangSingletonModule.Companion.providePurchaseHistoryUrlParamsBuilder(rocketPayModelProviderSource));
  }
}
