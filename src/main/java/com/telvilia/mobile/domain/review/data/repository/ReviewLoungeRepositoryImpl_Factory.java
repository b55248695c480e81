/*
 * Dagger factory for ReviewLoungeRepositoryImpl. get() takes a ReviewLoungeRemoteDataSource from
 * sourceProvider and passes it to newInstance, which calls the constructor, so repeated get()
 * calls return distinct repositories.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.ReviewLoungeRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewLoungeRepositoryImpl_Factory implements Factory<ReviewLoungeRepositoryImpl> {
  private final Provider<ReviewLoungeRemoteDataSource> sourceProvider;

  public ReviewLoungeRepositoryImpl_Factory(Provider<ReviewLoungeRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReviewLoungeRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static ReviewLoungeRepositoryImpl newInstance(ReviewLoungeRemoteDataSource source) {
    // Static and free of any Provider, so a repository can be built from a data source already in
    // hand.
    return new ReviewLoungeRepositoryImpl(source);
  }
}
