/*
 * Dagger factory for FbiModelProviderImpl, which needs no dependencies; every get call returns a
 * newly constructed instance.
 */
package com.telvilia.mobile.domain.fbi.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FbiModelProviderImpl_Factory implements Factory<FbiModelProviderImpl> {
    @Override
    public FbiModelProviderImpl get() {
        return newInstance();
    }

    public static FbiModelProviderImpl newInstance() {
        return new FbiModelProviderImpl();
    }

    // Holder idiom: the shared factory is created only when INSTANCE is first read, with class
    // loading making that lazy start thread-safe.
    private static final class InstanceHolder {
        static final FbiModelProviderImpl_Factory INSTANCE = new FbiModelProviderImpl_Factory();
    }
}
