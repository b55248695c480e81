/*
 * Dagger factory for the key module's boolean. get boxes the result of the static provide, which
 * forwards to KeyModule.provide, so every call yields true.
 */
package com.telvilia.mobile.platform.member.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EnrollAutoEasyLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static boolean provide() {
        return EnrollAutoEasyLoginViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Lazy-holder idiom: the JVM creates INSTANCE only when InstanceHolder is first used, and
     * class initialization runs that creation exactly once.
     */
    private static final class InstanceHolder {
        static final EnrollAutoEasyLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnrollAutoEasyLoginViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
