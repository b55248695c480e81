/*
 * Dagger factory that builds AdventurerProductListRepositoryImpl from its remote data source.
 * get() asks dataSourceProvider for a data source and hands it to newInstance, which constructs a
 * new repository on every call, so this factory adds no caching of its own. newInstance can also
 * be called directly with a data source.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.AdventurerProductListRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdventurerProductListRepositoryImpl_Factory implements Factory<AdventurerProductListRepositoryImpl> {
    private Provider<AdventurerProductListRemoteDataSource> dataSourceProvider;

    @Override
    public AdventurerProductListRepositoryImpl get() {
        return newInstance(dataSourceProvider.get());
    }

    public static AdventurerProductListRepositoryImpl newInstance(AdventurerProductListRemoteDataSource dataSource) {
        return new AdventurerProductListRepositoryImpl( dataSource );
    }
}
