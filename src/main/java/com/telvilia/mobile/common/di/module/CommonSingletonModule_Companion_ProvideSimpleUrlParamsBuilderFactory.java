/*
 * Builds a UrlParamsBuilderProvider.BuilderFactory from the network instance through
 * CommonSingletonModule.Companion.provideSimpleUrlParamsBuilder. It takes the same input and
 * returns the same type as the Plp factory, but through a different module method.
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

/**
 * The metadata is empty, so this binding is unscoped and get() calls the module each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideSimpleUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return provideSimpleUrlParamsBuilder(networkProvider.get());
  }

  /**
   * Callers that already hold a network instance can use this static method directly.
   */
  public static UrlParamsBuilderProvider.BuilderFactory provideSimpleUrlParamsBuilder(CoupangNetwork network) {
    return Preconditions.d(CommonSingletonModule.Companion.provideSimpleUrlParamsBuilder(network));
  }
}
