/*
 * Creates LoyaltyWebViewSchemeHandler objects for Dagger. The URL-parameter-builder and
 * network-utility providers are resolved on each get call, and one new handler is built per call.
 */
package com.telvilia.mobile.domain.loyalty.landing;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyWebViewRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyWebViewSchemeHandler_Factory implements Factory<LoyaltyWebViewSchemeHandler> {
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<LoyaltyWebViewRemoteIntentBuilder> intentBuilderProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public LoyaltyWebViewSchemeHandler get() {
    // Unlike the other two, the intent builder provider is passed on unresolved, so the handler
    // calls get on it only when it opens a screen. The dagger Provider is accepted where
    // newInstance takes a javax.inject.Provider.
    return newInstance(urlParamsBuilderProvider.get(), intentBuilderProvider, networkUtilProvider.get());
  }

  /**
   * Static path for callers that already hold all three dependencies.
   */
  public static LoyaltyWebViewSchemeHandler newInstance(
      UrlParamsBuilderProvider urlParamsBuilderProvider,
      javax.inject.Provider<LoyaltyWebViewRemoteIntentBuilder> intentBuilderProvider,
      NetworkUtilProvider networkUtilProvider) {
    return new LoyaltyWebViewSchemeHandler(urlParamsBuilderProvider, intentBuilderProvider, networkUtilProvider);
  }
}
