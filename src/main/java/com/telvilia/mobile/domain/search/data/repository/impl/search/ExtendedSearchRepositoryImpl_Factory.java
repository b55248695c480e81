/*
 * Supplies ExtendedSearchRepositoryImpl objects to Dagger: get() fetches an
 * ExtendedSearchDataSource from the provider field and passes it through newInstance to the
 * repository constructor.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.search;

import com.telvilia.mobile.domain.search.data.datasource.search.ExtendedSearchDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExtendedSearchRepositoryImpl_Factory implements Factory<ExtendedSearchRepositoryImpl> {
  private Provider dataSourceProvider;

  /**
   * Constructs a repository from a data source the caller already holds.
   */
  public static ExtendedSearchRepositoryImpl newInstance(ExtendedSearchDataSource dataSource) {
    return new ExtendedSearchRepositoryImpl(dataSource);
  }

  @Override
  public ExtendedSearchRepositoryImpl get() {
    // The raw provider result is cast to the data source type, and a fresh repository is made on
    // every call.
    return newInstance((ExtendedSearchDataSource) dataSourceProvider.get());
  }
}
