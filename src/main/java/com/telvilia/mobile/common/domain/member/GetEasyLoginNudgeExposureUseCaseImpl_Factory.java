/*
 * Dagger factory for GetEasyLoginNudgeExposureUseCaseImpl, which takes six dependencies: two
 * account repositories, the member manager, the member info cache, the exposure repository and a
 * time source. get() resolves each provider and hands the results to newInstance, which passes
 * them straight to the constructor.
 */
package com.telvilia.mobile.common.domain.member;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEasyLoginNudgeExposureUseCaseImpl_Factory implements Factory<GetEasyLoginNudgeExposureUseCaseImpl> {
  private Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private Provider<BiometricAccountRepository> biometricAccountRepositoryProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<MemberInfoCache> memberInfoCacheProvider;

  // The same repository interface is also a dependency of
  // UpdateEasyLoginNudgeExposureUseCaseImpl_Factory.
  private Provider<EasyLoginNudgeExposureRepository> exposureRepositoryProvider;

  private Provider<CurrentTimeProvider> currentTimeProviderProvider;

  @Override
  public GetEasyLoginNudgeExposureUseCaseImpl get() {
    // All six parameter types differ, so reordering these arguments fails to compile rather than
    // wiring the wrong dependency, and every provider is resolved afresh on each call.
    return newInstance(multiAccountsRepositoryProvider.get(), biometricAccountRepositoryProvider.get(), memberManagerProvider.get(), memberInfoCacheProvider.get(), exposureRepositoryProvider.get(), currentTimeProviderProvider.get());
  }

  // Static, so a caller can build the use case from dependencies it has already resolved, without
  // a factory instance.
  public static GetEasyLoginNudgeExposureUseCaseImpl newInstance(
      MultiAccountsRepository multiAccountsRepository,
      BiometricAccountRepository biometricAccountRepository, MemberManager memberManager,
      MemberInfoCache memberInfoCache, EasyLoginNudgeExposureRepository exposureRepository,
      CurrentTimeProvider currentTimeProvider) {
    return new GetEasyLoginNudgeExposureUseCaseImpl(multiAccountsRepository, biometricAccountRepository, memberManager, memberInfoCache, exposureRepository, currentTimeProvider);
  }
}
