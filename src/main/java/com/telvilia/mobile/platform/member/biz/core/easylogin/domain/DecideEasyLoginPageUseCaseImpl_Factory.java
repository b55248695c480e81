/*
 * Builds DecideEasyLoginPageUseCaseImpl for Dagger from providers of MultiAccountsRepository,
 * EasyLoginLogger and RegionBehaviorProvider. get() resolves the three and passes them to
 * newInstance, which forwards them to the constructor in that order.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata names no scope, so nothing here reuses a previous instance: each get() builds a new
 * one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DecideEasyLoginPageUseCaseImpl_Factory implements Factory<DecideEasyLoginPageUseCaseImpl> {
  private final Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private final Provider<EasyLoginLogger> loggerProvider;

  private final Provider<RegionBehaviorProvider> regionBehaviorProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public DecideEasyLoginPageUseCaseImpl_Factory(
      Provider<MultiAccountsRepository> multiAccountsRepositoryProvider,
      Provider<EasyLoginLogger> loggerProvider,
      Provider<RegionBehaviorProvider> regionBehaviorProvider) {
    this.multiAccountsRepositoryProvider = multiAccountsRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.regionBehaviorProvider = regionBehaviorProvider;
  }

  @Override
  public DecideEasyLoginPageUseCaseImpl get() {
    return newInstance(multiAccountsRepositoryProvider.get(), loggerProvider.get(), regionBehaviorProvider.get());
  }

  /**
   * Argument order is repository, logger, region provider, matching get() and the constructor. All
   * three types differ, so a swap fails to compile.
   */
  public static DecideEasyLoginPageUseCaseImpl newInstance(
      MultiAccountsRepository multiAccountsRepository, EasyLoginLogger logger,
      RegionBehaviorProvider regionBehaviorProvider) {
    return new DecideEasyLoginPageUseCaseImpl(multiAccountsRepository, logger, regionBehaviorProvider);
  }
}
