/*
 * Dagger factory for ReviewDetailInfoRepositoryImpl. get() resolves a
 * ReviewDetailInfoRemoteDataSource from sourceProvider and passes it to newInstance, so every
 * get() call constructs a fresh repository around whatever source the provider returns.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.ReviewDetailInfoRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewDetailInfoRepositoryImpl_Factory implements Factory<ReviewDetailInfoRepositoryImpl> {
  private final Provider<ReviewDetailInfoRemoteDataSource> sourceProvider;

  public ReviewDetailInfoRepositoryImpl_Factory(
      Provider<ReviewDetailInfoRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReviewDetailInfoRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Lets callers that already hold a data source build the repository without going through a
   * Provider.
   */
  public static ReviewDetailInfoRepositoryImpl newInstance(
      ReviewDetailInfoRemoteDataSource source) {
    return new ReviewDetailInfoRepositoryImpl(source);
  }
}
