/*
 * Dagger Factory for SaveAccountUseCaseImpl, wiring six dependencies: the multi-account
 * repository, an EasyLoginAckRefreshTokenDataSource, the member info cache, a TimeProvider, an
 * EasyLoginLogger and a RegionBehaviorProvider. get() resolves each provider and passes the values
 * to newInstance, which calls the constructor with them in the same order.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyLoginAckRefreshTokenDataSource;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveAccountUseCaseImpl_Factory implements Factory<SaveAccountUseCaseImpl> {
  private Provider<MultiAccountsRepository> repositoryProvider;

  private Provider<EasyLoginAckRefreshTokenDataSource> ackRefreshTokenDataSourceProvider;

  private Provider<MemberInfoCache> cacheProvider;

  /**
   * The field named timeProvider holds a Provider of TimeProvider, so timeProvider.get() yields
   * the TimeProvider object itself, not a time value.
   */
  private Provider<TimeProvider> timeProvider;

  private Provider<EasyLoginLogger> loggerProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  @Override
  public SaveAccountUseCaseImpl get() {
    // Each call makes a fresh use case, and all six providers are read each time in field order.
    return newInstance(repositoryProvider.get(), ackRefreshTokenDataSourceProvider.get(), cacheProvider.get(), timeProvider.get(), loggerProvider.get(), regionBehaviorProvider.get());
  }

  public static SaveAccountUseCaseImpl newInstance(MultiAccountsRepository repository,
      EasyLoginAckRefreshTokenDataSource ackRefreshTokenDataSource, MemberInfoCache cache,
      TimeProvider timeProvider, EasyLoginLogger logger,
      RegionBehaviorProvider regionBehaviorProvider) {
    return new SaveAccountUseCaseImpl(repository, ackRefreshTokenDataSource, cache, timeProvider, logger, regionBehaviorProvider);
  }
}
