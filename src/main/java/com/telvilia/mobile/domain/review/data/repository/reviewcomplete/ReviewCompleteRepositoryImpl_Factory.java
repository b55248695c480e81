/*
 * Dagger factory for ReviewCompleteRepositoryImpl: get reads a ReviewCompleteRemoteDataSource from
 * its provider and passes it to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewcomplete;

import com.telvilia.mobile.domain.review.data.datasource.ReviewCompleteRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewCompleteRepositoryImpl_Factory implements Factory<ReviewCompleteRepositoryImpl> {
  private Provider<ReviewCompleteRemoteDataSource> sourceProvider;

  @Override
  public ReviewCompleteRepositoryImpl get() {
    // Produces a fresh repository per call, around the source the provider returns at that moment.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so the repository can be built directly with a chosen source.
   */
  public static ReviewCompleteRepositoryImpl newInstance(ReviewCompleteRemoteDataSource source) {
    return new ReviewCompleteRepositoryImpl(source);
  }
}
