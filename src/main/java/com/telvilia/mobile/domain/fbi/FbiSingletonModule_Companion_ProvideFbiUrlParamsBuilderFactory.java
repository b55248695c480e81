/*
 * Generated Dagger factory that supplies the Fbi URL params builder factory. It provides the
 * companion's lambda, not a builder, so consumers invoke it to create each FbiUrlParamsBuilder
 * themselves. get and provideFbiUrlParamsBuilder share one path through Preconditions.d.
 */
package com.telvilia.mobile.domain.fbi;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class FbiSingletonModule_Companion_ProvideFbiUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return provideFbiUrlParamsBuilder();
  }

  public static UrlParamsBuilderProvider.BuilderFactory provideFbiUrlParamsBuilder() {
    return Preconditions.d(FbiSingletonModule.Companion.getFbiUrlParamsBuilderFactory());
  }

  // A single factory instance is enough because the class has no fields and takes no inputs.
  private static final class InstanceHolder {
    static final FbiSingletonModule_Companion_ProvideFbiUrlParamsBuilderFactory INSTANCE = new FbiSingletonModule_Companion_ProvideFbiUrlParamsBuilderFactory();
  }
}
