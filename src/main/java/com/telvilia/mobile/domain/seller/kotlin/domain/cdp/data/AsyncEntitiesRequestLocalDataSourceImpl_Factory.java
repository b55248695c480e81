/*
 * Builds the request store, which has no dependencies, so get() simply calls newInstance and
 * returns a new store on every call. InstanceHolder keeps one static instance of this factory.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AsyncEntitiesRequestLocalDataSourceImpl_Factory implements Factory<AsyncEntitiesRequestLocalDataSourceImpl> {
    public static AsyncEntitiesRequestLocalDataSourceImpl newInstance() {
        return new AsyncEntitiesRequestLocalDataSourceImpl();
    }

    @Override
    public AsyncEntitiesRequestLocalDataSourceImpl get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final AsyncEntitiesRequestLocalDataSourceImpl_Factory INSTANCE = new AsyncEntitiesRequestLocalDataSourceImpl_Factory();
    }
}
