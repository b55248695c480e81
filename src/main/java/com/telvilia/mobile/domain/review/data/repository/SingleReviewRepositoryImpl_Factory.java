/*
 * Creates SingleReviewRepositoryImpl objects for injection, getting the
 * SingleReviewRemoteDataSource from sourceProvider in get() and passing it to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.SingleReviewRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleReviewRepositoryImpl_Factory implements Factory<SingleReviewRepositoryImpl> {
  private Provider<SingleReviewRemoteDataSource> sourceProvider;

  @Override
  public SingleReviewRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Being static, it can be called without a factory instance to build a repository from an
   * existing data source; it runs the constructor on every call, so no instance is shared.
   */
  public static SingleReviewRepositoryImpl newInstance(SingleReviewRemoteDataSource source) {
    return new SingleReviewRepositoryImpl(source);
  }
}
