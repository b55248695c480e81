/*
 * Supplies LiteConfigurationLocalDataSourceImpl to Dagger, backed by a CacheFileManager: get pulls
 * the manager from its provider and newInstance calls the constructor with it.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.data.sharedpref.CacheFileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiteConfigurationLocalDataSourceImpl_Factory implements Factory<LiteConfigurationLocalDataSourceImpl> {
  private Provider<CacheFileManager> managerProvider;

  @Override
  public LiteConfigurationLocalDataSourceImpl get() {
    // Each get produces a new data source; whether the manager object is shared depends on the
    // manager's own binding.
    return newInstance(managerProvider.get());
  }

  public static LiteConfigurationLocalDataSourceImpl newInstance(CacheFileManager manager) {
    return new LiteConfigurationLocalDataSourceImpl(manager);
  }
}
