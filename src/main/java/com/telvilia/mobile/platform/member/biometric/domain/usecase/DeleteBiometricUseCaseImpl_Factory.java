/*
 * Builds DeleteBiometricUseCaseImpl from the biometric-account repository, the biometric
 * repository and the asymmetric key repository. get resolves all three providers and passes them
 * to newInstance, and each call yields a fresh use case because no scope is set.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase;

import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteBiometricUseCaseImpl_Factory implements Factory<DeleteBiometricUseCaseImpl> {
    /**
     * Its position matters: the account repository comes first here, unlike in the login factory,
     * matching this constructor's own order.
     */
    private Provider biometricAccountRepositoryProvider;

    private Provider biometricRepositoryProvider;

    private Provider asymmetricKeyRepositoryProvider;

    @Override
    public DeleteBiometricUseCaseImpl get() {
        return newInstance((BiometricAccountRepository) biometricAccountRepositoryProvider.get(), (BiometricRepository) biometricRepositoryProvider.get(), (AsymmetricKeyRepository) asymmetricKeyRepositoryProvider.get());
    }

    /**
     * Only caller of the constructor; keep its argument order in step with the fields used in get.
     */
    public static DeleteBiometricUseCaseImpl newInstance(BiometricAccountRepository biometricAccountRepository, BiometricRepository biometricRepository, AsymmetricKeyRepository asymmetricKeyRepository) {
        return new DeleteBiometricUseCaseImpl(biometricAccountRepository, biometricRepository, asymmetricKeyRepository);
    }
}
