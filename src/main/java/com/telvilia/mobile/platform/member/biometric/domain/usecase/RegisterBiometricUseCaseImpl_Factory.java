/*
 * Builds RegisterBiometricUseCaseImpl from six dependencies: a scheduler provider, the biometric,
 * biometric-account and asymmetric key repositories, the member info cache and a Base64 encoder.
 * get resolves each provider when called, casts every result to its expected type and passes them
 * to newInstance. The scope metadata is empty, so each get returns a new use case.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.util.Base64Encoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterBiometricUseCaseImpl_Factory implements Factory<RegisterBiometricUseCaseImpl> {
    /**
     * The field is named schedulerProvider yet is itself a provider, whose value get casts to
     * SchedulerProvider.
     */
    private Provider schedulerProvider;

    private Provider biometricRepositoryProvider;

    private Provider biometricAccountRepositoryProvider;

    private Provider asymmetricKeyRepositoryProvider;

    private Provider memberInfoCacheProvider;

    private Provider base64EncoderProvider;

    @Override
    public RegisterBiometricUseCaseImpl get() {
        return newInstance((SchedulerProvider) schedulerProvider.get(), (BiometricRepository) biometricRepositoryProvider.get(), (BiometricAccountRepository) biometricAccountRepositoryProvider.get(), (AsymmetricKeyRepository) asymmetricKeyRepositoryProvider.get(), (MemberInfoCache) memberInfoCacheProvider.get(), (Base64Encoder) base64EncoderProvider.get());
    }

    /**
     * Only place the constructor is called. Adding a dependency needs a field, a cast in get and a
     * parameter here.
     */
    public static RegisterBiometricUseCaseImpl newInstance(SchedulerProvider schedulerProvider, BiometricRepository biometricRepository, BiometricAccountRepository biometricAccountRepository, AsymmetricKeyRepository asymmetricKeyRepository, MemberInfoCache memberInfoCache, Base64Encoder base64Encoder) {
        return new RegisterBiometricUseCaseImpl(schedulerProvider, biometricRepository, biometricAccountRepository, asymmetricKeyRepository, memberInfoCache, base64Encoder);
    }
}
