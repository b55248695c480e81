/*
 * Dagger factory for PurchaseHistoryUrlParamsBuilderImpl. It holds a Provider of
 * RocketPayModelProvider and passes the resolved value into the builder's constructor.
 */
package com.telvilia.mobile.domain.mycoupang.url;

import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PurchaseHistoryUrlParamsBuilderImpl_Factory implements Factory<PurchaseHistoryUrlParamsBuilderImpl> {
  private final Provider<RocketPayModelProvider> providerProvider;

  public PurchaseHistoryUrlParamsBuilderImpl_Factory(
      Provider<RocketPayModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public PurchaseHistoryUrlParamsBuilderImpl get() {
    // Every call resolves the provider again and builds a new builder, so this factory never
    // caches a builder itself.
    return newInstance(providerProvider.get());
  }

  public static PurchaseHistoryUrlParamsBuilderImpl newInstance(
      RocketPayModelProvider provider) {
    return new PurchaseHistoryUrlParamsBuilderImpl(provider);
  }
}
