/*
 * Dagger factory for CategoryModelProviderImpl. It has no dependencies, so both entry points build
 * a new provider with the no-argument constructor.
 */
package com.telvilia.mobile.domain.category;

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
public final class CategoryModelProviderImpl_Factory implements Factory<CategoryModelProviderImpl> {
  // Delegates to newInstance, so each get() call returns a separate instance.
  @Override
  public CategoryModelProviderImpl get() {
    return newInstance();
  }

  public static CategoryModelProviderImpl newInstance() {
    return new CategoryModelProviderImpl();
  }

  private static final class InstanceHolder {
    static final CategoryModelProviderImpl_Factory INSTANCE = new CategoryModelProviderImpl_Factory();
  }
}
