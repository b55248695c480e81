/*
 * Builds the local page store, which has no dependencies. Each get() calls newInstance and returns
 * a new store instance, and InstanceHolder keeps one static instance of this factory.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PagesLocalDataSourceImpl_Factory implements Factory<PagesLocalDataSourceImpl> {
    public static PagesLocalDataSourceImpl newInstance() {
        return new PagesLocalDataSourceImpl();
    }

    @Override
    public PagesLocalDataSourceImpl get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final PagesLocalDataSourceImpl_Factory INSTANCE = new PagesLocalDataSourceImpl_Factory();
    }
}
