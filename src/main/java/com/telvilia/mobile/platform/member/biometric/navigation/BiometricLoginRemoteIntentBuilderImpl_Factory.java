/*
 * Dagger factory for BiometricLoginRemoteIntentBuilderImpl, which takes no dependencies: get
 * delegates to the static newInstance, which calls the no-argument constructor and returns a new
 * builder each time.
 */
package com.telvilia.mobile.platform.member.biometric.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricLoginRemoteIntentBuilderImpl_Factory implements Factory<BiometricLoginRemoteIntentBuilderImpl> {
    @Override
    public BiometricLoginRemoteIntentBuilderImpl get() {
        return newInstance();
    }

    public static BiometricLoginRemoteIntentBuilderImpl newInstance() {
        return new BiometricLoginRemoteIntentBuilderImpl();
    }

    /**
     * Holder-class idiom: the single factory is created when InstanceHolder is first initialised,
     * and class initialisation makes that happen only once.
     */
    private static final class InstanceHolder {
        static final BiometricLoginRemoteIntentBuilderImpl_Factory INSTANCE = new BiometricLoginRemoteIntentBuilderImpl_Factory();
    }
}
