/*
 * Dagger factory for the product Q&A scheme handler, which has no dependencies. get delegates to
 * newInstance, so every call returns a new handler.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductQnaSchemeHandler_Factory implements Factory<ProductQnaSchemeHandler> {
  @Override
  public ProductQnaSchemeHandler get() {
    return newInstance();
  }

  public static ProductQnaSchemeHandler newInstance() {
    return new ProductQnaSchemeHandler();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final ProductQnaSchemeHandler_Factory INSTANCE = new ProductQnaSchemeHandler_Factory();
  }
}
