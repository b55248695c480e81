/*
 * Supplies the key module's constant as a Boolean. get boxes the result of provideEnabled, which
 * calls the module's static provide, so every call yields true.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SdpVideoListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The holder class defers creating the single INSTANCE until it is first read, and class
     * initialization makes that creation happen once across threads.
     */
    private static final class InstanceHolder {
        static final SdpVideoListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SdpVideoListViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static boolean provideEnabled() {
        return SdpVideoListViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideEnabled());
    }
}
