/*
 * Dagger factory for the popup web view handler. get pulls a URL params builder provider and a
 * network util provider from its two providers and passes them to newInstance in the constructor's
 * parameter order. newInstance returns a new handler on each call.
 */
package com.telvilia.mobile.domain.webview.common.landing;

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
public final class PopupWebViewSchemeHandler_Factory implements Factory<PopupWebViewSchemeHandler> {
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public PopupWebViewSchemeHandler get() {
    return newInstance(urlParamsBuilderProvider.get(), networkUtilProvider.get());
  }

  public static PopupWebViewSchemeHandler newInstance(UrlParamsBuilderProvider urlParamsBuilderProvider,
      NetworkUtilProvider networkUtilProvider) {
    return new PopupWebViewSchemeHandler(urlParamsBuilderProvider, networkUtilProvider);
  }
}
