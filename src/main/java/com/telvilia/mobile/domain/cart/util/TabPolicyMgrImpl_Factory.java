/*
 * Dagger factory for TabPolicyMgrImpl, which has no dependencies; get() delegates to newInstance,
 * so each call builds a new object.
 */
package com.telvilia.mobile.domain.cart.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TabPolicyMgrImpl_Factory implements Factory<TabPolicyMgrImpl> {
  @Override
  public TabPolicyMgrImpl get() {
    return newInstance();
  }

  public static TabPolicyMgrImpl newInstance() {
    return new TabPolicyMgrImpl();
  }

  /**
   * Holds a single factory instance, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final TabPolicyMgrImpl_Factory INSTANCE = new TabPolicyMgrImpl_Factory();
  }
}
