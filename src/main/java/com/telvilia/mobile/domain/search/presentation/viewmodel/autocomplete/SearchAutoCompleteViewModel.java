/*
 * Drives the search autocomplete panel: keyword edits become autocomplete requests, and requests
 * for recent keywords load the recent-keyword page. Results are published as view states through a
 * LiveData, and one-off events go out through UI streams. Item clicks become router events (a
 * scheme or a URL) or autocomplete events, and several of these first reset the stored search
 * info's result type to "default". The constructor subscribes to search status, so a loading
 * search cancels any in-flight request and hides the list, and a finished search with a redirect
 * re-requests for the repository keyword. Each tracked request creates a fresh latency tracker
 * interactor, which feeds makeInterceptor, getTtiLogger and onViewLayoutCompleted until it is
 * replaced.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete;

import android.os.SystemClock;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import autodispose2.AutoDispose;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.widget.AttributesVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.Fallbackable;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.filter.tti.DataSizeTimeInterceptor;
import com.telvilia.mobile.domain.search.abtest.SearchABTest;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiError;
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.autocomplete.SearchAutoCompleteUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeRecentKeywordVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteExtrasVO;
import com.telvilia.mobile.domain.search.dto.AutocompleteRecentKeywordMenuVO;
import com.telvilia.mobile.domain.search.dto.RecentKeywordPageData;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.dto.SearchResult;
import com.telvilia.mobile.domain.search.features.RecentKeywordPageFeatures;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpAutoCompleteApiError;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteLatencyTrackerInteractor;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteLatencyTrackerInteractorFactory;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteLatencyTrackerListener;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteTtiLogger;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteTtiLoggerFactoryImpl;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.IxidProvider;
import com.telvilia.mobile.domain.search.presentation.event.AutoCompleteEvent;
import com.telvilia.mobile.domain.search.presentation.event.KeywordUpdateAction;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.presentation.stream.ImeUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.SimpleUIStream;
import com.telvilia.mobile.domain.search.presentation.viewstate.autocomplete.HideAutoCompleteViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.autocomplete.ShowAutoCompleteListViewState;
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.Publisher;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.callback.InterceptorFactory;
import com.telvilia.mobile.network.core.error.HttpStatusError;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

@HiltViewModel
public class SearchAutoCompleteViewModel extends AutoDisposeViewModel implements AutocompleteLatencyTrackerListener, InterceptorFactory, DefaultLifecycleObserver {

    private final SearchAutoCompleteUseCaseProvider autoCompleteUseCaseProvider;
    private final RecentKeywordUseCaseProvider recentKeywordUseCaseProvider;
    private final Publisher keywordUpdatePublisher;
    private final SearchResultModel searchResultModel;
    private final CrashlyticsWrapper crashlyticsWrapper;
    private final ImeUIStream imeUiStream;
    private final SimpleUIStream simpleUiStream;
    private final AutocompleteLatencyTrackerInteractorFactory latencyTrackerInteractorFactory;
    private final AutoCompleteRepository autoCompleteRepository;
    private final SearchInfoRepository searchInfoRepository;
    private final Publisher routerEventPublisher;
    private final DeviceUser deviceUser;
    private final String ixid;

    /**
     * The same set instance is passed to every autocomplete request.
     */
    private final HashSet keywordSet = new HashSet<String>();
    /**
     * Holds either HideAutoCompleteViewState.instance or a ShowAutoCompleteListViewState;
     * getViewState exposes it read-only.
     */
    private final MutableLiveData viewStateLiveData = new MutableLiveData<>();
    /**
     * Null until the first startLatencyTracking call and replaced on every later call, so every
     * reader copies it to a local and checks for null.
     */
    AutocompleteLatencyTrackerInteractor latencyTrackerInteractor;
    /**
     * Captured once at construction; used as the latency start only when recent keywords are
     * requested with fromResumed set.
     */
    private final long startTimeMillis = SystemClock.elapsedRealtime();
    /**
     * The current autocomplete subscription; requestAutoCompletes replaces it and
     * cancelAutoCompleteRequest disposes it.
     */
    Disposable autoCompleteDisposable = null;
    /**
     * Number of earlier subscriptions replaced by requestAutoCompletes since the last
     * onViewLayoutCompleted, which reports it and resets it to zero.
     */
    int requestCount;

    @Inject
    public SearchAutoCompleteViewModel(
            SearchAutoCompleteUseCaseProvider useCaseProvider,
            RecentKeywordUseCaseProvider recentKeywordUseCaseProvider,
            SearchResultModel searchResultModel,
            Publisher keywordUpdatePublisher,
            ImeUIStream imeUiStream,
            CrashlyticsWrapper crashlyticsWrapper,
            SimpleUIStream simpleUiStream,
            AutocompleteLatencyTrackerInteractorFactory latencyTrackerInteractorFactory,
            AutoCompleteRepository autoCompleteRepository,
            SearchInfoRepository searchInfoRepository,
            Publisher routerEventPublisher,
            DeviceUser deviceUser,
            IxidProvider ixidProvider
    ) {
        this.autoCompleteUseCaseProvider = useCaseProvider;
        this.recentKeywordUseCaseProvider = recentKeywordUseCaseProvider;
        this.keywordUpdatePublisher = keywordUpdatePublisher;
        this.searchResultModel = searchResultModel;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.imeUiStream = imeUiStream;
        this.simpleUiStream = simpleUiStream;
        this.latencyTrackerInteractorFactory = latencyTrackerInteractorFactory;
        this.autoCompleteRepository = autoCompleteRepository;
        this.searchInfoRepository = searchInfoRepository;
        this.routerEventPublisher = routerEventPublisher;
        this.deviceUser = deviceUser;
        this.ixid = ixidProvider.getIxid();
        // The subscription is bound to the view model's lifecycle scope, and stream errors go only
        // to Crashlytics.
        searchResultModel.observeStatus()
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(this::onSearchStatusChanged, crashlyticsWrapper::logException);
    }

    private void hideAutoCompleteList() {
        viewStateLiveData.setValue(HideAutoCompleteViewState.instance);
    }

    /**
     * Callback for MoveWithScheme; it returns Unit to satisfy the Kotlin function type, and when
     * the scheme move fails it falls back to the in-app attribute keyword handling.
     */
    private Unit onSchemeMoveResult(AutoCompleteAttributeKeywordVO attributeKeywordVO, int position, String category, Boolean isSuccess) {
        if (!isSuccess) {
            handleAttributeKeywordClick(attributeKeywordVO, position, category);
        }
        return Unit.INSTANCE;
    }

    private void showSearchInputHint(RecentKeywordPageData recentKeywordPageData) {
        // An event is emitted only when the page data carries a hint; otherwise the input keeps
        // whatever hint it had.
        if (recentKeywordPageData.getSearchBarHint() != null) {
            AutoCompleteEvent.SearchInputHintReceived autoCompleteEvent = new AutoCompleteEvent.SearchInputHintReceived(recentKeywordPageData.getSearchBarHint());
            simpleUiStream.invoke(new Event(autoCompleteEvent));
        }
    }

    /**
     * No-op fallback for Fallbackable when the custom-hint feature is off.
     */
    private static void doNothing() {
    }

    private void showRecentKeywordList(boolean shouldAttachListener, String category, RecentKeywordPageData pageData) {
        // Both flags are read on every call, so the empty-state message reflects deletions or
        // toggles made since the last load.
        boolean hasSearchHistory = recentKeywordUseCaseProvider.getCheckIfExistsRecentKeywordsUseCase().invoke();
        boolean isAutoSaveEnabled = recentKeywordUseCaseProvider.getCheckIfRecentKeywordListEnabledUseCase().invoke();
        List groupSections = pageData.getGroupedAutoCompletes();
        List items = new ArrayList<>();
        for (GroupSection groupSection : (List<GroupSection>) groupSections) {
            items.add(groupSection);
        }

        // The hint is pushed only when the recent-keyword-page custom hint feature is enabled;
        // otherwise doNothing runs.
        Fallbackable.runOrFallback(
                RecentKeywordPageFeatures.isSetCustomHintOnRecentKeywordPageEnabled(),
                () -> this.showSearchInputHint(pageData),
                SearchAutoCompleteViewModel::doNothing
        );

        // The listener is attached only when TTI is being tracked, so only then do layout
        // callbacks reach onViewLayoutCompleted. A message is set only for one section or none:
        // with auto-save on and no history it is NO_SEARCH_HISTORY; with two or more sections it
        // is null.
        viewStateLiveData.setValue(
                new ShowAutoCompleteListViewState(
                        items,
                        shouldAttachListener ? this : null,
                        items.size() > 1 ? null : resolveListStateMessage(isAutoSaveEnabled, hasSearchHistory),
                        category,
                        true
                )
        );
    }

    /**
     * The pair's first element is the item collection, copied into a new list; the second is the
     * extras, which are sent as an event even when the item list is empty.
     */
    private void onAutoCompleteResponse(Pair pair) {
        showAutoCompleteResults(new ArrayList<>((Collection) pair.getFirst()));
        AutoCompleteExtrasVO autoCompleteExtrasVO = (AutoCompleteExtrasVO) pair.getSecond();
        simpleUiStream.invoke(
                new Event(
                        new AutoCompleteEvent.ShowSuggestedKeywordsOrVisualGuidedSearch(autoCompleteExtrasVO)
                )
        );
    }

    private void onAutoCompleteError(String lastInput, Throwable error) {
        logAndReportAutoCompleteError(lastInput, error);
    }

    private void logAutoCompleteApiError(String query, String errorCode, String errorMessage, String rCode) {
        PreSelectedFilter delegate = searchInfoRepository.getInitialSelectedFilter();
        String category;
        // A missing filter, a missing category id or the id "0" all log a null category; for
        // example, a filter with id "0" is logged without a category.
        if (delegate == null || delegate.getCategoryId() == null ||
                "0".equals(delegate.getCategoryId())) {
            category = null;
        } else {
            category = delegate.getCategoryId();
        }

        // The payload also carries the repository's recent inputs and this instance's ixid, so a
        // failure can be matched with the keywords typed before it.
        SrpAutoCompleteApiError autoCompleteApiError = new SrpAutoCompleteApiError.Builder()
                .setErrorCodeString(errorCode)
                .setErrorMessage(errorMessage)
                .setQuery(query)
                .setUrl("/modular/v1/endpoints/12597/v4/auto-completes")
                .setLastInputs(autoCompleteRepository.getLastKeywords())
                .setAutocompleteFilter(category)
                .setRCode(rCode)
                .setIxid(ixid)
                .build();

        FluentLogger
                .createEventBuilder()
                .withLog(autoCompleteApiError)
                .send();
    }

    /**
     * The start passed here is -1 for keyword requests and for recent-keyword requests not made on
     * resume, and startTimeMillis otherwise.
     */
    private void reportLatency(long start) {
        AutocompleteLatencyTrackerInteractor interactor = latencyTrackerInteractor;
        if (interactor != null) {
            interactor.recordViewCreated(start);
        }
    }

    private void trackDisposable(Disposable disposable) {
        // Nothing is counted for the first request, since there is no earlier subscription yet.
        if (disposable == null)
            return;
        requestCount++;
        this.disposeQuietly(disposable);
    }

    /**
     * With auto-save on and no history the result is NO_SEARCH_HISTORY; with auto-save off it is
     * AUTO_SAVE_TURNED_OFF whatever the history; with auto-save on and history present it is null.
     */
    private ShowAutoCompleteListViewState.ListStateMessage resolveListStateMessage(boolean isAutoSaveEnabled, boolean hasSearchHistory) {
        if (isAutoSaveEnabled && !hasSearchHistory) {
            return ShowAutoCompleteListViewState.ListStateMessage.NO_SEARCH_HISTORY;
        } else if (!isAutoSaveEnabled) {
            return ShowAutoCompleteListViewState.ListStateMessage.AUTO_SAVE_TURNED_OFF;
        }
        return null;
    }

    private void showAutoCompleteResults(List autoCompleteItems) {

        // An empty result emits NoResultsFoundForRequestedKeyword and leaves the LiveData at its
        // previous value instead of posting an empty list.
        if (CollectionUtil.isEmpty(autoCompleteItems)) {
            simpleUiStream.invoke(new Event<>(AutoCompleteEvent.NoResultsFoundForRequestedKeyword.INSTANCE));
        } else {
            // No empty-state message or category is set, and the final false separates this list
            // from the recent-keyword page, which passes true.
            viewStateLiveData.setValue(new ShowAutoCompleteListViewState(autoCompleteItems, latencyTrackerInteractor != null ? this : null, null, null, false));
        }
    }

    private void handleAttributeKeywordClick(AutoCompleteAttributeKeywordVO attributeKeywordVO, int position, String category) {
        PreSelectedFilter selectedFilter = null;

        // A category on the item becomes an IN_CATEGORY filter; without one the event carries a
        // null filter.
        if (attributeKeywordVO.getCategory() != null) {
            CategoryVO category1 = attributeKeywordVO.getCategory();
            selectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
            selectedFilter.setCategory(category1);
        }

        Search pastSearchInfo = searchInfoRepository.getSearchInfo();
        // The result type is reset to "default" only when search info exists; with none, the event
        // is still emitted.
        if (pastSearchInfo != null) {
            Search updatedSearchInfo = Search.Builder.from(pastSearchInfo)
                    .setResultType("default")
                    .build();

            searchInfoRepository.setSearchInfo(updatedSearchInfo);
        }
        simpleUiStream.invoke(
                new Event<>(
                        new AutoCompleteEvent.AutoCompleteAttributeKeywordClicked(attributeKeywordVO, selectedFilter, position, category)
                )
        );
    }

    private void onSearchStatusChanged(SearchResult.Status status) {
        // A new search cancels the pending autocomplete first, so a late response cannot show the
        // list again after it is hidden.
        if (status == SearchResult.Status.LOADING) {
            cancelAutoCompleteRequest();
            viewStateLiveData.setValue(HideAutoCompleteViewState.instance);
        } else if (status == SearchResult.Status.DONE) {
            // After a finished search, autocomplete is requested again only when the repository
            // asks for a redirect, and then for its keyword.
            if (searchInfoRepository.shouldRedirect()) {
                onSearchKeywordChanged(searchInfoRepository.getKeyword());
            }
        }
    }

    /*package*/ void startLatencyTracking(boolean fromKeywordInput, String category) {
        // Each call builds a new interactor that replaces the previous one; begin must run before
        // startMeasuring.
        latencyTrackerInteractor = latencyTrackerInteractorFactory.create(new AutocompleteTtiLoggerFactoryImpl(), deviceUser, ixid);
        latencyTrackerInteractor.begin(fromKeywordInput, category);
        latencyTrackerInteractor.startMeasuring();
    }

    public void onSearchKeywordChanged(String keyword) {
        // The original keyword is stored before any branching, so it is updated even for empty or
        // overlong input.
        searchResultModel.setOriginalKeyword(keyword);
        // Empty input (null or "") hides the list and emits an event instead of making a request.
        if (StringUtil.isEmpty(keyword)) {
            FeatureControl.createFeature("SPE-7123", this::hideAutoCompleteList);
            simpleUiStream.invoke(new Event<>(AutoCompleteEvent.AutoCompletesRequestedWithEmptyKeyword.INSTANCE));
        } else if (keyword.length() > 20) {
            // keywords longer than 20 characters are not requested
        } else {
            // The input is recorded before requesting, because error logging later reads the last
            // keywords from this same repository.
            autoCompleteRepository.updateLastInputs(keyword);
            requestAutoCompletes(keyword);
        }
    }

    public void onAttributeKeywordClicked(AutoCompleteAttributeKeywordVO attributeKeywordVO, int position, String category) {
        // The attributes link comes first: if present, it goes to MoveWithScheme, with the in-app
        // handling as the fallback on failure.
        String scheme = null;
        AttributesVO attributesVO = attributeKeywordVO.getAttributes();
        if (attributesVO != null) {
            scheme = attributesVO.getLink();
        }

        if (StringUtil.isEmpty(scheme)) {
            // Without a link, a recent-keyword item with a deeplink opens that URL and skips the
            // attribute click handling.
            if (attributeKeywordVO instanceof AutoCompleteAttributeRecentKeywordVO) {
                AutoCompleteAttributeRecentKeywordVO attributeRecentKeywordVO = (AutoCompleteAttributeRecentKeywordVO) attributeKeywordVO;
                String recentKeywordDeeplink = attributeRecentKeywordVO.getRecentKeyword().getDeeplink();

                // A deeplink of only whitespace such as "  " counts as absent and falls through to
                // handleAttributeKeywordClick.
                if (recentKeywordDeeplink != null && !recentKeywordDeeplink.trim().isEmpty()) {
                    routerEventPublisher.invoke(new Event<>(new SearchRouterEvent.HandleUrl(recentKeywordDeeplink, null)));
                    return;
                }
            }
            handleAttributeKeywordClick(attributeKeywordVO, position, category);
            return;
        }

        routerEventPublisher.invoke(
                new Event<>(
                        new SearchRouterEvent.MoveWithScheme(
                                scheme,
                                isSuccess -> onSchemeMoveResult(attributeKeywordVO, position, category, isSuccess)
                        )
                )
        );
    }

    public void onBrandShopLinkClicked(BrandShopInfoVO brandShopInfo) {
        // Routes to the brand shop's help URL with no extra argument.
        routerEventPublisher.invoke(new Event<>(new SearchRouterEvent.HandleUrl(brandShopInfo.getHelpUrl(), null)));
    }

    public void onRecentKeywordDeleted(RecentKeywordWithCategoryVO item, int position) {
        // After deletion, the list is re-requested for the item's typed keyword; an empty typed
        // keyword takes the empty-input branch instead.
        recentKeywordUseCaseProvider.getDeleteRecentKeywordUseCase().invoke(item);
        onSearchKeywordChanged(item.getUserTypingKeyword());

        simpleUiStream.invoke(new Event<>(new AutoCompleteEvent.AutoCompleteItemDeleted(item, position)));
    }

    public void onKeywordItemClicked(Keyword keyword, PreSelectedFilter selectedFilter) {
        // The stored search info is reset to the "default" result type before the click event, as
        // in handleAttributeKeywordClick.
        Search pastSearchInfo = searchInfoRepository.getSearchInfo();

        if (pastSearchInfo != null) {
            Search updatedSearchInfo = Search.Builder.from(pastSearchInfo)
                    .setResultType("default")
                    .build();

            searchInfoRepository.setSearchInfo(updatedSearchInfo);
        }

        simpleUiStream.invoke(new Event<>(new AutoCompleteEvent.AutoCompleteItemClicked(keyword, selectedFilter)));
    }

    public void onPickUpWhereYouLeftClicked(String scheme) {
        routerEventPublisher.invoke(new Event<>(new SearchRouterEvent.NavigateToPickUpWhereYouLeft(scheme)));
    }

    public void updateKeywordFromHistory(String keyword, boolean setProgress) {
        // Publishes the keyword with the action's second argument fixed to true.
        keywordUpdatePublisher.invoke(new Event<>(new KeywordUpdateAction(keyword, true)));
    }

    public void moveWithScheme(String scheme) {
        // No result callback is given, so a failed move has no fallback here.
        routerEventPublisher.invoke(new Event<>(new SearchRouterEvent.MoveWithScheme(scheme, null)));
    }

    public void onAutoCompleteKeywordClicked(String keyword, String category) {
        simpleUiStream.invoke(new Event<>(new AutoCompleteEvent.AutoCompleteKeywordClicked(keyword, category)));
    }

    /*package*/ void requestRecentKeywords(boolean resetScroll, boolean fromResumed) {
        // Recent-keyword TTI starts only when the scroll is reset and the A/B flag is on;
        // fromResumed picks startTimeMillis, otherwise -1.
        boolean enableRecentKeywordTti = SearchABTest.isEnableRecentKeywordTti();
        if (resetScroll && enableRecentKeywordTti) {
            startLatencyTracking(false, null);
            reportLatency(fromResumed ? startTimeMillis : -1);
        }

        Search searchInfo = searchInfoRepository.getSearchInfo();
        // The category type comes from the first pre-selected filter of the stored search info,
        // and is null when either is missing.
        final PreSelectedFilter selectedFilter = searchInfo != null ? searchInfo.getFirstPreSelectedFilter() : null;
        final String delegate = selectedFilter != null ? selectedFilter.getCategoryType() : null;

        // The view model is passed as listener only under the TTI flag, and the same flag decides
        // whether the list view state gets a listener.
        autoCompleteUseCaseProvider.getRequestAllRecentKeywordsUseCase().invoke(resetScroll, enableRecentKeywordTti ? this : null)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(recentKeywordPageData -> showRecentKeywordList(enableRecentKeywordTti, delegate, recentKeywordPageData));
    }

    public void onRecentMenuOptionSelected(AutocompleteRecentKeywordMenuVO.MenuActionType menuActionType) {
        // Each action type is checked on its own; any other type only triggers the refresh below.
        if (menuActionType == AutocompleteRecentKeywordMenuVO.MenuActionType.TURN_OFF_AUTO_SAVE) {
            recentKeywordUseCaseProvider.getDisableRecentKeywordUseCase().invoke();
        }
        if (menuActionType == AutocompleteRecentKeywordMenuVO.MenuActionType.TURN_ON_AUTO_SAVE) {
            recentKeywordUseCaseProvider.getEnableRecentKeywordUseCase().invoke();
        }
        if (menuActionType == AutocompleteRecentKeywordMenuVO.MenuActionType.DELETE_ALL) {
            recentKeywordUseCaseProvider.getClearRecentKeywordsUseCase().invoke(true);
        }
        // The refresh resets the scroll, so with the A/B flag on it also starts a new TTI
        // measurement.
        requestRecentKeywords(true, false);
        simpleUiStream.invoke(new Event<>(AutoCompleteEvent.AutoCompleteRecentMenuOptionClicked.INSTANCE));
    }

    public void updateMembershipStatus(String status) {
        searchInfoRepository.setMembershipStatus(status);
    }

    /*package*/ void requestAutoCompletes(String lastInput) {
        // The earlier subscription is counted and disposed first, so an earlier, slower response
        // can no longer reach onAutoCompleteResponse.
        trackDisposable(autoCompleteDisposable);

        // The tracker is started with the typed input as its category argument and a -1 start.
        startLatencyTracking(true, lastInput);
        reportLatency(-1);

        // Errors are routed with the input that caused them, so logs name the failing query.
        autoCompleteDisposable = autoCompleteUseCaseProvider.getRequestAutoCompletesUseCase().invoke(lastInput, keywordSet, this)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
                .subscribe(
                        this::onAutoCompleteResponse,
                        e -> onAutoCompleteError(lastInput, e)
                );
    }

    public void onToggleRecentKeywordCollapse() {
        // The refresh passes false for both flags, so toggling never starts a new TTI measurement.
        autoCompleteUseCaseProvider.getToggleRecentKeywordCollapseState().invoke();
        requestRecentKeywords(false, false);
    }

    public void cancelAutoCompleteRequest() {
        disposeQuietly(autoCompleteDisposable);
    }

    @Override
    public Interceptor makeInterceptor() {
        AutocompleteLatencyTrackerInteractor interactor = latencyTrackerInteractor;
        return interactor == null
                ? null
                : new DataSizeTimeInterceptor(interactor.ttiLogger.getKey(), interactor.ttiLogger, null);
    }

    public void clearLastInputs() {
        autoCompleteRepository.clearLastInputs();
    }

    public boolean handleSearchSubmit(String keyword) {
        // Submission is handled only in SEARCH view mode, and the return value tells the caller
        // whether it was.
        boolean isSearchMode = searchResultModel.getViewMode() == SearchViewMode.SEARCH;
        if (isSearchMode) {
            onSearchKeywordBoxClicked(keyword);
        }
        return isSearchMode;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling here stops the autocomplete subscription when the view model is cleared.
        cancelAutoCompleteRequest();
    }

    @Override
    public void onViewLayoutCompleted() {
        AutocompleteLatencyTrackerInteractor interactor = latencyTrackerInteractor;
        if (interactor == null)
            return;

        interactor.recordFirstDraw(requestCount);
        interactor.stopMeasuring();
        requestCount = 0;
    }

    public boolean handleSearchActionClick() {
        // In SEARCH mode the keyword box flow runs with no input; in any other mode the list is
        // hidden instead.
        boolean isSearchMode = searchResultModel.getViewMode() == SearchViewMode.SEARCH;
        if (isSearchMode)
            onSearchKeywordBoxClicked(null);
        else
            viewStateLiveData.setValue(HideAutoCompleteViewState.instance);
        return isSearchMode;
    }

    public void onSearchActionButtonClicked(String lastInput) {
        simpleUiStream.invoke(new Event<>(new AutoCompleteEvent.AutoCompleteSearchActionButtonClicked(lastInput)));
    }

    public void onSearchKeywordBoxClicked(String lastInput) {
        // The click event always goes out first; only non-empty input also re-requests
        // autocomplete.
        simpleUiStream.invoke(new Event<>(AutoCompleteEvent.AutoCompleteSearchKeywordBoxClicked.INSTANCE));

        if (lastInput != null && !lastInput.isEmpty()) {
            onSearchKeywordChanged(lastInput);
        }

        // The keyword update is published even when lastInput is null, before the IME is shown.
        keywordUpdatePublisher.invoke(new Event<>(new KeywordUpdateAction(lastInput)));
        imeUiStream.showIme();
    }

    public LiveData getViewState() {
        return viewStateLiveData;
    }

    public AutocompleteTtiLogger getTtiLogger() {
        // Null before any tracking has started.
        AutocompleteLatencyTrackerInteractor interactor = latencyTrackerInteractor;
        return interactor != null
                ? interactor.getAutocompleteTtiLogger()
                : null;
    }

    /*package*/ void logAndReportAutoCompleteError(String autoComplete, Throwable error) {
        // Every error reaches Crashlytics, but only service errors and HTTP status errors are also
        // sent as API error logs.
        crashlyticsWrapper.logException(error);
        if (error instanceof ApiError.ServiceError) {
            ApiError.ServiceError serviceError = (ApiError.ServiceError) error;
            // A service error is logged with "200" as its code string and the service's own code
            // as the rCode.
            logAutoCompleteApiError(autoComplete, "200", serviceError.getMessage(), serviceError.getCode());
        } else if (error instanceof HttpStatusError) {
            HttpStatusError httpStatusError = (HttpStatusError) error;
            // An HTTP error is logged with its status code as text and an empty rCode.
            logAutoCompleteApiError(autoComplete, String.valueOf(httpStatusError.getStatusCode()), httpStatusError.getMessage(), "");
        }
    }

    public void notifyImeDismissed() {
        // Only asks the IME stream to hide the keyboard; the list's view state is unchanged.
        imeUiStream.hideIme();
    }
}
