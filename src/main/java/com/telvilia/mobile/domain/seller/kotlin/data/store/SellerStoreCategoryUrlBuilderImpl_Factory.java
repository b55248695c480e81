/*
 * Supplies SellerStoreCategoryUrlBuilderImpl objects through Dagger's Factory contract. The
 * builder has no dependencies, so get() just forwards to newInstance(), which constructs a new
 * object on every call.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreCategoryUrlBuilderImpl_Factory implements Factory<SellerStoreCategoryUrlBuilderImpl> {
  @Override
  public SellerStoreCategoryUrlBuilderImpl get() {
    return newInstance();
  }

  public static SellerStoreCategoryUrlBuilderImpl newInstance() {
    return new SellerStoreCategoryUrlBuilderImpl();
  }

  private static final class InstanceHolder {
    static final SellerStoreCategoryUrlBuilderImpl_Factory INSTANCE = new SellerStoreCategoryUrlBuilderImpl_Factory();
  }
}
