/*
 * Dagger factory that builds CategoryListPageLocalDataSourceImpl with no dependencies; get()
 * delegates to newInstance(), which constructs a fresh object on every call.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryListPageLocalDataSourceImpl_Factory implements Factory<CategoryListPageLocalDataSourceImpl> {
  @Override
  public CategoryListPageLocalDataSourceImpl get() {
    return newInstance();
  }

  public static CategoryListPageLocalDataSourceImpl newInstance() {
    return new CategoryListPageLocalDataSourceImpl();
  }

  /**
   * Holder-class idiom: the JVM initializes INSTANCE only when InstanceHolder itself is first
   * loaded, so this factory singleton is created lazily and at most once.
   */
  private static final class InstanceHolder {
    static final CategoryListPageLocalDataSourceImpl_Factory INSTANCE = new CategoryListPageLocalDataSourceImpl_Factory();
  }
}
