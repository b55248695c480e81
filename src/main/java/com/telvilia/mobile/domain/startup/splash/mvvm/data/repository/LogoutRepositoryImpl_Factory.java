/*
 * Dagger factory that builds LogoutRepositoryImpl from a DeviceUser provider and a
 * LogoutRemoteDataSource provider.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.startup.splash.mvvm.data.datasource.LogoutRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutRepositoryImpl_Factory implements Factory<LogoutRepositoryImpl> {
  private Provider<DeviceUser> userProvider;

  private Provider<LogoutRemoteDataSource> sourceProvider;

  @Override
  public LogoutRepositoryImpl get() {
    // Each call reads both providers, user first and then source, matching the constructor order,
    // and returns a new repository.
    return newInstance(userProvider.get(), sourceProvider.get());
  }

  /**
   * Static builder for callers that already hold both dependencies.
   */
  public static LogoutRepositoryImpl newInstance(DeviceUser user, LogoutRemoteDataSource source) {
    return new LogoutRepositoryImpl(user, source);
  }
}
