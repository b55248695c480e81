/*
 * Dagger factory for ProductFilterRepositoryImpl. get() takes a FilterRemoteDataSource from the
 * provider, and newInstance wraps it in a new repository.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.plp.data.datasource.FilterRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductFilterRepositoryImpl_Factory implements Factory<ProductFilterRepositoryImpl> {
  /**
   * The repository's single dependency, resolved on demand inside get().
   */
  private final Provider<FilterRemoteDataSource> dataSourceProvider;

  public ProductFilterRepositoryImpl_Factory(
      Provider<FilterRemoteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ProductFilterRepositoryImpl get() {
    // Each call yields a separate repository instance.
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Lets a caller that already has a remote source build the repository without a provider.
   */
  public static ProductFilterRepositoryImpl newInstance(FilterRemoteDataSource remoteSource) {
    return new ProductFilterRepositoryImpl(remoteSource);
  }
}
