/*
 * Supplies SellerStoreRemoteIntentBuilderImpl objects through Dagger's Factory contract. The
 * builder takes no dependencies, so get() simply delegates to newInstance(), and each call yields
 * a new object.
 */
package com.telvilia.mobile.domain.seller.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreRemoteIntentBuilderImpl_Factory implements Factory<SellerStoreRemoteIntentBuilderImpl> {
  @Override
  public SellerStoreRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  /**
   * Static entry point that runs the no-argument constructor, usable without going through a
   * Factory instance.
   */
  public static SellerStoreRemoteIntentBuilderImpl newInstance() {
    return new SellerStoreRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final SellerStoreRemoteIntentBuilderImpl_Factory INSTANCE = new SellerStoreRemoteIntentBuilderImpl_Factory();
  }
}
