/*
 * Dagger factory for SellerReviewHelpfulInfoRepositoryImpl. get() pulls a
 * SellerReviewHelpfulInfoRemoteDataSource from sourceProvider and passes it to newInstance, which
 * runs the constructor, so each get() call returns a distinct repository.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.SellerReviewHelpfulInfoRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewHelpfulInfoRepositoryImpl_Factory implements Factory<SellerReviewHelpfulInfoRepositoryImpl> {
  private final Provider<SellerReviewHelpfulInfoRemoteDataSource> sourceProvider;

  public SellerReviewHelpfulInfoRepositoryImpl_Factory(
      Provider<SellerReviewHelpfulInfoRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SellerReviewHelpfulInfoRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static and free of any Provider, so a repository can be built directly from a data source the
   * caller already holds.
   */
  public static SellerReviewHelpfulInfoRepositoryImpl newInstance(
      SellerReviewHelpfulInfoRemoteDataSource source) {
    return new SellerReviewHelpfulInfoRepositoryImpl(source);
  }
}
