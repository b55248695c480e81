/*
 * Dagger factory for ReviewHelpfulRepositoryImpl, which needs two dependencies: a
 * ReviewHelpfulRepository.OriginReviewId and a ReviewHelpfulInfoRemoteDataSource. get() resolves
 * both providers and newInstance passes them to the constructor in that order, producing a new
 * repository per call.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.ReviewHelpfulInfoRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewHelpfulRepositoryImpl_Factory implements Factory<ReviewHelpfulRepositoryImpl> {
  private final Provider<ReviewHelpfulRepository.OriginReviewId> idProvider;

  private final Provider<ReviewHelpfulInfoRemoteDataSource> sourceProvider;

  public ReviewHelpfulRepositoryImpl_Factory(Provider<ReviewHelpfulRepository.OriginReviewId> idProvider,
      Provider<ReviewHelpfulInfoRemoteDataSource> sourceProvider) {
    this.idProvider = idProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReviewHelpfulRepositoryImpl get() {
    // Java evaluates arguments left to right, so idProvider is queried before sourceProvider on
    // each call.
    return newInstance(idProvider.get(), sourceProvider.get());
  }

  public static ReviewHelpfulRepositoryImpl newInstance(
      ReviewHelpfulRepository.OriginReviewId idProvider, ReviewHelpfulInfoRemoteDataSource source) {
    return new ReviewHelpfulRepositoryImpl(idProvider, source);
  }
}
