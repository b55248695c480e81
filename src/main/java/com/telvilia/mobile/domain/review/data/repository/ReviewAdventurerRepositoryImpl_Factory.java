/*
 * Dagger factory for ReviewAdventurerRepositoryImpl. get() asks dataSourceProvider for a
 * ReviewAdventurerRemoteDatasource and builds a fresh repository from it through newInstance, so
 * every call yields a new instance; newInstance also accepts a data source directly.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.ReviewAdventurerRemoteDatasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewAdventurerRepositoryImpl_Factory implements Factory<ReviewAdventurerRepositoryImpl> {
    private Provider<ReviewAdventurerRemoteDatasource> dataSourceProvider;

    @Override
    public ReviewAdventurerRepositoryImpl get() {
        return newInstance( dataSourceProvider.get() );
    }

    public static ReviewAdventurerRepositoryImpl newInstance(ReviewAdventurerRemoteDatasource dataSource) {
        return new ReviewAdventurerRepositoryImpl( dataSource );
    }
}
