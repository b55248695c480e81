/*
 * Dagger factory that builds the recent keyword data source around a CacheFileManager.
 */
package com.telvilia.mobile.domain.search.data.datasource.recentkeyword;

import com.telvilia.mobile.common.data.sharedpref.CacheFileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentKeywordListDataSourceImpl_Factory implements Factory<RecentKeywordListDataSourceImpl> {
    private Provider cacheFileManagerProvider;

    @Override
    public RecentKeywordListDataSourceImpl get() {
        // Each get() resolves the cache file manager provider and returns a new instance, and the
        // empty scope metadata means no instance is reused at this level.
        return newInstance((CacheFileManager) this.cacheFileManagerProvider.get());
    }

    public static RecentKeywordListDataSourceImpl newInstance(CacheFileManager cacheFileManager) {
        return new RecentKeywordListDataSourceImpl(cacheFileManager);
    }
}
