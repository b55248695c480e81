/*
 * Drives the search results screen from query to rendered pages. loadSearchResult resets ranking,
 * wish and impression state, stores the Search, empties the shared result list and only then
 * fetches the first page. onFirstPageResult and onNextPageResult push each page into the model,
 * the shared list, pagination, header state and several loggers. The shared list is changed only
 * through updateCommonList, which hands a list-transforming function to a use case and runs a
 * follow-up action once that completes. First-page, next-page, extended and expansion requests
 * keep their Disposables in fields, so a newer request or cleanup cancels the older one, and the
 * screen observes results through LiveData fields and publisher streams.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchresult;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import autodispose2.AutoDispose;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityVO;
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.domain.similarproductshortcut.ClearSimilarProductShortcutUseCase;
import com.telvilia.mobile.common.domainmodel.search.ISearchThemeOnFilter;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.SearchChannels;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MarketDealListVOKt;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ReloadAfterActionsVO;
import com.telvilia.mobile.common.dto.product.SearchTabVO;
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewActionVO;
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO;
import com.telvilia.mobile.common.dto.search.ExtendedSearchSectionVO;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.search.enums.nohit.NoHitSuggestionType;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.AdultImageOptInVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.CompassDataVO;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.module.WishDataStore;
import com.telvilia.mobile.commonui.rds.productunit.DisplayItemDataToProductUnitVOAdapterKt;
import com.telvilia.mobile.commonui.rds.productunit.extension.DisplayItemVOExtensionsKt;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.adultOptin.AdultOptInUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.guidedsearch.GuidedSearchUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchRedesignUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchResultUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.messageboxnudging.ShowMessageboxNudgingUseCase;
import com.telvilia.mobile.domain.search.domain.contract.rank.RankCoupickProductUseCase;
import com.telvilia.mobile.domain.search.domain.contract.rank.RankProductUseCase;
import com.telvilia.mobile.domain.search.domain.contract.rank.ResetProductRankUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.RecentlyViewedShortcutUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.SearchTabsUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.wish.ClearWishStateUseCase;
import com.telvilia.mobile.domain.search.dto.PaginationInfo;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.dto.SearchResult;
import com.telvilia.mobile.domain.search.monitoring.logger.marketingsupportlogger.MarketingSupportLoggerForSearch;
import com.telvilia.mobile.domain.search.monitoring.logger.nohit.NoHitLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.KeywordUpdateAction;
import com.telvilia.mobile.domain.search.presentation.event.MessageboxNudgingViewState;
import com.telvilia.mobile.domain.search.presentation.event.ProgressBarEvent;
import com.telvilia.mobile.domain.search.presentation.event.RecentlyViewedViewState;
import com.telvilia.mobile.domain.search.presentation.stream.ContributionActionStream;
import com.telvilia.mobile.domain.search.presentation.stream.ImeUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.LayoutConfigurationUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.ProgressBarEventUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.SearchResultHeaderViewStateStream;
import com.telvilia.mobile.domain.search.presentation.stream.SimpleUIStream;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchExtentionsKt;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchTabImpressionLogger;
import com.telvilia.mobile.domain.search.presentation.viewstate.AppBarViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LayoutConfigurationState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LoginBannerViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.NoHitSuggestions;
import com.telvilia.mobile.domain.search.presentation.viewstate.PaginatedSearchResults;
import com.telvilia.mobile.domain.search.presentation.viewstate.ReviewDialogViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultStatusState;
import com.telvilia.mobile.domain.search.presentation.viewstate.UserPreferenceViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.UserPreferencesViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.UserPreferencesViewStateKt;
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.LiveDataReactiveStreamsKt;
import com.telvilia.mobile.foundation.arch.Publisher;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.foundation.arch.UseCaseContract;
import com.telvilia.mobile.foundation.arch.VoidEvent;
import com.telvilia.mobile.foundation.arch.VoidRequest;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.Flow;

/**
 * Every subscription here is bound through AutoDispose to this ViewModel's lifecycle scope
 * provider, so outstanding work ends with that scope as well as through the explicit Disposable
 * fields.
 */
public class SearchResultViewModel extends AutoDisposeViewModel implements SearchResultViewModelContract {

    /**
     * Answers whether the user opted in to adult content; applyDisplayItemTransforms censors
     * thumbnails only while that answer is false.
     */
    private AdultOptInUseCaseProvider adultOptInUseCaseProvider;

    private final CrashlyticsWrapper crashlyticsWrapper;

    private final MarketingAnalyticLogger marketingAnalyticLogger;

    /**
     * Receives a no-hit view impression only when the result's extended section is not a
     * ModularWidgetEntity.
     */
    private NoHitLogger noHitLogger;

    /**
     * Holds the current Search; several methods replace it with a rebuilt copy (keyword, channel,
     * buying-guide flags, pre-selected filter), so any later read in the same flow sees the
     * rebuilt copy, not the object read earlier.
     */
    private final SearchInfoRepository searchInfoRepository;

    private final SearchRedesignUseCaseProvider searchRedesignUseCaseProvider;

    /**
     * Shared result state read throughout: deal list, next page key, offset, theme, wish and
     * divider flags. Most reads here happen after the provider use cases have been handed the
     * latest DealListVO, so moving a read before those calls changes what it sees.
     */
    private final SearchResultModel searchResultModel;

    private final SearchResultUseCaseProvider searchResultUseCaseProvider;

    private SearchTabsUseCaseProvider searchTabsUseCaseProvider;

    private final SearchTrackingLogger searchTrackingLogger;

    private final SearchUseCaseProvider searchUseCaseProvider;

    private final RankProductUseCase rankProductUseCase;

    private final RankCoupickProductUseCase rankCoupickProductUseCase;

    private final WishDataStore wishDataStore;

    private final ResetProductRankUseCase resetProductRankUseCase;

    private final ClearWishStateUseCase clearWishStateUseCase;

    private final MarketingSupportLoggerForSearch marketingSupportLogger;

    private final RecentKeywordUseCaseProvider recentKeywordUseCaseProvider;

    private final ImeUIStream imeUIStream;

    private final SearchFilterRepository searchFilterRepository;

    private final ContributionActionStream contributionActionStream;

    /**
     * Receives the keyword to display: the searched keyword when a search starts, the user-typed
     * keyword after a successful first page, and the repository keyword after a failure.
     */
    private final Publisher keywordUpdatePublisher;

    /**
     * Used only to expand the app bar when the move-to-top button is clicked.
     */
    private final Publisher appBarPublisher;

    /**
     * The same LayoutConfigurationUIStream object that layoutConfigurationLiveData is built from
     * in the constructor; updateLayoutAfterResult pushes states into it.
     */
    private final Publisher layoutConfigurationPublisher;

    private final ProgressBarEventUIStream progressBarEventStream;

    /**
     * Carries Loading when a search starts, Done after a first page or an async product load, and
     * Failed when the first page errors.
     */
    private final SimpleUIStream searchResultStatusStream;

    /**
     * The same stream object that searchHeaderResultViewStateLiveData is built from;
     * updateHeaderViewState is the only writer here.
     */
    private final SearchResultHeaderViewStateStream headerViewStateStream;

    /**
     * Assigned the searchRedesignUseCaseProvider instance in the constructor, so view-type calls
     * and redesign calls go to one object.
     */
    private final ViewTypeUseCaseProvider viewTypeUseCaseProvider;

    private final FacebookLogger facebookLogger;

    private final FirebaseAnalyticsLogger firebaseAnalyticsLogger;

    private final CommonListUseCaseProvider commonListUseCaseProvider;

    private final GuidedSearchUseCaseProvider guidedSearchUseCaseProvider;
    /**
     * Outstanding next-page request; requestNextSearchResult starts another only when this is null
     * or disposed, so repeated scroll calls don't stack page requests.
     */
    private Disposable nextPageDisposable = null;
    /**
     * Disposed before each new first-page request and by cleanup, so only the latest search's
     * first page reaches onFirstPageResult.
     */
    private Disposable firstPageDisposable = null;
    /**
     * Replaced by each loadFirstPage; the previous extended search is disposed before the new one
     * starts.
     */
    private Disposable extendedSearchDisposable = null;
    /**
     * Expansion request started from processSearchResult or requestNextSearchResult; each start
     * disposes the previous one.
     */
    private Disposable expansionDisposable = null;

    private ClearSimilarProductShortcutUseCase clearSimilarProductShortcutUseCase;

    /**
     * Receives the bottom-sheet web view data found under the OPEN_BOTTOM_SHEET_WEB_VIEW
     * extra-data key.
     */
    private final Publisher bottomSheetPublisher;

    private SearchTabImpressionLogger searchTabImpressionLogger;
    /**
     * Set with a ReviewDialogViewState holding the review nudging URI and the category id, from
     * postOneClickReviewNudging.
     */
    private final MutableLiveData reviewDialogLiveData = new MutableLiveData<>();
    /**
     * Set with the SnackbarVO found under the IN_APP_SNACK_BAR extra-data key after a first page.
     */
    private final MutableLiveData snackBarLiveData = new MutableLiveData<>();

    /**
     * Posted together with scrollToTopLiveData whenever the shared list has been rebuilt for a
     * first page or async products.
     */
    private final MutableLiveData childScrollPositionClearLiveData = new MutableLiveData<>();

    private final MutableLiveData scrollToTopLiveData = new MutableLiveData<>();

    /**
     * Set after each non-redirected first page with the model's current login banner, which may be
     * null.
     */
    private final MutableLiveData loginBannerLiveData = new MutableLiveData<>();

    /**
     * Carries show or hide states for message box nudging; every error path resolves to a hide
     * state.
     */
    private final MutableLiveData messageboxNudgingLiveData = new MutableLiveData<>();

    /**
     * Carries show or hide states for the recently viewed shortcut.
     */
    private final MutableLiveData recentlyViewedLiveData = new MutableLiveData<>();

    /**
     * Posted a VoidEvent only when the popup check use case approves a first-page result.
     */
    private final MutableLiveData showRocketPopupLiveData = new MutableLiveData<>();

    private final LiveData layoutConfigurationLiveData;

    /**
     * Starts at null, then is set for every first and next page with the repository keyword, the
     * page's search id and its raw entity list.
     */
    private final MutableLiveData paginatedSearchResultsLiveData = new MutableLiveData<>(null);

    private final LiveData searchHeaderResultViewStateLiveData;

    private final LiveData noHitSuggestionsLiveData;

    /**
     * Holds the PaginationInfo returned by the pagination use case after each first or next page.
     */
    private final MutableLiveData pageLiveData = new MutableLiveData<>();

    /**
     * Set to the SearchResultModel object itself, not a snapshot of its theme, so an observer
     * reads whatever the model holds when it handles the value.
     */
    private final MutableLiveData searchThemeLiveData = new MutableLiveData<>();

    /**
     * Receives a next page's events only when that list is non-empty.
     */
    private final MutableLiveData pageLevelEventsLiveData = new MutableLiveData<>();

    /**
     * Receives the reload-after actions of a first page, only when there is at least one.
     */
    private final MutableLiveData handleRdsActionsLiveData = new MutableLiveData<>();
    /**
     * Page index for the view-items marketing event: reset to 0 on every first page and
     * incremented before each next page is logged, so a first page and two next pages log 0, 1 and
     * 2.
     */
    private int viewItemsIndex = 0;

    /**
     * Posted a null Event at the start of each first-page load and after a result without the AI
     * chat entry, so a previous search's widget does not linger.
     */
    private final MutableLiveData aiChatEntryWidgetLiveData = new MutableLiveData<>();

    /**
     * Like aiChatEntryWidgetLiveData, but after a result it is posted only while the A/B switch
     * for the disclaimer is on.
     */
    private final MutableLiveData aiVideoDisclaimerLiveData = new MutableLiveData<>();

    /**
     * Asked afresh on every call, so the value reflects any reset made by resetViewType for the
     * current search.
     */
    private CommonViewType currentViewType() {
        return this.viewTypeUseCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType();
    }

    /**
     * Used for async product load errors; only the throwable's message is logged, not its stack.
     */
    private static void logError(Throwable th) {
        L.log(th.getMessage());
    }

    /**
     * Success callback for requestExtendedSearch; it does nothing with the section, and errors
     * take the crash-reporter path instead.
     */
    private static void onExtendedSearchResult(ExtendedSearchSectionVO extendedSearchSectionVO) {
    }

    /**
     * Completion callback for replaceProductUnit; nothing follows a successful replacement here.
     */
    private static void onReplaceProductUnitDone() {
    }

    /**
     * Lets updateCommonList accept a null follow-up, which applyExpansionResult passes; any
     * throwable from the action propagates to the subscription.
     */
    private static void runAction(Action action) throws Throwable {
        if (action != null) {
            action.run();
        }
    }

    /**
     * Only stores dependencies and builds three stream-backed LiveData fields; no request starts
     * until loadSearchResult or onResume. publisher, publisher2 and publisher3 become the keyword,
     * app bar and bottom sheet publishers in that order, so callers must pass them in that order.
     */
    public SearchResultViewModel(SearchResultUseCaseProvider searchResultUseCaseProvider, RankProductUseCase rankProductUseCase, RankCoupickProductUseCase rankCoupickProductUseCase, WishDataStore wishDataStore, SearchTrackingLogger searchTrackingLogger, ResetProductRankUseCase resetProductRankUseCase, ClearWishStateUseCase clearWishStateUseCase, MarketingSupportLoggerForSearch marketingSupportLoggerForSearch, RecentKeywordUseCaseProvider recentKeywordUseCaseProvider, SearchRedesignUseCaseProvider searchRedesignUseCaseProvider, NoHitLogger noHitLogger, SearchResultModel searchResultModel, SearchFilterRepository searchFilterRepository, ContributionActionStream contributionActionStream, Publisher publisher, Publisher publisher2, LayoutConfigurationUIStream layoutConfigurationUIStream, CrashlyticsWrapper crashlyticsWrapper, ProgressBarEventUIStream progressBarEventUIStream, SimpleUIStream simpleUIStream, SearchResultHeaderViewStateStream searchResultHeaderViewStateStream, ImeUIStream imeUIStream, FacebookLogger facebookLogger, FirebaseAnalyticsLogger firebaseAnalyticsLogger, MarketingAnalyticLogger marketingAnalyticLogger, CommonListUseCaseProvider commonListUseCaseProvider, SearchUseCaseProvider searchUseCaseProvider, SearchInfoRepository searchInfoRepository, GuidedSearchUseCaseProvider guidedSearchUseCaseProvider, AdultOptInUseCaseProvider adultOptInUseCaseProvider, SearchTabsUseCaseProvider searchTabsUseCaseProvider, SearchTabImpressionLogger searchTabImpressionLogger, SchedulerProvider schedulerProvider, ClearSimilarProductShortcutUseCase clearSimilarProductShortcutUseCase, Publisher publisher3) {
        super(schedulerProvider);
        this.rankProductUseCase = rankProductUseCase;
        this.rankCoupickProductUseCase = rankCoupickProductUseCase;
        this.wishDataStore = wishDataStore;
        this.searchTrackingLogger = searchTrackingLogger;
        this.resetProductRankUseCase = resetProductRankUseCase;
        this.clearWishStateUseCase = clearWishStateUseCase;
        this.marketingSupportLogger = marketingSupportLoggerForSearch;
        this.recentKeywordUseCaseProvider = recentKeywordUseCaseProvider;
        this.searchRedesignUseCaseProvider = searchRedesignUseCaseProvider;
        this.imeUIStream = imeUIStream;
        this.searchResultModel = searchResultModel;
        this.searchFilterRepository = searchFilterRepository;
        this.searchResultUseCaseProvider = searchResultUseCaseProvider;
        this.contributionActionStream = contributionActionStream;
        this.keywordUpdatePublisher = publisher;
        this.appBarPublisher = publisher2;
        this.layoutConfigurationPublisher = layoutConfigurationUIStream;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.progressBarEventStream = progressBarEventUIStream;
        this.searchResultStatusStream = simpleUIStream;
        this.headerViewStateStream = searchResultHeaderViewStateStream;
        this.viewTypeUseCaseProvider = searchRedesignUseCaseProvider;
        this.facebookLogger = facebookLogger;
        this.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
        this.marketingAnalyticLogger = marketingAnalyticLogger;
        this.commonListUseCaseProvider = commonListUseCaseProvider;
        this.searchUseCaseProvider = searchUseCaseProvider;
        this.searchInfoRepository = searchInfoRepository;
        this.guidedSearchUseCaseProvider = guidedSearchUseCaseProvider;
        this.adultOptInUseCaseProvider = adultOptInUseCaseProvider;
        this.noHitLogger = noHitLogger;
        this.searchTabsUseCaseProvider = searchTabsUseCaseProvider;
        this.searchTabImpressionLogger = searchTabImpressionLogger;
        this.clearSimilarProductShortcutUseCase = clearSimilarProductShortcutUseCase;
        this.bottomSheetPublisher = publisher3;
        // requestNextSearchResult reads this LiveData's current value to decide whether a next
        // page uses the suggestion-based keyword.
        this.noHitSuggestionsLiveData = LiveDataReactiveStreamsKt.toLiveData(searchResultUseCaseProvider.getObserveNoHitSuggestedKeywordsUseCase().invoke().j(300L, TimeUnit.MILLISECONDS, getSchedulers().getIo()).l());
        this.layoutConfigurationLiveData = LiveDataReactiveStreamsKt.toLiveData(layoutConfigurationUIStream.invoke());
        this.searchHeaderResultViewStateLiveData = LiveDataReactiveStreamsKt.toLiveData(searchResultHeaderViewStateStream.invoke());
    }

    /**
     * Passes the keyword, search id and all extended suggestion fields to the update use case. The
     * extended section is passed only when it is a ModularWidgetEntity, otherwise null.
     */
    private void updateNoHitSuggestions(DealListVO dealListVO) {
        String keyword = this.searchInfoRepository.getKeyword();
        List<String> extendedKeywords = dealListVO.getExtendedKeywords();
        String extendedType = dealListVO.getExtendedType();
        NoHitSuggestionType extendedTypeEnum = dealListVO.getExtendedTypeEnum();
        CommonListEntity extendedSection = dealListVO.getExtendedSection();
        String str = "";
        ModularWidgetEntity modularWidgetEntity = extendedSection instanceof ModularWidgetEntity
                ? (ModularWidgetEntity) extendedSection : null;
        String searchId = dealListVO.getSearchId();
        SearchResultUseCaseProvider searchResultUseCaseProvider = this.searchResultUseCaseProvider;
        // The use case gets an empty string for a missing keyword, while the impression log below
        // receives the raw keyword, which may be null.
        if (keyword != null) {
            str = keyword;
        }
        searchResultUseCaseProvider.getUpdateNoHitSuggestionsUseCase().invoke(str, searchId, extendedKeywords, extendedType, extendedTypeEnum, modularWidgetEntity);
        // A widget section carries its own presentation, so the no-hit impression is logged only
        // for plain keyword suggestions.
        if (modularWidgetEntity == null) {
            this.noHitLogger.logNoHitViewImpression(extendedType, keyword, extendedKeywords);
        }
    }

    /**
     * z comes from updateHeaderViewState: true only with matches plus a non-empty extended keyword
     * list and type. When false the use case is still called, with keyword and search id and null
     * for all four suggestion fields, instead of being skipped.
     */
    private void applyNoHitSuggestions(boolean z, DealListVO dealListVO) {
        if (z) {
            updateNoHitSuggestions(dealListVO);
            return;
        }
        String keyword = this.searchInfoRepository.getKeyword();
        SearchResultUseCaseProvider searchResultUseCaseProvider = this.searchResultUseCaseProvider;
        if (keyword == null) {
            keyword = "";
        }
        searchResultUseCaseProvider.getUpdateNoHitSuggestionsUseCase().invoke(keyword, dealListVO.getSearchId(), null, null, null, null);
    }

    /**
     * Posts only a non-empty action list; missing reload data, a null list or an empty list post
     * nothing, so observers never get an empty action Event.
     */
    private void postReloadAfterActions(DealListVO dealListVO) {
        ReloadAfterActionsVO reloadAfterActionsFromExtraData = dealListVO.getReloadAfterActionsFromExtraData();
        if (reloadAfterActionsFromExtraData == null || reloadAfterActionsFromExtraData.getActions() == null || reloadAfterActionsFromExtraData.getActions().isEmpty()) {
            return;
        }
        this.handleRdsActionsLiveData.postValue(new Event<>(reloadAfterActionsFromExtraData.getActions()));
    }

    /**
     * List transform for processSearchResult: appends the page's converted entities, then runs
     * display transforms over the whole list. A null list is returned unchanged with nothing
     * added.
     */
    private List appendEntities(DealListVO dealListVO, List list) {
        if (list != null) {
            list.addAll(convertEntityViewTypes(dealListVO.getEntityList()));
            applyDisplayItemTransforms(list);
        }
        return list;
    }

    /**
     * List transform run before a new first page: the model drops its selected entity against the
     * current entries before they are removed, so the new search starts from an empty list.
     */
    private List clearSearchResults(List list) {
        if (list != null) {
            this.searchResultModel.removeSelectedEntity(list);
            list.clear();
        }
        return list;
    }

    /**
     * Rebuilds the list from the model's stored deal list after async products load, not from a
     * response; onAsyncProductLoaded checks that the deal list is non-null before scheduling this.
     */
    private List replaceWithSearchResults(List list) {
        if (list != null) {
            this.searchResultModel.removeSelectedEntity(list);
            list.clear();
            list.addAll(convertEntityViewTypes(this.searchResultModel.getDealList().getEntityList()));
            applyDisplayItemTransforms(list);
        }
        return list;
    }

    /**
     * Adds the converted new entities in list after the existing entries of list2 and returns
     * list2; for example, existing [a, b] with new [c] gives [a, b, c]. Display transforms then
     * run over the whole combined list.
     */
    private List prependEntities(List list, List list2) {
        list2.addAll(list);
        applyDisplayItemTransforms(list2);
        return list2;
    }

    /**
     * Sole path for changing the shared result list: the use case applies function to the current
     * list, and the optional action runs on completion. An error goes to the crash reporter and
     * skips the action, so in loadSearchResult no first page is requested if clearing the list
     * fails.
     */
    private void updateCommonList(Function<List, List> function, Action action) {
        this.commonListUseCaseProvider.getUpdateCommonListUseCase().invoke(function::apply)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(() -> runAction(action), this.crashlyticsWrapper::logException);
    }

    /**
     * Follow-up after a first page's entities are appended: clears child scroll positions and
     * scrolls the list to the top.
     */
    private void notifyCommonListUpdated() {
        postChildScrollPositionClear();
        postScrollToTop();
    }

    private void postScrollToTop() {
        this.scrollToTopLiveData.postValue(new VoidEvent());
    }

    /**
     * Acts only when the model requires the adult opt-in, the user has not opted in and the list
     * has entries. Each ProductVitaminEntity then gets a censored display item and its thumbnail
     * images are recomputed from it; other entity types are left alone. Because it walks the whole
     * list, entries already censored are processed again.
     */
    private void applyDisplayItemTransforms(List list) {
        if (this.searchResultModel.shouldShowAdultOptIn() && !this.adultOptInUseCaseProvider.getHasUserOptedInForAdultContentUseCase().invoke() && !CollectionUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                CommonListEntity commonListEntity = (CommonListEntity) list.get(i);
                if (commonListEntity instanceof ProductVitaminEntity) {
                    ((ProductVitaminEntity) commonListEntity).setDisplayItemVO(DisplayItemVOExtensionsKt.withCensoredThumbnail(((ProductVitaminEntity) commonListEntity).getDisplayItemVO()));
                    DisplayItemDataToProductUnitVOAdapterKt.updateThumbnailImages((ProductBaseEntity) commonListEntity);
                }
            }
        }
    }

    /**
     * Called from loadFirstPage with the same keyword as the first page, so both requests belong
     * to one search.
     */
    private void requestExtendedSearch(String str) {
        disposeQuietly(this.extendedSearchDisposable);
        this.extendedSearchDisposable = this.searchUseCaseProvider.getExtendedSearchUseCase().invoke(str)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(SearchResultViewModel::onExtendedSearchResult, this.crashlyticsWrapper::logException);
    }

    /**
     * Sends the deal list's result expansion query with the keyword; the response goes to
     * onExpansionSearchResult, which appends it to the shared list.
     */
    private void requestExpansionSearch(DealListVO dealListVO, String str) {
        disposeQuietly(this.expansionDisposable);
        this.expansionDisposable = this.searchUseCaseProvider.getExpansionSearchUseCase().invoke(dealListVO.getResultExpansionQuery(), str, null)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::onExpansionSearchResult, this.crashlyticsWrapper::logException);
    }

    /**
     * Errors are logged by doOnError and then turned into a hide state by
     * onMessageboxNudgingError, so a failed request hides the nudging instead of leaving an old
     * one up.
     */
    private void requestMessageboxNudging(String str) {
        this.searchRedesignUseCaseProvider.getMessageboxNudgingUseCase().invoke(new ShowMessageboxNudgingUseCase.Param(str, null))
                .doOnError(this.crashlyticsWrapper::logException)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::onMessageboxNudgingResponse, this::onMessageboxNudgingError);
    }

    /**
     * A response that is neither a success nor a hide result leaves the state unchanged.
     */
    private void onMessageboxNudgingResponse(UseCaseContract.Response response) {
        if (response instanceof ShowMessageboxNudgingUseCase.Result.ShowMessageboxNudgingSuccess) {
            this.messageboxNudgingLiveData.setValue(new Event<>(new MessageboxNudgingViewState.ShowMessageboxNudgingSuccess(((ShowMessageboxNudgingUseCase.Result.ShowMessageboxNudgingSuccess) response).getMessageBoxNudgingVO())));
        }
        if (response instanceof ShowMessageboxNudgingUseCase.Result.HideMessageboxNudging) {
            hideMessageboxNudging();
        }
    }

    private void onMessageboxNudgingError(Throwable th) {
        hideMessageboxNudging();
    }

    private void hideMessageboxNudging() {
        this.messageboxNudgingLiveData.setValue(new Event<>(MessageboxNudgingViewState.HideMessageboxNudging.INSTANCE));
    }

    /**
     * Skipped when the request URIs are missing or their recently viewed URL is empty. Stream
     * errors go to hideRecentlyViewed and hide the shortcut just like an error result.
     */
    private void requestRecentlyViewed() {
        RequestUrisVO requestUris = this.searchFilterRepository.getRequestUris();
        if (requestUris == null || !StringUtil.isNotEmpty(requestUris.getRecentlyViewedUrl())) {
            return;
        }
        this.searchRedesignUseCaseProvider.getRecentlyViewedShortcutUseCase().invoke()
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::onRecentlyViewedResult, this::hideRecentlyViewed);
    }

    /**
     * A success carrying a null shortcut leaves the LiveData untouched; only an error result or a
     * stream error hides it.
     */
    private void onRecentlyViewedResult(RecentlyViewedShortcutUseCase.Result result) {
        if (result instanceof RecentlyViewedShortcutUseCase.Result.RecentlyViewedShortcutDataSuccess) {
            if (((RecentlyViewedShortcutUseCase.Result.RecentlyViewedShortcutDataSuccess) result).getRecentlyViewedShortcutVO() != null) {
                this.recentlyViewedLiveData.setValue(new Event<>(new RecentlyViewedViewState.ShowRecentlyViewed(((RecentlyViewedShortcutUseCase.Result.RecentlyViewedShortcutDataSuccess) result).getRecentlyViewedShortcutVO())));
            }
        } else if (result instanceof RecentlyViewedShortcutUseCase.Result.RecentlyViewedShortcutDataError) {
            this.recentlyViewedLiveData.setValue(new Event<>(RecentlyViewedViewState.HideRecentlyViewed.INSTANCE));
        }
    }

    private void hideRecentlyViewed(Throwable th) {
        this.recentlyViewedLiveData.setValue(new Event<>(RecentlyViewedViewState.HideRecentlyViewed.INSTANCE));
    }

    private void postChildScrollPositionClear() {
        this.childScrollPositionClearLiveData.postValue(new VoidEvent());
    }

    /**
     * Runs after a non-redirected first page. It marks the status Done, updates the channel and
     * header from suggestions, publishes the user-typed keyword and layout configuration, and logs
     * the view type. Then it handles the extra-data snack bar and bottom sheet, posts the login
     * banner and theme, and refreshes both AI widgets.
     */
    public void updateLayoutAfterResult(DealListVO dealListVO) {
        this.searchResultStatusStream.invoke(new Event<>(SearchResultStatusState.Done.INSTANCE));
        updateSearchChannelFromSuggestion(dealListVO);
        updateHeaderViewState(dealListVO);
        // Shows the keyword the user typed, which can differ from the searched keyword after
        // loadFirstPage replaced it with a suggestion.
        this.keywordUpdatePublisher.invoke(new Event<>(new KeywordUpdateAction(this.searchInfoRepository.getUserTypedKeyword())));
        CommonViewType currentViewType = currentViewType();
        // Spacing and divider configuration are both derived from the same current view type, so
        // the layout matches what the view-type log below reports.
        this.layoutConfigurationPublisher.invoke(new LayoutConfigurationState(currentViewType, SearchExtentionsKt.gridHalfSpacing(currentViewType, this.searchResultModel.isDividerHidden()), this.searchResultModel.getItemDividerConfig(currentViewType)));
        this.viewTypeUseCaseProvider.getSendViewTypeLoggingUseCase().invoke(currentViewType);
        // After the snack bar is posted, the buying-guide snack bar flag on the stored Search is
        // rewritten to FALSE, but only when it was TRUE; a missing Search is left alone.
        if (dealListVO.getExtraDataMap() != null && dealListVO.getExtraDataMap().get(ExtraDataType.IN_APP_SNACK_BAR.getValue()) != null) {
            this.snackBarLiveData.setValue(new Event<>((SnackbarVO) dealListVO.getExtraDataMap().get(ExtraDataType.IN_APP_SNACK_BAR.getValue())));
            Search searchInfo = this.searchInfoRepository.getSearchInfo();
            if (searchInfo != null && Boolean.TRUE.equals(searchInfo.getShowBuyingGuideSnackBar())) {
                this.searchInfoRepository.setSearchInfo(Search.Builder.from(searchInfo).setShowBuyingGuideSnackBar(Boolean.FALSE).build());
            }
        }
        // The value under this key is cast to OpenBottomSheetWebviewActionVO; only one with
        // non-null data turns off the buying-guide flag and publishes the data as
        // OpenBottomSheetWebviewDataVO.
        if (dealListVO.getExtraDataMap() != null && dealListVO.getExtraDataMap().get(ExtraDataType.OPEN_BOTTOM_SHEET_WEB_VIEW.getValue()) != null) {
            ActionVO actionVO = (OpenBottomSheetWebviewActionVO) dealListVO.getExtraDataMap().get(ExtraDataType.OPEN_BOTTOM_SHEET_WEB_VIEW.getValue());
            if (actionVO != null && actionVO.getData() != null) {
                Search searchInfo2 = this.searchInfoRepository.getSearchInfo();
                if (searchInfo2 != null) {
                    this.searchInfoRepository.setSearchInfo(Search.Builder.from(searchInfo2).setShowBuyingGuide(Boolean.FALSE).build());
                }
                this.bottomSheetPublisher.invoke(new Event<>((OpenBottomSheetWebviewDataVO) actionVO.getData()));
            }
        }
        this.loginBannerLiveData.setValue(new Event<>(new LoginBannerViewState(this.searchResultModel.getLoginBanner())));
        postSearchTheme();
        // Each AI widget gets a null Event when its value is absent, replacing any earlier one;
        // for the disclaimer only a FlexBoxVO counts. Without extra data neither widget is posted
        // here, leaving the nulls posted by loadFirstPage in place.
        if (dealListVO.getExtraDataMap() != null) {
            Object obj = dealListVO.getExtraDataMap().get(ExtraDataType.AI_CHAT_ENTRY_POINT.getValue());
            if (obj != null) {
                this.aiChatEntryWidgetLiveData.postValue(new Event<>((FlexBoxVO) obj));
            } else {
                this.aiChatEntryWidgetLiveData.postValue(new Event<>(null));
            }
            if (CommonABTestMap.shouldShowAiVideoDisclaimer()) {
                Object obj2 = dealListVO.getExtraDataMap().get(ExtraDataType.AI_VIDEO_DISCLAIMER.getValue());
                if (obj2 != null && (obj2 instanceof FlexBoxVO)) {
                    this.aiVideoDisclaimerLiveData.postValue(new Event<>((FlexBoxVO) obj2));
                } else {
                    this.aiVideoDisclaimerLiveData.postValue(new Event<>(null));
                }
            }
        }
    }

    /**
     * Clears the contribution stream only for a non-empty channel that appears among
     * SearchChannels' channel names; other channels keep it.
     */
    private void clearContributionForChannel(String str) {
        if (StringUtil.isEmpty(str)) {
            return;
        }
        if (SearchChannels.getChannelNames().contains(str)) {
            this.contributionActionStream.clearContribution();
        }
    }

    /**
     * Called after doOnError has already logged the throwable, so only the failed state is applied
     * here.
     */
    private void onFirstPageError(Throwable th) {
        onSearchFailed();
    }

    /**
     * Does nothing without a stored Search. After updating it from the result, it stops when the
     * repository asks for a redirect, so the list, tabs, loggers and expansion request are all
     * skipped in that case. Otherwise it appends entities to the shared list, ranks and logs them,
     * starts the expansion search when an expansion query exists, stores wish data when enabled,
     * and clears the similar-product shortcut.
     */
    private void processSearchResult(DealListVO dealListVO) {
        Search searchInfo = this.searchInfoRepository.getSearchInfo();
        if (searchInfo != null) {
            this.searchResultUseCaseProvider.getUpdateSearchInfoAfterResultUseCase().invoke(dealListVO);
            if (this.searchInfoRepository.shouldRedirect()) {
                return;
            }
            updateViewToggleList(dealListVO);
            this.guidedSearchUseCaseProvider.getUpdateGuidedSearchUseCase().invoke(dealListVO.getMatchedCount(), dealListVO.getSearchGuides());
            updateSearchTabs(dealListVO);
            // The list update completes asynchronously, so the logging below may run before the
            // entities are visible in the shared list.
            updateCommonList(list -> appendEntities(dealListVO, list), () -> notifyCommonListUpdated());
            this.searchInfoRepository.extractFirstProductTypesFromExtraData(dealListVO.getExtraDataMap());
            this.rankCoupickProductUseCase.invoke(dealListVO.getEntityList());
            this.marketingSupportLogger.doLogging(searchInfo, dealListVO.getEntityList());
            this.searchTrackingLogger.logDealListView(dealListVO);
            this.searchTrackingLogger.logSearchPage(searchInfo, dealListVO.getTotalCount());
            this.searchTrackingLogger.logAdzerkImpression(dealListVO.getEntityList());
            if (dealListVO.getResultExpansionQuery() != null) {
                requestExpansionSearch(dealListVO, searchInfo.getKeyword());
            }
            // The wish flag is taken from this result's extra data, and onNextPageResult reuses
            // the flag set here for later pages.
            this.searchResultModel.updateWishEnabled(dealListVO.getExtraDataMap());
            if (this.searchResultModel.isWishEnabled()) {
                this.wishDataStore.putSRPResponse(dealListVO.getEntityList());
            }
            setDomainLogData();
            this.clearSimilarProductShortcutUseCase.invoke(VoidRequest.INSTANCE).to(AutoDispose.autoDisposable(getLifecycleScopeProvider())).subscribe();
        }
    }

    /**
     * Only a success with a model deal list present does anything: the list is rebuilt from that
     * deal list and the status is set to DONE. Other responses are ignored.
     */
    private void onAsyncProductLoaded(UseCaseContract.Response response) {
        if ((response instanceof LoadAsyncProductUseCase.Result.LoadAsyncListSuccess) && this.searchResultModel.getDealList() != null) {
            updateCommonList(list -> replaceWithSearchResults(list), () -> notifyLoadAsyncDone());
            this.searchResultUseCaseProvider.getUpdateSearchResultModelLoadingStatusUseCase().invoke(SearchResult.Status.DONE);
            this.searchResultStatusStream.invoke(new Event<>(SearchResultStatusState.Done.INSTANCE));
        }
    }

    /**
     * j is the category id that onFirstPageResult checked to be positive; the request URIs read
     * here were checked non-null there just before.
     */
    private void postOneClickReviewNudging(long j) {
        this.reviewDialogLiveData.setValue(new Event<>(new ReviewDialogViewState(this.searchFilterRepository.getRequestUris().getOneClickReviewNudging(), j)));
    }

    private void notifyLoadAsyncDone() {
        postChildScrollPositionClear();
        postScrollToTop();
    }

    /**
     * An empty or missing toggle list leaves the previously set list in place.
     */
    private void updateViewToggleList(DealListVO dealListVO) {
        if (CollectionUtil.isNotEmpty(dealListVO.getViewToggleList())) {
            this.searchRedesignUseCaseProvider.getSetViewToggleListUseCase().invoke(dealListVO.getViewToggleList());
        }
    }

    /**
     * Called at the end of updateLayoutAfterResult, once the model holds the new result.
     */
    private void postSearchTheme() {
        this.searchThemeLiveData.setValue(this.searchResultModel);
    }

    /**
     * Posts the popup event only when the use case approves this deal list.
     */
    private void checkRocketPopup(DealListVO dealListVO) {
        if (this.searchResultUseCaseProvider.getCheckRocketPopupUseCase().invoke(dealListVO)) {
            UnusedChecking.logKeyValue("MPA-8975", "SearchResultViewModel#checkRocketPopup");
            this.showRocketPopupLiveData.postValue(new VoidEvent());
        }
    }

    /**
     * Skipped when the request URIs are missing or have an empty nudging URL; the same request can
     * also start from onFirstPageResult with the result's own URL.
     */
    private void requestMessageboxNudgingIfNeeded() {
        RequestUrisVO requestUris = this.searchFilterRepository.getRequestUris();
        if (requestUris == null || !StringUtil.isNotEmpty(requestUris.getMessageBoxNudgingUrl())) {
            return;
        }
        requestMessageboxNudging(requestUris.getMessageBoxNudgingUrl());
    }

    /**
     * A result without tab data gets a single default tab, so the tabs use case always receives at
     * least one tab. Impression logging runs before the tabs are replaced.
     */
    void updateSearchTabs(DealListVO dealListVO) {
        List<SearchTabVO> searchTabData = dealListVO.getSearchTabData();
        if (CollectionUtil.isEmpty(searchTabData)) {
            searchTabData = Collections.singletonList(SearchTabVO.Companion.getDefaultTab());
        }
        this.searchTabImpressionLogger.doSearchTabImpressionLogging();
        this.searchTabsUseCaseProvider.getUpdateTabDataUseCase().invoke(searchTabData);
    }

    /**
     * Forwards each non-null preference's type and selection to the use case; null entries are
     * skipped, but the preferences list itself must be non-null.
     */
    void applyUserPreferences(UserPreferencesViewState userPreferencesViewState) {
        if (userPreferencesViewState == null) {
            return;
        }
        List preferences = userPreferencesViewState.getPreferences();
        for (int i = 0; i < preferences.size(); i++) {
            UserPreferenceViewState userPreferenceViewState = (UserPreferenceViewState) preferences.get(i);
            if (userPreferenceViewState != null) {
                this.searchResultUseCaseProvider.getSetAppliedUserPreferencesUseCase().invoke(userPreferenceViewState.getType(), userPreferenceViewState.isSelected());
            }
        }
    }

    @Override
    public CompassDataVO getCompassData() {
        return this.searchResultModel.getCompassData();
    }

    /**
     * A flag on the model wins, true or false. Only when it is null does the Search's first
     * pre-selected filter decide, and a missing Search, filter or flag counts as false; for
     * example, model null with filter TRUE gives true, while model FALSE gives false whatever the
     * filter says.
     */
    public boolean isRluxTheme(Search search) {
        Boolean isRLUXTheme = this.searchResultModel.isRLUXTheme();
        if (isRLUXTheme != null) {
            return isRLUXTheme.booleanValue();
        }
        if (search == null) {
            return false;
        }
        ISearchThemeOnFilter firstPreSelectedFilter = search.getFirstPreSelectedFilter();
        return firstPreSelectedFilter != null && Boolean.TRUE.equals(firstPreSelectedFilter.isRLUXTheme());
    }

    /**
     * Tags later tracking with the fixed domain name "srp" and the current repository keyword.
     */
    private void setDomainLogData() {
        HashMap hashMap = new HashMap();
        hashMap.put("domainName", "srp");
        hashMap.put("keyword", this.searchInfoRepository.getKeyword());
        this.searchTrackingLogger.setDomainLogData(hashMap);
    }

    /**
     * Empty or null input gives a new ArrayList, so callers such as appendEntities can addAll
     * without null checks.
     */
    private List convertEntityViewTypes(List list) {
        if (CollectionUtil.isNotEmpty(list)) {
            return this.viewTypeUseCaseProvider.getConvertEntityViewTypeUseCase().invoke(list);
        }
        return new ArrayList();
    }

    @Override
    public LiveData getMessageboxNudgingState() {
        return this.messageboxNudgingLiveData;
    }

    @Override
    public LiveData getLoginBannerViewState() {
        return this.loginBannerLiveData;
    }

    @Override
    public LiveData getRecentlyViewedState() {
        return this.recentlyViewedLiveData;
    }

    @Override
    public LiveData getShowRocketPopup() {
        return this.showRocketPopupLiveData;
    }

    @Override
    public LiveData getLayoutConfigurationState() {
        return this.layoutConfigurationLiveData;
    }

    @Override
    public LiveData getSearchHeaderResultViewState() {
        return this.searchHeaderResultViewStateLiveData;
    }

    @Override
    public LiveData getPageLiveData() {
        return this.pageLiveData;
    }

    @Override
    public LiveData getPageLevelEventsLiveData() {
        return this.pageLevelEventsLiveData;
    }

    @Override
    public LiveData getSearchThemeState() {
        return this.searchThemeLiveData;
    }

    @Override
    public LiveData getReviewDialogAction() {
        return this.reviewDialogLiveData;
    }

    @Override
    public LiveData getChildScrollPositionClearAction() {
        return this.childScrollPositionClearLiveData;
    }

    @Override
    public LiveData getScrollToTopAction() {
        return this.scrollToTopLiveData;
    }

    @Override
    public LiveData getPaginatedSearchResultsLiveData() {
        return this.paginatedSearchResultsLiveData;
    }

    @Override
    public LiveData getSnackBarAction() {
        return this.snackBarLiveData;
    }

    @Override
    public LiveData getNoHitSuggestionsLiveData() {
        return this.noHitSuggestionsLiveData;
    }

    @Override
    public LiveData getHandleRdsActions() {
        return this.handleRdsActionsLiveData;
    }

    @Override
    public LiveData getAiChatEntryWidgetLiveData() {
        return this.aiChatEntryWidgetLiveData;
    }

    @Override
    public LiveData getAiVideoDisclaimerLiveData() {
        return this.aiVideoDisclaimerLiveData;
    }

    /**
     * Entry point for a new search: cancels outstanding requests and resets ranking, wish state
     * and impressions before the Search is stored. A recent keyword is added only for a
     * non-external search when the model has no guided search. The loading state, IME hiding and
     * keyword update all happen before any network call.
     */
    @Override
    public void loadSearchResult(Search search) {
        cleanup();
        this.resetProductRankUseCase.invoke();
        this.clearWishStateUseCase.invoke();
        // Only a CLEAR_ALL reset flushes pending impressions unconditionally; in every case they
        // are then reset.
        if (FilterResetType.CLEAR_ALL == search.getFilterResetType()) {
            this.searchTrackingLogger.flushImpressions(ImpressionLogger.FlushType.UNCONDITIONALLY);
        }
        this.searchTrackingLogger.resetImpressions();
        this.searchResultUseCaseProvider.getUpdateSearchInfoUseCase().invoke(search);
        // Reads the guided search after the update use case above has stored the new Search.
        if (this.searchResultModel.getGuidedSearch() == null && !search.isExternalSearch()) {
            this.recentKeywordUseCaseProvider.getAddRecentKeywordUseCase().invoke(search);
        }
        this.searchResultStatusStream.invoke(new Event<>(SearchResultStatusState.Loading.INSTANCE));
        this.progressBarEventStream.invoke(new Event<>(ProgressBarEvent.SkipIfEnabled.INSTANCE));
        this.imeUIStream.hideIme();
        this.keywordUpdatePublisher.invoke(new Event<>(new KeywordUpdateAction(search.getKeyword())));
        resetViewType(search.getFilterResetType());
        clearContributionForChannel(search.getChannel());
        this.searchTrackingLogger.logPushOrWebLinkChannelTracking(search);
        // loadFirstPage is the completion action, so the first page is requested only after the
        // shared list has been emptied.
        updateCommonList(list -> clearSearchResults(list), this::loadFirstPage);
        this.clearSimilarProductShortcutUseCase.invoke(VoidRequest.INSTANCE).to(AutoDispose.autoDisposable(getLifecycleScopeProvider())).subscribe();
    }

    /**
     * A null reset type leaves the current view type unchanged.
     */
    private void resetViewType(FilterResetType filterResetType) {
        if (filterResetType != null) {
            this.viewTypeUseCaseProvider.getResetCurrentViewTypeUseCase().invoke(filterResetType);
        }
    }

    /**
     * Both requests check the stored request URIs first and do nothing when the relevant URL is
     * missing.
     */
    @Override
    public void onResume() {
        requestMessageboxNudgingIfNeeded();
        requestRecentlyViewed();
    }

    @Override
    public Flow updateProductUnitDataMapFlow(LegoProductEntity legoProductEntity, UpdateProductEntityDataMapVO updateProductEntityDataMapVO) {
        return this.searchUseCaseProvider.getReplaceProductUnitUseCase().invokeFlow(legoProductEntity, updateProductEntityDataMapVO);
    }

    /**
     * Nothing happens without a next page key or while i is below the model's offset; for example,
     * with offset 40 a call with 35 returns and one with 40 continues. When the current deal list
     * carries an expansion query, an expansion search is sent instead of a next page.
     */
    @Override
    public void requestNextSearchResult(int i) {
        if (StringUtil.isEmpty(this.searchResultModel.getNextPageKey()) || i < this.searchResultModel.getOffset()) {
            return;
        }
        Search searchInfo = this.searchInfoRepository.getSearchInfo();
        if (searchInfo != null && this.searchResultModel.getDealList() != null && this.searchResultModel.getDealList().getResultExpansionQuery() != null) {
            requestExpansionSearch(this.searchResultModel.getDealList(), searchInfo.getKeyword());
            return;
        }
        Disposable disposable = this.nextPageDisposable;
        if (disposable == null || disposable.isDisposed()) {
            // While no-hit suggestions have a value, the next page uses the suggestion-based
            // keyword, keeping it in step with the first page chosen in loadFirstPage.
            String keyword = this.noHitSuggestionsLiveData.getValue() != null ? this.searchUseCaseProvider.getGetSearchKeywordBasedOnSuggestion().invoke() : this.searchInfoRepository.getKeyword();
            this.nextPageDisposable = this.searchUseCaseProvider.getNextPageSearchUseCase().invoke(keyword)
                    .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                    .subscribe(this::onNextPageResult, this.crashlyticsWrapper::logException);
        }
    }

    /**
     * Clears both AI widgets first so old ones disappear while loading. For an available
     * suggestion or an extended section, the suggested keyword is searched and copied into the
     * stored Search when it differs; otherwise the repository keyword is used. The suggestion is
     * cleared before the request, and the extended search runs with the same keyword.
     */
    public void loadFirstPage() {
        disposeQuietly(this.firstPageDisposable);
        this.aiChatEntryWidgetLiveData.postValue(new Event<>(null));
        this.aiVideoDisclaimerLiveData.postValue(new Event<>(null));
        NoHitSuggestions noHitSuggestion = this.searchRedesignUseCaseProvider.getGetNoHitSuggestion().invoke();
        String keyword;
        if (!(noHitSuggestion instanceof NoHitSuggestions.ExtendedSection) && !(noHitSuggestion instanceof NoHitSuggestions.Available)) {
            keyword = this.searchInfoRepository.getKeyword();
        } else {
            keyword = this.searchUseCaseProvider.getGetSearchKeywordBasedOnSuggestion().invoke();
            Search searchInfo = this.searchInfoRepository.getSearchInfo();
            if (keyword != null && searchInfo != null && !keyword.equals(searchInfo.getKeyword())) {
                this.searchInfoRepository.setSearchInfo(Search.Builder.from(searchInfo).setKeyword(keyword).build());
            }
        }
        this.searchResultUseCaseProvider.getClearNoHitSuggestionUseCase().invoke();
        this.firstPageDisposable = this.searchUseCaseProvider.getFirstPageSearchUseCase().invoke(keyword)
                .doOnError(this.crashlyticsWrapper::logException)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::onFirstPageResult, this::onFirstPageError);
        requestExtendedSearch(keyword);
    }

    public void logGoToTopExperiment() {
        String currentKeyword = this.searchResultModel.getCurrentKeyword();
        // The label is "R-lux SRP" when isRluxTheme holds for the stored Search, otherwise "SRP".
        String str = isRluxTheme(this.searchInfoRepository.getSearchInfo()) ? "R-lux SRP" : "SRP";
        this.searchTrackingLogger.logAbTestExposures(CommonABTestMap.REMOVE_GO_TO_TOP.getNumbers(), currentKeyword, str);
    }

    /**
     * Disposes all four tracked requests; the Disposable fields keep their references, so the
     * next-page guard then sees a disposed request and allows a new one.
     */
    @Override
    public void cleanup() {
        disposeQuietly(this.firstPageDisposable);
        disposeQuietly(this.expansionDisposable);
        disposeQuietly(this.nextPageDisposable);
        disposeQuietly(this.extendedSearchDisposable);
    }

    /**
     * Order matters: the model, upper-funnel repositories and filter data are updated before
     * processSearchResult reads them, and pagination is set with z true. A redirect stops the flow
     * after the loading status is DONE, so no layout, nudging, async products or marketing logs
     * follow.
     */
    public void onFirstPageResult(DealListVO dealListVO) {
        this.rankProductUseCase.invoke(dealListVO.getEntityList());
        this.paginatedSearchResultsLiveData.setValue(new PaginatedSearchResults(this.searchInfoRepository.getKeyword(), dealListVO.getSearchId(), dealListVO.getEntityList()));
        this.searchResultUseCaseProvider.getUpdateUpperFunnelRepositoriesUseCase().invoke(dealListVO);
        this.searchResultUseCaseProvider.getUpdateSearchResultModelOnLoadResultUseCase().invoke(dealListVO);
        this.searchResultUseCaseProvider.getUpdateFilterDataOnLoadResultUseCase().invoke(dealListVO);
        processSearchResult(dealListVO);
        updatePagination(dealListVO, true);
        this.searchResultUseCaseProvider.getUpdateSearchResultModelLoadingStatusUseCase().invoke(SearchResult.Status.DONE);
        if (this.searchInfoRepository.shouldRedirect()) {
            return;
        }
        updateLayoutAfterResult(dealListVO);
        RequestUrisVO requestUris = this.searchFilterRepository.getRequestUris();
        if (requestUris != null) {
            // Review nudging needs both a non-empty nudging URI and a positive category id; a
            // result with id 0 shows nothing.
            if (StringUtil.isNotEmpty(requestUris.getOneClickReviewNudging()) && dealListVO.getRelatedFirstDepthInternalCategoryId() > 0) {
                postOneClickReviewNudging(dealListVO.getRelatedFirstDepthInternalCategoryId());
            }
            requestRecentlyViewed();
        }
        // Async products load only when the result lists at least one async URI; message box
        // nudging here uses the result's own URL rather than the stored one.
        if (dealListVO.getRequestUris() != null) {
            if (CollectionUtil.hasItems(dealListVO.getRequestUris().getAsyncProductUris())) {
                this.searchRedesignUseCaseProvider.getLoadAsyncProductUseCase().invoke()
                        .doOnError(this.crashlyticsWrapper::logException)
                        .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                        .subscribe(this::onAsyncProductLoaded, SearchResultViewModel::logError);
            }
            if (StringUtil.isNotEmpty(dealListVO.getRequestUris().getMessageBoxNudgingUrl())) {
                requestMessageboxNudging(dealListVO.getRequestUris().getMessageBoxNudgingUrl());
            }
        }
        this.marketingAnalyticLogger.logSearch(MarketDealListVOKt.toSearchEvent(dealListVO, this.searchInfoRepository.getKeyword(), this.firebaseAnalyticsLogger.currency()));
        String currency = this.firebaseAnalyticsLogger.currency();
        // Reset so that the next pages of this search log view-items indices 1, 2 and so on.
        this.viewItemsIndex = 0;
        this.marketingAnalyticLogger.logViewItems(MarketDealListVOKt.toViewItemsEvent(dealListVO, currency, 0, "search"));
        this.facebookLogger.logBranchLoadingSrp(dealListVO, this.searchInfoRepository.getKeyword());
        checkRocketPopup(dealListVO);
        this.recentKeywordUseCaseProvider.getAddImageToRecentKeywordUseCase().invoke(this.searchInfoRepository.getKeyword(), this.searchResultModel.getRecentKeywordImage(), "firstItem");
        // Decided by the theme provider's theme, which can differ from the model flag and filter
        // used by isRluxTheme.
        if (this.searchResultModel.getThemeProvider().getTheme() != Theme.RLUX) {
            logGoToTopExperiment();
        }
        postReloadAfterActions(dealListVO);
    }

    /**
     * Marks the model FAIL, publishes Failed, restores the repository keyword and sets the view
     * mode back to SEARCH.
     */
    public void onSearchFailed() {
        this.searchResultUseCaseProvider.getUpdateSearchResultModelLoadingStatusUseCase().invoke(SearchResult.Status.FAIL);
        this.searchResultStatusStream.invoke(new Event<>(SearchResultStatusState.Failed.INSTANCE));
        this.keywordUpdatePublisher.invoke(new Event<>(new KeywordUpdateAction(this.searchInfoRepository.getKeyword())));
        this.searchResultModel.updateViewMode(SearchViewMode.SEARCH);
    }

    /**
     * The model and layout store take the expansion result before it is ranked and appended; only
     * a non-empty result logs its first entity.
     */
    public void onExpansionSearchResult(DealListVO dealListVO) {
        this.searchResultUseCaseProvider.getUpdateSearchResultModelOnExpansionUseCase().invoke(dealListVO);
        this.searchRedesignUseCaseProvider.getUpdateLayoutMapConfigurationStoreUseCase().invoke(dealListVO.getLayoutMap(), false);
        this.rankProductUseCase.invoke(dealListVO.getEntityList());
        applyExpansionResult(dealListVO);
        if (CollectionUtil.isNotEmpty(dealListVO.getEntityList())) {
            this.searchTrackingLogger.logExpansionResult((CommonListEntity) dealListVO.getEntityList().get(0));
        }
    }

    /**
     * Conversion happens before the list update so the lambda captures the converted entities, and
     * the new page's adult opt-in is merged into the model first, ahead of the display transforms
     * run inside the update. No follow-up action is passed.
     */
    private void applyExpansionResult(final DealListVO dealListVO) {
        final List convertEntityViewTypes = convertEntityViewTypes(dealListVO.getEntityList());
        mergeAdultImageOptIn(dealListVO.getExtraDataMap());
        updateCommonList(list -> prependEntities(convertEntityViewTypes, list), null);
        this.searchTrackingLogger.logDealListView(dealListVO);
    }

    /**
     * Both the incoming and stored maps need an AdultImageOptInVO under the key, or nothing
     * changes. The stored prompt flag becomes true if either is true, so once set it stays true
     * across pages: stored true with new false stays true, stored false with new true becomes
     * true. The stored logging is replaced by the new page's.
     */
    private void mergeAdultImageOptIn(Map map) {
        if (map == null || !map.containsKey("adultImageOptIn") || !(map.get("adultImageOptIn") instanceof AdultImageOptInVO)) {
            return;
        }
        AdultImageOptInVO adultImageOptInVO = (AdultImageOptInVO) map.get("adultImageOptIn");
        Map extraDataMap = this.searchResultModel.getExtraDataMap();
        if (extraDataMap == null || !extraDataMap.containsKey("adultImageOptIn") || !(extraDataMap.get("adultImageOptIn") instanceof AdultImageOptInVO)) {
            return;
        }
        AdultImageOptInVO adultImageOptInVO2 = (AdultImageOptInVO) extraDataMap.get("adultImageOptIn");
        adultImageOptInVO2.setShowAdultOptInPrompt(adultImageOptInVO2.isShowAdultOptInPrompt() || adultImageOptInVO.isShowAdultOptInPrompt());
        adultImageOptInVO2.setLogging(adultImageOptInVO.getLogging());
    }

    /**
     * A page with zero matches is dropped entirely, including pagination, so the next page key is
     * not advanced by it. Otherwise pagination is updated with z false, the page is ranked, stored
     * and appended like an expansion result, and wish data is saved when the first page enabled
     * it.
     */
    public void onNextPageResult(DealListVO dealListVO) {
        if (dealListVO.getMatchedCount() == 0) {
            return;
        }
        updatePagination(dealListVO, false);
        this.rankProductUseCase.invoke(dealListVO.getEntityList());
        this.paginatedSearchResultsLiveData.setValue(new PaginatedSearchResults(this.searchInfoRepository.getKeyword(), dealListVO.getSearchId(), dealListVO.getEntityList()));
        this.searchResultUseCaseProvider.getUpdateSearchResultModelOnNextPageResultUseCase().invoke(dealListVO);
        this.searchRedesignUseCaseProvider.getUpdateLayoutMapConfigurationStoreUseCase().invoke(dealListVO.getLayoutMap(), false);
        applyExpansionResult(dealListVO);
        this.searchTrackingLogger.logAdzerkImpression(dealListVO.getEntityList());
        this.searchResultModel.postLayoutEvent(dealListVO.getLayoutMap());
        if (this.searchResultModel.isWishEnabled()) {
            this.wishDataStore.putSRPResponse(dealListVO.getEntityList());
        }
        MarketingAnalyticLogger marketingAnalyticLogger = this.marketingAnalyticLogger;
        String currency = this.firebaseAnalyticsLogger.currency();
        // For example, after a first page logged index 0, the first next page logs 1.
        int i = this.viewItemsIndex + 1;
        this.viewItemsIndex = i;
        marketingAnalyticLogger.logViewItems(MarketDealListVOKt.toViewItemsEvent(dealListVO, currency, i, "search"));
        List events = dealListVO.getEvents();
        if (events == null || events.isEmpty()) {
            return;
        }
        this.pageLevelEventsLiveData.postValue(new Event<>(events));
    }

    /**
     * Picks the header from the result. With matches, precedence is: suggestion present gives
     * default; unfiltered result in a pre-selected in-category search gives
     * no-results-in-category; a non-default sort gives accuracy; a price sort gives relevance;
     * otherwise default. With zero matches a default header is sent only when search filter URIs
     * exist and the reset type is not NONE, and a null reset type counts as not NONE.
     */
    public void updateHeaderViewState(DealListVO dealListVO) {
        UserPreferencesViewState userPreferencesViewState = UserPreferencesViewStateKt.toUserPreferencesViewState(dealListVO);
        applyUserPreferences(userPreferencesViewState);
        List<String> extendedKeywords = dealListVO.getExtendedKeywords();
        String extendedType = dealListVO.getExtendedType();
        // For example, 12 matches with extended keywords ["a"] and type "x" give true; 0 matches
        // or an empty type give false.
        boolean z = dealListVO.getMatchedCount() > 0 && extendedKeywords != null && !extendedKeywords.isEmpty() && extendedType != null && !extendedType.isEmpty();
        applyNoHitSuggestions(z, dealListVO);
        if (dealListVO.getMatchedCount() > 0) {
            Search searchInfo = this.searchInfoRepository.getSearchInfo();
            if (z) {
                this.searchInfoRepository.extractFirstProductTypesFromExtraData(dealListVO.getExtraDataMap());
                this.headerViewStateStream.invoke(new SearchResultHeaderViewState.ResultsByDefaultViewState(userPreferencesViewState));
                return;
            }
            // After the in-category header is sent, the Search is rebuilt with
            // addPreSelectedFilter(null) and stored, and no further header is chosen.
            if (!dealListVO.isFilterUsed() && searchInfo != null && searchInfo.getFirstPreSelectedFilter() != null && searchInfo.getFirstPreSelectedFilter().isInCategorySearch()) {
                PreSelectedFilter firstPreSelectedFilter = searchInfo.getFirstPreSelectedFilter();
                FilterVO filter = firstPreSelectedFilter != null ? firstPreSelectedFilter.getFilter() : null;
                String name = filter != null ? filter.getName() : null;
                this.headerViewStateStream.invoke(new SearchResultHeaderViewState.NoResultsInCategoryViewState(name, this.searchResultModel));
                Search build = Search.Builder.from(searchInfo).addPreSelectedFilter(null).build();
                this.searchInfoRepository.setSearchInfo(build);
                return;
            }
            boolean hasNonDefaultSortOrder = this.searchFilterRepository.hasNonDefaultSortOrder();
            boolean hasPriceSortFilter = this.searchFilterRepository.hasPriceSortFilter();
            if (hasNonDefaultSortOrder) {
                // The fetch-all argument is true only when a Search exists and its
                // fetch-all-results option is checked.
                this.headerViewStateStream.invoke(new SearchResultHeaderViewState.ResultsByAccuracyViewState((searchInfo == null || !searchInfo.isFetchAllResultsChecked()) ? false : true, userPreferencesViewState, this.searchResultModel));
            } else if (hasPriceSortFilter) {
                this.headerViewStateStream.invoke(new SearchResultHeaderViewState.ResultsByRelevanceViewState(userPreferencesViewState));
            } else {
                this.headerViewStateStream.invoke(new SearchResultHeaderViewState.ResultsByDefaultViewState(userPreferencesViewState));
            }
        } else {
            RequestUrisVO requestUris = this.searchFilterRepository.getRequestUris();
            FilterResetType filterResetType = this.searchInfoRepository.getSearchInfo() != null ? this.searchInfoRepository.getSearchInfo().getFilterResetType() : null;
            if (requestUris != null && requestUris.getSearchFilter() != null && FilterResetType.NONE != filterResetType) {
                this.headerViewStateStream.invoke(new SearchResultHeaderViewState.ResultsByDefaultViewState(userPreferencesViewState));
            }
        }
    }

    @Override
    public void onAppBarScrolled(int i, int i2) {
        // Forwards both scroll values unchanged to the suggestion-interest use case.
        this.searchResultUseCaseProvider.getUpdateUserInterestInNotHitSuggestedResultUseCase().invoke(i, i2);
    }

    @Override
    public void replaceProductUnit(CommonListEntity commonListEntity, ReplaceProductEntityVO replaceProductEntityVO) {
        // Errors go to the crash reporter; completion does nothing further here.
        this.searchUseCaseProvider.getReplaceProductUnitUseCase().invoke(commonListEntity, replaceProductEntityVO)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(() -> onReplaceProductUnitDone(), this.crashlyticsWrapper::logException);
    }

    /**
     * Acts only for results with matches, non-empty extended keywords and a suggestion type. A
     * strong suggestion rewrites the stored channel to the type's name; the impression search is
     * updated in both strong and weak cases using the Search re-read after that rewrite.
     */
    private void updateSearchChannelFromSuggestion(DealListVO dealListVO) {
        if (dealListVO.getMatchedCount() <= 0) {
            return;
        }
        List<String> extendedKeywords = dealListVO.getExtendedKeywords();
        Search searchInfo = this.searchInfoRepository.getSearchInfo();
        NoHitSuggestionType extendedTypeEnum = dealListVO.getExtendedTypeEnum();
        boolean z = CollectionUtil.isNotEmpty(extendedKeywords) && extendedTypeEnum != null;
        boolean z2 = extendedTypeEnum != null && extendedTypeEnum.isStrongSuggestion();
        if (searchInfo != null && z) {
            if (z2) {
                this.searchInfoRepository.setSearchInfo(Search.Builder.from(searchInfo).setChannel(extendedTypeEnum.getTypeName()).build());
            }
            this.searchTrackingLogger.updateImpressionSearch(this.searchInfoRepository.getSearchInfo());
        }
    }

    @Override
    public void onMoveToTopButtonClicked() {
        // Scrolls the list and expands the app bar together so the top of the page is fully shown.
        postScrollToTop();
        this.appBarPublisher.invoke(AppBarViewState.Expanded.INSTANCE);
    }

    @Override
    public void onShownCarrotBanner(String str) {
        // Passes the banner id straight to the redesign use case.
        this.searchRedesignUseCaseProvider.getSetCarrotBannerPitchIdUseCase().invoke(str);
    }

    /**
     * z is true for a first page and false for next pages; the use case's PaginationInfo is
     * published unchanged.
     */
    private void updatePagination(DealListVO dealListVO, boolean z) {
        PaginationInfo invoke = this.searchResultUseCaseProvider.getUpdatePaginationUseCase().invoke(dealListVO, z);
        this.pageLiveData.setValue(invoke);
    }
}
