/*
 * Builds the async entities loader from three sources: the remote entity source, the local page
 * store and the local request store. get() resolves each provider on every call and constructs a
 * new loader, passing the values in that order.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AsyncEntitiesLoaderImpl_Factory implements Factory<AsyncEntitiesLoaderImpl> {
    private Provider remoteDataSource;
    private Provider localDataSource;
    private Provider requestLocalDataSource;

    /**
     * Can be called directly with ready instances, which skips the providers entirely.
     */
    public static AsyncEntitiesLoaderImpl newInstance(AsyncEntitiesRemoteDataSource remoteDataSource, PagesLocalDataSource localDataSource,
            AsyncEntitiesRequestLocalDataSource requestLocalDataSource) {
        return new AsyncEntitiesLoaderImpl(remoteDataSource, localDataSource, requestLocalDataSource);
    }

    @Override
    public AsyncEntitiesLoaderImpl get() {
        return newInstance((AsyncEntitiesRemoteDataSource) this.remoteDataSource.get(), (PagesLocalDataSource) this.localDataSource.get(),
                (AsyncEntitiesRequestLocalDataSource) this.requestLocalDataSource.get());
    }
}
