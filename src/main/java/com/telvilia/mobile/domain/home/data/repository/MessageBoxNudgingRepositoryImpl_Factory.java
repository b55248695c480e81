/*
 * Dagger factory for MessageBoxNudgingRepositoryImpl that combines a remote data source, a local
 * data source and a MoreViewNudgeDataSource. get() resolves the three providers in constructor
 * order and hands them to newInstance, which returns a new repository on each call.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.MessageBoxNudgingLocalDataSource;
import com.telvilia.mobile.domain.home.data.datasource.MessageBoxNudgingRemoteDataSource;
import com.telvilia.mobile.domain.home.data.datasource.MoreViewNudgeDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MessageBoxNudgingRepositoryImpl_Factory implements Factory<MessageBoxNudgingRepositoryImpl> {
  private final Provider<MessageBoxNudgingRemoteDataSource> remoteDataSourceProvider;

  private final Provider<MessageBoxNudgingLocalDataSource> localDataSourceProvider;

  private final Provider<MoreViewNudgeDataSource> moreViewNudgeDataSourceProvider;

  /**
   * Keeps the providers unresolved, so building the factory creates none of the data sources.
   */
  public MessageBoxNudgingRepositoryImpl_Factory(
      Provider<MessageBoxNudgingRemoteDataSource> remoteDataSourceProvider,
      Provider<MessageBoxNudgingLocalDataSource> localDataSourceProvider,
      Provider<MoreViewNudgeDataSource> moreViewNudgeDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.moreViewNudgeDataSourceProvider = moreViewNudgeDataSourceProvider;
  }

  @Override
  public MessageBoxNudgingRepositoryImpl get() {
    // No instance is cached here; two calls produce two distinct repositories, which may still
    // share data sources if the providers return the same objects.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), moreViewNudgeDataSourceProvider.get());
  }

  /**
   * Static builder that takes the dependencies themselves and needs no Provider.
   */
  public static MessageBoxNudgingRepositoryImpl newInstance(
      MessageBoxNudgingRemoteDataSource remoteDataSource,
      MessageBoxNudgingLocalDataSource localDataSource,
      MoreViewNudgeDataSource moreViewNudgeDataSource) {
    return new MessageBoxNudgingRepositoryImpl(remoteDataSource, localDataSource, moreViewNudgeDataSource);
  }
}
