/*
 * Builds the page repository from the remote page source, the local page store and the local
 * request store. The two local stores have the same types that the async entities loader factory
 * takes. Each get() resolves all three providers and constructs a new repository.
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
public final class PageRepositoryImpl_Factory implements Factory<PageRepositoryImpl> {
    private Provider remoteDataSource;
    private Provider localDataSource;
    private Provider requestLocalDataSource;

    public static PageRepositoryImpl newInstance(PageRemoteDataSource remoteDataSource, PagesLocalDataSource localDataSource,
            AsyncEntitiesRequestLocalDataSource requestLocalDataSource) {
        return new PageRepositoryImpl(remoteDataSource, localDataSource, requestLocalDataSource);
    }

    @Override
    public PageRepositoryImpl get() {
        return newInstance((PageRemoteDataSource) this.remoteDataSource.get(), (PagesLocalDataSource) this.localDataSource.get(),
                (AsyncEntitiesRequestLocalDataSource) this.requestLocalDataSource.get());
    }
}
