/*
 * Creates MobileWebRedirectionStoreImpl instances for dependency injection. get() and
 * newInstance() each return a new store, so stores made through this factory share no state.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobileWebRedirectionStoreImpl_Factory implements Factory<MobileWebRedirectionStoreImpl> {
    @Override
    public MobileWebRedirectionStoreImpl get() {
        return newInstance();
    }

    public static MobileWebRedirectionStoreImpl newInstance() {
        return new MobileWebRedirectionStoreImpl();
    }

    /**
     * The factory object is created when InstanceHolder is first initialized, not when the factory
     * class loads.
     */
    private static final class InstanceHolder {
        static final MobileWebRedirectionStoreImpl_Factory INSTANCE = new MobileWebRedirectionStoreImpl_Factory();
    }
}
