/*
 * Builds GetBiometricAccountUseCaseImpl from a single biometric-account repository. get resolves
 * the provider and delegates to newInstance, producing a new instance each time because the scope
 * is empty.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase;

import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBiometricAccountUseCaseImpl_Factory implements Factory<GetBiometricAccountUseCaseImpl> {
    private Provider biometricAccountRepositoryProvider;

    @Override
    public GetBiometricAccountUseCaseImpl get() {
        return newInstance((BiometricAccountRepository) biometricAccountRepositoryProvider.get());
    }

    /**
     * Static route that callers holding a repository can use without a factory object.
     */
    public static GetBiometricAccountUseCaseImpl newInstance(BiometricAccountRepository biometricAccountRepository) {
        return new GetBiometricAccountUseCaseImpl(biometricAccountRepository);
    }
}
