/*
 * Dagger factory for ReviewerRankRepositoryImpl. get() resolves a ReviewerRankRemoteDataSource
 * from sourceProvider and hands it to newInstance, which calls the constructor, so every get()
 * call produces its own repository instance.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.ReviewerRankRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewerRankRepositoryImpl_Factory implements Factory<ReviewerRankRepositoryImpl> {
  /**
   * Kept as a Provider so the source is fetched per get() call rather than once when the factory
   * is built.
   */
  private final Provider<ReviewerRankRemoteDataSource> sourceProvider;

  public ReviewerRankRepositoryImpl_Factory(Provider<ReviewerRankRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReviewerRankRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static ReviewerRankRepositoryImpl newInstance(ReviewerRankRemoteDataSource source) {
    return new ReviewerRankRepositoryImpl(source);
  }
}
