/*
 * Dagger factory for CategoryUrlProviderImpl. It has no dependencies, so each call creates a new
 * provider.
 */
package com.telvilia.mobile.domain.category.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryUrlProviderImpl_Factory implements Factory<CategoryUrlProviderImpl> {
  // Delegates to newInstance; no caching or scoping is applied here.
  @Override
  public CategoryUrlProviderImpl get() {
    return newInstance();
  }

  public static CategoryUrlProviderImpl newInstance() {
    return new CategoryUrlProviderImpl();
  }

  private static final class InstanceHolder {
    static final CategoryUrlProviderImpl_Factory INSTANCE = new CategoryUrlProviderImpl_Factory();
  }
}
