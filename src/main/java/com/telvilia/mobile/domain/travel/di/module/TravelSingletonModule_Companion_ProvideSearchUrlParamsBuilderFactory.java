/*
 * Supplies the UrlParamsBuilderProvider.BuilderFactory for search URLs without any dependencies.
 * get() only calls the static provideSearchUrlParamsBuilder, which obtains the factory from the
 * companion of TravelSingletonModule and returns it through Preconditions.d.
 */
package com.telvilia.mobile.domain.travel.di.module;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelSingletonModule_Companion_ProvideSearchUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return provideSearchUrlParamsBuilder();
  }

  // Declares no scope, so this class caches nothing and each call asks the module again.
  public static UrlParamsBuilderProvider.BuilderFactory provideSearchUrlParamsBuilder() {
    return Preconditions.d(TravelSingletonModule.Companion.provideSearchUrlParamsBuilder());
  }

  private static final class InstanceHolder {
    static final TravelSingletonModule_Companion_ProvideSearchUrlParamsBuilderFactory INSTANCE = new TravelSingletonModule_Companion_ProvideSearchUrlParamsBuilderFactory();
  }
}
