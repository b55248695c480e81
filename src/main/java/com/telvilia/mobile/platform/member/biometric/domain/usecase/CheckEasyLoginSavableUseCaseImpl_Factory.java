/*
 * Builds CheckEasyLoginSavableUseCaseImpl from the same five dependencies, in the same order, as
 * the registrable check: the biometric and account repositories, the multi-accounts repository,
 * the time provider and the member info cache. get resolves them at call time and delegates to
 * newInstance. Empty scope metadata means a new instance on every get.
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
public final class CheckEasyLoginSavableUseCaseImpl_Factory implements Factory<CheckEasyLoginSavableUseCaseImpl> {
    /**
     * Untyped provider; get casts its result to BiometricRepository.
     */
    private Provider biometricRepositoryProvider;

    private Provider biometricAccountRepositoryProvider;

    private Provider multiAccountsRepositoryProvider;

    private Provider timeProviderProvider;

    private Provider memberInfoCacheProvider;

    @Override
    public CheckEasyLoginSavableUseCaseImpl get() {
        return newInstance((BiometricRepository) biometricRepositoryProvider.get(), (BiometricAccountRepository) biometricAccountRepositoryProvider.get(), (MultiAccountsRepository) multiAccountsRepositoryProvider.get(), (TimeProvider) timeProviderProvider.get(), (MemberInfoCache) memberInfoCacheProvider.get());
    }

    /**
     * Parameter order follows the constructor; add any new dependency here and in get together.
     */
    public static CheckEasyLoginSavableUseCaseImpl newInstance(BiometricRepository biometricRepository, BiometricAccountRepository biometricAccountRepository, MultiAccountsRepository multiAccountsRepository, TimeProvider timeProvider, MemberInfoCache memberInfoCache) {
        return new CheckEasyLoginSavableUseCaseImpl(biometricRepository, biometricAccountRepository, multiAccountsRepository, timeProvider, memberInfoCache);
    }
}
