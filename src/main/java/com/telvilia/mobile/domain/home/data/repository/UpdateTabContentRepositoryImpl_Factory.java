/*
 * Dagger factory for UpdateTabContentRepositoryImpl, whose only dependency is the tab content data
 * source, supplied through a provider.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.UpdateTabContentDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UpdateTabContentRepositoryImpl_Factory implements Factory<UpdateTabContentRepositoryImpl> {
  private final Provider<UpdateTabContentDataSource> dataSourceProvider;

  public UpdateTabContentRepositoryImpl_Factory(
      Provider<UpdateTabContentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateTabContentRepositoryImpl get() {
    // Each call resolves the data source provider and returns a new repository.
    return newInstance(dataSourceProvider.get());
  }

  // Builds the repository from a data source the caller already holds.
  public static UpdateTabContentRepositoryImpl newInstance(UpdateTabContentDataSource dataSource) {
    return new UpdateTabContentRepositoryImpl(dataSource);
  }
}
