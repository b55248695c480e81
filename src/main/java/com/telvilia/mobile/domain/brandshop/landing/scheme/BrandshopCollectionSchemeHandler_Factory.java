/*
 * Dagger factory that supplies BrandshopCollectionSchemeHandler instances; get goes through
 * newInstance to the no-argument constructor, so each request yields a new handler.
 */
package com.telvilia.mobile.domain.brandshop.landing.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrandshopCollectionSchemeHandler_Factory implements Factory<BrandshopCollectionSchemeHandler> {
  @Override
  public BrandshopCollectionSchemeHandler get() {
    return newInstance();
  }

  public static BrandshopCollectionSchemeHandler newInstance() {
    return new BrandshopCollectionSchemeHandler();
  }

  /**
   * Holder idiom: INSTANCE is created when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final BrandshopCollectionSchemeHandler_Factory INSTANCE = new BrandshopCollectionSchemeHandler_Factory();
  }
}
