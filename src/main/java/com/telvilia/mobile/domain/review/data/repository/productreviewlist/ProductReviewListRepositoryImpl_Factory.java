/*
 * Creates ProductReviewListRepositoryImpl objects: get() obtains a
 * ProductReviewListRemoteDataSource from sourceProvider and passes it to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository.productreviewlist;

import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ProductReviewListRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductReviewListRepositoryImpl_Factory implements Factory<ProductReviewListRepositoryImpl> {
  private Provider<ProductReviewListRemoteDataSource> sourceProvider;

  @Override
  public ProductReviewListRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so it can build a repository from an existing data source without a factory instance;
   * each call runs the constructor and returns a new instance.
   */
  public static ProductReviewListRepositoryImpl newInstance(ProductReviewListRemoteDataSource source) {
    return new ProductReviewListRepositoryImpl(source);
  }
}
