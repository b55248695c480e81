/*
 * Dagger factory for MediaViewerListRepositoryImpl. get() fetches a MediaViewerListDatasource from
 * dataSourceProvider and hands it to newInstance, so each call constructs a separate repository;
 * newInstance can also be used on its own with an explicit data source.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.MediaViewerListDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaViewerListRepositoryImpl_Factory implements Factory<MediaViewerListRepositoryImpl> {
    private Provider<MediaViewerListDatasource> dataSourceProvider;

    @Override
    public MediaViewerListRepositoryImpl get() {
        return newInstance( dataSourceProvider.get() );
    }

    public static MediaViewerListRepositoryImpl newInstance(MediaViewerListDatasource dataSource) {
        return new MediaViewerListRepositoryImpl( dataSource );
    }
}
