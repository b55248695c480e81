/*
 * Dagger factory for UpdateTabContentRepositoryImpl. get() resolves an UpdateTabContentDataSource
 * from its provider and newInstance wraps it in a new repository.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.plp.data.datasource.UpdateTabContentDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateTabContentRepositoryImpl_Factory implements Factory<UpdateTabContentRepositoryImpl> {
  /**
   * Held as a provider so the data source is obtained at get() time rather than when the factory
   * is built.
   */
  private final Provider<UpdateTabContentDataSource> dataSourceProvider;

  public UpdateTabContentRepositoryImpl_Factory(
      Provider<UpdateTabContentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateTabContentRepositoryImpl get() {
    // Each call produces a separate repository around the data source the provider returns then.
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Static entry for building the repository from an existing data source without going through a
   * provider.
   */
  public static UpdateTabContentRepositoryImpl newInstance(UpdateTabContentDataSource dataSource) {
    return new UpdateTabContentRepositoryImpl(dataSource);
  }
}
