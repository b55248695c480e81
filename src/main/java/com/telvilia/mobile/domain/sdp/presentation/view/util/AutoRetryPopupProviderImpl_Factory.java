/*
 * Dagger factory that builds AutoRetryPopupProviderImpl with its no-argument constructor. get()
 * delegates to newInstance(), so each call returns a new instance and nothing is cached here.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoRetryPopupProviderImpl_Factory implements Factory<AutoRetryPopupProviderImpl> {
    /**
     * The shared factory instance is created only when InstanceHolder is first loaded.
     */
    private static final class InstanceHolder {
        static final AutoRetryPopupProviderImpl_Factory INSTANCE = new AutoRetryPopupProviderImpl_Factory();
    }

    public static AutoRetryPopupProviderImpl newInstance() {
        return new AutoRetryPopupProviderImpl();
    }

    @Override
    public AutoRetryPopupProviderImpl get() {
        return newInstance();
    }
}
