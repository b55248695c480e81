/*
 * Dagger factory for FbiLogHelperImpl, which has no dependencies; get() delegates to
 * newInstance(), so each call returns a new helper.
 */
package com.telvilia.mobile.domain.fbi.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FbiLogHelperImpl_Factory implements Factory<FbiLogHelperImpl> {
    @Override
    public FbiLogHelperImpl get() {
        return newInstance();
    }

    public static FbiLogHelperImpl newInstance() {
        return new FbiLogHelperImpl();
    }

    /**
     * Holds the single shared factory, created when this holder class is first used.
     */
    private static final class InstanceHolder {
        static final FbiLogHelperImpl_Factory INSTANCE = new FbiLogHelperImpl_Factory();
    }
}
