/*
 * Supplies AutoEasyLoginUseCaseImpl to Dagger by combining seven dependencies: two repositories,
 * MemberLoginHelper, MemberService, the locale and region behavior providers, and EasyLoginLogger.
 * The constructor only stores their providers. get() resolves all seven and passes them to
 * newInstance, which calls the AutoEasyLoginUseCaseImpl constructor in the same positional order.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.service.MemberService;
import com.telvilia.mobile.platform.member.util.MemberLoginHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is named in the metadata and get() keeps no reference, so each call yields a new use
 * case object.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoEasyLoginUseCaseImpl_Factory implements Factory<AutoEasyLoginUseCaseImpl> {
  /**
   * These fields are assigned once in the constructor and read only in get().
   */
  private final Provider<EasyAuthRepository> easyAuthRepositoryProvider;

  private final Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private final Provider<MemberLoginHelper> memberLoginHelperProvider;

  private final Provider<MemberService> memberServiceProvider;

  private final Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private final Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private final Provider<EasyLoginLogger> loggerProvider;

  /**
   * Stores each provider exactly as passed.
   */
  public AutoEasyLoginUseCaseImpl_Factory(Provider<EasyAuthRepository> easyAuthRepositoryProvider,
      Provider<MultiAccountsRepository> multiAccountsRepositoryProvider,
      Provider<MemberLoginHelper> memberLoginHelperProvider,
      Provider<MemberService> memberServiceProvider,
      Provider<LocaleBehaviorProvider> localeBehaviorProvider,
      Provider<RegionBehaviorProvider> regionBehaviorProvider,
      Provider<EasyLoginLogger> loggerProvider) {
    this.easyAuthRepositoryProvider = easyAuthRepositoryProvider;
    this.multiAccountsRepositoryProvider = multiAccountsRepositoryProvider;
    this.memberLoginHelperProvider = memberLoginHelperProvider;
    this.memberServiceProvider = memberServiceProvider;
    this.localeBehaviorProvider = localeBehaviorProvider;
    this.regionBehaviorProvider = regionBehaviorProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Provider order here must match newInstance. The seven parameter types all differ, so a
   * reordering fails to compile instead of mixing, for example, the locale and region providers.
   */
  @Override
  public AutoEasyLoginUseCaseImpl get() {
    return newInstance(easyAuthRepositoryProvider.get(), multiAccountsRepositoryProvider.get(), memberLoginHelperProvider.get(), memberServiceProvider.get(), localeBehaviorProvider.get(), regionBehaviorProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry that bypasses providers, for callers already holding the seven instances.
   * Arguments are forwarded unchanged.
   */
  public static AutoEasyLoginUseCaseImpl newInstance(EasyAuthRepository easyAuthRepository,
      MultiAccountsRepository multiAccountsRepository, MemberLoginHelper memberLoginHelper,
      MemberService memberService, LocaleBehaviorProvider localeBehaviorProvider,
      RegionBehaviorProvider regionBehaviorProvider, EasyLoginLogger logger) {
    return new AutoEasyLoginUseCaseImpl(easyAuthRepository, multiAccountsRepository, memberLoginHelper, memberService, localeBehaviorProvider, regionBehaviorProvider, logger);
  }
}
