/*
 * Drives the guided search bar by combining the filter loading status with guided-search updates
 * into a GuidedSearchViewState LiveData. It logs exposures, clicks and popup actions, and turns an
 * item click into a router event carrying preselected filters. A second subscription, to the
 * search status, logs the current guided search on each LOADING, and onCleared logs it once more.
 * Keywords for the logs come from searchInfoRepository and, for some calls, from
 * searchResultModel.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.guidedsearchbar;

import androidx.lifecycle.LiveData;

import autodispose2.AutoDispose;

import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.guidedsearch.GuidedSearchUseCaseProvider;
import com.telvilia.mobile.domain.search.dto.GuidedSearchUpdate;
import com.telvilia.mobile.domain.search.dto.SearchResult;
import com.telvilia.mobile.domain.search.features.SearchResultPageFeatures;
import com.telvilia.mobile.domain.search.monitoring.logger.guidedsearchbar.GuidedSearchBarLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchItemPopup;
import com.telvilia.mobile.domain.search.presentation.viewstate.GuidedSearchViewState;
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.LiveDataReactiveStreamsKt;
import com.telvilia.mobile.foundation.arch.Publisher;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@HiltViewModel
public class GuidedSearchBarViewModel extends AutoDisposeViewModel implements GuidedSearchBar.OnClickItemListener, GuidedSearchItemPopup.OnPopupListener {

    private final SearchFilterRepository searchFilterRepository;
    private final SearchInfoRepository searchInfoRepository;
    private final Publisher eventPublisher;
    private final SearchResultModel searchResultModel;
    private final SearchTrackingLogger searchTrackingLogger;
    private final GuidedSearchBarLogger guidedSearchBarLogger;
    private final GuidedSearchUseCaseProvider useCaseProvider;
    /**
     * Raw LiveData built once in the constructor from createViewStateStream(); getViewState()
     * returns this same instance on every call.
     */
    private final LiveData viewState;

    @Inject
    public GuidedSearchBarViewModel(
            final GuidedSearchBarLogger guidedSearchBarLogger,
            final GuidedSearchUseCaseProvider useCaseProvider,
            final SearchResultModel searchResultModel,
            final SearchFilterRepository searchFilterRepository,
            final SearchInfoRepository searchInfoRepository,
            final Publisher eventPublisher,
            final SearchTrackingLogger searchTrackingLogger,
            final CrashlyticsWrapper crashlyticsWrapper
    ) {
        super();

        this.guidedSearchBarLogger = guidedSearchBarLogger;
        this.searchResultModel = searchResultModel;
        this.searchFilterRepository = searchFilterRepository;
        this.searchInfoRepository = searchInfoRepository;
        this.eventPublisher = eventPublisher;
        this.searchTrackingLogger = searchTrackingLogger;
        this.useCaseProvider = useCaseProvider;
        // Must run after the assignments above: createViewStateStream() calls
        // searchFilterRepository.observeLoadingStatus() and the use-case provider right away, so
        // an unset field would throw NullPointerException.
        viewState = LiveDataReactiveStreamsKt.toLiveData(createViewStateStream());

        // Disposed through the lifecycle scope provider; errors from the status stream go to
        // crashlyticsWrapper.logException rather than escaping the subscription.
        searchResultModel.observeStatus()
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::onSearchStatusChanged,
                        crashlyticsWrapper::logException);
    }

    private void onSearchStatusChanged(SearchResult.Status searchStatus) {
        if (searchStatus == SearchResult.Status.LOADING) {
            logCurrentGuidedSearch();
        }
    }

    /**
     * While guided-search animation is not disabled, every status yields true; once it is
     * disabled, only DONE, FAIL and STOP do, so for example LOADING yields false.
     */
    private static boolean isTerminalLoadingStatus(FilterLoadingStatus status) {
        return !SearchResultPageFeatures.INSTANCE.isGuidedSearchAnimationDisabled()
                || status == FilterLoadingStatus.DONE
                || status == FilterLoadingStatus.FAIL
                || status == FilterLoadingStatus.STOP;
    }

    /**
     * Visible only when a current guided search exists, the update reports at least one result and
     * the status is DONE; a current search with 3 results under FAIL gives an invisible state that
     * still carries that search. prevGuide is null when there is no previous search.
     */
    private static GuidedSearchViewState toViewState(FilterLoadingStatus filterLoadingStatus, GuidedSearchUpdate guidedSearch) {
        final GuidedSearchVO currentGuidedSearch = guidedSearch.getCurrent();
        final GuidedSearchVO prevGuidedSearch = guidedSearch.getPrevious();
        final boolean isGuidedSearxhVisible = currentGuidedSearch != null
                && guidedSearch.getNumberOfSearchResult() > 0
                && filterLoadingStatus == FilterLoadingStatus.DONE;

        final GuideVO prevGuide = (prevGuidedSearch != null) ? prevGuidedSearch.getSelectedGuide() : null;

        return new GuidedSearchViewState(isGuidedSearxhVisible, currentGuidedSearch, prevGuide);
    }

    /**
     * Logs only visible states, passing the searchResultModel keyword before the
     * searchInfoRepository keyword.
     */
    private void logGuidedSearchExposure(GuidedSearchViewState viewState) {
        if (viewState.getVisible()) {
            guidedSearchBarLogger.logExposedGuidedSearch(
                    viewState.getGuidedSearch(),
                    searchResultModel.getCurrentKeyword(),
                    searchInfoRepository.getKeyword()
            );
        }
    }

    /**
     * Reads the current guided search from the use case at call time, not from the view state;
     * both the LOADING handler and onCleared use it.
     */
    private void logCurrentGuidedSearch() {
        final GuidedSearchVO currentGuidedSearch = useCaseProvider.getGetCurrentGuidedSearchUseCase().invoke();
        final String keyword = searchInfoRepository.getKeyword();

        searchTrackingLogger.logGuidedSearchViewPosition(currentGuidedSearch, keyword);
    }

    public LiveData getViewState() {
        return viewState;
    }

    /**
     * Flowable.b receives three things: the loading-status stream passed through w with
     * isTerminalLoadingStatus as its predicate, the guided-search subscription, and toViewState,
     * which maps one status and one GuidedSearchUpdate to a view state. r is then handed
     * logGuidedSearchExposure.
     */
    public Flowable createViewStateStream() {
        return Flowable.b(
                searchFilterRepository.observeLoadingStatus().w(status -> isTerminalLoadingStatus(status)),
                useCaseProvider.getSubscribeGuidedSearchUseCase().invoke(),
                GuidedSearchBarViewModel::toViewState
        ).r(this::logGuidedSearchExposure);
    }

    @Override
    protected void onCleared() {
        // Logs before calling super.onCleared(), so the final position record is written before
        // the base class's cleanup runs.
        logCurrentGuidedSearch();
        super.onCleared();
    }

    /**
     * GuidedSearchBar
     **/

    @Override
    public void onGuidedSearchBarItemClick(GuidedSearchVO guidedSearch) {
        guidedSearchBarLogger.logClickGuidedSearchItem(
                guidedSearch,
                searchInfoRepository.getKeyword(),
                searchResultModel.getCurrentKeyword()
        );

        PreSearch preSearch = new PreSearch();
        preSearch.setKeyword(searchInfoRepository.getKeyword());
        // searchId is filled from searchResultModel.getCurrentKeyword(), the same value the logs
        // pass as the current keyword.
        preSearch.setSearchId(searchResultModel.getCurrentKeyword());


        // Seeds the list from the SERVICE filter group when filter data is loaded; without filter
        // data, createPreSelectedFilters gets null.
        List<PreSelectedFilter> preSelectedFilters = FilterUtils.createPreSelectedFilters(
                searchFilterRepository.getFilterData() != null
                        ? FilterUtils.findGroupByType(searchFilterRepository.getFilterData().getFilterGroupList(), FilterValueType.SERVICE)
                        : null
        );

        // A null result is replaced by an empty ArrayList so the category filter below can still
        // be added.
        if (preSelectedFilters == null) {
            preSelectedFilters = new ArrayList<>();
        }

        String categoryCode = "";
        // getSelectedGuide() must not be null here, or this line throws NullPointerException.
        CategoryVO categoryVO = guidedSearch.getSelectedGuide().getCategory();
        // Without a category, no ROCKET_GUIDE_SEARCH filter is added and categoryCode stays empty;
        // with one, the added filter carries that category and categoryCode is its id.
        if (categoryVO != null) {
            PreSelectedFilter filter = new PreSelectedFilter(PreSelectedFilterType.ROCKET_GUIDE_SEARCH);
            preSelectedFilters.add(filter);
            filter.setCategory(categoryVO);
            categoryCode = categoryVO.getId();
        }

        // Wraps the router event in Event and publishes it; this view model does not start the
        // activity itself.
        eventPublisher.invoke(new Event<>(new SearchRouterEvent.StartPreSelectedSearchActivity(guidedSearch, preSearch, preSelectedFilters, categoryCode)));
    }


    /**
     * GuidedSearchItemPopup
     **/

    @Override
    public void onClickOpen(GuidedSearchVO guidedSearch) {
        // The popup callbacks only log, each with the searchInfoRepository keyword, and change no
        // state.
        guidedSearchBarLogger.logClickMoreGuidedSearch(
                searchInfoRepository.getKeyword(),
                guidedSearch
        );
    }

    @Override
    public void onClose(GuidedSearchVO guidedSearch) {
        guidedSearchBarLogger.logCloseMoreGuidedSearch(
                searchInfoRepository.getKeyword(),
                guidedSearch
        );
    }

    @Override
    public void onExpose(GuidedSearchVO guidedSearch) {
        guidedSearchBarLogger.logExposedGuidedSearchPopup(
                guidedSearch,
                searchInfoRepository.getKeyword()
        );
    }
}
