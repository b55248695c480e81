/*
 * Dagger factory that builds NoticePopupRepositoryImpl from a remote and a local notice-popup data
 * source. get() takes the provider values on each call and passes them to newInstance, which calls
 * the two-argument constructor.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.NoticePopupLocalDataSource;
import com.telvilia.mobile.domain.home.data.datasource.NoticePopupRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NoticePopupRepositoryImpl_Factory implements Factory<NoticePopupRepositoryImpl> {
  private final Provider<NoticePopupRemoteDataSource> remoteDataSourceProvider;

  private final Provider<NoticePopupLocalDataSource> localDataSourceProvider;

  /**
   * Stores both providers without resolving them.
   */
  public NoticePopupRepositoryImpl_Factory(
      Provider<NoticePopupRemoteDataSource> remoteDataSourceProvider,
      Provider<NoticePopupLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public NoticePopupRepositoryImpl get() {
    // Remote comes first and local second, matching the constructor; the two data sources are
    // distinct types, so swapping them would not compile.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static NoticePopupRepositoryImpl newInstance(
      NoticePopupRemoteDataSource remoteDataSource, NoticePopupLocalDataSource localDataSource) {
    return new NoticePopupRepositoryImpl(remoteDataSource, localDataSource);
  }
}
