/*
 * Dagger factory for LegoCommonExposureTempStoreImpl, which needs no dependencies, so each get
 * creates a new store.
 */
package com.telvilia.mobile.common.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegoCommonExposureTempStoreImpl_Factory implements Factory<LegoCommonExposureTempStoreImpl> {
    @Override
    public LegoCommonExposureTempStoreImpl get() {
        return newInstance();
    }

    public static LegoCommonExposureTempStoreImpl newInstance() {
        return new LegoCommonExposureTempStoreImpl();
    }

    /**
     * Lazily created shared factory; the JVM initializes the holder class once, when INSTANCE is
     * first read.
     */
    private static final class InstanceHolder {
        static final LegoCommonExposureTempStoreImpl_Factory INSTANCE = new LegoCommonExposureTempStoreImpl_Factory();
    }
}
