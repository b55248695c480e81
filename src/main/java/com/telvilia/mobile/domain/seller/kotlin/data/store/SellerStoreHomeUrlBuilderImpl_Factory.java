/*
 * Supplies SellerStoreHomeUrlBuilderImpl objects through Dagger's Factory contract. With no
 * dependencies, get() forwards to newInstance(), which returns a new builder each time.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreHomeUrlBuilderImpl_Factory implements Factory<SellerStoreHomeUrlBuilderImpl> {
  @Override
  public SellerStoreHomeUrlBuilderImpl get() {
    return newInstance();
  }

  public static SellerStoreHomeUrlBuilderImpl newInstance() {
    return new SellerStoreHomeUrlBuilderImpl();
  }

  private static final class InstanceHolder {
    static final SellerStoreHomeUrlBuilderImpl_Factory INSTANCE = new SellerStoreHomeUrlBuilderImpl_Factory();
  }
}
