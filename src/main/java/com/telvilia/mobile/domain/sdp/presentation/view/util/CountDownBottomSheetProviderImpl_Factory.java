/*
 * Dagger factory that builds CountDownBottomSheetProviderImpl with its no-argument constructor.
 * get() delegates to newInstance(), so each call returns a new instance and nothing is cached
 * here.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CountDownBottomSheetProviderImpl_Factory implements Factory<CountDownBottomSheetProviderImpl> {
    /**
     * The shared factory instance is created only when InstanceHolder is first loaded.
     */
    private static final class InstanceHolder {
        static final CountDownBottomSheetProviderImpl_Factory INSTANCE = new CountDownBottomSheetProviderImpl_Factory();
    }

    public static CountDownBottomSheetProviderImpl newInstance() {
        return new CountDownBottomSheetProviderImpl();
    }

    @Override
    public CountDownBottomSheetProviderImpl get() {
        return newInstance();
    }
}
