/*
 * Dagger factory for ReviewUndoDeleteRepositoryImpl: get takes a ReviewUndoDeleteRemoteDataSource
 * from its provider and passes it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewUndoDeleteRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewUndoDeleteRepositoryImpl_Factory implements Factory<ReviewUndoDeleteRepositoryImpl> {
  private Provider<ReviewUndoDeleteRemoteDataSource> sourceProvider;

  @Override
  public ReviewUndoDeleteRepositoryImpl get() {
    // Each call builds a separate repository around the source the provider gives back at that
    // moment.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so the repository can be built directly from a chosen source.
   */
  public static ReviewUndoDeleteRepositoryImpl newInstance(
      ReviewUndoDeleteRemoteDataSource source) {
    return new ReviewUndoDeleteRepositoryImpl(source);
  }
}
