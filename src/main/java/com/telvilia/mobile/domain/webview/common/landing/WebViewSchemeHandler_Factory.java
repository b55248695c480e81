/*
 * Dagger factory for WebViewSchemeHandler. Each get call pulls a fresh value from each of the
 * three providers and builds a new handler, so each call returns a distinct instance with its own
 * redirect manager. newInstance does the same construction for callers that already hold the
 * dependencies.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks the binding as unscoped, which is why get never caches.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewSchemeHandler_Factory implements Factory<WebViewSchemeHandler> {
  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<NetworkUtilProvider> networkUtilProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  public WebViewSchemeHandler_Factory(Provider<SchemeHandler> schemeHandlerProvider,
      Provider<NetworkUtilProvider> networkUtilProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider) {
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  @Override
  public WebViewSchemeHandler get() {
    // The providers are read in constructor-parameter order on every call.
    return newInstance(schemeHandlerProvider.get(), networkUtilProvider.get(), fontScaleInfoProvider.get());
  }

  public static WebViewSchemeHandler newInstance(SchemeHandler schemeHandler,
      NetworkUtilProvider networkUtilProvider, FontScaleInfoProvider fontScaleInfoProvider) {
    return new WebViewSchemeHandler(schemeHandler, networkUtilProvider, fontScaleInfoProvider);
  }
}
