/*
 * Dagger factory that builds a RemoveRefreshTokensUseCaseImpl from a data source and a logger held
 * behind two providers. get() pulls one value from each provider and hands both to newInstance,
 * which just calls the constructor.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveRefreshTokensUseCaseImpl_Factory implements Factory<RemoveRefreshTokensUseCaseImpl> {
  private Provider<MultiAccountsLocalDataSource> dataSourceProvider;

  private Provider<EasyLoginLogger> loggerProvider;

  /**
   * Static, so it can be used without a factory instance once both dependencies are resolved.
   */
  public static RemoveRefreshTokensUseCaseImpl newInstance(MultiAccountsLocalDataSource dataSource,
      EasyLoginLogger logger) {
    return new RemoveRefreshTokensUseCaseImpl(dataSource, logger);
  }

  /**
   * Queries both providers on every call and caches nothing, so each call returns a new use case.
   */
  @Override
  public RemoveRefreshTokensUseCaseImpl get() {
    return newInstance(dataSourceProvider.get(), loggerProvider.get());
  }
}
