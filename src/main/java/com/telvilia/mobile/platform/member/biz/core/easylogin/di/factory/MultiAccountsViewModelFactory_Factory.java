/*
 * Builds a MultiAccountsViewModelFactory from ten injected dependencies. The constructor stores
 * one Dagger Provider per dependency. get() pulls a value from every provider and hands them to
 * newInstance, which passes them by position to the MultiAccountsViewModelFactory constructor. The
 * argument order in get(), newInstance and that constructor must stay identical. Because the ten
 * parameter types are all distinct, a mismatch fails to compile instead of silently swapping
 * values.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di.factory;

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginBannerUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginCheckBannerUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LoginUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoLoginTargetUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.EasyLoginV2UseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names Hilt's FragmentScoped, but this class keeps no instance itself. Any
 * reuse of one MultiAccountsViewModelFactory per fragment is left to whatever wraps this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class MultiAccountsViewModelFactory_Factory implements Factory<MultiAccountsViewModelFactory> {
  /**
   * Providers are held unresolved until get() runs, so building this factory creates no use case,
   * cache or logger.
   */
  private final Provider<GetAccountsUseCase> getAccountsProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountProvider;

  private final Provider<UpdateAutoLoginTargetUseCase> updateAutoLoginTargetProvider;

  private final Provider<LoginUseCase> loginProvider;

  private final Provider<LogoutUseCase> logoutProvider;

  private final Provider<MemberInfoCache> memberInfoCacheProvider;

  private final Provider<EasyLoginLogger> loggerProvider;

  private final Provider<EasyLoginBannerUseCase> easyLoginBannerProvider;

  private final Provider<EasyLoginCheckBannerUseCase> easyLoginCheckBannerProvider;

  private final Provider<EasyLoginV2UseCase> easyLoginV2Provider;

  /**
   * Each provider is stored exactly as given, with no null check here.
   */
  public MultiAccountsViewModelFactory_Factory(Provider<GetAccountsUseCase> getAccountsProvider,
      Provider<DeleteAccountUseCase> deleteAccountProvider,
      Provider<UpdateAutoLoginTargetUseCase> updateAutoLoginTargetProvider,
      Provider<LoginUseCase> loginProvider, Provider<LogoutUseCase> logoutProvider,
      Provider<MemberInfoCache> memberInfoCacheProvider, Provider<EasyLoginLogger> loggerProvider,
      Provider<EasyLoginBannerUseCase> easyLoginBannerProvider,
      Provider<EasyLoginCheckBannerUseCase> easyLoginCheckBannerProvider,
      Provider<EasyLoginV2UseCase> easyLoginV2Provider) {
    this.getAccountsProvider = getAccountsProvider;
    this.deleteAccountProvider = deleteAccountProvider;
    this.updateAutoLoginTargetProvider = updateAutoLoginTargetProvider;
    this.loginProvider = loginProvider;
    this.logoutProvider = logoutProvider;
    this.memberInfoCacheProvider = memberInfoCacheProvider;
    this.loggerProvider = loggerProvider;
    this.easyLoginBannerProvider = easyLoginBannerProvider;
    this.easyLoginCheckBannerProvider = easyLoginCheckBannerProvider;
    this.easyLoginV2Provider = easyLoginV2Provider;
  }

  /**
   * Every call resolves all ten providers in argument order and builds a new
   * MultiAccountsViewModelFactory. Whether the dependencies themselves are new or shared depends
   * on each provider's own binding.
   */
  @Override
  public MultiAccountsViewModelFactory get() {
    return newInstance(getAccountsProvider.get(), deleteAccountProvider.get(), updateAutoLoginTargetProvider.get(), loginProvider.get(), logoutProvider.get(), memberInfoCacheProvider.get(), loggerProvider.get(), easyLoginBannerProvider.get(), easyLoginCheckBannerProvider.get(), easyLoginV2Provider.get());
  }

  /**
   * Lets callers build the factory directly from ready instances without providers. The parameters
   * are forwarded unchanged and in the same order.
   */
  public static MultiAccountsViewModelFactory newInstance(GetAccountsUseCase getAccountsUseCase,
      DeleteAccountUseCase deleteAccountUseCase,
      UpdateAutoLoginTargetUseCase updateAutoLoginTargetUseCase, LoginUseCase loginUseCase,
      LogoutUseCase logoutUseCase, MemberInfoCache memberInfoCache, EasyLoginLogger logger,
      EasyLoginBannerUseCase easyLoginBannerUseCase,
      EasyLoginCheckBannerUseCase easyLoginCheckBannerUseCase,
      EasyLoginV2UseCase easyLoginV2UseCase) {
    return new MultiAccountsViewModelFactory(getAccountsUseCase, deleteAccountUseCase, updateAutoLoginTargetUseCase, loginUseCase, logoutUseCase, memberInfoCache, logger, easyLoginBannerUseCase, easyLoginCheckBannerUseCase, easyLoginV2UseCase);
  }
}
