/*
 * Dagger factory for ProductFilterUrlProvider, which has no dependencies. get delegates to
 * newInstance, which builds a new provider on every call.
 */
package com.telvilia.mobile.domain.plp.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductFilterUrlProvider_Factory implements Factory<ProductFilterUrlProvider> {
  @Override
  public ProductFilterUrlProvider get() {
    return newInstance();
  }

  public static ProductFilterUrlProvider newInstance() {
    return new ProductFilterUrlProvider();
  }

  /**
   * Holder class that creates the shared factory instance only when the holder class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final ProductFilterUrlProvider_Factory INSTANCE = new ProductFilterUrlProvider_Factory();
  }
}
