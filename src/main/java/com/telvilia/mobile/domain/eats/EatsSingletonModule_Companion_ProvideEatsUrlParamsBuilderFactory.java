/*
 * Generated Dagger factory that exposes the Companion's UrlParamsBuilderProvider.BuilderFactory,
 * with get() delegating to the static provideEatsUrlParamsBuilder.
 */
package com.telvilia.mobile.domain.eats;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EatsSingletonModule_Companion_ProvideEatsUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return provideEatsUrlParamsBuilder();
  }

  public static UrlParamsBuilderProvider.BuilderFactory provideEatsUrlParamsBuilder() {
    // Each call gets a new lambda from the Companion; an EatsUrlParamsBuilder is constructed only
    // when that lambda is invoked, one per invocation.
    return Preconditions.d(EatsSingletonModule.Companion.getUrlParamsBuilderFactory());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises this holder class on first access, so INSTANCE is created lazily and
     * only once.
     */
    static final EatsSingletonModule_Companion_ProvideEatsUrlParamsBuilderFactory INSTANCE = new EatsSingletonModule_Companion_ProvideEatsUrlParamsBuilderFactory();
  }
}
