/*
 * Builds ProductReviewListFilterInfoRepositoryImpl objects: get() fetches a
 * ProductReviewListFilterInfoRemoteDataSource from sourceProvider and passes it to newInstance,
 * which invokes the constructor.
 */
package com.telvilia.mobile.domain.review.data.repository.productreviewlist;

import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ProductReviewListFilterInfoRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductReviewListFilterInfoRepositoryImpl_Factory implements Factory<ProductReviewListFilterInfoRepositoryImpl> {
  private Provider<ProductReviewListFilterInfoRemoteDataSource> sourceProvider;

  @Override
  public ProductReviewListFilterInfoRepositoryImpl get() {
    // Nothing is cached, so every call yields a new repository built with whatever data source the
    // provider returns for that call.
    return newInstance(sourceProvider.get());
  }

  public static ProductReviewListFilterInfoRepositoryImpl newInstance(
      ProductReviewListFilterInfoRemoteDataSource source) {
    return new ProductReviewListFilterInfoRepositoryImpl(source);
  }
}
