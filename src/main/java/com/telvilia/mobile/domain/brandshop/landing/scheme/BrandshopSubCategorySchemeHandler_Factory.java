/*
 * Dagger factory that creates a new BrandshopSubCategorySchemeHandler on every get, through
 * newInstance and the handler's no-argument constructor.
 */
package com.telvilia.mobile.domain.brandshop.landing.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrandshopSubCategorySchemeHandler_Factory implements Factory<BrandshopSubCategorySchemeHandler> {
  @Override
  public BrandshopSubCategorySchemeHandler get() {
    return newInstance();
  }

  public static BrandshopSubCategorySchemeHandler newInstance() {
    return new BrandshopSubCategorySchemeHandler();
  }

  /**
   * Holder idiom keeps one factory instance, created only when InstanceHolder is first accessed.
   */
  private static final class InstanceHolder {
    static final BrandshopSubCategorySchemeHandler_Factory INSTANCE = new BrandshopSubCategorySchemeHandler_Factory();
  }
}
