/*
 * Builds SearchRedesignLoggerImpl for Dagger from ten dependencies. get() asks each stored
 * provider for a value, casts it, and passes all ten to the static newInstance in the
 * constructor's parameter order. newInstance calls the constructor directly and can also be used
 * with values that are already resolved. The class carries no scope, and its metadata names two
 * qualifiers from the search DI module.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.search;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.rank.GetCoupickProductRankUseCase;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyTrackerInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Names the qualifiers used on the constructor's dependencies.
 */
@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.domain.search.di.module.SearchLatencyTracker", "com.telvilia.mobile.domain.search.di.module.SearchLatencyAddImageLoadTracker"})
@DaggerGenerated
public final class SearchRedesignLoggerImpl_Factory implements Factory<com.telvilia.mobile.domain.search.monitoring.logger.search.SearchRedesignLoggerImpl> {
    // One raw provider per constructor parameter, declared in the same order as the newInstance
    // arguments.
    private Provider trackingLogger;
    private Provider latencyTrackerInteractor;
    private Provider addImageLoadLatencyTracker;
    private Provider coupickProductRankUseCase;
    private Provider searchResultModel;
    private Provider searchFilterRepository;
    private Provider viewTypeUseCaseProvider;
    private Provider searchInfoRepository;
    private Provider searchTabRepository;
    private Provider viewTypeRepository;

    // The argument order must match SearchRedesignLoggerImpl's constructor, because only position
    // matters. Here the add-image-load tracker is named addImageLoadLatencyTracker, while the
    // constructor calls it searchLatencyAddImageLoadTrackerInteractor.
    public static com.telvilia.mobile.domain.search.monitoring.logger.search.SearchRedesignLoggerImpl newInstance(SearchTrackingLogger trackingLogger, SearchLatencyTrackerInteractor latencyTrackerInteractor, SearchLatencyAddImageLoadTrackerInteractor addImageLoadLatencyTracker, GetCoupickProductRankUseCase coupickProductRankUseCase, SearchResultModel searchResultModel, SearchFilterRepository searchFilterRepository, ViewTypeUseCaseProvider viewTypeUseCaseProvider, SearchInfoRepository searchInfoRepository, SearchTabRepository searchTabRepository, ViewTypeRepository viewTypeRepository) {
        return new com.telvilia.mobile.domain.search.monitoring.logger.search.SearchRedesignLoggerImpl(trackingLogger, latencyTrackerInteractor, addImageLoadLatencyTracker, coupickProductRankUseCase, searchResultModel, searchFilterRepository, viewTypeUseCaseProvider, searchInfoRepository, searchTabRepository, viewTypeRepository);
    }

    @Override
    public com.telvilia.mobile.domain.search.monitoring.logger.search.SearchRedesignLoggerImpl get() {
        // Each provider is asked for a value in turn and the raw result is cast. A binding of the
        // wrong type therefore surfaces as ClassCastException at this call rather than at compile
        // time.
        com.telvilia.mobile.domain.search.monitoring.logger.search.SearchRedesignLoggerImpl redesignLogger = newInstance((SearchTrackingLogger)this.trackingLogger.get(), (SearchLatencyTrackerInteractor)this.latencyTrackerInteractor.get(), (SearchLatencyAddImageLoadTrackerInteractor)this.addImageLoadLatencyTracker.get(), (GetCoupickProductRankUseCase)this.coupickProductRankUseCase.get(), (SearchResultModel)this.searchResultModel.get(), (SearchFilterRepository)this.searchFilterRepository.get(), (ViewTypeUseCaseProvider)this.viewTypeUseCaseProvider.get(), (SearchInfoRepository)this.searchInfoRepository.get(), (SearchTabRepository)this.searchTabRepository.get(), (ViewTypeRepository)this.viewTypeRepository.get());
        return redesignLogger;
    }
}
