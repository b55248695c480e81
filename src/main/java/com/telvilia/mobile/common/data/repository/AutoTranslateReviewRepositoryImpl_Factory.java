/*
 * Dagger factory that wraps the data source from its provider in a new
 * AutoTranslateReviewRepositoryImpl.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.AutoTranslateReviewDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoTranslateReviewRepositoryImpl_Factory implements Factory<AutoTranslateReviewRepositoryImpl> {
    private Provider<AutoTranslateReviewDataSource> sourceProvider;

    @Override
    public AutoTranslateReviewRepositoryImpl get() {
        // The provider is queried on each call and a new repository is constructed every time;
        // this factory keeps no instance.
        return newInstance(sourceProvider.get());
    }

    /**
     * Builds the repository directly from a ready data source, with no provider involved.
     */
    public static AutoTranslateReviewRepositoryImpl newInstance(AutoTranslateReviewDataSource source) {
        return new AutoTranslateReviewRepositoryImpl(source);
    }
}
