/*
 * Dagger factory for LocalRecentKeywordDataSourceImpl: get resolves the CacheFileManager from its
 * provider when called and passes it to newInstance, which constructs a new data source each time;
 * newInstance can also be called directly with a manager.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.data.sharedpref.CacheFileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalRecentKeywordDataSourceImpl_Factory implements Factory<LocalRecentKeywordDataSourceImpl> {
  private Provider<CacheFileManager> cacheFileManagerProvider;

  @Override
  public LocalRecentKeywordDataSourceImpl get() {
    return newInstance(cacheFileManagerProvider.get());
  }

  public static LocalRecentKeywordDataSourceImpl newInstance(CacheFileManager cacheFileManager) {
    return new LocalRecentKeywordDataSourceImpl(cacheFileManager);
  }
}
