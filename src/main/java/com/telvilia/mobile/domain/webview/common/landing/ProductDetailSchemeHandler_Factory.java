/*
 * Dagger factory for the product detail scheme handler, which has no dependencies. get delegates
 * to newInstance, so each call returns a new handler.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailSchemeHandler_Factory implements Factory<ProductDetailSchemeHandler> {
  @Override
  public ProductDetailSchemeHandler get() {
    return newInstance();
  }

  public static ProductDetailSchemeHandler newInstance() {
    return new ProductDetailSchemeHandler();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final ProductDetailSchemeHandler_Factory INSTANCE = new ProductDetailSchemeHandler_Factory();
  }
}
