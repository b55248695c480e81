/*
 * Supplies CheckAutoEasyLoginWithReasonUseCaseImpl objects for Dagger. It needs the same four
 * dependencies as the CheckAutoEasyLoginUseCaseImpl factory in this package: biometric accounts,
 * multiple accounts, the auto easy-login enable check and the member-info cache. The constructor
 * only keeps the providers. get() resolves one value from each and forwards them through
 * newInstance to the use case constructor in the same order.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAutoEasyLoginEnableUseCase;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckAutoEasyLoginWithReasonUseCaseImpl_Factory implements Factory<CheckAutoEasyLoginWithReasonUseCaseImpl> {
  private final Provider<BiometricAccountRepository> biometricAccountRepositoryProvider;

  private final Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private final Provider<GetAutoEasyLoginEnableUseCase> getAutoEasyLoginEnableUseCaseProvider;

  private final Provider<MemberInfoCache> memberInfoCacheProvider;

  /**
   * Storing providers rather than resolved objects defers creating each dependency until get() is
   * called.
   */
  public CheckAutoEasyLoginWithReasonUseCaseImpl_Factory(
      Provider<BiometricAccountRepository> biometricAccountRepositoryProvider,
      Provider<MultiAccountsRepository> multiAccountsRepositoryProvider,
      Provider<GetAutoEasyLoginEnableUseCase> getAutoEasyLoginEnableUseCaseProvider,
      Provider<MemberInfoCache> memberInfoCacheProvider) {
    this.biometricAccountRepositoryProvider = biometricAccountRepositoryProvider;
    this.multiAccountsRepositoryProvider = multiAccountsRepositoryProvider;
    this.getAutoEasyLoginEnableUseCaseProvider = getAutoEasyLoginEnableUseCaseProvider;
    this.memberInfoCacheProvider = memberInfoCacheProvider;
  }

  @Override
  public CheckAutoEasyLoginWithReasonUseCaseImpl get() {
    // Provider calls run left to right, and each get() builds a new use case. Whether repeated
    // calls share a repository depends on what each provider returns.
    return newInstance(biometricAccountRepositoryProvider.get(), multiAccountsRepositoryProvider.get(), getAutoEasyLoginEnableUseCaseProvider.get(), memberInfoCacheProvider.get());
  }

  /**
   * Static entry point that creates the use case without providers, for example from dependencies
   * built by hand.
   */
  public static CheckAutoEasyLoginWithReasonUseCaseImpl newInstance(
      BiometricAccountRepository biometricAccountRepository,
      MultiAccountsRepository multiAccountsRepository,
      GetAutoEasyLoginEnableUseCase getAutoEasyLoginEnableUseCase, MemberInfoCache memberInfoCache) {
    return new CheckAutoEasyLoginWithReasonUseCaseImpl(biometricAccountRepository, multiAccountsRepository, getAutoEasyLoginEnableUseCase, memberInfoCache);
  }
}
