/*
 * Builds ReviewQuestRepositoryImpl objects for Dagger. get takes a ReviewQuestRemoteDataSource
 * from the provider and passes it to newInstance, which calls the constructor. No result is cached
 * here, so every get call creates a new repository object.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewquest;

import com.telvilia.mobile.domain.review.data.datasource.reviewquest.ReviewQuestRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for {@link ReviewQuestRepositoryImpl}.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReviewQuestRepositoryImpl_Factory implements Factory<ReviewQuestRepositoryImpl> {
  private final Provider<ReviewQuestRemoteDataSource> remoteDataSourceProvider;

  public ReviewQuestRepositoryImpl_Factory(
      Provider<ReviewQuestRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ReviewQuestRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  /**
   * Being static, this lets code that already holds a data source build the repository without
   * going through a provider.
   */
  public static ReviewQuestRepositoryImpl newInstance(
      ReviewQuestRemoteDataSource remoteDataSource) {
    return new ReviewQuestRepositoryImpl(remoteDataSource);
  }
}
