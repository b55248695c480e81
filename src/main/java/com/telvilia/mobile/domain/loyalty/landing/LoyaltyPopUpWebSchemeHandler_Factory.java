/*
 * Builds LoyaltyPopUpWebSchemeHandler objects for Dagger from a URL-parameter-builder provider and
 * a network-utility provider.
 */
package com.telvilia.mobile.domain.loyalty.landing;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyPopUpWebSchemeHandler_Factory implements Factory<LoyaltyPopUpWebSchemeHandler> {
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public LoyaltyPopUpWebSchemeHandler get() {
    // Both providers are resolved at the moment of each get call and passed to newInstance, so
    // every call yields a new handler.
    return newInstance(urlParamsBuilderProvider.get(), networkUtilProvider.get());
  }

  /**
   * Static so that a caller that already holds both dependencies can build a handler without going
   * through a factory.
   */
  public static LoyaltyPopUpWebSchemeHandler newInstance(
      UrlParamsBuilderProvider urlParamsBuilderProvider, NetworkUtilProvider networkUtilProvider) {
    return new LoyaltyPopUpWebSchemeHandler(urlParamsBuilderProvider, networkUtilProvider);
  }
}
