/*
 * Dagger factory for FbiListFragmentProviderImpl, which needs no dependencies, so get() calls the
 * no-argument constructor and returns a new instance each time.
 */
package com.telvilia.mobile.domain.fbi.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FbiListFragmentProviderImpl_Factory implements Factory<FbiListFragmentProviderImpl> {
    @Override
    public FbiListFragmentProviderImpl get() {
        return newInstance();
    }

    public static FbiListFragmentProviderImpl newInstance() {
        return new FbiListFragmentProviderImpl();
    }

    /**
     * Holds one shared factory instance, created only when this holder class is first accessed.
     */
    private static final class InstanceHolder {
        static final FbiListFragmentProviderImpl_Factory INSTANCE = new FbiListFragmentProviderImpl_Factory();
    }
}
