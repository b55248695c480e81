/*
 * Dagger factory for WebViewAdTrackingProviderImpl: get delegates to newInstance, which calls the
 * no-argument constructor on every call. The Singleton scope is only recorded as metadata, and
 * this class caches nothing itself.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched.webview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WebViewAdTrackingProviderImpl_Factory implements Factory<WebViewAdTrackingProviderImpl> {
  @Override
  public WebViewAdTrackingProviderImpl get() {
    return newInstance();
  }

  public static WebViewAdTrackingProviderImpl newInstance() {
    return new WebViewAdTrackingProviderImpl();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE thread-safely, and only when this nested class is
   * first touched.
   */
  private static final class InstanceHolder {
    static final WebViewAdTrackingProviderImpl_Factory INSTANCE = new WebViewAdTrackingProviderImpl_Factory();
  }
}
