/*
 * Dagger factory for LayoutMapConfigurationStoreImpl, which needs no dependencies; get delegates
 * to newInstance, so each call builds a new store, and the nested holder creates one shared
 * factory on first access.
 */
package com.telvilia.mobile.common.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LayoutMapConfigurationStoreImpl_Factory implements Factory<LayoutMapConfigurationStoreImpl> {
  @Override
  public LayoutMapConfigurationStoreImpl get() {
    return newInstance();
  }

  public static LayoutMapConfigurationStoreImpl newInstance() {
    return new LayoutMapConfigurationStoreImpl();
  }

  private static final class InstanceHolder {
    static final LayoutMapConfigurationStoreImpl_Factory INSTANCE = new LayoutMapConfigurationStoreImpl_Factory();
  }
}
