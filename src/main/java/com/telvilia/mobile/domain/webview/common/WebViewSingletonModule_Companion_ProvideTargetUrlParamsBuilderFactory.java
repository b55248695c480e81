/*
 * Dagger factory for the target URL parameter builder factory. get() delegates to the static
 * provideTargetUrlParamsBuilder(), which calls
 * WebViewSingletonModule.Companion.provideTargetUrlParamsBuilder() and returns the result through
 * Preconditions.d. The class holds no state of its own, so every call reaches the module again.
 */
package com.telvilia.mobile.domain.webview.common;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewSingletonModule_Companion_ProvideTargetUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return provideTargetUrlParamsBuilder();
  }

  public static UrlParamsBuilderProvider.BuilderFactory provideTargetUrlParamsBuilder() {
    return Preconditions.d(WebViewSingletonModule.Companion.provideTargetUrlParamsBuilder());
  }

  // Holds one shared instance of this stateless factory, created only when this holder class is
  // first loaded.
  private static final class InstanceHolder {
    static final WebViewSingletonModule_Companion_ProvideTargetUrlParamsBuilderFactory INSTANCE = new WebViewSingletonModule_Companion_ProvideTargetUrlParamsBuilderFactory();
  }
}
