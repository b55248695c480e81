/*
 * Builds CheckBiometricRegistrableUseCaseImpl from the biometric and biometric-account
 * repositories, the multi-accounts repository, a time provider and the member info cache. get
 * resolves all five providers whenever it is called and passes the results to newInstance. With
 * empty scope metadata, every call creates a new use case.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckBiometricRegistrableUseCaseImpl_Factory implements Factory<CheckBiometricRegistrableUseCaseImpl> {
    /**
     * Untyped provider; the cast to BiometricRepository in get gives it its type.
     */
    private Provider biometricRepositoryProvider;

    private Provider biometricAccountRepositoryProvider;

    private Provider multiAccountsRepositoryProvider;

    private Provider timeProviderProvider;

    private Provider memberInfoCacheProvider;

    @Override
    public CheckBiometricRegistrableUseCaseImpl get() {
        return newInstance((BiometricRepository) biometricRepositoryProvider.get(), (BiometricAccountRepository) biometricAccountRepositoryProvider.get(), (MultiAccountsRepository) multiAccountsRepositoryProvider.get(), (TimeProvider) timeProviderProvider.get(), (MemberInfoCache) memberInfoCacheProvider.get());
    }

    /**
     * Mirrors the constructor's parameter order and is the only spot that calls it.
     */
    public static CheckBiometricRegistrableUseCaseImpl newInstance(BiometricRepository biometricRepository, BiometricAccountRepository biometricAccountRepository, MultiAccountsRepository multiAccountsRepository, TimeProvider timeProvider, MemberInfoCache memberInfoCache) {
        return new CheckBiometricRegistrableUseCaseImpl(biometricRepository, biometricAccountRepository, multiAccountsRepository, timeProvider, memberInfoCache);
    }
}
