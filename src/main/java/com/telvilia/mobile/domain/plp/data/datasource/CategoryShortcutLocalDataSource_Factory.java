/*
 * Dagger factory for the local category shortcut source: get() takes a data store from the
 * provider and passes it to newInstance, which wraps the constructor call and can also be used
 * with a store supplied by hand.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryShortcutLocalDataSource_Factory implements Factory<CategoryShortcutLocalDataSource> {
  private Provider<CategoryShortcutDataStore> storeProvider;

  @Override
  public CategoryShortcutLocalDataSource get() {
    return newInstance(storeProvider.get());
  }

  public static CategoryShortcutLocalDataSource newInstance(CategoryShortcutDataStore store) {
    return new CategoryShortcutLocalDataSource(store);
  }
}
