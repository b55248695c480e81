/*
 * Dagger factory for ProductRepositoryImpl. get() resolves a ProductRemoteDataSource and
 * newInstance constructs the repository with it.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.plp.data.datasource.ProductRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  /**
   * Sole dependency, kept as a provider and resolved inside each get() call.
   */
  private final Provider<ProductRemoteDataSource> dataSourceProvider;

  public ProductRepositoryImpl_Factory(Provider<ProductRemoteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Every call builds a distinct repository around the current remote source.
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Direct builder for callers that already hold a ProductRemoteDataSource.
   */
  public static ProductRepositoryImpl newInstance(ProductRemoteDataSource remoteSource) {
    return new ProductRepositoryImpl(remoteSource);
  }
}
