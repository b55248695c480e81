/*
 * Builds ProductReviewListSummaryRepositoryImpl objects from a ReviewSummaryRemoteDataSource:
 * get() resolves it from sourceProvider and hands it to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository.productreviewlist;

import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ReviewSummaryRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductReviewListSummaryRepositoryImpl_Factory implements Factory<ProductReviewListSummaryRepositoryImpl> {
  private Provider<ReviewSummaryRemoteDataSource> sourceProvider;

  @Override
  public ProductReviewListSummaryRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Runs the constructor on every call, so separate get() calls never share a repository instance.
   */
  public static ProductReviewListSummaryRepositoryImpl newInstance(
      ReviewSummaryRemoteDataSource source) {
    return new ProductReviewListSummaryRepositoryImpl(source);
  }
}
