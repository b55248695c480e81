/*
 * Dagger factory for ReviewRepurchaseReviewProductsRepositoryImpl: get reads one remote data
 * source from its provider and delegates construction to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewRepurchaseReviewProductsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewRepurchaseReviewProductsRepositoryImpl_Factory implements Factory<ReviewRepurchaseReviewProductsRepositoryImpl> {
  private Provider<ReviewRepurchaseReviewProductsRemoteDataSource> sourceProvider;

  @Override
  public ReviewRepurchaseReviewProductsRepositoryImpl get() {
    // A new repository is made per call, with the source the provider returns at that moment.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so code or tests can build the repository with a chosen remote data source without a
   * provider.
   */
  public static ReviewRepurchaseReviewProductsRepositoryImpl newInstance(
      ReviewRepurchaseReviewProductsRemoteDataSource source) {
    return new ReviewRepurchaseReviewProductsRepositoryImpl(source);
  }
}
