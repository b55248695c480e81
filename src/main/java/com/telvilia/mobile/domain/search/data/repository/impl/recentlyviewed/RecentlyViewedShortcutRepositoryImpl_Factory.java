/*
 * Builds RecentlyViewedShortcutRepositoryImpl objects for Dagger: get() takes a
 * RecentlyViewedDataSource from the held provider and hands it to newInstance, which runs the
 * constructor.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.recentlyviewed;

import com.telvilia.mobile.domain.search.data.datasource.recentlyviewed.RecentlyViewedDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentlyViewedShortcutRepositoryImpl_Factory implements Factory<RecentlyViewedShortcutRepositoryImpl> {
  private Provider dataSourceProvider;

  /**
   * Builds a repository directly from a supplied data source, with no provider involved.
   */
  public static RecentlyViewedShortcutRepositoryImpl newInstance(RecentlyViewedDataSource dataSource) {
    return new RecentlyViewedShortcutRepositoryImpl(dataSource);
  }

  @Override
  public RecentlyViewedShortcutRepositoryImpl get() {
    // The provider is raw, so its result needs this cast, and each get() call builds a new
    // repository.
    return newInstance((RecentlyViewedDataSource) dataSourceProvider.get());
  }
}
