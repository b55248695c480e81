/*
 * Builds a UrlParamsBuilderProvider.BuilderFactory through
 * CommonSingletonModule.Companion.providePlpUrlParamsBuilder from the network instance that get()
 * takes from networkProvider. The Simple variant takes the same input and returns the same type
 * through a different module method.
 */
package com.telvilia.mobile.common.di.module;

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
public final class CommonSingletonModule_Companion_ProvidePlpUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return providePlpUrlParamsBuilder(networkProvider.get());
  }

  /**
   * The static form lets a caller that already holds the network instance skip the provider.
   */
  public static UrlParamsBuilderProvider.BuilderFactory providePlpUrlParamsBuilder(CoupangNetwork network) {
    return Preconditions.d(CommonSingletonModule.Companion.providePlpUrlParamsBuilder(network));
  }
}
