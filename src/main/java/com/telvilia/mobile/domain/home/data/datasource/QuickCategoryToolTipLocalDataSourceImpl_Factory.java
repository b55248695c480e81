/*
 * Supplies QuickCategoryToolTipLocalDataSourceImpl objects, which need no dependencies. get()
 * delegates to newInstance, which calls the no-argument constructor, so every call makes a new
 * object.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class QuickCategoryToolTipLocalDataSourceImpl_Factory implements Factory<QuickCategoryToolTipLocalDataSourceImpl> {
  @Override
  public QuickCategoryToolTipLocalDataSourceImpl get() {
    return newInstance();
  }

  public static QuickCategoryToolTipLocalDataSourceImpl newInstance() {
    return new QuickCategoryToolTipLocalDataSourceImpl();
  }

  /**
   * Initialization-on-demand holder: the JVM creates INSTANCE once, the first time InstanceHolder
   * is accessed, with no explicit locking.
   */
  private static final class InstanceHolder {
    static final QuickCategoryToolTipLocalDataSourceImpl_Factory INSTANCE = new QuickCategoryToolTipLocalDataSourceImpl_Factory();
  }
}
