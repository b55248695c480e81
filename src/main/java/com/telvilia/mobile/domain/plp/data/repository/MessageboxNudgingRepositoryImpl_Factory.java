/*
 * Dagger factory for MessageboxNudgingRepositoryImpl. get() resolves a
 * MessageBoxNudgingRemoteDataSource from the common data package and passes it to newInstance,
 * which builds the repository around it.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.common.data.datasource.MessageBoxNudgingRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageboxNudgingRepositoryImpl_Factory implements Factory<MessageboxNudgingRepositoryImpl> {
  /**
   * Held as a provider so the remote source is fetched per get() call, not captured once at
   * construction.
   */
  private final Provider<MessageBoxNudgingRemoteDataSource> dataSourceProvider;

  public MessageboxNudgingRepositoryImpl_Factory(
      Provider<MessageBoxNudgingRemoteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MessageboxNudgingRepositoryImpl get() {
    // Returns a new repository each time, built from the source the provider yields on this call.
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Takes the remote source directly, for callers that already have one and need no provider.
   */
  public static MessageboxNudgingRepositoryImpl newInstance(
      MessageBoxNudgingRemoteDataSource remoteSource) {
    return new MessageboxNudgingRepositoryImpl(remoteSource);
  }
}
