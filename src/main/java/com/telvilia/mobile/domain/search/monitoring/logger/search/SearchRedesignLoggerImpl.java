/*
 * Implements the search page's Loggable contract by forwarding page lifecycle and display events
 * to a SearchTrackingLogger and to two latency trackers: the base tracker and the add-image-load
 * tracker. The create, view-created, stop and organic-launch calls go to both trackers alike. The
 * extra info, the image time restore and the page-stable notice apply only when the add-image-load
 * tracker is submitted. logSearchView gathers the fields of one list-view event from the
 * repositories and the shared SearchResultModel. setImpressionHandler must run before logOnPause
 * for impressions to be marked, because the handler starts out null and the pause hook skips
 * marking without it.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.search;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.tti.TtiUtils;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.rank.GetCoupickProductRankUseCase;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.features.SearchResultPageFeatures;
import com.telvilia.mobile.domain.search.monitoring.logger.ImpressionHandler;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyTrackerInteractor;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;

import java.util.List;
import java.util.Optional;

public class SearchRedesignLoggerImpl implements SearchContract.Loggable {
    /**
     * Shared mutable search state: the page count gates pending-log flushing and is used for
     * impression marking, and the loading-more flag is set to true on create and false on stop.
     */
    private final SearchResultModel searchResultModel;
    private final SearchLatencyTrackerInteractor latencyTrackerInteractor;
    private final SearchLatencyAddImageLoadTrackerInteractor addImageLoadLatencyTracker;
    private final ViewTypeUseCaseProvider viewTypeUseCaseProvider;
    private final GetCoupickProductRankUseCase coupickProductRankUseCase;
    private final SearchFilterRepository searchFilterRepository;
    private final SearchInfoRepository searchInfoRepository;
    private final SearchTabRepository searchTabRepository;
    private final ViewTypeRepository viewTypeRepository;
    private final SearchTrackingLogger trackingLogger;
    /**
     * Stays null until setImpressionHandler runs. It is public, so it can also be assigned
     * directly, in which case the tracking logger's callback is not set.
     */
    public ImpressionHandler impressionHandler;

    /**
     * Only stores the dependencies; nothing is called until a Loggable method runs.
     */
    public SearchRedesignLoggerImpl(SearchTrackingLogger trackingLogger,
                                    SearchLatencyTrackerInteractor latencyTrackerInteractor,
                                    SearchLatencyAddImageLoadTrackerInteractor searchLatencyAddImageLoadTrackerInteractor,
                                    GetCoupickProductRankUseCase coupickProductRankUseCase,
                                    SearchResultModel searchResultModel,
                                    SearchFilterRepository searchFilterRepository,
                                    ViewTypeUseCaseProvider viewTypeUseCaseProvider,
                                    SearchInfoRepository searchInfoRepository,
                                    SearchTabRepository searchTabRepository,
                                    ViewTypeRepository viewTypeRepository) {
        this.trackingLogger = trackingLogger;
        this.latencyTrackerInteractor = latencyTrackerInteractor;
        this.addImageLoadLatencyTracker = searchLatencyAddImageLoadTrackerInteractor;
        this.coupickProductRankUseCase = coupickProductRankUseCase;
        this.searchResultModel = searchResultModel;
        this.viewTypeUseCaseProvider = viewTypeUseCaseProvider;
        this.searchFilterRepository = searchFilterRepository;
        this.searchInfoRepository = searchInfoRepository;
        this.searchTabRepository = searchTabRepository;
        this.viewTypeRepository = viewTypeRepository;
    }

    @Override
    public void addToggleViewType(LoggingVO loggingVO) {
        // The view type name comes from the current view type and is "srp_list", "srp_grid" or an
        // empty string.
        trackingLogger.applyToggleViewType(loggingVO, getViewTypeName());
    }

    @Override
    public void initializeLatencyLogger() {
        latencyTrackerInteractor.resetTTILogger();
        addImageLoadLatencyTracker.resetTTILogger();
    }

    @Override
    public void logImpressionRanking() {
        // Ranking impressions are always flushed. Pending logs are flushed only after at least one
        // page has loaded, so with a page count of 0 only the ranking flush happens.
        trackingLogger.flushImpressions(ImpressionLogger.FlushType.ONLY_RANKING_IMPRESSION);

        if (searchResultModel.getPageCount() > 0) {
            trackingLogger.flushPendingLogs();
        }
    }

    @Override
    public void logOnActivityCreated() {
        latencyTrackerInteractor.logViewCreatedTTILogger();
        addImageLoadLatencyTracker.logViewCreatedTTILogger();
    }

    @Override
    public void logOnCreate() {
        // Paired with logOnStop, which sets the flag back to false.
        searchResultModel.setLoadingMore(true);
    }

    @Override
    public void logOnPause() {
        // Without a handler no impression is marked, but brand shop impressions are still flushed
        // below. The mark uses the current page count and view type name.
        if (impressionHandler != null) {
            impressionHandler.markImpression(searchResultModel.getPageCount(), getViewTypeName());
        }
        trackingLogger.flushBrandShopImpressions();
    }

    @Override
    public void logOnStop() {
        latencyTrackerInteractor.logStopTTILogger();
        addImageLoadLatencyTracker.logStopTTILogger();
        searchResultModel.setLoadingMore(false);
    }

    @Override
    public void logSearchTabImpression() {
        List<LoggingVO> logObjects = searchTabRepository.getLogObjects();
        // Each LoggingVO becomes its own exposure log, in list order.
        if (logObjects.isEmpty()) return;
        for (LoggingVO loggingVO : logObjects) {
            trackingLogger.logExposureSchema(loggingVO);

        }
    }

    @Override
    public void logSearchView() {
        final Search searchInfo = searchInfoRepository.getSearchInfo();
        // A null searchInfo passes null as the preselected filter instead of failing, and the
        // selected filters are still turned into the query string.
        final String appliedFilterQuery = FilterUtil.buildQueryStringWithPreSelected(searchFilterRepository.getSelectedFilters(),
                Optional.ofNullable(searchInfo)
                        .map(Search::getFirstPreSelectedFilter)
                        .orElse(null)
        );
        final String consolidatedKeys = searchFilterRepository.getConsolidatedFilterKeys();
        // False when there is no search info, without calling FilterUtil.
        final boolean isConsolidated = searchInfo != null && FilterUtil.isConsolidatedFilter(searchInfo.getFilterType());
        // A null shortcut bar list counts as false, as does an empty list or a list with no
        // consolidated V4 bar.
        final boolean anyConsolidatedFilter = Optional.ofNullable(searchFilterRepository.getShortcutBars())
                .map(SearchRedesignLoggerImpl::anyConsolidatedFilter)
                .orElse(false);

        // Passed through unchanged, so it may reach the tracking logger as null. The RLUX theme
        // flag is handled differently: Boolean.TRUE.equals turns a null value into false.
        Boolean genderKidsTest = searchResultModel.getGenderKidsTest();
        // Invoked once, so the rank and isRanked values below come from the same result.
        GetCoupickProductRankUseCase.CoupickRank coupickRank = coupickProductRankUseCase.invoke();

        // The arguments are positional, and several neighbouring ones are booleans or strings. A
        // reordering here still compiles but logs fields under the wrong names, so keep the order
        // in step with the parameters of logSearchListView.
        trackingLogger.logSearchListView(searchInfoRepository.getSearchInfo(),
                                            viewTypeUseCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType(),
                                            appliedFilterQuery,
                                            searchResultModel.getQueryHint(),
                                            coupickRank.getRank(),
                                            coupickRank.isRanked(),
                                            searchResultModel.getSearchSort(),
                                            searchResultModel.getViewTitle(),
                                            genderKidsTest,
                                            searchResultModel.isLoyaltyMember(),
                                            getTtiLogKey(),
                                            searchResultModel.hasColorChips(),
                                            searchResultModel.hasColorChipText(),
                                            searchResultModel.hasProdOtLink(),
                                            Boolean.TRUE.equals(searchResultModel.isRLUXTheme()),
                                            searchResultModel.getTotalCount(),
                                            searchResultModel.getKeywordUnitName(),
                                            searchResultModel.getChannelPremium(),
                                            searchResultModel.getSubSourceType(),
                                            isConsolidated,
                                            anyConsolidatedFilter,
                                            searchResultModel.getCategoryName(),
                                            searchResultModel.getBrandId(),
                                            consolidatedKeys);
    }

    @Override
    public void logStartOfViewCreation() {
        latencyTrackerInteractor.logCreateTTILogger();
        addImageLoadLatencyTracker.logCreateTTILogger();
    }

    @Override
    public void logSummitAddImageLoadTTILogger() {
        // Experiment info is attached only while the delay time is positive; with a delay of 0 the
        // submitted log has no exptInfo.
        if (SearchResultPageFeatures.getDelayTime() > 0L) {
            addImageLoadLatencyTracker.addExtraInfo("exptInfo", SearchResultPageFeatures.getExperimentJson());
        }

        // Runs before logSummitTTILogger, so whatever it sets on the TTI logger is in place when
        // that logger is submitted; the page-stable notice follows the submit.
        TtiUtils.restoreImageTimes(addImageLoadLatencyTracker.getTTILogger());

        addImageLoadLatencyTracker.logSummitTTILogger();
        ClickHookDispatcher.notifyPageStable();
    }

    @Override
    public void logSummitTTILogger() {
        // Only the base tracker is submitted here; the add-image-load tracker is submitted in
        // logSummitAddImageLoadTTILogger.
        latencyTrackerInteractor.logSummitTTILogger();
    }

    @Override
    public void logTTISnapshot(String pageSnapshot, long pageSnapshotTime) {
        // A null snapshot adds nothing, and the time is then dropped too. Otherwise the time is
        // stored as decimal text, so 1500 becomes "1500".
        if (pageSnapshot != null) {
            addImageLoadLatencyTracker.addExtraInfo("pageSnapshot", pageSnapshot);
            addImageLoadLatencyTracker.addExtraInfo("pageSnapshotTime", String.valueOf(pageSnapshotTime));
        }
    }

    @Override
    public SearchContract.Loggable setImpressionHandler(ImpressionHandler impressionHandler) {
        // The same handler is kept for logOnPause and handed to the tracking logger as its
        // callback; returning this lets the call be chained.
        this.impressionHandler = impressionHandler;
        trackingLogger.setCallback(impressionHandler);
        return this;
    }

    @Override
    public void setIsOrganicLaunch(boolean isOrganicLaunch) {
        latencyTrackerInteractor.setOrganicLaunch(isOrganicLaunch);
        addImageLoadLatencyTracker.setOrganicLaunch(isOrganicLaunch);
    }

    @Override
    public void unbind() {
        // The fields are final and set in the constructor, so these guards only skip a call when
        // the constructor received null.
        if (latencyTrackerInteractor != null) {
            latencyTrackerInteractor.logStopTTILogger();
        }

        if (addImageLoadLatencyTracker != null) {
            addImageLoadLatencyTracker.logStopTTILogger();
        }
    }

    /**
     * Returns an empty string when the tracker has no TTI logger or the logger has no key, so
     * logSearchListView never receives null here. getTTILogger is called up to three times.
     */
    private String getTtiLogKey() {
        if ((addImageLoadLatencyTracker.getTTILogger() != null)
                && (addImageLoadLatencyTracker.getTTILogger().getLogKey() != null)) {
            return addImageLoadLatencyTracker.getTTILogger().getLogKey();
        }

        return "";
    }

    /**
     * The default type is checked first, so a type that counts as both default and grid yields
     * "srp_list"; any other type yields an empty string.
     */
    private String getViewTypeName() {
        CommonViewType viewType = viewTypeRepository.getCurrentViewType();

        if (CommonViewType.isDefaultType(viewType)) {
            return "srp_list";
        }

        if (CommonViewType.isGridType(viewType)) {
            return "srp_grid";
        }

        return "";
    }

    private static boolean isConsolidatedFilter(FilterShortcutBar filter) {
        // A null entry in the shortcut bar list counts as not consolidated instead of throwing.
        return filter != null && filter.isConsolidatedFilterV4();
    }

    private static Boolean anyConsolidatedFilter(List<FilterShortcutBar> filters) {
        // anyMatch stops at the first consolidated bar and returns false for an empty list.
        return filters.stream().anyMatch(SearchRedesignLoggerImpl::isConsolidatedFilter);
    }
}
