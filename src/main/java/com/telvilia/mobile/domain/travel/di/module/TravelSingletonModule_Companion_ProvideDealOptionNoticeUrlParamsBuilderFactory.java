/*
 * Supplies the UrlParamsBuilderProvider.BuilderFactory used for deal option notice URLs. get()
 * resolves the network from its provider and passes it to the static
 * provideDealOptionNoticeUrlParamsBuilder. That method lets the companion of TravelSingletonModule
 * create the factory and returns it through Preconditions.d.
 */
package com.telvilia.mobile.domain.travel.di.module;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelSingletonModule_Companion_ProvideDealOptionNoticeUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    // The network provider is queried on each call; this class stores no factory between calls.
    return provideDealOptionNoticeUrlParamsBuilder(networkProvider.get());
  }

  public static UrlParamsBuilderProvider.BuilderFactory provideDealOptionNoticeUrlParamsBuilder(
      CoupangNetwork network) {
    return Preconditions.d(TravelSingletonModule.Companion.provideDealOptionNoticeUrlParamsBuilder(network));
  }
}
