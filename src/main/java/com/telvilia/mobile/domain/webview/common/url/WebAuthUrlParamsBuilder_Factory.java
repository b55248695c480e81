/*
 * Dagger factory for WebAuthUrlParamsBuilder: get reads a network object from the provider and
 * passes it to the injected constructor, so each call returns a new builder, while newInstance
 * builds one from a network the caller already holds.
 */
package com.telvilia.mobile.domain.webview.common.url;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebAuthUrlParamsBuilder_Factory implements Factory<WebAuthUrlParamsBuilder> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public WebAuthUrlParamsBuilder get() {
    return newInstance(networkProvider.get());
  }

  public static WebAuthUrlParamsBuilder newInstance(CoupangNetwork network) {
    return new WebAuthUrlParamsBuilder(network);
  }
}
