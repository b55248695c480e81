/*
 * Dagger factory for ReviewableProductListRepositoryImpl: get takes one
 * ReviewableProductListRemoteDataSource from its provider and hands it to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewableProductListRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewableProductListRepositoryImpl_Factory implements Factory<ReviewableProductListRepositoryImpl> {
  private Provider<ReviewableProductListRemoteDataSource> sourceProvider;

  @Override
  public ReviewableProductListRepositoryImpl get() {
    // A new repository is built per call, with the source the provider returns at that moment.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so callers can build the repository directly from a chosen source without going
   * through a provider.
   */
  public static ReviewableProductListRepositoryImpl newInstance(
      ReviewableProductListRemoteDataSource source) {
    return new ReviewableProductListRepositoryImpl(source);
  }
}
