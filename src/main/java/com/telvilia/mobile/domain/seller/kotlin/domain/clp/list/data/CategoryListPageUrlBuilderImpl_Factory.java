/*
 * Dagger factory for CategoryListPageUrlBuilderImpl, which needs no dependencies; get() and
 * newInstance() both return a newly constructed builder each time.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryListPageUrlBuilderImpl_Factory implements Factory<CategoryListPageUrlBuilderImpl> {
  @Override
  public CategoryListPageUrlBuilderImpl get() {
    return newInstance();
  }

  public static CategoryListPageUrlBuilderImpl newInstance() {
    return new CategoryListPageUrlBuilderImpl();
  }

  /**
   * INSTANCE is created lazily, when the JVM first initializes this nested holder class.
   */
  private static final class InstanceHolder {
    static final CategoryListPageUrlBuilderImpl_Factory INSTANCE = new CategoryListPageUrlBuilderImpl_Factory();
  }
}
