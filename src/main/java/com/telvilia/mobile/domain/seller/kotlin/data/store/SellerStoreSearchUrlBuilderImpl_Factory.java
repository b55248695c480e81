/*
 * Supplies SellerStoreSearchUrlBuilderImpl objects through Dagger's Factory contract. The builder
 * needs no dependencies, so get() delegates to newInstance() and a new builder results each time.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreSearchUrlBuilderImpl_Factory implements Factory<SellerStoreSearchUrlBuilderImpl> {
  @Override
  public SellerStoreSearchUrlBuilderImpl get() {
    return newInstance();
  }

  public static SellerStoreSearchUrlBuilderImpl newInstance() {
    return new SellerStoreSearchUrlBuilderImpl();
  }

  private static final class InstanceHolder {
    static final SellerStoreSearchUrlBuilderImpl_Factory INSTANCE = new SellerStoreSearchUrlBuilderImpl_Factory();
  }
}
