/*
 * Dagger factory that supplies a UrlParamsBuilderProvider.BuilderFactory created by
 * PlpSingletonModule.Companion.createBuilderFactory, with no dependencies and no recorded scope.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideCategoryTabUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return provideCategoryTabUrlParamsBuilder();
  }

  /**
   * This method keeps no reference to what the companion returns, so repeated calls each go back
   * to the companion.
   */
  public static UrlParamsBuilderProvider.BuilderFactory provideCategoryTabUrlParamsBuilder() {
    return Preconditions.d(PlpSingletonModule.Companion.createBuilderFactory());
  }

  /**
   * The holder class gives one shared factory instance, created on first access because class
   * initialization is lazy.
   */
  private static final class InstanceHolder {
    static final PlpSingletonModule_Companion_ProvideCategoryTabUrlParamsBuilderFactory INSTANCE = new PlpSingletonModule_Companion_ProvideCategoryTabUrlParamsBuilderFactory();
  }
}
