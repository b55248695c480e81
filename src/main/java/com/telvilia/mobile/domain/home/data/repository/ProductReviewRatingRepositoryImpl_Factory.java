/*
 * Dagger factory that builds ProductReviewRatingRepositoryImpl around one
 * ProductReviewRatingRemoteDataSource taken from its provider.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.ProductReviewRatingRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductReviewRatingRepositoryImpl_Factory implements Factory<ProductReviewRatingRepositoryImpl> {
  private final Provider<ProductReviewRatingRemoteDataSource> remoteDataSourceProvider;

  public ProductReviewRatingRepositoryImpl_Factory(
      Provider<ProductReviewRatingRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ProductReviewRatingRepositoryImpl get() {
    // The provider is resolved on every call, so each call yields a new repository wrapping
    // whatever data source the provider returns.
    return newInstance(remoteDataSourceProvider.get());
  }

  /**
   * Static path for building the repository from a data source already in hand.
   */
  public static ProductReviewRatingRepositoryImpl newInstance(
      ProductReviewRatingRemoteDataSource remoteDataSource) {
    return new ProductReviewRatingRepositoryImpl(remoteDataSource);
  }
}
