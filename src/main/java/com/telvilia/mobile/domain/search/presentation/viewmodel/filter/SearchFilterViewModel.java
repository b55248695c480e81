/*
 * Keeps the search result filter UI in step with search state. The constructor subscribes to
 * search status and redesign events: LOADING prepares the filter view, DONE either reloads the
 * static filter or refreshes the dependent views, and FAIL reports a load failure. Filter requests
 * go through use cases, their results land in the filter repository, and updateFilterRelatedView
 * pushes that state to the bound FilterViewController and the publishers. The view controller,
 * impression handler and impression logger are bound through Builder.build rather than the
 * constructor, and release clears them, so most methods need that binding in place first.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.filter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import autodispose2.AutoDispose;

import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.JsonSearchFilterVO;
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.SearchTag;
import com.telvilia.mobile.common.dto.search.SearchbarChipVO;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.userpreference.UserPreferenceVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.domain.search.abtest.SearchABTest;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.filter.SearchFilterUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.dto.SearchResult;
import com.telvilia.mobile.domain.search.featurecontrol.SrpFeatureControl;
import com.telvilia.mobile.domain.search.monitoring.logger.ImpressionHandler;
import com.telvilia.mobile.domain.search.monitoring.logger.filter.SearchFilterLogger;
import com.telvilia.mobile.domain.search.presentation.event.ProgressBarEvent;
import com.telvilia.mobile.domain.search.presentation.event.SearchFilterUIEvent;
import com.telvilia.mobile.domain.search.presentation.event.SearchRedesignEvent;
import com.telvilia.mobile.domain.search.presentation.event.ShortcutTooltipAction;
import com.telvilia.mobile.domain.search.presentation.stream.ProgressBarEventUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.SearchResultHeaderViewStateStream;
import com.telvilia.mobile.domain.search.presentation.view.filter.ResultShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchExtentionsKt;
import com.telvilia.mobile.domain.search.presentation.viewstate.AppBarViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.CategoryBoxViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LayoutConfigurationState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState;
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.Publisher;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.foundation.arch.Subscriber;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@HiltViewModel
public class SearchFilterViewModel extends AutoDisposeViewModel implements SearchFilterContract {
    /**
     * Chooses which handler handleFilterData runs for a loaded JsonSearchFilterVO.Data. SCHEME
     * updates the scheme presets and starts a new search; IN_CATEGORY only works out the search
     * bar hint. In handleFilterError, only SCHEME leads to any action.
     */
    enum Type {SCHEME, IN_CATEGORY}

    final ReferrerStore referrerStore;

    /**
     * Each of these three disposables holds the latest subscription for one request kind, so
     * starting a new request of that kind first disposes the old one and only the newest response
     * is handled. cancelFilterRequest disposes the search and scheme subscriptions but leaves the
     * async one running.
     */
    private Disposable asyncFilterDisposable = null;
    private Disposable searchFilterDisposable = null;
    private Disposable schemeFilterDisposable = null;

    /**
     * Hint text for the search bar, wrapped in Event. It is written with setValue, which LiveData
     * allows only on the main thread.
     */
    private final MutableLiveData<Event<String>> searchBarHintText = new MutableLiveData<>();
    /**
     * Observable copy of the filter loading status. onStaticFilterLoaded writes it with postValue,
     * while requestSearch and notifyFilterUIChanged use setValue. A value posted earlier can
     * therefore replace a value set later, once the posted update reaches the main thread. The
     * repository keeps its own status, and updateFilterRelatedView reads that one instead.
     */
    private final MutableLiveData<Event<FilterLoadingStatus>> filterLoadingStatus = new MutableLiveData<>();
    /**
     * Only ever receives true, from checkConsolidatedShortcut. Nothing in this class posts false.
     */
    private final MutableLiveData<Event<Boolean>> filterShortcutVisible = new MutableLiveData<>();

    private final SearchFilterUseCaseProvider filterUseCaseProvider;
    private final CrashlyticsWrapper crashlyticsWrapper;
    private final SearchResultModel searchResultModel;
    /**
     * Shared filter state read and written by almost every method: filter data, shortcut bars,
     * loading status, request URIs, async groups, selected filters and drawer state.
     */
    private final SearchFilterRepository searchFilterRepository;

    /**
     * Every event published here is ShortcutTooltipClear, sent when filter loading fails or the
     * no-result state is shown.
     */
    private final Publisher<Event<ShortcutTooltipAction>> shortcutTooltipPublisher;
    /**
     * Receives the pre-selected filter that the category box should show, or null to clear the
     * box.
     */
    private final Publisher<CategoryBoxViewState> categoryBoxPublisher;
    private final Publisher<AppBarViewState> appBarPublisher;


    private Publisher<LayoutConfigurationState> layoutConfigPublisher;
    private ProgressBarEventUIStream progressBarStream;
    private ViewTypeUseCaseProvider viewTypeUseCaseProvider;
    private SearchResultHeaderViewStateStream resultHeaderStream;
    private CommonListUseCaseProvider commonListUseCaseProvider;
    private SearchInfoRepository searchInfoRepository;
    private Publisher<Event<SearchFilterUIEvent>> uiEventPublisher;
    private SearchFilterLogger searchFilterLogger;
    /**
     * The impression logger, impression handler and filterView are set only through the static
     * bind methods used by Builder.build, and release sets them back to null.
     */
    ProductUnitImpressionLogger impressionLogger;
    ImpressionHandler impressionHandler;
    private SearchTagTypeValidator searchTagTypeValidator;
    ResultShortcutBehavior resultShortcutBehavior;

    /**
     * Most methods call this without a null check. Only release and the two scroll notifications
     * test it, so it must be bound before search status changes or filter callbacks arrive.
     */
    FilterViewController filterView;

    /**
     * Stores the collaborators and starts two subscriptions tied to the view model's lifecycle
     * scope. Errors from either stream are logged to Crashlytics instead of ending the app. Both
     * subscriptions start here, before Builder binds the filter view.
     */
    public SearchFilterViewModel(SearchFilterUseCaseProvider searchFilterUseCaseProvider,
                          CrashlyticsWrapper crashlyticsWrapper,
                          ReferrerStore referrerStore,
                          SearchResultModel searchResultModel,
                          SearchFilterRepository searchFilterRepository,
                          Publisher<Event<ShortcutTooltipAction>> shortcutTooltipPublisher,
                          Publisher<CategoryBoxViewState> categoryBoxPublisher,
                          Publisher<AppBarViewState> appBarPublisher,
                          Publisher<LayoutConfigurationState> layoutConfigPublisher,
                          ProgressBarEventUIStream progressBarStream,
                          ViewTypeUseCaseProvider viewTypeUseCaseProvider,
                          SearchResultHeaderViewStateStream searchResultHeaderViewStateStream,
                          CommonListUseCaseProvider commonListUseCaseProvider,
                          SearchInfoRepository searchInfoRepository,
                          Publisher<Event<SearchFilterUIEvent>> uiEventPublisher,
                          SearchFilterLogger searchFilterLogger,
                          Subscriber<Event<SearchRedesignEvent>> redesignEventSubscriber,
                          SearchTagTypeValidator searchTagTypeValidator,
                          ResultShortcutBehavior resultShortcutBehavior,
                          SchedulerProvider schedulerProvider) {
        super(schedulerProvider);

        this.filterUseCaseProvider = searchFilterUseCaseProvider;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.referrerStore = referrerStore;
        this.searchResultModel = searchResultModel;
        this.searchFilterRepository = searchFilterRepository;
        this.shortcutTooltipPublisher = shortcutTooltipPublisher;
        this.categoryBoxPublisher = categoryBoxPublisher;
        this.appBarPublisher = appBarPublisher;
        this.layoutConfigPublisher = layoutConfigPublisher;
        this.progressBarStream = progressBarStream;
        this.viewTypeUseCaseProvider = viewTypeUseCaseProvider;
        this.resultHeaderStream = searchResultHeaderViewStateStream;
        this.commonListUseCaseProvider = commonListUseCaseProvider;
        this.searchInfoRepository = searchInfoRepository;
        this.uiEventPublisher = uiEventPublisher;
        this.searchFilterLogger = searchFilterLogger;
        this.searchTagTypeValidator = searchTagTypeValidator;
        this.resultShortcutBehavior = resultShortcutBehavior;

        // Redesign events are dispatched by handleRedesignEvent for as long as the lifecycle scope
        // lasts.
        redesignEventSubscriber.invoke().M(Event::getContent)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::handleRedesignEvent, crashlyticsWrapper::logException);

        // Each search status change goes to onSearchStatusChanged, which triggers the filter work
        // for that status.
        searchResultModel.observeStatus().to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::onSearchStatusChanged, throwable -> crashlyticsWrapper.logException(throwable));
    }


    /**
     * Removes the scheme filter from the repository, then asks the UI to search again with the
     * current search info. It uses the FilterSearch constructor that takes no search type.
     */
    private void clearSchemeFilter() {
        searchFilterRepository.setSchemeSearchFilter(null);
        uiEventPublisher.invoke(new Event<>(new SearchFilterUIEvent.FilterSearch(searchInfoRepository.getSearchInfo())));
    }

    /**
     * Acts only when the filter's value type is "DELIVERY_TOGGLE" and a user preference exists;
     * otherwise it returns without change. It builds a copy of the preference that differs only in
     * its selected flag and stores the copy in the model. The view hears about the change only
     * when the preference type is non-null. For example, filter value "EXCL" makes selected false,
     * even if the stored preference was true.
     */
    private void applyDeliveryToggle(Filter filter) {
        if (filter != null && Objects.equals(filter.getValueType(), "DELIVERY_TOGGLE")) {
            final UserPreferenceVO userPref = searchResultModel.getUserPreference();
            if (userPref == null) {
                return;
            }
            final boolean selected = resolveDeliveryToggle(filter.getValue(), userPref.getSelected());
            final UserPreferenceVO newUserPref = userPref.copy(userPref.getType(), userPref.getListTextExpression(), userPref.getTextPosition(), selected, userPref.getLogging(), userPref.getFloatingWhenScroll(), userPref.getId());
            searchResultModel.setUserPreference(newUserPref);
            if (newUserPref.getType() != null) {
                filterView.onUserPreferenceChanged(newUserPref.getType(), selected);
            }
        }
    }

    /**
     * Decides what a finished search does to the filters. A null search or reset type NONE counts
     * as no reset. With a reset and a static filter URI, the pending requests are cancelled and
     * the static filter reloads; the shortcut is shown and the no-result step is skipped. With a
     * reset but no URI, the view only refreshes its filter data. In all other cases the category
     * box and the no-result state are updated and the shortcut is hidden. updateFilterRelatedView
     * runs last in every case.
     */
    private void handleSearchDone() {
        final Search search = searchInfoRepository.getSearchInfo();
        final boolean noReset = search == null || FilterResetType.NONE == search.getFilterResetType();
        final RequestUrisVO requestUris = searchFilterRepository.getRequestUris();
        final boolean useStaticFilter = requestUris != null && requestUris.getSearchFilter() != null;
        // canUseFilter is false only when a reset is requested and a static filter URI exists,
        // because only then does new filter data still have to arrive.
        final boolean canUseFilter = noReset || !useStaticFilter;
        if (!noReset && useStaticFilter) {
            cancelFilterRequest();
            loadSearchFilter();
        } else if (!noReset) {
            filterView.onFilterDataChanged();
        }
        updateShortcutVisibility(!canUseFilter);
        if (canUseFilter) {
            updateCategoryBox();
            changeStatusToNoResult(searchFilterRepository.getFilterData(), true);
        }
        updateFilterRelatedView();
    }

    /**
     * Prepares filters while a search is loading. The view work needs both a non-empty keyword and
     * search info, and it runs before the repository adjusts its model for the reset type, so
     * impressions are marked before any reset.
     */
    private void handleSearchLoading() {
        final Search search = searchInfoRepository.getSearchInfo();
        if (StringUtil.isNotEmpty(searchInfoRepository.getKeyword()) && search != null) {
            handleFiltersBeforeSearchRequest(search);
        }

        if (search != null) {
            searchFilterRepository.handleModelByFilterResetType(search.getFilterResetType());
        }
    }

    /**
     * Any status other than LOADING, DONE and FAIL is ignored.
     */
    private void onSearchStatusChanged(SearchResult.Status status) {
        if (status == SearchResult.Status.LOADING) {
            handleSearchLoading();
        } else if (status == SearchResult.Status.DONE) {
            handleSearchDone();
        } else if (status == SearchResult.Status.FAIL) {
            // Search failure uses the filter failure path: the repository status becomes FAIL, the
            // view is told, and the tooltip is cleared.
            notifyFilterLoadFailed(null);
        }
    }

    /**
     * Full product list data for updateFilterRelatedView: view toggle list, current view type,
     * matched count, toggle visibility, both keywords, user preference and toggle tooltip.
     */
    private ProductListData createProductListData() {
        return new ProductListData(
                viewTypeUseCaseProvider.getViewToggleListUseCase().getViewToggleList(),
                viewTypeUseCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType(),
                searchResultModel.getMatchedCount2(),
                searchResultModel.isToggleButtonHidden(),
                searchInfoRepository.getKeyword(),
                searchResultModel.getCurrentKeyword(),
                searchResultModel.getUserPreference(),
                searchResultModel.getToggleTooltip()
        );
    }

    /**
     * Reduced product list data with only the toggle list, current view type and matched count.
     * handleFilterDrawerFor uses it to show an empty drawer.
     */
    private ProductListData createBasicProductListData() {
        return new ProductListData(
                viewTypeUseCaseProvider.getViewToggleListUseCase().getViewToggleList(),
                viewTypeUseCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType(),
                searchResultModel.getMatchedCount2()
        );
    }

    /**
     * True only when the source id is empty and no search tag exists. updateCategoryBox also
     * requires that there is no search bar chip.
     */
    private boolean isCategoryBoxEmpty(final String sourceId, final SearchTag searchTagVO) {
        return StringUtil.isEmpty(sourceId) && searchTagVO == null;
    }

    // The converted list is discarded; the original list is handed back unchanged.
    private List convertViewTypes(final List list) {
        // Used as the transform passed to the common list update in changeViewType.
        convertEntityViewTypes(list);
        return list;
    }

    /**
     * Publishes the layout for the current view type. Whether dividers are hidden comes from
     * resolveDividerHidden, given the new view type and the model's flag, and the item divider
     * config is looked up for that view type.
     */
    private void notifyLayoutChanged(CommonViewType viewType) {
        layoutConfigPublisher.invoke(new LayoutConfigurationState(
                viewTypeUseCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType(),
                SearchExtentionsKt.resolveDividerHidden(viewType, searchResultModel.isDividerHidden()),
                searchResultModel.getItemDividerConfig(viewType)));
    }

    /**
     * onAsyncFilterLoadFail accepts only Exception, so a Throwable that is not an Exception, such
     * as an Error, is wrapped in a new Exception first.
     */
    private void onAsyncFilterError(Throwable throwable) {
        crashlyticsWrapper.logException(throwable);
        onAsyncFilterLoadFail(throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
    }

    private void onCategoryFilterLoaded(JsonSearchFilterVO.Data data) {
        handleFilterData(Type.IN_CATEGORY, data);
    }

    /**
     * In-category failures are logged only. handleFilterError takes no action for IN_CATEGORY, so
     * the search bar hint stays as it was.
     */
    private void onCategoryFilterError(Throwable throwable) {
        crashlyticsWrapper.logException(throwable);
        handleFilterError(Type.IN_CATEGORY);
    }

    private void onSchemeFilterLoaded(JsonSearchFilterVO.Data data) {
        handleFilterData(Type.SCHEME, data);
    }

    /**
     * A scheme filter failure is logged, then the scheme filter is cleared and a new search is
     * issued through handleFilterError.
     */
    private void onSchemeFilterError(Throwable throwable) {
        crashlyticsWrapper.logException(throwable);
        handleFilterError(Type.SCHEME);
    }

    /**
     * A static filter failure is logged and then reported with a null exception, which marks the
     * repository status FAIL.
     */
    private void onStaticFilterError(Throwable throwable) {
        crashlyticsWrapper.logException(throwable);
        notifyFilterLoadFailed(null);
    }

    private void logFilterAbTest() {
        searchFilterLogger.logFilterAbLogging();
    }

    /**
     * Disposes any earlier async request before subscribing, so only the latest response is
     * merged. Success goes to onAsyncFilterLoadSuccess and errors to onAsyncFilterError.
     */
    private void requestAsyncFilter(final String uri, final String productTypes, final Interceptor interceptor) {
        disposeQuietly(asyncFilterDisposable);
        asyncFilterDisposable = filterUseCaseProvider.getRequestAsyncFilterGroupUseCase().invoke(uri, productTypes, interceptor)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::onAsyncFilterLoadSuccess, throwable -> onAsyncFilterError(throwable));
    }

    /**
     * A null newFilters, or a null filter list inside it, is treated as a failure. On success this
     * stores only the extra data, posts DONE to the LiveData and calls updateFilterRelatedView.
     * That method checks the repository status rather than this LiveData, so it only goes ahead if
     * the repository already holds DONE. The A/B log runs through the FeatureControl callback.
     */
    private void onStaticFilterLoaded(final OnlySearchFilterVO data) {
        final SearchFilterVO searchFilterVO = data.getNewFilters();
        if (searchFilterVO == null || searchFilterVO.getFilterList() == null) {
            notifyFilterLoadFailed(null);
            return;
        }

        searchFilterRepository.setFilterExtraData(searchFilterVO.filterExtraData);
        filterLoadingStatus.postValue(new Event<>(FilterLoadingStatus.DONE));
        updateFilterRelatedView();

        FeatureControl.createFeature(SrpFeatureControl.CHANGE_HORIZONTAL_EXPOSED_FILTER_GROUP_CONDITION.getFeatureId(),
                this::logFilterAbTest);
    }

    /**
     * Every call in this class passes null, so the view receives no exception for these failures.
     */
    private void notifyFilterLoadFailed(final Exception e) {
        failFilterLoading(e);
    }

    private void handleFilterData(Type type, final JsonSearchFilterVO.Data data) {
        switch (type) {
            case SCHEME:
                handleSchemeFilter(data);
                break;
            case IN_CATEGORY:
                handleInCategoryFilter(data);
                break;
            default:
                break;
        }
    }

    /**
     * Runs only when the repository asks for one more filter request. Filter data and shortcut
     * bars are cleared and the flag is reset before the new request. The next pass through
     * updateFilterRelatedView therefore starts no further request unless the flag is set again.
     */
    private void reloadFilterIfNeeded() {
        if (!searchFilterRepository.isNeedFilterRequestOneMore()) {
            return;
        }
        searchFilterRepository.setFilterData(null);
        searchFilterRepository.setShortcutBars(null);
        searchFilterRepository.setNeedFilterRequestOneMore(false);
        loadSearchFilter();
    }

    /**
     * The three private setters are reached only through the static bind methods, which
     * Builder.build calls.
     */
    private void setFilterView(FilterViewController filterView) {
        this.filterView = filterView;
    }

    private void setImpressionHandler(ImpressionHandler impressionHandler) {
        this.impressionHandler = impressionHandler;
    }

    private void setImpressionLogger(ProductUnitImpressionLogger productUnitImpressionLogger) {
        this.impressionLogger = productUnitImpressionLogger;
    }

    /**
     * Reads the theme from the model's theme provider. updateShortcutVisibility checks the theme
     * through searchResultModel.isRLUXTheme instead.
     */
    private boolean isNotRluxTheme() {
        return searchResultModel.getThemeProvider().getTheme() != Theme.RLUX;
    }

    private void updateCategoryBoxFilter(PreSelectedFilter preSelectedFilter) {
        categoryBoxPublisher.invoke(new CategoryBoxViewState(preSelectedFilter));
    }

    /**
     * Sets the search bar hint from the first pre-selected filter. Nothing happens without a
     * pre-selected filter or its filter. A non-empty search option title wins. Otherwise the
     * groups are scanned in order, and the first filter whose value matches gives its name both to
     * the pre-selected filter, which is changed in place, and to the hint. For example,
     * pre-selected value "v1" that matches a filter named "Shoes" in the second group gives the
     * hint "Shoes".
     */
    private void handleInCategoryFilter(JsonSearchFilterVO.Data data) {
        Search search = searchInfoRepository.getSearchInfo();
        PreSelectedFilter preSelectedFilter = null;
        if (search != null) {
            preSelectedFilter = search.getFirstPreSelectedFilter();
        }

        if (preSelectedFilter == null || preSelectedFilter.getFilter() == null) {
            return;
        }

        // Use display name from search option
        if (preSelectedFilter.getSearchOption() != null && StringUtil.isNotEmpty(preSelectedFilter.getSearchOption().getTitle())) {
            postSearchBarHint(preSelectedFilter.getSearchOption().getTitle());
            return;
        }

        List<FilterGroupVO> filterGroups = data.getGroups();
        final FilterVO preFilter = preSelectedFilter.getFilter();
        // Groups are read before this null check, but they are only used after it, so null groups
        // leave the hint unchanged.
        if (filterGroups == null) {
            return;
        }

        for (FilterGroupVO filterGroup : filterGroups) {
            FilterVO filterVO = FilterUtil.findFilterByValue(filterGroup.getFilters(), preFilter.getValue());
            if (filterVO != null) {
                preFilter.setName(filterVO.getName());
                postSearchBarHint(filterVO.getName());
                break;
            }
        }
    }

    /**
     * Hands the scheme preset and a new SchemeSearchFilter to the update use case, then publishes
     * a FilterSearch with the current search info so the results are loaded again.
     */
    private void handleSchemeFilter(JsonSearchFilterVO.Data data) {
        filterUseCaseProvider.getUpdateSchemeSupportableFilterUseCase().invoke(data.getSchemePreset(), new SchemeSearchFilter());
        uiEventPublisher.invoke(new Event<>(new SearchFilterUIEvent.FilterSearch(searchInfoRepository.getSearchInfo())));
    }

    private void postSearchBarHint(String hint) {
        searchBarHintText.setValue(new Event<>(hint));
    }

    /**
     * Binds the filter view to the given view model.
     * @param viewModel  view model to bind with
     * @param filterView filter view
     */
    static void bindFilterView(SearchFilterViewModel viewModel, FilterViewController filterView) {
        viewModel.setFilterView(filterView);
    }

    static void bindImpressionHandler(SearchFilterViewModel viewModel, ImpressionHandler impressionHandler) {
        viewModel.setImpressionHandler(impressionHandler);
    }

    static void bindImpressionLogger(SearchFilterViewModel viewModel, ProductUnitImpressionLogger productUnitImpressionLogger) {
        viewModel.setImpressionLogger(productUnitImpressionLogger);
    }

    /**
     * Only acts when isRLUXTheme returns Boolean.TRUE. For a null or false value the RESULT
     * shortcut is left as it is.
     */
    private void updateShortcutVisibility(boolean show) {
        if (Boolean.TRUE.equals(searchResultModel.isRLUXTheme())) {
            if (show) {
                filterView.showShortcut(FilterShortcutBar.Type.RESULT);
            } else {
                filterView.hideShortcut(FilterShortcutBar.Type.RESULT);
            }
        }
    }

    /**
     * Shared failure path: it marks the repository FAIL, passes the exception to the view (it may
     * be null), and clears any shortcut tooltip.
     */
    private void failFilterLoading(final Exception e) {
        searchFilterRepository.setFilterLoadingStatus(FilterLoadingStatus.FAIL);
        filterView.onFilterDataLoadFailed(e);
        shortcutTooltipPublisher.invoke(new Event<>(ShortcutTooltipAction.ShortcutTooltipClear.INSTANCE));
    }

    /**
     * Posts true once, at the first non-null bar that is a V3_5 or V4 consolidated filter, and
     * stops scanning there. If there is no such bar, nothing is posted.
     */
    private void checkConsolidatedShortcut(List<FilterShortcutBar> filterShortcutBarList) {
        for (FilterShortcutBar shortcutBar : filterShortcutBarList) {
            if (shortcutBar != null && (shortcutBar.isConsolidatedFilterV3_5() || shortcutBar.isConsolidatedFilterV4())) {
                filterShortcutVisible.postValue(new Event<>(true));
                break;
            }
        }
    }

    private void clearAsyncFilterGroupList() {
        searchFilterRepository.setAsyncFilterGroupList(null);
    }

    /**
     * Unselects every filter in the CATEGORY group of the current filter data. It does nothing
     * when no filter data is loaded.
     */
    private void clearCategoryFilterSelection() {
        if (searchFilterRepository.getFilterData() != null) {
            final FilterGroup filterGroup = FilterUtils.findFilterGroup(searchFilterRepository.getFilterData().getFilterGroupList(), FilterValueType.CATEGORY);
            FilterUtils.unselectAll(filterGroup);
        }
    }

    /**
     * Acts only in BEFORE_SEARCH view mode. There it stores the search info again with no
     * pre-selected filter, even when it then returns false. It returns true only when a
     * pre-selected filter exists and is a search tag type; the caller then clears the category box
     * and stops.
     */
    private boolean prepareBeforeSearch(final Search search, final PreSelectedFilter preSelectedFilter) {
        if (searchResultModel.getViewMode() == SearchViewMode.BEFORE_SEARCH) {
            searchInfoRepository.setSearchInfo(Search.Builder.from(search).addPreSelectedFilter(null).build());
            if (preSelectedFilter != null) {
                return searchTagTypeValidator.isSearchTagType(preSelectedFilter);
            }
        }
        return false;
    }

    /**
     * Copies each buying guide flag only when the previous search has it set to Boolean.TRUE. The
     * sub channel and sub source type are copied only when at least one flag was copied and the
     * value is non-empty. For example, a previous search with the snack bar flag true and sub
     * channel "a" sets both on the builder, while a previous search with both flags false copies
     * nothing.
     */
    private void copyBuyingGuideFlags(final Search previousSearch, final Search.Builder searchBuilder) {
        if (previousSearch == null) {
            return;
        }
        boolean changed = false;
        if (Boolean.TRUE.equals(previousSearch.getShowBuyingGuide())) {
            searchBuilder.setShowBuyingGuide(true);
            changed = true;
        }
        if (Boolean.TRUE.equals(previousSearch.getShowBuyingGuideSnackBar())) {
            searchBuilder.setShowBuyingGuideSnackBar(true);
            changed = true;
        }
        if (changed) {
            final String subChannel = previousSearch.getSubChannel();
            if (!StringExtentionsKt.isEmptyOrNull(subChannel)) {
                searchBuilder.setSubChannel(subChannel);
            }
            final String subSourceType = previousSearch.getSubSourceType();
            if (!StringExtentionsKt.isEmptyOrNull(subSourceType)) {
                searchBuilder.setSubSourceType(subSourceType);
            }
        }
    }

    /**
     * An empty or null list skips the use case and returns a new empty list.
     */
    private List convertEntityViewTypes(final List list) {
        if (CollectionUtil.isNotEmpty(list)) {
            return viewTypeUseCaseProvider.getConvertEntityViewTypeUseCase().invoke(list);
        }
        return new ArrayList();
    }



    /**
     * "INCL" always gives true and "EXCL" always gives false. Any other value, null included,
     * keeps the stored selection, and a null stored selection becomes false.
     */
    private boolean resolveDeliveryToggle(final String filterDeliveryValue, final Boolean userPrefSelected) {
        if (Objects.equals(filterDeliveryValue, "INCL")) return true;
        if (Objects.equals(filterDeliveryValue, "EXCL")) return false;
        return userPrefSelected != null ? userPrefSelected : false;
    }



    public LiveData<Event<Boolean>> getFilterShortcutVisible() {
        return filterShortcutVisible;
    }

    /**
     * Sends each redesign event type to its matching method. Event types not listed here are
     * ignored.
     */
    public void handleRedesignEvent(SearchRedesignEvent event) {
        if (event instanceof SearchRedesignEvent.DisplaySelectedFilterBySearch) {
            displaySelectedFilter(((SearchRedesignEvent.DisplaySelectedFilterBySearch) event).getSearch());
        } else if (event instanceof SearchRedesignEvent.DisplaySelectedFilterByPreselectedFilter) {
            displaySelectedFilter(((SearchRedesignEvent.DisplaySelectedFilterByPreselectedFilter) event).getPreselectedFilter());
        } else if (event instanceof SearchRedesignEvent.DisplaySelectedFilter) {
            displaySelectedFilterWithSearchOption(((SearchRedesignEvent.DisplaySelectedFilter) event).getPreselectedFilter());
        } else if (event instanceof SearchRedesignEvent.ClearAsyncFilterList) {
            clearAsyncFilterGroupList();
        } else if (event instanceof SearchRedesignEvent.LoadSchemeSupportableFilter) {
            loadSchemeSupportableFilter();
        } else if (event instanceof SearchRedesignEvent.CancelFilterRequest) {
            cancelFilterRequest();
        } else if (event instanceof SearchRedesignEvent.LoadFilterSearch) {
            loadSearchFilter();
        } else if (event instanceof SearchRedesignEvent.OnStop) {
            onStop();
        }
    }

    /**
     * Checks only for V4 consolidated shortcuts, while checkConsolidatedShortcut also accepts
     * V3_5. Null bars are skipped, and a missing list gives false.
     */
    boolean hasConsolidatedFilterV4Shortcut() {
        List<FilterShortcutBar> shortcutBars = searchFilterRepository.getShortcutBars();
        if (shortcutBars == null) {
            return false;
        }
        for (FilterShortcutBar shortcutBar : shortcutBars) {
            if (shortcutBar != null && shortcutBar.isConsolidatedFilterV4()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same request use case as loadSchemeSupportableFilter, but it has its own disposable
     * and sends its result to the in-category handler. A new call disposes the previous category
     * request.
     */
    public void loadCategoryFilter() {
        disposeQuietly(searchFilterDisposable);
        searchFilterDisposable = filterUseCaseProvider.getRequestSearchFilterUseCase().invoke()
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::onCategoryFilterLoaded, throwable -> onCategoryFilterError(throwable));
    }

    /**
     * Only SCHEME failures clear the scheme filter and search again. Other types are ignored.
     */
    public void handleFilterError(Type type) {
        if (type == Type.SCHEME) {
            clearSchemeFilter();
        }
    }

    /**
     * Async filter requests and the static filter loads started by loadSearchFilter are not
     * cancelled here.
     */
    @Override
    public void cancelFilterRequest() {
        disposeQuietly(searchFilterDisposable);
        disposeQuietly(schemeFilterDisposable);
    }

    @Override
    public void changeStatusToNoResult(final FilterData filterData, boolean sendNoResult) {
        List<Filter> selectedFilters = searchFilterRepository.getSelectedFilterList(filterData);
        final int filterSize = CollectionUtil.size(selectedFilters);
        handleFilterDrawerFor(filterSize);
        shortcutTooltipPublisher.invoke(new Event<>(ShortcutTooltipAction.ShortcutTooltipClear.INSTANCE));

        final String keyword = searchInfoRepository.getKeyword() != null ? searchInfoRepository.getKeyword() : "";
        resultHeaderStream.invoke(new SearchResultHeaderViewState.RecommendedResultsViewState(
                keyword, searchResultModel.getNoHitMessage(), selectedFilters, searchFilterRepository.getSchemeSearchFilter(),
                filterUseCaseProvider.getGetSearchFilterMessageBoxUseCase().invoke(), searchResultModel));

        if (sendNoResult) {
            searchFilterLogger.logSearchNoResult(filterSize);
        }
    }

    @Override
    public void changeViewType(CommonViewType commonViewType) {
        impressionLogger.flush();

        boolean toggleViewType = SearchABTest.isToggleViewTypeLoggingEnabled();
        if (toggleViewType) {
            searchFilterLogger.logToggleViewTypeImpression(viewTypeUseCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType(), commonViewType);
        }

        viewTypeUseCaseProvider.getSendViewTypeLoggingUseCase().invoke(commonViewType);
        viewTypeUseCaseProvider.getSetCurrentViewTypeUseCase().invoke(commonViewType);
        searchResultModel.setToggleViewType(commonViewType);
        commonListUseCaseProvider.getUpdateCommonListUseCase().invoke(this::convertViewTypes)
                .y(getSchedulers().getMainThread())
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(() -> notifyLayoutChanged(commonViewType));
    }

    @Override
    public void displaySelectedFilter(Search search) {
        displaySelectedFilter(search != null ? search.getFirstPreSelectedFilter() : null);
    }

    @Override
    public void displaySelectedFilterWithSearchOption(PreSelectedFilter preSelectedFilter) {
        if (preSelectedFilter == null) {
            updateCategoryBoxFilter(null);
            return;
        }
        if (preSelectedFilter.getSearchOption() == null || preSelectedFilter.getCategoryType() == null || preSelectedFilter.getCategoryType().equals("TOP_BRAND")) {
            if (preSelectedFilter.getSearchOption() != null && StringUtil.isNotEmpty(preSelectedFilter.getSearchOption().getSelectedService())) {
                updateCategoryBoxFilter(preSelectedFilter);
            } else {
                updateCategoryBoxFilter(null);
            }
        } else if (preSelectedFilter.getSearchOption().getType().equals(SearchOption.BeforeSearchType.PLACEHOLDER)) {
            loadCategoryFilter();
        } else {
            updateCategoryBoxFilter(preSelectedFilter);
        }
    }

    /**
     * The filter view callbacks are unbound only while the A/B flag is on. All three bound fields
     * are then nulled, and most methods need them bound again through Builder.
     */
    public void release() {
        if (filterView != null && SearchABTest.isUnbindFilterCallbackEnabled()) {
            filterView.unbindCallback();
        }
        impressionLogger = null;
        impressionHandler = null;
        filterView = null;
    }

    @Override
    public LiveData<Event<String>> getSearchBarHintText() {
        return searchBarHintText;
    }

    @Override
    public LiveData<Event<FilterLoadingStatus>> getFilterLoadingStatus() {
        return filterLoadingStatus;
    }

    @Override
    public void handleCategoryBoxClick() {
        final Search search = searchInfoRepository.getSearchInfo();
        final PreSelectedFilter preSelectedFilter = search != null ? search.getFirstPreSelectedFilter() : null;
        if (search != null && prepareBeforeSearch(search, preSelectedFilter)) {
            updateCategoryBoxFilter(null);
            return;
        }

        boolean keepPreSelectedFilter = false;

        if (preSelectedFilter != null && searchTagTypeValidator.isSearchTagType(preSelectedFilter)) {
            FilterData currentFilter = searchFilterRepository.getFilterData();
            if (currentFilter != null) {
                Filter selectedServiceFilter = preSelectedFilter.getNewFilter();
                // The filter map is keyed by filter id, so this finds the live copy of the
                // pre-selected service filter to unselect it.
                Filter currentServiceFilter = currentFilter.getFilterMap().get(selectedServiceFilter.getId());
                if (currentServiceFilter != null) {
                    currentServiceFilter.setSelected(false);
                    if (preSelectedFilter.isFromSearchbarChip() && "CATEGORY".equals(currentServiceFilter.getGroupId())) {
                        clearCategoryFilterSelection();
                        keepPreSelectedFilter = true;
                    }
                }
                if (!keepPreSelectedFilter) {
                    FilterGroup categoryFilterGroup = FilterUtils.findFilterGroup(currentFilter.getFilterGroupList(), FilterValueType.CATEGORY);
                    if (categoryFilterGroup != null && CollectionUtil.size(categoryFilterGroup.getFilters()) > 0) {
                        Filter categoryFilter = FilterUtils.findSelectedFilter(categoryFilterGroup.getFilters());
                        if (categoryFilter != null) {
                            categoryFilter.setSelected(false);
                            keepPreSelectedFilter = true;
                        }
                    }
                }
            }
            // Group shopping always clears the category selection and keeps the pre-selection,
            // whatever the branches above decided.
            if (preSelectedFilter.isGroupShopping()) {
                clearCategoryFilterSelection();
                keepPreSelectedFilter = true;
            }
        } else {
            clearCategoryFilterSelection();

            FilterGroupVO categoryFilterGroup = FilterUtil.findFilterGroup(searchFilterRepository.getSelectedFilters(), FilterValueType.CATEGORY);
            if (categoryFilterGroup != null && CollectionUtil.isNotEmpty(categoryFilterGroup.getFilters())) {
                for (final FilterVO filterVO : categoryFilterGroup.getFilters()) {
                    filterVO.setSelected(false);
                }
            }
        }

        final Search.Builder builder = new Search.Builder()
                .setKeyword(searchInfoRepository.getKeyword())
                .setChannel("filter")
                .setFilterResetType(FilterResetType.PORTION)
                .setProductIds(searchInfoRepository.getProductIds())
                .setWidgetId(searchInfoRepository.getWidgetId());
        if (keepPreSelectedFilter) {
            builder.addPreSelectedFilter(preSelectedFilter);
            updateCategoryBoxFilter(preSelectedFilter);
        } else {
            builder.addPreSelectedFilter(null);
            updateCategoryBoxFilter(null);
        }

        // The search is restorable only outside the RLUX theme and in SEARCH view mode; the model
        // is also marked as loading in that case. All other taps use LOAD_SEARCH.
        boolean requireRestorable = isNotRluxTheme() && searchResultModel.getViewMode() == SearchViewMode.SEARCH;
        if (requireRestorable) {
            UnusedChecking.markUsed("89942", "restoreFromCategoryBox");
            searchResultModel.setLoading(true);
        }

        SearchFilterUIEvent.FilterSearch.SearchType searchType;

        if (requireRestorable) {
            searchType = SearchFilterUIEvent.FilterSearch.SearchType.RESTORABLE_SEARCH;
        } else {
            searchType = SearchFilterUIEvent.FilterSearch.SearchType.LOAD_SEARCH;
        }

        uiEventPublisher.invoke(new Event<>(
                new SearchFilterUIEvent.FilterSearch(
                        builder.build(),
                        searchType
                )));

        searchFilterLogger.sendLogClickCategoryBox();
    }

    @Override
    public void handleFilterDrawerFor(final int filterAppliedCount) {
        if (filterAppliedCount > 0) {
            filterView.onDrawerUnlocked();
        } else {
            final ProductListData productListData = createBasicProductListData();
            filterView.onFilterDataLoadCompleted(productListData, new FilterData(new ArrayList<>(), new HashMap<>(), new HashMap<>()), new ArrayList<>(), "srp");
            filterView.onDrawerLocked(true);
        }
    }

    @Override
    public void handleFiltersBeforeSearchRequest(final Search search) {
        impressionHandler.markImpression(searchResultModel.getPageCount(), null);
        if (FilterResetType.CLEAR_ALL == search.getFilterResetType()) {
            filterView.initFilterView();
        }
    }

    @Override
    public void hideProgressbar() {
        progressBarStream.invoke(new Event<ProgressBarEvent>(ProgressBarEvent.EnableSkip.INSTANCE));
    }

    @Override
    public void loadFilterIfNeed() {
        final Search search = searchInfoRepository.getSearchInfo();
        if (search == null || FilterResetType.NONE == search.getFilterResetType()) {
            return;
        }

        final RequestUrisVO requestUrisVO = searchFilterRepository.getRequestUris();
        if (requestUrisVO != null && requestUrisVO.getSearchFilter() != null) {
            cancelFilterRequest();
            loadSearchFilter();
        } else {
            filterView.onFilterDataChanged();
        }
    }

    @Override
    public void loadSchemeSupportableFilter() {
        disposeQuietly(schemeFilterDisposable);
        schemeFilterDisposable = filterUseCaseProvider.getRequestSearchFilterUseCase().invoke()
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::onSchemeFilterLoaded, throwable -> onSchemeFilterError(throwable));
    }

    @Override
    public void loadSearchFilter() {
        filterUseCaseProvider.getRequestStaticFilterUseCase().invoke().S(getSchedulers().getIo()).G(getSchedulers().getMainThread()).to(AutoDispose.autoDisposable(getLifecycleScopeProvider())).subscribe(this::onStaticFilterLoaded, throwable -> onStaticFilterError(throwable));
    }

    @Override
    public void notifyFilterControllerScrolledOut() {
        if (filterView != null) {
            filterView.notifyShortcutScrolledOut();
        }
    }

    @Override
    public void notifyFilterControllerScrolledToTop() {
        if (filterView != null) {
            filterView.notifyContentScrolledToTop();
        }
    }

    @Override
    public void notifyFilterUIChanged() {
        filterLoadingStatus.setValue(new Event<>(FilterLoadingStatus.UI_CHANGED));
    }

    @Override
    public void onAsyncFilterLoadFail(Exception e) {
        filterView.onFilterDataLoadFailed(e);
    }

    @Override
    public void onAsyncFilterLoadSuccess(final OnlySearchFilterVO response) {
        final SearchFilterVO searchFilterVO = response.getNewFilters();
        final FilterData filterData = searchFilterRepository.getFilterData();
        if (searchFilterVO == null || filterData == null) {
            failFilterLoading(new RuntimeException("No async filter data"));
            return;
        }

        final List<FilterGroup> asyncFilterList = searchFilterVO.getFilterList();
        if (CollectionUtil.isEmpty(asyncFilterList)) {
            failFilterLoading(new RuntimeException("Empty async filter response"));
            return;
        }

        searchFilterRepository.setAsyncFilterGroupList(asyncFilterList);

        if (isNotRluxTheme()) {
            filterUseCaseProvider.getOnUpdateDrawerFilterStatusUseCase().invoke(true, true);
        }

        filterUseCaseProvider.getMergeAsyncFilterGroupListUseCase().invoke(filterData, asyncFilterList);
        filterView.onFilterDataChanged();
    }

    @Override
    public void onStop() {
        filterView.stopFilterView();
    }

    @Override
    public void onUpdateDrawerFilterVisibility(boolean shown) {
        if (isNotRluxTheme()) {
            filterUseCaseProvider.getOnUpdateDrawerFilterStatusUseCase().invoke(shown, false);
        }
    }

    @Override
    public void onUpdateExtraParameter(String extraParameter, String preferenceTypes) {
        searchResultModel.putOverrideParam(extraParameter, preferenceTypes);
    }

    @Override
    public void reloadFilter() {
        RequestUrisVO requestUrisVO = searchFilterRepository.getRequestUris();
        if (requestUrisVO == null || requestUrisVO.getSearchFilter() == null || searchResultModel.getStatus() != SearchResult.Status.DONE) {
            uiEventPublisher.invoke(new Event<>(new SearchFilterUIEvent.FilterSearch(searchInfoRepository.getSearchInfo())));
        } else {
            loadSearchFilter();
        }
    }

    @Override
    public void requestAsyncFilterGroup(List response, Interceptor interceptor) {
        final RequestUrisVO requestUrisVO = searchFilterRepository.getRequestUris();
        if (requestUrisVO != null && requestUrisVO.getAsyncSearchFilter() != null) {
            final String url = requestUrisVO.getAsyncSearchFilter();
            requestAsyncFilter(url, searchInfoRepository.retrieveFirstProductTypes(), interceptor);
        } else {
            failFilterLoading(new IllegalArgumentException("Async search filter url missing"));
        }
    }

    @Override
    public void requestSearch(FilterGroup viewType,
                              Filter commonListKey,
                              FilterResetType uri,
                              boolean accessoryData,
                              String chipType) {
        final String keyword = searchInfoRepository.getKeyword();
        if (keyword == null) {
            return;
        }

        // Asks to keep the drawer open across the search only behind the A/B flag, with the drawer
        // already open, a reset other than CLEAR_ALL, and a V4 consolidated shortcut present.
        if (CommonABTestMap.isFixConsolidatedFilterV4TC()
                && searchFilterRepository.isDrawerFilterOpened()
                && uri != FilterResetType.CLEAR_ALL
                && hasConsolidatedFilterV4Shortcut()) {
            searchResultModel.setKeepDrawerFilterOpened(true);
        }

        final Search search = searchInfoRepository.getSearchInfo();
        PreSelectedFilter firstPreSelectedFilter = null;
        if (search != null) {
            firstPreSelectedFilter = search.getFirstPreSelectedFilter();
        }

        PreSelectedFilter selectedFilter = null;
        // A null commonListKey always drops the pre-selection. If there is no pre-selection, or it
        // has no new filter, it is carried over as it is.
        if (commonListKey != null) {
            if (firstPreSelectedFilter != null && firstPreSelectedFilter.getNewFilter() != null) {
                // When commonListKey is selected, the pre-selection is dropped if commonListKey
                // contains its filter id. It is also dropped when both the group id and the
                // pre-selection's value type are CATEGORY, because choosing a category replaces
                // the category pre-selection.
                if (commonListKey.isSelected()) {
                    if (FilterUtils.containsFilterId(commonListKey, firstPreSelectedFilter.getNewFilter().getId())) {
                        firstPreSelectedFilter = null;
                    }

                    // except category filter on category filter selected
                    if (firstPreSelectedFilter != null && viewType != null) {
                        if (!FilterValueType.CATEGORY.getValueType().equals(viewType.getId()) || !FilterValueType.CATEGORY.getValueType().equals(firstPreSelectedFilter.getValueType())) {
                            selectedFilter = firstPreSelectedFilter;
                        }
                    } else {
                        selectedFilter = firstPreSelectedFilter;
                    }
                } else if (!StringUtil.isEqual(firstPreSelectedFilter.getNewFilter().getValue(), commonListKey.getValue())
                        && FilterUtils.findFilterByValue(commonListKey.getChildren(), firstPreSelectedFilter.getNewFilter().getValue()) == null
                        && (!FilterValueType.SERVICE.getValueType().equals(firstPreSelectedFilter.getValueType())
                        || searchTagTypeValidator.isSearchTagType(firstPreSelectedFilter))) {
                    selectedFilter = firstPreSelectedFilter;
                }
            } else {
                selectedFilter = firstPreSelectedFilter;
            }
        }

        if (isNotRluxTheme()) {
            filterUseCaseProvider.getUpdateSelectedFilterUseCase().invoke(commonListKey);
        }

        applyDeliveryToggle(commonListKey);

        Search.Builder searchBuilder = new Search.Builder()
                .setKeyword(keyword)
                .setChannel("filter")
                .setFilterResetType(uri)
                .setFilterType(chipType)
                .addPreSelectedFilter(selectedFilter)
                .setProductIds(searchInfoRepository.getProductIds())
                .setWidgetId(searchInfoRepository.getWidgetId());
        copyBuyingGuideFlags(search, searchBuilder);

        // LOADING is set before the search event is published, so observers see the loading state
        // first.
        filterLoadingStatus.setValue(new Event<>(FilterLoadingStatus.LOADING));

        // Outside RLUX, a closed drawer makes the search restorable. An open drawer, or the RLUX
        // theme, uses LOAD_SEARCH.
        SearchFilterUIEvent.FilterSearch.SearchType searchType = SearchFilterUIEvent.FilterSearch.SearchType.LOAD_SEARCH;
        if (isNotRluxTheme() && !searchFilterRepository.isDrawerFilterOpened()) {
            searchType = SearchFilterUIEvent.FilterSearch.SearchType.RESTORABLE_SEARCH;
        }
        uiEventPublisher.invoke(new Event<>(new SearchFilterUIEvent.FilterSearch(searchBuilder.build(), searchType)));

        searchFilterRepository.setSelectedFilterGroup(viewType);
        searchFilterRepository.setSelectedFilter(commonListKey);

        // 필터 선택 후 기존 노출수 로깅 처리
        impressionLogger.flush();
    }

    @Override
    public void updateCategoryBox() {
        final String keyword = searchResultModel.getSourceId();
        final SearchTag queryTag = searchResultModel.getSearchTagVO();
        final SearchbarChipVO chip = searchResultModel.getSearchBarChip();

        if (isCategoryBoxEmpty(keyword, queryTag) && chip == null) {
            filterUseCaseProvider.getRenewSearchInfoAfterCategoryBoxUpdateUseCase().invoke(true, null);
            updateCategoryBoxFilter(null);
        } else {
            final PreSelectedFilter preSelectedFilter = filterUseCaseProvider.getCreatePreSelectedFilterUseCase().invoke(keyword, queryTag, chip);
            updateCategoryBoxFilter(preSelectedFilter);
            filterUseCaseProvider.getRenewSearchInfoAfterCategoryBoxUpdateUseCase().invoke(false, preSelectedFilter);
        }
    }

    @Override
    public void updateFilterRelatedView() {
        if (searchResultModel.getStatus() == SearchResult.Status.DONE && searchFilterRepository.getFilterLoadingStatus() == FilterLoadingStatus.DONE) {
            final FilterData filterData = searchFilterRepository.getFilterData();
            filterUseCaseProvider.getMergeAsyncFilterGroupListUseCase().invoke(filterData, searchFilterRepository.getAsyncFilterGroupList());

            updateCategoryBox();

            filterView.onBind(this);

            FilterPageInfo.Builder filterPageInfoBuilder = FilterPageInfo.builder()
                    .keyword(searchInfoRepository.getKeyword())
                    .currentKeyword(searchResultModel.getCurrentKeyword())
                    .searchId(searchResultModel.getSearchId())
                    .requestId(searchResultModel.getRequestId())
                    .sortType(searchResultModel.getSortType())
                    .componentType(searchResultModel.getComponentType())
                    .listType(searchResultModel.getListType());

            if (CommonABTestMap.isRefactorSrpDrawerFilterImpression()) {
                filterPageInfoBuilder.previousKeyword(searchResultModel.getPreviousKeyword());
            }

            // With page info V2 off, page info is sent here, before brand id and source type are
            // added. With V2 on, it is sent once further down, with those fields included.
            if (!CommonABTest.isFilterPageInfoV2Enabled()) {
                filterView.onFilterPageDataLoadCompleted(filterPageInfoBuilder.build());
            }

            if (CommonABTest.isFilterPageInfoV2Enabled()) {
                filterPageInfoBuilder.brandId(searchResultModel.getBrandId());
            }

            if (SearchABTest.isToggleViewTypeLoggingEnabled()) {
                filterPageInfoBuilder.searchId(searchResultModel.getSearchId());
            }

            final ProductListData productListData = createProductListData();
            productListData.setBadge(searchResultModel.getBadge());

            final Search search = searchInfoRepository.getSearchInfo();
            if (search != null) {
                if (CommonABTest.isFilterPageInfoV2Enabled()) {
                    filterPageInfoBuilder.sourceType(search.getSourceType());
                }
                // Copies the search's filter query into the filter data so the view can show the
                // scheme filter selection.
                filterData.setSchemeFilterQuery(search.getFilterQuery());
            }
            if (CommonABTest.isFilterPageInfoV2Enabled()) {
                filterView.onFilterPageDataLoadCompleted(filterPageInfoBuilder.build());
            }

            final List<FilterShortcutBar> filterShortcutBarList = searchFilterRepository.getShortcutBars();
            resultShortcutBehavior.updateFixedResultShortcutScrollBehavior(searchResultModel);

            // Filter data reaches the view only when shortcut bars exist; the consolidated
            // shortcut check runs just before it.
            if (filterShortcutBarList != null) {
                checkConsolidatedShortcut(filterShortcutBarList);
                filterView.onFilterDataLoadCompleted(productListData, filterData, filterShortcutBarList, "srp");
            }

            // A positive matched count shows the shortcut and unlocks the drawer. Zero shows the
            // no-result state without sending the no-result log.
            if (searchResultModel.getMatchedCount2() > 0) {
                updateShortcutVisibility(true);
                filterView.onDrawerUnlocked();
            } else {
                updateShortcutVisibility(false);
                changeStatusToNoResult(filterData, false);
            }
            reloadFilterIfNeeded();
            searchFilterLogger.logExposedFilterView();
            appBarPublisher.invoke(AppBarViewState.Expanded.INSTANCE);
        }
    }

    @Override
    public void displaySelectedFilter(PreSelectedFilter preSelectedFilter) {
        if (preSelectedFilter == null || preSelectedFilter.getSearchOption() == null || preSelectedFilter.getCategoryType() == null) {
            updateCategoryBoxFilter(null);
        } else if (preSelectedFilter.getSearchOption().getType().equals(SearchOption.BeforeSearchType.PLACEHOLDER)) {
            loadCategoryFilter();
        } else {
            updateCategoryBoxFilter(preSelectedFilter);
        }
    }

    /**
     * Binds the three view-scoped collaborators to an existing view model and returns that same
     * instance.
     */
    public static class Builder {
        private ProductUnitImpressionLogger impressionLogger;
        private ImpressionHandler impressionHandler;
        private FilterViewController filterView;
        private SearchFilterViewModel viewModel;

        public Builder(SearchFilterViewModel viewModel) {
            this.viewModel = viewModel;
        }

        public Builder filterView(FilterViewController filterView) {
            this.filterView = filterView;
            return this;
        }

        public Builder impressionHandler(ImpressionHandler impressionHandler) {
            this.impressionHandler = impressionHandler;
            return this;
        }

        public Builder impressionLogger(ProductUnitImpressionLogger impressionLogger) {
            this.impressionLogger = impressionLogger;
            return this;
        }

        public SearchFilterViewModel build() {
            // All three collaborators are required. If any is missing, this throws before anything
            // is bound, so a failed build leaves the view model unchanged.
            if (this.impressionLogger == null || this.impressionHandler == null || this.filterView == null) {
                throw new IllegalStateException("Can not build SearchFilterViewModel with"
                        + "productUnitImpressionLogger/impressionHandler/filterViewController being null");
            }

            bindImpressionLogger(this.viewModel, this.impressionLogger);
            bindImpressionHandler(this.viewModel, this.impressionHandler);
            bindFilterView(this.viewModel, this.filterView);
            return this.viewModel;
        }
    }
}
