/*
 * Supplies the BiometricApi binding declared in BiometricLoginSingletonModule's companion. The
 * scope metadata marks it Singleton, so the singleton component keeps the first result instead of
 * asking this factory on every request.
 */
package com.telvilia.mobile.platform.member.biometric.di;

import com.telvilia.mobile.platform.member.biometric.data.BiometricApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class BiometricLoginSingletonModule_Companion_ProvideBiometricApiFactory implements Factory<BiometricApi> {
    @Override
    public BiometricApi get() {
        return provideBiometricApi();
    }

    /**
     * Static route to the companion, used by get and callable without a factory instance.
     */
    public static BiometricApi provideBiometricApi() {
        return Preconditions.d(BiometricLoginSingletonModule.Companion.provideBiometricApi());
    }

    private static final class InstanceHolder {
        static final BiometricLoginSingletonModule_Companion_ProvideBiometricApiFactory INSTANCE = new BiometricLoginSingletonModule_Companion_ProvideBiometricApiFactory();
    }
}
