/*
 * Dagger factory for PlpAddToCartUrlProvider, which has no dependencies. get delegates to
 * newInstance, which builds a new provider on every call.
 */
package com.telvilia.mobile.domain.plp.util.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlpAddToCartUrlProvider_Factory implements Factory<PlpAddToCartUrlProvider> {
  @Override
  public PlpAddToCartUrlProvider get() {
    return newInstance();
  }

  public static PlpAddToCartUrlProvider newInstance() {
    return new PlpAddToCartUrlProvider();
  }

  /**
   * Holder class that creates the shared factory instance only when the holder class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final PlpAddToCartUrlProvider_Factory INSTANCE = new PlpAddToCartUrlProvider_Factory();
  }
}
