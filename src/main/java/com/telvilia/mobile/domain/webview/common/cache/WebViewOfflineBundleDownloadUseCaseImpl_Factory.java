/*
 * Creates WebViewOfflineBundleDownloadUseCaseImpl from a WebResourceRepository, the interface that
 * exposes downloadOfflineBundle. No scope is declared, so each get call yields a new use case.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewOfflineBundleDownloadUseCaseImpl_Factory implements Factory<WebViewOfflineBundleDownloadUseCaseImpl>
 {
  private Provider<WebResourceRepository> repositoryProvider;

  @Override
  public WebViewOfflineBundleDownloadUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static WebViewOfflineBundleDownloadUseCaseImpl newInstance(
      WebResourceRepository repository) {
    return new WebViewOfflineBundleDownloadUseCaseImpl(repository);
  }
}
