/*
 * Builds SearchFilterLoggerImpl for Dagger from five dependencies: the filter and info
 * repositories, the result model, the search tracking logger and the referrer store. get() reads
 * each provider and hands the values to newInstance, which calls the constructor. The class keeps
 * no instance, so every get() call yields a new logger.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.filter;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchFilterLoggerImpl_Factory implements Factory<SearchFilterLoggerImpl> {
    private Provider<SearchFilterRepository> filterRepositoryProvider;
    private Provider<SearchInfoRepository> infoRepositoryProvider;
    private Provider<SearchResultModel> modelProvider;
    private Provider<SearchTrackingLogger> loggerProvider;
    private Provider<ReferrerStore> referrerStoreProvider;

    @Override
    public SearchFilterLoggerImpl get() {
        // The providers are asked for fresh values on each call, and the casts only restate the
        // providers' own types.
        return newInstance((SearchFilterRepository) this.filterRepositoryProvider.get(), (SearchInfoRepository) this.infoRepositoryProvider.get(), (SearchResultModel) this.modelProvider.get(), (SearchTrackingLogger) this.loggerProvider.get(), (ReferrerStore) this.referrerStoreProvider.get());
    }

    /**
     * Argument order must match the constructor: filter repository, info repository, result model,
     * tracking logger, referrer store. Tests or manual wiring can call this directly without any
     * providers.
     */
    public static SearchFilterLoggerImpl newInstance(SearchFilterRepository filterRepository, SearchInfoRepository infoRepository, SearchResultModel searchResultModel, SearchTrackingLogger logger, ReferrerStore referrerStore) {
        return new SearchFilterLoggerImpl(filterRepository, infoRepository, searchResultModel, logger, referrerStore);
    }
}
