/*
 * Dagger factory that returns a new TabMenuDataSourceImpl on each get call, with no dependencies.
 */
package com.telvilia.mobile.common.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TabMenuDataSourceImpl_Factory implements Factory<TabMenuDataSourceImpl> {
  @Override
  public TabMenuDataSourceImpl get() {
    return newInstance();
  }

  public static TabMenuDataSourceImpl newInstance() {
    return new TabMenuDataSourceImpl();
  }

  /**
   * A single factory instance, created lazily the first time this nested holder class is touched.
   */
  private static final class InstanceHolder {
    static final TabMenuDataSourceImpl_Factory INSTANCE = new TabMenuDataSourceImpl_Factory();
  }
}
