/*
 * Supplies SubscribeRepositoryImpl to Dagger from a provider of the subscribe remote data source.
 * get() resolves that source on every call and passes it to newInstance, which constructs a new
 * repository.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.SubscribeRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscribeRepositoryImpl_Factory implements Factory<SubscribeRepositoryImpl> {
  private final Provider<SubscribeRemoteDataSource> sourceProvider;

  public SubscribeRepositoryImpl_Factory(Provider<SubscribeRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SubscribeRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static builder for callers that already hold the remote data source.
   */
  public static SubscribeRepositoryImpl newInstance(SubscribeRemoteDataSource source) {
    return new SubscribeRepositoryImpl(source);
  }
}
