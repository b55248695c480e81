/*
 * Dagger factory for ReviewUrlRepositoryImpl, backed by a local rather than remote data source.
 * get() resolves a ReviewUrlLocalDataSource from sourceProvider and passes it to newInstance,
 * which calls the constructor once per get() call.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.ReviewUrlLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewUrlRepositoryImpl_Factory implements Factory<ReviewUrlRepositoryImpl> {
  private final Provider<ReviewUrlLocalDataSource> sourceProvider;

  public ReviewUrlRepositoryImpl_Factory(Provider<ReviewUrlLocalDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReviewUrlRepositoryImpl get() {
    // Each call creates a new repository; whether they share a source depends on what
    // sourceProvider returns.
    return newInstance(sourceProvider.get());
  }

  public static ReviewUrlRepositoryImpl newInstance(ReviewUrlLocalDataSource source) {
    return new ReviewUrlRepositoryImpl(source);
  }
}
