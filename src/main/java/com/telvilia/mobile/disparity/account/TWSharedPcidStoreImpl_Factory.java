/*
 * Dagger factory for TWSharedPcidStoreImpl. The store needs no dependencies, so get forwards to
 * newInstance and returns a new object on each call.
 */
package com.telvilia.mobile.disparity.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TWSharedPcidStoreImpl_Factory implements Factory<TWSharedPcidStoreImpl> {
  @Override
  public TWSharedPcidStoreImpl get() {
    return newInstance();
  }

  public static TWSharedPcidStoreImpl newInstance() {
    return new TWSharedPcidStoreImpl();
  }

  /**
   * Holder-class idiom: INSTANCE is created only when this nested class is first used.
   */
  private static final class InstanceHolder {
    static final TWSharedPcidStoreImpl_Factory INSTANCE = new TWSharedPcidStoreImpl_Factory();
  }
}
