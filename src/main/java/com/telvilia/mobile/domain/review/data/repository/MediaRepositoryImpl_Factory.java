/*
 * Dagger factory for MediaRepositoryImpl. On every get() it obtains a DeviceMediaDataSource from
 * dataSourceProvider and constructs a new repository through newInstance; the static newInstance
 * also lets callers build one from an explicit data source.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.DeviceMediaDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaRepositoryImpl_Factory implements Factory<MediaRepositoryImpl> {
    private Provider<DeviceMediaDataSource> dataSourceProvider;

    @Override
    public MediaRepositoryImpl get() {
        return newInstance(dataSourceProvider.get());
    }

    public static MediaRepositoryImpl newInstance(DeviceMediaDataSource dataSource) {
        return new MediaRepositoryImpl( dataSource );
    }
}
