/*
 * Dagger factory for BestReviewRepositoryImpl. Each get() pulls a BestReviewRemoteDataSource from
 * dataSourceProvider and passes it to newInstance, which constructs a fresh repository, so any
 * sharing of instances has to come from the provider or an enclosing scope, not from this class.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.BestReviewRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BestReviewRepositoryImpl_Factory implements Factory<BestReviewRepositoryImpl> {
    private Provider<BestReviewRemoteDataSource> dataSourceProvider;

    @Override
    public BestReviewRepositoryImpl get() {
        return newInstance(dataSourceProvider.get());
    }

    public static BestReviewRepositoryImpl newInstance(BestReviewRemoteDataSource dataSource) {
        return new BestReviewRepositoryImpl( dataSource );
    }
}
