/*
 * Assembles the singleton-scoped WebViewCacheManager from cache preferences, monitoring logging
 * and five use cases: request interception, cached HTML loading, offline bundle download, offline
 * bundle info sync and online URL lookup. The factories for those five use cases each take a
 * WebResourceRepository. The component keeps one manager, although each get call here builds a new
 * one.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import com.telvilia.mobile.domain.webview.common.cache.logging.WebMonitoringEventLogging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebViewCacheManager_Factory implements Factory<WebViewCacheManager> {
  private Provider<WebCacheSharedPref> prefProvider;

  private Provider<WebViewRequestInterceptUseCase> requestInterceptUseCaseProvider;

  private Provider<LoadCachedHtmlUseCase> loadCachedHtmlUseCaseProvider;

  private Provider<WebViewOfflineBundleDownloadUseCase> offlineBundleDownloadUseCaseProvider;

  private Provider<WebViewOfflineBundleInfoSyncUseCase> offlineBundleInfoSyncUseCaseProvider;

  private Provider<WebMonitoringEventLogging> loggingProvider;

  private Provider<GetOnlineUrlUseCase> getOnlineUrlUseCaseProvider;

  @Override
  public WebViewCacheManager get() {
    // Arguments go in by position, in the constructor's order. The logging instance is sixth, just
    // before the online URL use case.
    return newInstance(prefProvider.get(), requestInterceptUseCaseProvider.get(), loadCachedHtmlUseCaseProvider.get(), offlineBundleDownloadUseCaseProvider.get(), offlineBundleInfoSyncUseCaseProvider.get(), loggingProvider.get(), getOnlineUrlUseCaseProvider.get());
  }

  public static WebViewCacheManager newInstance(WebCacheSharedPref pref,
      WebViewRequestInterceptUseCase requestInterceptUseCase,
      LoadCachedHtmlUseCase loadCachedHtmlUseCase,
      WebViewOfflineBundleDownloadUseCase offlineBundleDownloadUseCase,
      WebViewOfflineBundleInfoSyncUseCase offlineBundleInfoSyncUseCase,
      WebMonitoringEventLogging useCase, GetOnlineUrlUseCase getOnlineUrlUseCase) {
    return new WebViewCacheManager(pref, requestInterceptUseCase, loadCachedHtmlUseCase, offlineBundleDownloadUseCase, offlineBundleInfoSyncUseCase, useCase, getOnlineUrlUseCase);
  }
}
