/*
 * Builds CreateDeviceAccountStatusUseCaseImpl for Dagger from six collaborators: the biometric
 * account and biometric repositories, the multi-account repository, the member info cache, the
 * member manager and a time provider. Each Provider field supplies one of them. get() resolves all
 * six at the moment it is called and passes them on. newInstance() can also be called directly,
 * for example in tests, with hand-made dependencies.
 */
package com.telvilia.mobile.domain.mycoupang.domain;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreateDeviceAccountStatusUseCaseImpl_Factory implements Factory<CreateDeviceAccountStatusUseCaseImpl> {
  /**
   * Each Provider field lines up with one constructor parameter, and get() forwards them in the
   * order they are declared here.
   */
  private Provider<BiometricAccountRepository> biometricAccountRepositoryProvider;

  private Provider<BiometricRepository> biometricRepositoryProvider;

  private Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private Provider<MemberInfoCache> memberInfoCacheProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<TimeProvider> timeProviderProvider;

  @Override
  public CreateDeviceAccountStatusUseCaseImpl get() {
    // The providers are resolved in this order, one at a time, at every get(), so dependencies
    // that are not scoped come back fresh for each use case built.
    return newInstance(
        biometricAccountRepositoryProvider.get(),
        biometricRepositoryProvider.get(),
        multiAccountsRepositoryProvider.get(),
        memberInfoCacheProvider.get(),
        memberManagerProvider.get(),
        timeProviderProvider.get());
  }

  /** Proxies {@link CreateDeviceAccountStatusUseCaseImpl#CreateDeviceAccountStatusUseCaseImpl} . */
  public static CreateDeviceAccountStatusUseCaseImpl newInstance(
      BiometricAccountRepository BiometricAccountRepository,
      BiometricRepository BiometricRepository,
      MultiAccountsRepository MultiAccountsRepository,
      MemberInfoCache MemberInfoCache,
      MemberManager MemberManager,
      TimeProvider TimeProvider) {
    // The arguments must match the constructor's parameter order, because two of them with similar
    // roles, the biometric account and biometric repositories, could be swapped by mistake if the
    // signature changes.
    return new CreateDeviceAccountStatusUseCaseImpl(
        BiometricAccountRepository,
        BiometricRepository,
        MultiAccountsRepository,
        MemberInfoCache,
        MemberManager,
        TimeProvider);
  }
}
