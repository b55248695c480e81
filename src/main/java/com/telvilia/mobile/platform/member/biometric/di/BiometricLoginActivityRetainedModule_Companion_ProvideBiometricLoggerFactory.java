/*
 * Supplies BiometricLogger to the graph. get routes through the static provideBiometricLogger,
 * which calls the companion, so a component using the factory object and one calling the static
 * method run the same path.
 */
package com.telvilia.mobile.platform.member.biometric.di;

import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BiometricLoginActivityRetainedModule_Companion_ProvideBiometricLoggerFactory implements Factory<BiometricLogger> {
    @Override
    public BiometricLogger get() {
        return provideBiometricLogger();
    }

    /**
     * Each call yields a new logger, because the companion builds one every time and the scope
     * metadata is empty.
     */
    public static BiometricLogger provideBiometricLogger() {
        return Preconditions.d(BiometricLoginActivityRetainedModule.COMPANION.provideBiometricLogger());
    }

    private static final class InstanceHolder {
        static final BiometricLoginActivityRetainedModule_Companion_ProvideBiometricLoggerFactory INSTANCE = new BiometricLoginActivityRetainedModule_Companion_ProvideBiometricLoggerFactory();
    }
}
