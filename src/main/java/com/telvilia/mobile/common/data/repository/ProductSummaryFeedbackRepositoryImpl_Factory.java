/*
 * Dagger factory that builds a ProductSummaryFeedbackRepositoryImpl around the feedback data
 * source taken from its provider.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.ProductSummaryFeedbackDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductSummaryFeedbackRepositoryImpl_Factory implements Factory<ProductSummaryFeedbackRepositoryImpl> {
    private Provider<ProductSummaryFeedbackDataSource> sourceProvider;

    @Override
    public ProductSummaryFeedbackRepositoryImpl get() {
        // Each get queries the provider and returns a new repository; reuse, if any, depends on
        // the binding scope rather than this class.
        return newInstance(sourceProvider.get());
    }

    public static ProductSummaryFeedbackRepositoryImpl newInstance(ProductSummaryFeedbackDataSource source) {
        return new ProductSummaryFeedbackRepositoryImpl(source);
    }
}
