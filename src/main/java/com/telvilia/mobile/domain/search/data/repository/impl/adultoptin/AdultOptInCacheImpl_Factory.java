/*
 * Dagger factory for AdultOptInCacheImpl: get calls newInstance, which runs the no-argument
 * constructor, so each call yields a new object.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.adultoptin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdultOptInCacheImpl_Factory implements Factory<AdultOptInCacheImpl> {
    @Override
    public AdultOptInCacheImpl get() {
        return newInstance();
    }

    public static AdultOptInCacheImpl newInstance() {
        return new AdultOptInCacheImpl();
    }

    /**
     * Holds one shared factory instance, created on first use of this holder class.
     */
    private static final class InstanceHolder {
        static final AdultOptInCacheImpl_Factory INSTANCE = new AdultOptInCacheImpl_Factory();
    }
}
