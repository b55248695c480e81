/*
 * Dagger factory for ReviewDemandRepositoryImpl: get takes one ReviewDemandRemoteDataSource from
 * its provider and passes it to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewDemandRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewDemandRepositoryImpl_Factory implements Factory<ReviewDemandRepositoryImpl> {
  private Provider<ReviewDemandRemoteDataSource> sourceProvider;

  @Override
  public ReviewDemandRepositoryImpl get() {
    // Each call yields a fresh repository built on the source the provider returns at that moment.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static entry point for building the repository directly from a chosen source.
   */
  public static ReviewDemandRepositoryImpl newInstance(ReviewDemandRemoteDataSource source) {
    return new ReviewDemandRepositoryImpl(source);
  }
}
