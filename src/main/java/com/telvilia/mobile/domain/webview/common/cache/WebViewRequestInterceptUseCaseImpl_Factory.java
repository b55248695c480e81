/*
 * Creates WebViewRequestInterceptUseCaseImpl from a WebResourceRepository, whose
 * getWebResourceResponse answers an intercepted WebView request with a response or null. No scope
 * is declared, so each get call builds a new use case.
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
public final class WebViewRequestInterceptUseCaseImpl_Factory implements Factory<WebViewRequestInterceptUseCaseImpl>
 {
  private Provider<WebResourceRepository> repositoryProvider;

  @Override
  public WebViewRequestInterceptUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static WebViewRequestInterceptUseCaseImpl newInstance(
      WebResourceRepository repository) {
    return new WebViewRequestInterceptUseCaseImpl(repository);
  }
}
