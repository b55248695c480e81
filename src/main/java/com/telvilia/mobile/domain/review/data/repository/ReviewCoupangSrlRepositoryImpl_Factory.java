/*
 * Dagger factory for ReviewCoupangSrlRepositoryImpl: get() pulls a
 * ReviewCoupangSrlRemoteDataSource from sourceProvider and passes it to newInstance, which invokes
 * the constructor directly.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.ReviewCoupangSrlRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewCoupangSrlRepositoryImpl_Factory implements Factory<ReviewCoupangSrlRepositoryImpl> {
  /**
   * The Provider is kept instead of a resolved source, so the data source is fetched at each get()
   * call.
   */
  private final Provider<ReviewCoupangSrlRemoteDataSource> sourceProvider;

  public ReviewCoupangSrlRepositoryImpl_Factory(
      Provider<ReviewCoupangSrlRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReviewCoupangSrlRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so code that already holds a data source can build the repository without a Provider.
   */
  public static ReviewCoupangSrlRepositoryImpl newInstance(ReviewCoupangSrlRemoteDataSource source) {
    return new ReviewCoupangSrlRepositoryImpl(source);
  }
}
