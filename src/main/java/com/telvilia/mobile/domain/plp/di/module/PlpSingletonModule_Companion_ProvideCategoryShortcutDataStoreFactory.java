/*
 * Dagger factory that creates the CategoryShortcutDataStore through
 * PlpSingletonModule.Companion.createCategoryShortcutDataStore and takes no inputs.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.domain.plp.data.datasource.CategoryShortcutDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears only as scope metadata; this class returns a newly created store on each
 * get(), so keeping one store needs caching outside it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PlpSingletonModule_Companion_ProvideCategoryShortcutDataStoreFactory implements Factory<CategoryShortcutDataStore> {
  @Override
  public CategoryShortcutDataStore get() {
    return provideCategoryShortcutDataStore();
  }

  public static CategoryShortcutDataStore provideCategoryShortcutDataStore() {
    return Preconditions.d(PlpSingletonModule.Companion.createCategoryShortcutDataStore());
  }

  /**
   * The factory is stateless, so a single lazily initialized instance in this holder is enough.
   */
  private static final class InstanceHolder {
    static final PlpSingletonModule_Companion_ProvideCategoryShortcutDataStoreFactory INSTANCE = new PlpSingletonModule_Companion_ProvideCategoryShortcutDataStoreFactory();
  }
}
