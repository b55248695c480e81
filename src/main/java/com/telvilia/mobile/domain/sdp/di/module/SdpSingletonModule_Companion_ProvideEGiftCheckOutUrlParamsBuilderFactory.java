/*
 * Provides the UrlParamsBuilderProvider.BuilderFactory that SdpSingletonModule's companion builds
 * in provideEGiftCheckOutUrlParamsBuilder. The empty @QualifierMetadata means it answers requests
 * for that type carrying no qualifier, unlike the @SdpApiValidator binding.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdpSingletonModule_Companion_ProvideEGiftCheckOutUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return provideEGiftCheckOutUrlParamsBuilder();
  }

  public static UrlParamsBuilderProvider.BuilderFactory provideEGiftCheckOutUrlParamsBuilder() {
    return Preconditions.d(SdpSingletonModule.Companion.provideEGiftCheckOutUrlParamsBuilder());
  }

  private static final class InstanceHolder {
    /**
     * A nested holder defers creating this instance until InstanceHolder is first used, since Java
     * initializes nested classes lazily.
     */
    static final SdpSingletonModule_Companion_ProvideEGiftCheckOutUrlParamsBuilderFactory INSTANCE = new SdpSingletonModule_Companion_ProvideEGiftCheckOutUrlParamsBuilderFactory();
  }
}
