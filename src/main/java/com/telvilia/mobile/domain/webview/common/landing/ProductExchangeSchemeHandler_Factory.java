/*
 * Dagger factory for the exchange scheme handler, which has no dependencies. get delegates to
 * newInstance, so each call constructs a new handler.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductExchangeSchemeHandler_Factory implements Factory<ProductExchangeSchemeHandler> {
  @Override
  public ProductExchangeSchemeHandler get() {
    return newInstance();
  }

  public static ProductExchangeSchemeHandler newInstance() {
    return new ProductExchangeSchemeHandler();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final ProductExchangeSchemeHandler_Factory INSTANCE = new ProductExchangeSchemeHandler_Factory();
  }
}
