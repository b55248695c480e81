/*
 * Dagger factory that builds a new AdDcoWrapperImpl with its no-argument constructor on each get()
 * call, since the wrapper takes no dependencies.
 */
package com.telvilia.mobile.domain.advertising;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdDcoWrapperImpl_Factory implements Factory<AdDcoWrapperImpl> {
    @Override
    public AdDcoWrapperImpl get() {
        return newInstance();
    }

    public static AdDcoWrapperImpl newInstance() {
        return new AdDcoWrapperImpl();
    }

    /**
     * The JVM creates INSTANCE only when this nested class is first accessed.
     */
    private static final class InstanceHolder {
        static final AdDcoWrapperImpl_Factory INSTANCE = new AdDcoWrapperImpl_Factory();
    }
}
