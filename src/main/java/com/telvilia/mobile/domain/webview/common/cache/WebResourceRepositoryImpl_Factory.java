/*
 * Creates WebResourceRepositoryImpl from two data sources: the offline bundle data source, and a
 * second WebResourceDataSource chosen by the NativeImageCacheDataSource qualifier.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.webview.common.cache.di.NativeImageCacheDataSource")
@DaggerGenerated
public final class WebResourceRepositoryImpl_Factory implements Factory<WebResourceRepositoryImpl> {
  private Provider<WebOfflineBundleDataSource> dataSourceProvider;

  /**
   * Only the qualifier tells this binding apart from the offline bundle source, which is also a
   * WebResourceDataSource. Without it, the graph could not tell which WebResourceDataSource to
   * inject here.
   */
  private Provider<WebResourceDataSource> nativeImageDataSourceProvider;

  @Override
  public WebResourceRepositoryImpl get() {
    return newInstance(dataSourceProvider.get(), nativeImageDataSourceProvider.get());
  }

  public static WebResourceRepositoryImpl newInstance(WebOfflineBundleDataSource dataSource,
      WebResourceDataSource nativeImageDataSource) {
    return new WebResourceRepositoryImpl(dataSource, nativeImageDataSource);
  }
}
