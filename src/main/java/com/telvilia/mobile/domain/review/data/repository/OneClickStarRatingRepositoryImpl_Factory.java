/*
 * Dagger factory for OneClickStarRatingRepositoryImpl. On each get() it resolves a
 * OneClickStarRatingRemoteDataSource from dataSourceProvider and passes it to newInstance, which
 * constructs a new repository per call; the class keeps no repository instance of its own.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.OneClickStarRatingRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneClickStarRatingRepositoryImpl_Factory implements Factory<OneClickStarRatingRepositoryImpl> {
    private Provider<OneClickStarRatingRemoteDataSource> dataSourceProvider;

    @Override
    public OneClickStarRatingRepositoryImpl get() {
        return newInstance( dataSourceProvider.get() );
    }

    public static OneClickStarRatingRepositoryImpl newInstance(OneClickStarRatingRemoteDataSource dataSource) {
        return new OneClickStarRatingRepositoryImpl( dataSource );
    }
}
