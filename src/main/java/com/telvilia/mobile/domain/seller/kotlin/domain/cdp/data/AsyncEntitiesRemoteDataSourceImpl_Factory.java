/*
 * Creates the remote entities source from the network client held by its provider. Each get()
 * resolves the provider and builds a new source, while newInstance takes the client directly.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AsyncEntitiesRemoteDataSourceImpl_Factory implements Factory<AsyncEntitiesRemoteDataSourceImpl> {
    private Provider network;

    public static AsyncEntitiesRemoteDataSourceImpl newInstance(CoupangNetwork network) {
        return new AsyncEntitiesRemoteDataSourceImpl(network);
    }

    @Override
    public AsyncEntitiesRemoteDataSourceImpl get() {
        return newInstance((CoupangNetwork) this.network.get());
    }
}
