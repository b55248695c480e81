/*
 * Dagger factory for BrandshopSchemeHandler; get delegates to newInstance, which builds a new
 * handler with the no-argument constructor on each call.
 */
package com.telvilia.mobile.domain.brandshop.landing.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrandshopSchemeHandler_Factory implements Factory<BrandshopSchemeHandler> {
  @Override
  public BrandshopSchemeHandler get() {
    return newInstance();
  }

  public static BrandshopSchemeHandler newInstance() {
    return new BrandshopSchemeHandler();
  }

  /**
   * Single factory instance, created when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final BrandshopSchemeHandler_Factory INSTANCE = new BrandshopSchemeHandler_Factory();
  }
}
