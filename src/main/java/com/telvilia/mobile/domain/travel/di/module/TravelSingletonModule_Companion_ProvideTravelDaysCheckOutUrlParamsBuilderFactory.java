/*
 * Supplies the UrlParamsBuilderProvider.BuilderFactory for travel day checkout URLs. get() calls
 * the static provideTravelDaysCheckOutUrlParamsBuilder, which needs no arguments. That method
 * takes the factory from the companion of TravelSingletonModule and returns it through
 * Preconditions.d.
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
public final class TravelSingletonModule_Companion_ProvideTravelDaysCheckOutUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return provideTravelDaysCheckOutUrlParamsBuilder();
  }

  // Takes no parameters, so callers can obtain the builder factory directly without a factory
  // instance or providers.
  public static UrlParamsBuilderProvider.BuilderFactory provideTravelDaysCheckOutUrlParamsBuilder(
      ) {
    return Preconditions.d(TravelSingletonModule.Companion.provideTravelDaysCheckOutUrlParamsBuilder());
  }

  private static final class InstanceHolder {
    static final TravelSingletonModule_Companion_ProvideTravelDaysCheckOutUrlParamsBuilderFactory INSTANCE = new TravelSingletonModule_Companion_ProvideTravelDaysCheckOutUrlParamsBuilderFactory();
  }
}
