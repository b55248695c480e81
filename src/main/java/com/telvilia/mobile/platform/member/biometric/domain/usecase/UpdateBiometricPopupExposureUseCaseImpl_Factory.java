/*
 * Builds UpdateBiometricPopupExposureUseCaseImpl from the biometric repository and a time
 * provider. get resolves both providers at call time and delegates to newInstance. Empty scope
 * metadata gives a fresh instance per call.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase;

import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository;
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateBiometricPopupExposureUseCaseImpl_Factory implements Factory<UpdateBiometricPopupExposureUseCaseImpl> {
    private Provider biometricRepositoryProvider;

    /**
     * Untyped; get casts it to TimeProvider.
     */
    private Provider timeProviderProvider;

    @Override
    public UpdateBiometricPopupExposureUseCaseImpl get() {
        return newInstance((BiometricRepository) biometricRepositoryProvider.get(), (TimeProvider) timeProviderProvider.get());
    }

    /**
     * Argument order mirrors the constructor.
     */
    public static UpdateBiometricPopupExposureUseCaseImpl newInstance(BiometricRepository biometricRepository, TimeProvider timeProvider) {
        return new UpdateBiometricPopupExposureUseCaseImpl(biometricRepository, timeProvider);
    }
}
