/*
 * Creates FeedListRepositoryImpl objects backed by a FeedListRemoteDataSource. get() reads the
 * source provider, and newInstance passes the source to the constructor.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.FeedListRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FeedListRepositoryImpl_Factory implements Factory<FeedListRepositoryImpl> {
  private Provider<FeedListRemoteDataSource> sourceProvider;

  @Override
  public FeedListRepositoryImpl get() {
    // Each call builds a new repository from whatever the provider returns at that moment.
    return newInstance(sourceProvider.get());
  }

  public static FeedListRepositoryImpl newInstance(FeedListRemoteDataSource source) {
    return new FeedListRepositoryImpl(source);
  }
}
