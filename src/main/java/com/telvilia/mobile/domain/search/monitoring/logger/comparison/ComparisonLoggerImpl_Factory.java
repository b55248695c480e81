/*
 * Builds ComparisonLoggerImpl for Dagger. get() takes a SearchResultModel from modelProvider and
 * passes it to newInstance, which calls the constructor. Nothing is cached, so each get() returns
 * a new logger, and newInstance can also be called directly with a model.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.comparison;

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComparisonLoggerImpl_Factory implements Factory<ComparisonLoggerImpl> {
    private Provider<SearchResultModel> modelProvider;

    @Override
    public ComparisonLoggerImpl get() {
        return newInstance((SearchResultModel) this.modelProvider.get());
    }

    public static ComparisonLoggerImpl newInstance(SearchResultModel searchResultModel) {
        return new ComparisonLoggerImpl(searchResultModel);
    }
}
