/*
 * Builds InitializeBiometricSignatureUseCaseImpl from the biometric-account repository, the
 * asymmetric key repository and the signer factory. get resolves each provider at call time, casts
 * the results and hands them to newInstance. Empty scope metadata means every call creates a
 * separate use case.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase;

import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.security.sign.SignerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InitializeBiometricSignatureUseCaseImpl_Factory implements Factory<InitializeBiometricSignatureUseCaseImpl> {
    /**
     * Untyped; get casts it to BiometricAccountRepository.
     */
    private Provider biometricAccountRepositoryProvider;

    private Provider asymmetricKeyRepositoryProvider;

    private Provider signerFactoryProvider;

    @Override
    public InitializeBiometricSignatureUseCaseImpl get() {
        return newInstance((BiometricAccountRepository) biometricAccountRepositoryProvider.get(), (AsymmetricKeyRepository) asymmetricKeyRepositoryProvider.get(), (SignerFactory) signerFactoryProvider.get());
    }

    /**
     * Sole caller of the constructor. A changed constructor signature must be reflected here and
     * in get.
     */
    public static InitializeBiometricSignatureUseCaseImpl newInstance(BiometricAccountRepository biometricAccountRepository, AsymmetricKeyRepository asymmetricKeyRepository, SignerFactory signerFactory) {
        return new InitializeBiometricSignatureUseCaseImpl(biometricAccountRepository, asymmetricKeyRepository, signerFactory);
    }
}
