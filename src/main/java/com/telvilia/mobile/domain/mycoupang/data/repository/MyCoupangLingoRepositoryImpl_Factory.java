/*
 * Dagger factory for MyCoupangLingoRepositoryImpl: get pulls a MyCoupangLingoDataSource from its
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.mycoupang.data.repository;

import com.telvilia.mobile.domain.mycoupang.data.datasource.MyCoupangLingoDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangLingoRepositoryImpl_Factory implements Factory<MyCoupangLingoRepositoryImpl> {
  private Provider<MyCoupangLingoDataSource> dataSourceProvider;

  @Override
  public MyCoupangLingoRepositoryImpl get() {
    // Every call builds a fresh repository; the provider alone decides whether the data source
    // behind it is shared.
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Static entry for callers already holding a data source, bypassing the provider.
   */
  public static MyCoupangLingoRepositoryImpl newInstance(MyCoupangLingoDataSource dataSource) {
    return new MyCoupangLingoRepositoryImpl(dataSource);
  }
}
