/*
 * Supplies SimilarProductsRepositoryImpl to Dagger from a provider of the similar-products data
 * source. get() asks the provider for a source every time and builds a new repository from it
 * through newInstance.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.SimilarProductsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SimilarProductsRepositoryImpl_Factory implements Factory<SimilarProductsRepositoryImpl> {
  private final Provider<SimilarProductsDataSource> sourceProvider;

  public SimilarProductsRepositoryImpl_Factory(Provider<SimilarProductsDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SimilarProductsRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Lets callers that already hold a data source build the repository without a provider.
   */
  public static SimilarProductsRepositoryImpl newInstance(SimilarProductsDataSource source) {
    return new SimilarProductsRepositoryImpl(source);
  }
}
