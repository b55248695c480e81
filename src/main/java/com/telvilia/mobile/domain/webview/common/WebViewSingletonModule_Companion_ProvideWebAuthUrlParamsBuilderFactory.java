/*
 * Dagger factory for the web auth URL parameter builder factory, the only one of these URL
 * factories that takes a dependency. get() fetches the network object from networkProvider and
 * hands it to the static method. That method passes the module's result through Preconditions.d.
 */
package com.telvilia.mobile.domain.webview.common;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewSingletonModule_Companion_ProvideWebAuthUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  // Queried on every get(), so each call uses whatever network object this provider supplies at
  // that time.
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return provideWebAuthUrlParamsBuilder(networkProvider.get());
  }

  public static UrlParamsBuilderProvider.BuilderFactory provideWebAuthUrlParamsBuilder(CoupangNetwork network) {
    return Preconditions.d(WebViewSingletonModule.Companion.provideWebAuthUrlParamsBuilder(network));
  }
}
