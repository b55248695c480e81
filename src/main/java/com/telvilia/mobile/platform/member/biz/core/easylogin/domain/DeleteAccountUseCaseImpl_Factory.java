/*
 * Builds DeleteAccountUseCaseImpl for Dagger from four providers: MultiAccountsRepository,
 * EasyAuthRepository, EasyLoginLogger and RegionBehaviorProvider. get() resolves each provider at
 * call time and hands the results to newInstance, which passes them by position to the
 * constructor.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope appears in the metadata and the factory holds no instance, so repeated get() calls give
 * distinct use case objects. Whether the repositories are shared depends on their own bindings.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteAccountUseCaseImpl_Factory implements Factory<DeleteAccountUseCaseImpl> {
  private final Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private final Provider<EasyAuthRepository> easyAuthRepositoryProvider;

  private final Provider<EasyLoginLogger> loggerProvider;

  private final Provider<RegionBehaviorProvider> regionBehaviorProvider;

  public DeleteAccountUseCaseImpl_Factory(
      Provider<MultiAccountsRepository> multiAccountsRepositoryProvider,
      Provider<EasyAuthRepository> easyAuthRepositoryProvider,
      Provider<EasyLoginLogger> loggerProvider,
      Provider<RegionBehaviorProvider> regionBehaviorProvider) {
    this.multiAccountsRepositoryProvider = multiAccountsRepositoryProvider;
    this.easyAuthRepositoryProvider = easyAuthRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.regionBehaviorProvider = regionBehaviorProvider;
  }

  /**
   * The order of the four get() calls sets the order in which their providers are resolved.
   */
  @Override
  public DeleteAccountUseCaseImpl get() {
    return newInstance(multiAccountsRepositoryProvider.get(), easyAuthRepositoryProvider.get(), loggerProvider.get(), regionBehaviorProvider.get());
  }

  /**
   * Lets code build the use case from instances it already has. The two repository parameters have
   * different types, so they cannot be swapped unnoticed.
   */
  public static DeleteAccountUseCaseImpl newInstance(
      MultiAccountsRepository multiAccountsRepository, EasyAuthRepository easyAuthRepository,
      EasyLoginLogger logger, RegionBehaviorProvider regionBehaviorProvider) {
    return new DeleteAccountUseCaseImpl(multiAccountsRepository, easyAuthRepository, logger, regionBehaviorProvider);
  }
}
