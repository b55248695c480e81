/*
 * Dagger factory that builds a ReviewAlarmRepositoryImpl from a ReviewAlarmRemoteDataSource. get()
 * asks sourceProvider for a source and hands it to newInstance, which calls the constructor, so
 * each get() call creates a new repository object.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.ReviewAlarmRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewAlarmRepositoryImpl_Factory implements Factory<ReviewAlarmRepositoryImpl> {
  private final Provider<ReviewAlarmRemoteDataSource> sourceProvider;

  public ReviewAlarmRepositoryImpl_Factory(Provider<ReviewAlarmRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReviewAlarmRepositoryImpl get() {
    // The provider is queried on every call rather than once in the constructor, so each
    // repository receives whatever the provider returns at that moment.
    return newInstance(sourceProvider.get());
  }

  public static ReviewAlarmRepositoryImpl newInstance(ReviewAlarmRemoteDataSource source) {
    return new ReviewAlarmRepositoryImpl(source);
  }
}
