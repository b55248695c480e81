/*
 * Supplies CheckAutoEasyLoginUseCaseImpl objects for Dagger. The constructor only stores four
 * providers: biometric accounts, multiple accounts, the auto easy-login enable check and the
 * member-info cache. Nothing is resolved until get() runs. get() then pulls one value from each
 * provider and passes them to newInstance, which calls the use case constructor with the same four
 * values in the same order. Because newInstance is static, the use case can also be built from
 * dependencies passed in by hand.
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
public final class CheckAutoEasyLoginUseCaseImpl_Factory implements Factory<CheckAutoEasyLoginUseCaseImpl> {
  /**
   * Field order mirrors the constructor parameters and the argument order used in get().
   */
  private final Provider<BiometricAccountRepository> biometricAccountRepositoryProvider;

  private final Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private final Provider<GetAutoEasyLoginEnableUseCase> getAutoEasyLoginEnableUseCaseProvider;

  private final Provider<MemberInfoCache> memberInfoCacheProvider;

  public CheckAutoEasyLoginUseCaseImpl_Factory(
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
  public CheckAutoEasyLoginUseCaseImpl get() {
    // Java evaluates the four provider calls left to right, so the biometric repository is
    // resolved first. Every call constructs a new use case object. Whether the dependencies
    // themselves are shared between calls is up to each provider.
    return newInstance(biometricAccountRepositoryProvider.get(), multiAccountsRepositoryProvider.get(), getAutoEasyLoginEnableUseCaseProvider.get(), memberInfoCacheProvider.get());
  }

  /**
   * Takes the four dependencies in the order the use case constructor expects.
   */
  public static CheckAutoEasyLoginUseCaseImpl newInstance(
      BiometricAccountRepository biometricAccountRepository,
      MultiAccountsRepository multiAccountsRepository,
      GetAutoEasyLoginEnableUseCase getAutoEasyLoginEnableUseCase, MemberInfoCache memberInfoCache) {
    return new CheckAutoEasyLoginUseCaseImpl(biometricAccountRepository, multiAccountsRepository, getAutoEasyLoginEnableUseCase, memberInfoCache);
  }
}
