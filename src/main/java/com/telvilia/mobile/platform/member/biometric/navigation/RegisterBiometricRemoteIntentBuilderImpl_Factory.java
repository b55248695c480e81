/*
 * Dagger factory for RegisterBiometricRemoteIntentBuilderImpl, which needs no dependencies: get
 * calls the static newInstance, which builds a new builder with the no-argument constructor on
 * every call.
 */
package com.telvilia.mobile.platform.member.biometric.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterBiometricRemoteIntentBuilderImpl_Factory implements Factory<RegisterBiometricRemoteIntentBuilderImpl> {
    @Override
    public RegisterBiometricRemoteIntentBuilderImpl get() {
        return newInstance();
    }

    public static RegisterBiometricRemoteIntentBuilderImpl newInstance() {
        return new RegisterBiometricRemoteIntentBuilderImpl();
    }

    /**
     * Holder-class idiom: the one factory object is created when InstanceHolder is first
     * initialised, and the JVM's class initialisation guarantees that happens once.
     */
    private static final class InstanceHolder {
        static final RegisterBiometricRemoteIntentBuilderImpl_Factory INSTANCE = new RegisterBiometricRemoteIntentBuilderImpl_Factory();
    }
}
