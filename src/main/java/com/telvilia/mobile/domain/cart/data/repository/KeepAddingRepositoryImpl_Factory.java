package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.common.datasource.KeepAddingRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeepAddingRepositoryImpl_Factory implements Factory<KeepAddingRepositoryImpl> {
    /**
     * get() asks this provider for a data source on every call, so the provider decides whether
     * repositories share one source.
     */
    private Provider<KeepAddingRemoteDataSource> keepAddingRemoteDataSourceProvider;

    @Override
    public KeepAddingRepositoryImpl get() {
        return newInstance(keepAddingRemoteDataSourceProvider.get());
    }

    /**
     * Builds the repository directly from a data source the caller already holds, with no provider
     * involved.
     */
    public static KeepAddingRepositoryImpl newInstance(
            KeepAddingRemoteDataSource keepAddingRemoteDataSource) {
        return new KeepAddingRepositoryImpl(keepAddingRemoteDataSource);
    }
}
