/*
 * Dagger factory for RetainFilterRepositoryImpl. get() takes a RetainFilterDataSource from its
 * provider and passes it to newInstance, which builds the repository.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.plp.data.datasource.RetainFilterDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetainFilterRepositoryImpl_Factory implements Factory<RetainFilterRepositoryImpl> {
  /**
   * Only dependency; it is resolved when get() runs, not when the factory is created.
   */
  private final Provider<RetainFilterDataSource> dataSourceProvider;

  public RetainFilterRepositoryImpl_Factory(
      Provider<RetainFilterDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RetainFilterRepositoryImpl get() {
    // A new repository is built on each call.
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Static builder that lets code with a RetainFilterDataSource skip the provider.
   */
  public static RetainFilterRepositoryImpl newInstance(RetainFilterDataSource dataSource) {
    return new RetainFilterRepositoryImpl(dataSource);
  }
}
