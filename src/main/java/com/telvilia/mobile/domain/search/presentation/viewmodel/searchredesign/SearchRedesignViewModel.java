/*
 * Coordinates the search screen: the search home before a query, keyword and filter searches,
 * redirects, result-list side events, bottom sheets, login notifications and web-event refreshes,
 * and turns them into LiveData the view observes. The constructor subscribes to the injected Rx
 * streams for the ViewModel's scope and builds an inner SearchResultViewModel that shares the same
 * streams, SearchResultModel and repositories, so both react to the same events and state. A
 * search usually goes loadSearch, then handleSearchRequest, then either executeSearch directly or
 * the redirect interactor, whose callback onValidRedirectKeyword ends in executeSearch or a scheme
 * route. The current Search lives in searchInfoRepository and result-side state in
 * searchResultModel, and many methods read and rewrite both. View-side helpers are attached after
 * construction through the attach methods and dropped by detachViews, so the code around them has
 * to tolerate null.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import autodispose2.AutoDispose;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO;
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetVO;
import com.telvilia.front.datamodel.common.definition.action.UpdateUWidgetWithRemoteDataActionVO;
import com.telvilia.front.datamodel.common.definition.action.UpdateUWidgetWithRemoteDataVO;
import com.telvilia.front.datamodel.common.definition.business.aichat.ChangeUWidgetStatesActionVO;
import com.telvilia.front.datamodel.common.definition.business.aichat.ChangeUWidgetStatesVO;
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentDataVO;
import com.telvilia.mobile.common.abtest.schema.FeatureTracking;
import com.telvilia.mobile.common.domain.LoadDefaultLayoutMapUseCase;
import com.telvilia.mobile.common.domain.SingleUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.ClearSimilarProductShortcutUseCase;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.ISearchThemeOnFilter;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO;
import com.telvilia.mobile.common.dto.UserPreferenceType;
import com.telvilia.mobile.common.dto.action.OpenAIChatBottomSheet;
import com.telvilia.mobile.common.dto.action.OpenAIChatBottomSheetActionVO;
import com.telvilia.mobile.common.dto.action.ToggleComparisonSelectionActionData;
import com.telvilia.mobile.common.dto.action.ToggleComparisonSelectionActionVO;
import com.telvilia.mobile.common.dto.aichat.OpenAIChatBottomSheetEventVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.MultiTabReferenceData;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.rds.ProductReviewDetails;
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyDetails;
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveySummary;
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyVO;
import com.telvilia.mobile.common.dto.rds.ProductUnitVO;
import com.telvilia.mobile.common.dto.rds.action.LoadWidgetEntitiesAsyncActionDataVO;
import com.telvilia.mobile.common.dto.rds.action.LoadWidgetEntitiesAsyncActionVO;
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO;
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO;
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityForProductUnitExtension;
import com.telvilia.mobile.common.dto.widget.AdultImageOptInVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.SizeVO;
import com.telvilia.mobile.common.event.webevent.CarrotWebEventType;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.feature.CommonFeatures;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.CommonFeatureControl;
import com.telvilia.mobile.common.module.CommonFeatureFlag;
import com.telvilia.mobile.common.module.Fallbackable;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetContentVO;
import com.telvilia.mobile.commonui.module.WishDataStore;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase;
import com.telvilia.mobile.commonui.rds.productunit.DisplayItemDataToProductUnitVOAdapterKt;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelections;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams;
import com.telvilia.mobile.commonui.widget.recyclerview.MultipleRecyclerViewsScrollSyncManager;
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository;
import com.telvilia.mobile.domain.search.abtest.SearchABTest;
import com.telvilia.mobile.domain.search.common.deeplink.SearchIntentMode;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.data.datasource.banner.AdBannerDcoDataSource;
import com.telvilia.mobile.domain.search.data.datasource.redirectkeyword.RedirectKeywordInteractor;
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.WrapperThrowable;
import com.telvilia.mobile.domain.search.data.datasource.wish.SearchWishInteractor;
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.similarexpandablebutton.SimilarExpandableButtonRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.guidedsearch.GuidedSearchUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.search.SearchRedesignUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.searchheader.SearchHeaderUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.engmode.EngModeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.loyalty.ConsumePendingLoyaltyReloadContextUseCase;
import com.telvilia.mobile.domain.search.domain.contract.loyalty.SavePendingLoyaltyReloadContextUseCase;
import com.telvilia.mobile.domain.search.domain.contract.rank.RankCoupickProductUseCase;
import com.telvilia.mobile.domain.search.domain.contract.rank.RankProductUseCase;
import com.telvilia.mobile.domain.search.domain.contract.rank.ResetProductRankUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.FspShortcutResult;
import com.telvilia.mobile.domain.search.domain.contract.search.LoadPartialWidgetsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.SimilarProductLocalUpdate;
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.SearchTabsUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.tracking.ProductClickTrackingUseCase;
import com.telvilia.mobile.domain.search.domain.contract.userpreference.ChangeUserPreferencesUseCase;
import com.telvilia.mobile.domain.search.domain.contract.wish.ClearWishStateUseCase;
import com.telvilia.mobile.domain.search.domain.feature.LegoActionHandlingFeature;
import com.telvilia.mobile.domain.search.domain.handler.SRPUWidgetActionHandler;
import com.telvilia.mobile.domain.search.domain.impl.preload.PreBuildGsonTypeAdapterUseCase;
import com.telvilia.mobile.domain.search.domain.usecase.SrpProductLoggingContext;
import com.telvilia.mobile.domain.search.dto.HotKeywordListVO;
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordListVO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.dto.SearchResult;
import com.telvilia.mobile.domain.search.dto.SearchStateSnapshot;
import com.telvilia.mobile.domain.search.features.RecentKeywordPageFeatures;
import com.telvilia.mobile.domain.search.features.SearchResultPageFeatures;
import com.telvilia.mobile.domain.search.monitoring.logger.ImpressionHandler;
import com.telvilia.mobile.domain.search.monitoring.logger.marketingsupportlogger.MarketingSupportLoggerForSearch;
import com.telvilia.mobile.domain.search.monitoring.logger.nohit.NoHitLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.KeywordAreaType;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTracking;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.AutoCompleteEvent;
import com.telvilia.mobile.domain.search.presentation.event.BottomSheetWishAction;
import com.telvilia.mobile.domain.search.presentation.event.ProgressBarEvent;
import com.telvilia.mobile.domain.search.presentation.event.SearchFilterEventBase;
import com.telvilia.mobile.domain.search.presentation.event.SearchFilterUIEvent;
import com.telvilia.mobile.domain.search.presentation.event.SearchRedesignEvent;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ListItemEntityClickHandler;
import com.telvilia.mobile.domain.search.presentation.stream.AppBarViewStateStream;
import com.telvilia.mobile.domain.search.presentation.stream.CategoryBoxViewStateStream;
import com.telvilia.mobile.domain.search.presentation.stream.ContributionActionStream;
import com.telvilia.mobile.domain.search.presentation.stream.ImeUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.LayoutConfigurationUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.ProgressBarEventUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.ScreenFinishActionStream;
import com.telvilia.mobile.domain.search.presentation.stream.SearchResultHeaderViewStateStream;
import com.telvilia.mobile.domain.search.presentation.stream.SimpleUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.ToastUIStream;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.ApplyTabSelectionListener;
import com.telvilia.mobile.domain.search.presentation.view.dialog.AdultVerifyCallback;
import com.telvilia.mobile.domain.search.presentation.view.search.ThumbnailAnimationMode;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchTabImpressionLogger;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchTabSelectionListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchTagTypeValidator;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchresult.SearchResultViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchresult.SearchResultViewModelContract;
import com.telvilia.mobile.domain.search.presentation.viewstate.AddToCartState;
import com.telvilia.mobile.domain.search.presentation.viewstate.CategoryBoxViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.ProductSurveyDialogViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.RefreshButtonViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchHomeViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultStatusState;
import com.telvilia.mobile.domain.search.presentation.viewstate.ShowOptionTableBottomSheetV3State;
import com.telvilia.mobile.domain.search.util.ClickableViewKt;
import com.telvilia.mobile.domain.search.util.ClickedView;
import com.telvilia.mobile.domain.search.util.Either;
import com.telvilia.mobile.domain.search.util.LinkToCategoryMapper;
import com.telvilia.mobile.domain.search.util.RecentKeywordUtil;
import com.telvilia.mobile.domain.travel.common.scheme.TravelRedirectSchemeABTestCondition;
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.LiveDataReactiveStreamsKt;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.foundation.arch.VoidEvent;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hilt ViewModel that implements the search screen's presenter, click-handler, tab and
 * UWidget-action contracts in one object. Outgoing UI signals are LiveData fields, most wrapped in
 * Event or VoidEvent. Result loading is delegated to the SearchResultViewModel built in the
 * constructor, which receives this object as its callback.
 */
@HiltViewModel
public class SearchRedesignViewModel extends AutoDisposeViewModel implements SearchContract.SearchRedesignViewModelContract,
    RedirectKeywordInteractor.Callback,
    SearchRedesignPresenterContract,
    AdultVerifyCallback,
        ListItemEntityClickHandler, SearchTabSelectionListener, ApplyTabSelectionListener, SearchTabImpressionLogger,
        SRPUWidgetActionHandler {

    /**
     * Passed to the redirect interactor in attachRedirectInteractor, so redirect-keyword requests
     * are set up with zero retries.
     */
    public static final int API_RETRY_COUNT = 0;
    private static final FeatureTracking.Builder moveToSdpMigrationTracking = new FeatureTracking.Builder()
            .setFeatureName("MoveToSdpMigration");

    /**
     * Set by attachRedirectInteractor and nulled by detachViews. Callers null-check it, and with
     * no interactor a new keyword never reaches executeSearch (see handleSearchRequest).
     */
    RedirectKeywordInteractor redirectKeywordInteractor;
    /**
     * Set by attachImpressionHandler, which also hands it to loggable. Cleared by detachViews and
     * released in onCleared.
     */
    ImpressionHandler impressionHandler;
    /**
     * Set by attachFilterViewController and nulled by detachViews. applyFilterFromWeb,
     * updateSortHiddenBadge and loadSearch check it for null before using it.
     */
    FilterViewController filterViewController;

    // Whether the sort-hidden badge is currently shown on the filter
    private boolean sortHiddenBadgeShown;
    /**
     * Raised by a SearchRouterEvent.RefreshSearchPage and consumed by refreshOnResume, which
     * retries the search once and then resets the flag.
     */
    public boolean refreshSearchPage;
    /**
     * One-shot latch read by the progress-bar filter in the constructor. EnableSkip arms it, and
     * the next SkipIfEnabled event passes through and disarms it.
     */
    private boolean progressSkipEnabled = false;

    /**
     * Set to true at the start of executeSearch so the view can begin interaction tracking for the
     * new search.
     */
    private final MutableLiveData<Event<Boolean>> startTrackingInteraction = new MutableLiveData<>();
    private final MutableLiveData<Event<MixedProductGroupEntity>> getComparisonDialogAction = new MutableLiveData<>();
    private final MutableLiveData<Event<ProductSurveyDialogViewState>> getProductSurveyDialogAction = new MutableLiveData<>();
    /**
     * Emitted by executeSearch before each new result load.
     */
    private final MutableLiveData<VoidEvent> getKeywordRankingCollapseAction = new MutableLiveData<>();
    private final MutableLiveData<Event<VoidEvent>> getScrollToBottomAction = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> getSnackBarWishAction = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> getSnackBarBottomSheet = new MutableLiveData<>();
    /**
     * Receives ToggleComparisonSelectionActionData from handleAction through postValue, so it may
     * be written from any thread.
     */
    private final MutableLiveData<Event<ToggleComparisonSelectionActionData>> comparisonSelectionAction = new MutableLiveData<>();
    /**
     * Carries the first deal entry of a similar-products response when it is a
     * ModularWidgetEntity, together with the bottom sheet type.
     */
    final MutableLiveData<Event<BottomSheetWishAction>> getBottomSheetWishAction = new MutableLiveData<>();
    final MutableLiveData<Event<Pair<ShowRdsBottomSheetWithRemoteEntityListVO, LegoProductEntity>>> rdsBottomSheetAction =
            new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> widgetBottomSheetAction = new MutableLiveData<>();
    /**
     * Left raw because it receives whatever webviewBottomSheetStream emits as well as
     * Event<OpenBottomSheetWebviewDataVO> values from postWebviewBottomSheet.
     */
    final MutableLiveData webviewBottomSheetAction = new MutableLiveData<>();
    final MutableLiveData<Event<OpenBottomSheetActionVO>> openBottomSheetAction = new MutableLiveData<>();
    /**
     * The no-argument RefreshButtonViewState is set after web-triggered reloads and the
     * two-argument form when an optional refresh event arrives. clickRefreshButton sets
     * RefreshButtonViewState(false).
     */
    private final MutableLiveData<RefreshButtonViewState> getRefreshButtonChange = new MutableLiveData<>();
    private final MutableLiveData<Event<WebEvent>> directPurchaseAction = new MutableLiveData<>();
    final MutableLiveData<Event<VoidEvent>> searchHomeVisibleAction = new MutableLiveData<>();
    private final MutableLiveData<Boolean> getTopButtonVisibilityChange = new MutableLiveData<>();
    /**
     * Gets the Search passed to loadSearch after the parent screen name is copied in, through
     * postValue.
     */
    private final MutableLiveData<Search> getSearchInfoLiveData = new MutableLiveData<>();
    /**
     * True when the repository already held a keyword at the moment loadSearch ran, before the new
     * request is handled.
     */
    private final MutableLiveData<Boolean> getIsNewSearchLiveData = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> getCopyToClipboardAction = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> getModelNumberSnackBarAction = new MutableLiveData<>();
    private final MutableLiveData<Event<BannerEntity>> getHomeBannerShowAction = new MutableLiveData<>();
    private final MutableLiveData<Event<DynamicTemplateEntity>> getDcoHomeBannerShowAction = new MutableLiveData<>();
    /**
     * Raw because it forwards keywordUpdateStream values unchanged through setValue.
     */
    private final MutableLiveData getKeywordUpdateAction = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> getTabMenuVisibilityChange = new MutableLiveData<>();
    private final MutableLiveData<Integer> getSearchHomeBottomMarginChange = new MutableLiveData<>();
    private final MutableLiveData<CategoryBoxViewState> getCategoryBoxStateChange =
            new MutableLiveData<>();
    /**
     * Raw holder for ImeUIStream events, set on the main thread by postImeEvent.
     */
    private final MutableLiveData imeEvent = new MutableLiveData<>();
    /**
     * Written by onSimilarProductsLoaded and by the Success branch of onFspShortcutResult, both
     * through postValue.
     */
    private final MutableLiveData<SimilarProductLocalUpdate> similarProductUpdate = new MutableLiveData<>();
    /**
     * Shared visibility flag for the adult-image prompt. shouldSkipAdultImagePrompt reads it to
     * avoid showing the prompt twice and resets it to false when the prompt no longer applies.
     */
    private final MutableLiveData<Boolean> adultImagePromptVisibility =
            new MutableLiveData<>();
    /**
     * Receives every event of searchRouterStream unchanged through postValue. The same stream is
     * also read internally by onSearchRouterEvent.
     */
    private final MutableLiveData searchHomeEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<VoidEvent>> updateUWidgetDone = new MutableLiveData<>();
    /**
     * Written by onSearchStatusChanged (Hidden while loading), refreshSearchHome,
     * showSearchHomeView and the autocomplete delete and recent-menu events.
     */
    public final MutableLiveData<SearchHomeViewState> searchHomeViewState =
            new MutableLiveData<>();
    private volatile boolean pendingSearchRefresh = false;
    private final MutableLiveData<TextAttributeVO> searchBarHintKeyword = new MutableLiveData<>();
    /**
     * URL of the last wish bottom sheet request, kept so that loadWishSimilarProductsBottomSheet
     * does not request the same URL twice. It is only recorded when the wish bottom sheet feature
     * is enabled, and clearSimilarProductUrl resets it.
     */
    private String similarProductBottomSheetUrl = null;
    /**
     * Fallback state for adding to cart when no option table can be shown, either because no URL
     * exists or because loading failed or returned another result type.
     */
    private final MutableLiveData<Event<AddToCartState>> addToCartState = new MutableLiveData<>();
    private final MutableLiveData<Event<ShowOptionTableBottomSheetV3State>> showOptionTableBottomSheet = new MutableLiveData<>();
    // While true, list position updates are held back and delivered once released
    final MutableLiveData<Boolean> deferListUpdate = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Single output for "list item at index changed". Its sources are deferListUpdate and the
     * common-list index updates. changeUWidgetStates and onFspShortcutResult also write to it.
     */
    private MediatorLiveData<Integer> listPositionMediator = new MediatorLiveData<>();
    /**
     * Only the latest index received while updates are deferred. If 3 and then 7 arrive while
     * deferListUpdate is true, only 7 is delivered on release.
     */
    Integer pendingListPosition = null;
    private int previousIndex = -1;
    /**
     * Posted when the similar-button animation timer fires. The view can use it to rebind and play
     * the animation.
     */
    private final MutableLiveData<Event<VoidEvent>> reloadEvent = new MutableLiveData<>();
    /**
     * Holds the similar-button animation timers. clearDisposables clears it on pause or on a timer
     * error, so a timer still pending at that point never fires.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData visualGuidedSearchEvent = new MutableLiveData<>();
    /**
     * Request flags read by the mediator observers below. A request only produces a notification
     * once the search result status is also DONE.
     */
    final MutableLiveData<VoidEvent> searchRefreshRequest = new MutableLiveData<>();
    final MutableLiveData<Event<Boolean>> autoEasyLoginRequest = new MutableLiveData<>();
    final MutableLiveData<VoidEvent> refreshButtonRequest = new MutableLiveData<>();
    final MutableLiveData<Event<Boolean>> fspHighlightRequest = new MutableLiveData<>();
    /**
     * Emits ShowSuccess(true, false, false) for a search-refresh request and ShowSuccess(true,
     * false, true) for a similar-products refresh.
     */
    private final MediatorLiveData<Event<HomeAutoEasyLoginRepository.ShowSuccess>> autoEasyLoginNotification = new MediatorLiveData<>();
    private final MediatorLiveData<Event<Boolean>> autoEasyLoginV2Notification = new MediatorLiveData<>();
    /**
     * Mirrors fspHighlightRequest and forwards each request's content once.
     */
    private final MediatorLiveData<Event<Boolean>> fspHighlightState = new MediatorLiveData<>();
    /**
     * Emits ShowSuccess(true, true, false) when a refresh-button request and a DONE result status
     * have both been seen.
     */
    private final MediatorLiveData<Event<HomeAutoEasyLoginRepository.ShowSuccess>> easyLoginSuccessNotification = new MediatorLiveData<>();
    /**
     * Source of autoEasyLoginNotification. Unlike the other requests, it does not wait for a DONE
     * status.
     */
    public final MutableLiveData<VoidEvent> similarProductsRefresh = new MutableLiveData<>();
    private final MutableLiveData<CartOperationResult> cartOperationResult = new MutableLiveData<>();
    /**
     * Collects the UWidget remote-data updates started for the current result. It is disposed and
     * replaced when a new search starts loading so that updates from the previous result are
     * cancelled, and disposed again in onCleared.
     */
    public CompositeDisposable pendingDisposables = new CompositeDisposable();
    /**
     * Receives one OpenAIChatBottomSheetEventVO for each open-AI-chat action, carrying the current
     * search id and a fresh random id.
     */
    public final MutableLiveData<Event<OpenAIChatBottomSheetEventVO>> openAIChatBottomSheetEvent = new MutableLiveData<>();

    /**
     * Category type that loadSearch looks for among the preselected filters. On a match the filter
     * controller switches to freshSrpType.
     */
    private final String rocketFreshCategoryType = "ROCKET_FRESH";
    private final String freshSrpType = "FreshSRP";

    // easy login v2 cancelled state
    private final MutableLiveData<VoidEvent> easyLoginV2Cancelled = new MutableLiveData<>();

    private final SearchStringResources stringResources;
    private final SearchTrackingLogger trackingLogger;
    private final RecentKeywordUseCaseProvider recentKeywordProvider;
    private final SearchWishInteractor wishInteractor;
    private final SearchRedesignUseCaseProvider useCaseProvider;
    private final SearchHeaderUseCaseProvider searchHeaderProvider;
    /**
     * The same instance is passed to the inner SearchResultViewModel, so result-side state such as
     * extra data, view mode, page number and snapshots is shared between the two.
     */
    private SearchResultModel searchResultModel;
    /**
     * Source of selected filters, sort key and filter data for filter keys, logging and the
     * no-result reset.
     */
    private SearchFilterRepository filterRepository;
    private final ContributionActionStream contributionActionStream;
    private final ScreenFinishActionStream screenFinishStream;
    private final CategoryBoxViewStateStream categoryBoxStream;
    private final CrashlyticsWrapper crashlyticsWrapper;
    private final SimpleUIStream searchResultStatusStream;
    private final ImeUIStream imeStream;
    private final ToastUIStream toastStream;
    private final SimpleUIStream searchRouterStream;
    private final AutoCompleteRepository autoCompleteRepository;
    private final SearchInfoRepository searchInfoRepository;
    private final SimpleUIStream searchRedesignEventStream;
    public final NoHitLogger noHitLogger;
    /**
     * Latency, impression and lifecycle logger. The constructor initializes its latency logger
     * first, and onCleared unbinds it.
     */
    private final SearchContract.Loggable loggable;
    private IWebEventStore webEventStore;
    private final MemberManager memberManager;
    private final LegoActionHandlingFeature legoActionHandlingFeature;
    private SimilarExpandableButtonRepository similarExpandableButtonRepository;
    private final EngModeUseCase engModeUseCase;
    private final PreBuildGsonTypeAdapterUseCase gsonTypeAdapterUseCase;
    private final AdBannerDcoDataSource adBannerDcoDataSource;
    private final SavePendingLoyaltyReloadContextUseCase savePendingLoyaltyReloadContext;
    private final ConsumePendingLoyaltyReloadContextUseCase consumePendingLoyaltyReloadContext;
    public final SearchTabsUseCaseProvider searchTabsUseCaseProvider;
    public final SearchTabRepository searchTabRepository;
    private final ChangeUserPreferencesUseCase changeUserPreferencesUseCase;
    private SearchTagTypeValidator searchTagTypeValidator;
    private final MultipleRecyclerViewsScrollSyncManager scrollSyncManager;
    /**
     * The LiveData fields below are converted from Rx streams or use cases in the constructor and
     * exposed through getters.
     */
    private final LiveData shortcutTooltipAction;
    private final LiveData screenFinishAction;
    private final LiveData searchViewModeChange;
    private final LiveData appBarViewStateLive;
    /**
     * Progress events filtered through the progressSkipEnabled latch, so only an armed
     * SkipIfEnabled reaches the view.
     */
    private final LiveData progressBarLiveData;
    /**
     * Search status as LiveData. The easy-login mediators read its current value to decide whether
     * a request can be answered yet.
     */
    private final LiveData searchResultStatusLive;
    private final LiveData toastEventLive;
    /**
     * Inner ViewModel that loads, paginates and cleans up search results. It is built in the
     * constructor, called from executeSearch and onMoveToTopButtonClicked, and cleaned up in
     * onCleared.
     */
    private final SearchResultViewModelContract searchResultViewModel;
    public final LiveData headerState;
    public final LiveData searchStateLiveData;
    private final LiveData tabData;
    private final LiveData fspRefresh;
    private TravelRedirectSchemeABTestCondition travelRedirectCondition;

    /**
     * Wires everything at creation: it stores dependencies, subscribes to the UI streams for the
     * ViewModel's scope, converts the streams the view observes into LiveData, builds the inner
     * SearchResultViewModel and connects the mediators. The mediator setup runs after
     * searchResultStatusLive is assigned, because every observe method adds it as a source.
     * Loading the default layout map comes last.
     */
    public SearchRedesignViewModel(
            final SearchStringResources stringResources,
            RankProductUseCase rankProductUseCase,
            ResetProductRankUseCase resetProductRankUseCase,
            ClearWishStateUseCase clearWishStateUseCase,
            RankCoupickProductUseCase rankCoupickProductUseCase,
            SearchTracking tracking,
            RecentKeywordUseCaseProvider recentKeywordUseCaseProvider,
            SearchWishInteractor wishInteractor,
            WishDataStore wishDataStore,
            SimpleUIStream searchFilterEventStream,
            SearchRedesignUseCaseProvider searchRedesignUseCaseProvider,
            MarketingSupportLoggerForSearch marketingSupportLoggerForSearch,
            SearchResultModel searchResultModel,
            SearchFilterRepository searchFilterRepository,
            ContributionActionStream contributionActionStream,
            SimpleUIStream keywordUpdateStream,
            SimpleUIStream shortcutTooltipStream,
            ScreenFinishActionStream screenFinishStream,
            CategoryBoxViewStateStream categoryBoxViewStateStream,
            AppBarViewStateStream appBarViewStateStream,
            LayoutConfigurationUIStream layoutConfigurationUIStream,
            CrashlyticsWrapper crashlyticsWrapper,
            ProgressBarEventUIStream progressBarEventStream,
            SimpleUIStream searchResultStatusStream,
            SearchResultHeaderViewStateStream searchResultHeaderViewStateStream,
            SimpleUIStream searchRouterStream,
            ImeUIStream imeStream,
            ToastUIStream toastStream,
            FacebookLogger facebookLogger,
            FirebaseAnalyticsLogger firebaseAnalyticsLogger,
            MarketingAnalyticLogger marketingAnalyticLogger,
            SimpleUIStream autoCompleteEventStream,
            AutoCompleteRepository autoCompleteRepository,
            GuidedSearchUseCaseProvider guidedSearchUseCaseProvider,
            SearchInfoRepository searchInfoRepository,
            SearchHeaderUseCaseProvider searchHeaderProvider,
            SimpleUIStream searchRedesignEventStream,
            NoHitLogger noHitLogger,
            SearchContract.Loggable loggable,
            SearchTabsUseCaseProvider searchTabsUseCaseProvider,
            SearchTabRepository searchTabRepository,
            ChangeUserPreferencesUseCase changeUserPreferencesUseCase,
            TravelRedirectSchemeABTestCondition travelRedirectCondition,
            SearchTagTypeValidator searchTagTypeValidator,
            LoadDefaultLayoutMapUseCase loadDefaultLayoutMapUseCase,
            IWebEventStore webEventStore,
            MemberManager memberManager,
            ClearSimilarProductShortcutUseCase clearSimilarProductShortcutUseCase,
            LegoActionHandlingFeature legoActionHandlingFeature,
            FeatureFlagMap featureFlagMap,
            SimilarExpandableButtonRepository similarExpandableButtonRepository,
            EngModeUseCase engModeUsecase,
            PreBuildGsonTypeAdapterUseCase gsonTypeAdapterUseCase,
            MultipleRecyclerViewsScrollSyncManager scrollSyncManager,
            AdBannerDcoDataSource adBannerDcoDataSource,
            SimpleUIStream webviewBottomSheetStream,
            SavePendingLoyaltyReloadContextUseCase savePendingLoyaltyReloadContextUseCase,
            ConsumePendingLoyaltyReloadContextUseCase consumePendingLoyaltyReloadContextUseCase
    ) {
        this.stringResources = stringResources;
        // The injected SearchTracking is cast to SearchTrackingLogger, so the bound implementation
        // must be a SearchTrackingLogger or construction fails with a ClassCastException.
        SearchTrackingLogger trackingLogger = (SearchTrackingLogger)tracking;
        this.trackingLogger = trackingLogger;
        this.recentKeywordProvider = recentKeywordUseCaseProvider;
        this.wishInteractor = wishInteractor;
        this.useCaseProvider = searchRedesignUseCaseProvider;
        this.searchHeaderProvider = searchHeaderProvider;
        this.searchResultModel = searchResultModel;
        this.filterRepository = searchFilterRepository;
        this.contributionActionStream = contributionActionStream;
        this.screenFinishStream = screenFinishStream;
        this.categoryBoxStream = categoryBoxViewStateStream;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.searchResultStatusStream = searchResultStatusStream;
        this.imeStream = imeStream;
        this.toastStream = toastStream;
        this.searchRouterStream = searchRouterStream;
        this.autoCompleteRepository = autoCompleteRepository;
        this.searchInfoRepository = searchInfoRepository;
        this.searchRedesignEventStream = searchRedesignEventStream;
        this.noHitLogger = noHitLogger;
        this.loggable = loggable;
        this.webEventStore = webEventStore;
        this.memberManager = memberManager;
        this.legoActionHandlingFeature = legoActionHandlingFeature;
        this.similarExpandableButtonRepository = similarExpandableButtonRepository;
        this.engModeUseCase = engModeUsecase;
        this.gsonTypeAdapterUseCase =   gsonTypeAdapterUseCase;
        this.adBannerDcoDataSource = adBannerDcoDataSource;

        this.savePendingLoyaltyReloadContext = savePendingLoyaltyReloadContextUseCase;
        this.consumePendingLoyaltyReloadContext = consumePendingLoyaltyReloadContextUseCase;

        // Runs before any subscription below, so the latency logger is ready for the first events.
        loggable.initializeLatencyLogger();

        this.searchTabsUseCaseProvider = searchTabsUseCaseProvider;
        this.searchTabRepository = searchTabRepository;
        this.changeUserPreferencesUseCase = changeUserPreferencesUseCase;
        this.searchTagTypeValidator = searchTagTypeValidator;

        this.scrollSyncManager = scrollSyncManager;

        // setValue is used, so keywordUpdateStream has to emit on the main thread. LiveData
        // rejects setValue from other threads.
        keywordUpdateStream.invoke()
            .to(AutoDispose.autoDisposable(scope()))
            .subscribe(getKeywordUpdateAction::setValue, SearchRedesignViewModel::onKeywordUpdateStreamError);

        webviewBottomSheetStream.invoke()
            .to(AutoDispose.autoDisposable(scope()))
            .subscribe(webviewBottomSheetAction::setValue , SearchRedesignViewModel::onWebviewBottomSheetStreamError);

        shortcutTooltipAction = LiveDataReactiveStreamsKt.toLiveData(shortcutTooltipStream.invoke());
        screenFinishAction = LiveDataReactiveStreamsKt.toLiveData(screenFinishStream.invoke());

        searchViewModeChange = LiveDataReactiveStreamsKt.toLiveData(searchResultModel.getSearchViewModeStream());
        // Only non-RLUX themes react to view-mode changes. Under the RLUX theme, a mode change
        // does not push a search state snapshot.
        if(isNonRluxTheme()){
            searchResultModel.getSearchViewModeChangeStream()
                    .to(AutoDispose.autoDisposable(scope()))
                    .subscribe(this::onSearchViewModeChanged, crashlyticsWrapper::logException);
        }

        // Forwards raw router events to the view through postValue, which works from any thread. A
        // second subscription to this stream, further down, handles RefreshSearchPage internally.
        searchRouterStream.invoke()
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(searchHomeEvent::postValue,
                        crashlyticsWrapper::logException);

        // setValue requires the category box stream to emit on the main thread.
        categoryBoxViewStateStream.invoke()
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(getCategoryBoxStateChange::setValue,
                        SearchRedesignViewModel::onCategoryBoxStreamError);

        appBarViewStateLive = LiveDataReactiveStreamsKt.toLiveData(appBarViewStateStream.invoke());

        // The filter keeps only an armed skip. Tracing EnableSkip, SkipIfEnabled, SkipIfEnabled:
        // the first event sets the latch and is dropped, the second passes and resets it, and the
        // third is dropped. Any other event type is dropped too.
        progressBarLiveData = LiveDataReactiveStreamsKt.toLiveData(progressBarEventStream.invoke()
                .filter(event -> {
                    if (event.getContent() instanceof ProgressBarEvent.EnableSkip) {
                        progressSkipEnabled = true; return false;
                    } else if (event.getContent() instanceof ProgressBarEvent.SkipIfEnabled && progressSkipEnabled) {
                        progressSkipEnabled = false; return true; } else { return false; }
                }));

        searchResultStatusLive = LiveDataReactiveStreamsKt.toLiveData(searchResultStatusStream.invoke());

        // IME events go through postImeEvent, which uses setValue, so this stream must also emit
        // on the main thread.
        imeStream.invoke()
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(this::postImeEvent,
                        SearchRedesignViewModel::onImeStreamError);

        toastEventLive = LiveDataReactiveStreamsKt.toLiveData(toastStream.invoke());

        // The inner ViewModel gets the same use-case provider in several parameter positions, the
        // same streams and the same model and repositories. Passing this as the callback lets it
        // call back into loadSearch, loadRedirection and the other presenter methods.
        searchResultViewModel = new SearchResultViewModel(
                searchRedesignUseCaseProvider,
                rankProductUseCase,
                rankCoupickProductUseCase,
                wishDataStore,
                trackingLogger,
                resetProductRankUseCase,
                clearWishStateUseCase,
                marketingSupportLoggerForSearch,
                recentKeywordUseCaseProvider,
                searchRedesignUseCaseProvider,
                noHitLogger,
                searchResultModel,
                searchFilterRepository,
                contributionActionStream,
                keywordUpdateStream,
                appBarViewStateStream,
                layoutConfigurationUIStream,
                crashlyticsWrapper,
                progressBarEventStream,
                searchResultStatusStream,
                searchResultHeaderViewStateStream,
                imeStream,
                facebookLogger,
                firebaseAnalyticsLogger,
                marketingAnalyticLogger,
                searchRedesignUseCaseProvider,
                searchRedesignUseCaseProvider,
                searchInfoRepository,
                guidedSearchUseCaseProvider,
                searchRedesignUseCaseProvider,
                searchTabsUseCaseProvider,
                this,
                new SchedulerProvider(),
                clearSimilarProductShortcutUseCase,
                webviewBottomSheetStream);

        // Event content is cast to AutoCompleteEvent. Other content would fail the cast, and the
        // error would end this subscription after being logged.
        autoCompleteEventStream.invoke()
                .map(SearchRedesignViewModel::toAutoCompleteEvent)
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(this::onAutoCompleteEvent, crashlyticsWrapper::logException);
        // Model status changes drive onSearchStatusChanged: DONE may trigger a redirect or a
        // search-home refresh, and LOADING hides the search home.
        searchResultModel.getSearchStatusStream()
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(this::onSearchStatusChanged, crashlyticsWrapper::logException);

        // Filter events are unwrapped from Event and passed to onSearchFilterEvent, which runs a
        // search or a restorable search.
        searchFilterEventStream.invoke()
                .map(Event::getContent)
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(this::onSearchFilterEvent, SearchRedesignViewModel::onSearchFilterStreamError);

        // Reads the same status stream that backs searchResultStatusLive. Here the DONE and
        // LOADING states drive search-view logging and the cancelling of pending UWidget updates.
        searchResultStatusStream.invoke()
                .l().map(SearchRedesignViewModel::toSearchResultStatusState)
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(this::onSearchResultStatusChanged, crashlyticsWrapper::logException);

        // Internal subscription that only reacts to RefreshSearchPage, raising refreshSearchPage
        // for the next resume.
        searchRouterStream.invoke()
                .map(Event::getContent)
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(this::onSearchRouterEvent, crashlyticsWrapper::logException);

        headerState = LiveDataReactiveStreamsKt.toLiveData(searchHeaderProvider.getObserveHeaderStateUseCase().invoke());

        // Each list the common-list use case emits updates the list size stored in the model.
        searchRedesignUseCaseProvider.getObserveCommonListUseCase().invoke()
                .e0(1L)
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(list -> updateListSize(searchResultModel, list), crashlyticsWrapper::logException);

        // Index updates from the common list are not exposed directly. They reach the view only
        // through listPositionMediator, so deferral can hold them back.
        LiveData sourceListPositionLive = searchRedesignUseCaseProvider.getObserveCommonListUseCase()
                .invokeUpdatedIndex();

        // The defer flag is a source as well, so switching deferral off immediately releases a
        // held position.
        listPositionMediator.addSource(deferListUpdate, (Observer<Boolean>) defer -> onDeferListUpdateChanged(defer));
        listPositionMediator.addSource(sourceListPositionLive, (Observer<Integer>) this::onListPositionUpdated);

        searchStateLiveData = LiveDataReactiveStreamsKt.toLiveData(searchResultModel.getSearchStateStream());
        tabData = LiveDataReactiveStreamsKt.toLiveData(searchTabsUseCaseProvider.getObserveTabDataUseCase().invoke());
        fspRefresh = LiveDataReactiveStreamsKt.toLiveData(searchTabsUseCaseProvider.getObserveFspRefreshUseCase().invoke());

        this.travelRedirectCondition = travelRedirectCondition;

        // These run after the request LiveData fields are initialized and searchResultStatusLive
        // is assigned, since each one adds those fields as mediator sources.
        observeAutoEasyLoginNotification();
        observeAutoEasyLoginV2();
        observeEasyLoginSuccess();

        // Loads the default layout map once the ViewModel is wired.
        loadDefaultLayoutMapUseCase.invoke();
    }

    /**
     * Error handler for loadFspWithShortcut. It does nothing with the error.
     */
    private static void onLoadFspWithShortcutError(final Throwable error) {}

    /**
     * Both repository checks read the current result's extra data. When both allow the animation,
     * a one-second timer posts reloadEvent. postValue is used because Completable.timer fires on a
     * background scheduler by default. Adding the timer to disposables lets a pause cancel it
     * before it fires.
     */
    private void scheduleSimilarButtonAnimation() {
        if (shouldAnimateSimilarButton() && canAnimateSimilarButton()) {
            Disposable disposable = Completable.timer(1L, TimeUnit.SECONDS)
                    .to(AutoDispose.autoDisposable(scope()))
                    .subscribe(this::postReloadEvent, this::onAnimationTimerError);
            disposables.add(disposable);
        }
    }

    /**
     * setValue, so the cart operation use case has to emit on the main thread.
     */
    private void postCartOperationResult(CartOperationResult result) { cartOperationResult.setValue(result); }

    /**
     * Error handler for keywordUpdateStream. Supplying it keeps the error from reaching RxJava's
     * global handler, and it does nothing else.
     */
    static void onKeywordUpdateStreamError(final Throwable error) {

    }

    /**
     * Only the change to false matters. Example: while deferred, positions 5 and 9 arrive and
     * pendingListPosition is 9; setDeferListUpdate(false) makes the mediator emit 9 and clears the
     * pending slot. If nothing arrived while deferred, nothing is emitted.
     */
    private void onDeferListUpdateChanged(boolean defer) {
        if (!defer) {
            Integer position = pendingListPosition;
            if (position != null) {
                listPositionMediator.setValue(position);
                pendingListPosition = null;
            }
        }
    }

    static void onWebviewBottomSheetStreamError(final Throwable error) {

    }

    /**
     * The new mode value is not inspected. Any mode change pushes a snapshot of the current search
     * state.
     */
    private void onSearchViewModeChanged(final SearchViewMode searchViewMode) {
        restoreFromSearchToBeforeSearch();
    }

    static void onCategoryBoxStreamError(final Throwable error) {

    }

    /**
     * On DONE, the search-view log runs on a new plain thread. On LOADING, the UWidget updates
     * started for the previous result are disposed and a fresh composite is created, because a
     * disposed CompositeDisposable immediately disposes anything added to it later.
     */
    private void onSearchResultStatusChanged(final SearchResultStatusState state) {
        if (state.getStatus() == SearchResult.Status.DONE) {
            new Thread(this.loggable::logSearchView).start();
        } else if (state.getStatus() == SearchResult.Status.LOADING) {
            pendingDisposables.dispose();
            pendingDisposables = new CompositeDisposable();
        }
    }

    private void postImeEvent(final Event event) { imeEvent.setValue(event);}

    static void onImeStreamError(final Throwable error) {

    }

    /**
     * Looks at the event's "postAction" parameter. "OPEN_DIRECT_PURCHASE" emits
     * directPurchaseAction, and any other value is treated as a request URI for
     * applyWebRefreshParams. With no parameters or no postAction, the keyword search is reloaded.
     * The parameter value is cast to String.
     */
    private void handleLoyaltyRegisterSuccess(final WebEvent webEvent) {
        if (webEvent.getParameters() != null && webEvent.getParameters().get("postAction") != null) {
            final String action = (String) webEvent.getParameters().get("postAction");
            if ("OPEN_DIRECT_PURCHASE".equals(action)) {
                directPurchaseAction.setValue(new Event<>(webEvent));
            } else {
                applyWebRefreshParams(action);
            }
        } else {
            reloadKeywordSearch();
        }
    }

    /**
     * Unchecked cast. Content of another type throws here, inside the stream's map.
     */
    private static AutoCompleteEvent toAutoCompleteEvent(Event event) { return (AutoCompleteEvent) event.getContent(); }

    static void onSearchFilterStreamError(final Throwable error) {

    }

    /**
     * Unchecked cast used by the status stream subscription. Content must be a
     * SearchResultStatusState.
     */
    private static SearchResultStatusState toSearchResultStatusState(Event event) { return (SearchResultStatusState) event.getContent(); }

    /**
     * Only RefreshSearchPage is acted on. Other router events are handled by the view through
     * searchHomeEvent.
     */
    private void onSearchRouterEvent(SearchRouterEvent event) {
        if (event instanceof SearchRouterEvent.RefreshSearchPage) {
            refreshSearchPage = true;
        }
    }

    private static void updateListSize(final SearchResultModel model, final List list) { model.setListSize(list.size()); }

    /**
     * Returns the vehicle preselected filters only when the filter query has shared filter data,
     * and null otherwise. applySearchWithFilter checks the result with hasItems.
     */
    private List loadSharedPreselectedFilters(Search search) {
        String query = search.getFilterQuery();
        if (useCaseProvider.getHasSharedFilterDataUseCase().invoke(query)) {
            return useCaseProvider.getLoadVehiclePreselectedFilterUseCase().invoke();
        }
        return null;
    }

    /**
     * Callback from the router's HandleUrl event. When the scheme was handled the screen is
     * finished. When it was not, the search stored by onValidRedirectKeyword is run as a normal
     * search. Returns null to the Kotlin Function1 caller.
     */
    private Unit onRedirectSchemeHandled(final Boolean aBoolean) {
        if (aBoolean) {
            screenFinishStream.invoke(new VoidEvent());
        } else {
            startLoadSearch();
        }
        return null;
    }

    /**
     * Combines the selected filters with the current search's first preselected filter. It returns
     * "" rather than null when there is nothing, so buildFilterKey can rely on a non-null value.
     */
    private String selectedFilterKey() {
        Search searchInfo = searchInfoRepository.getSearchInfo();
        String filterText = FilterUtil.getSelectedFilterKey(filterRepository.getSelectedFilters(),
                searchInfo != null ? searchInfo.getFirstPreSelectedFilter() : null);
        if (filterText != null) {
            return filterText;
        }
        return "";
    }

    private static void onPreBuildGsonTypeAdaptersComplete() {

    }

    /**
     * All three conditions must hold: a non-empty display item, an "adultProduct" value that is
     * Boolean true, and an "adultProductThumbnail" value that is a Map. A display item with only
     * adultProduct set to true yields false.
     */
    private boolean isAdultProduct(ProductVitaminEntity entity) {
        Map<String, Object> displayItem = entity.getDisplayItem();
        if (CollectionUtil.isEmpty(displayItem)) {
            return false;
        } else {
            Object adultProductObject = displayItem.get("adultProduct");
            if (!(adultProductObject instanceof Boolean)) {
                return false;
            }
            boolean adultProduct = (Boolean) adultProductObject;
            if (!adultProduct) {
                return false;
            }
            Object adultProductThumbnailObject = displayItem.get("adultProductThumbnail");
            return adultProductThumbnailObject instanceof Map;
        }
    }

    private static void onPreBuildGsonTypeAdaptersError(final Throwable error) {

    }

    /**
     * Re-runs the stored search as a filter search with the URL returned by the replace use case.
     * This is the second step of restoreSearchStateSnapshot.
     */
    private void onRequestedUrlParamReplaced(String replaceRequestedUrlParam) {
        applySearchWithFilter(searchInfoRepository.getSearchInfo(), replaceRequestedUrlParam, true);
    }

    private static void onReplaceRequestedUrlParamError(final Throwable error) {

    }

    /**
     * postValue, because it is called from the timer thread.
     */
    private void postReloadEvent() { reloadEvent.postValue(new Event<>(new VoidEvent())); }

    /**
     * Starts from the repository's initial filter and category id. When a current search exists,
     * both are replaced by its first preselected filter, so the category id becomes null if that
     * search has no preselected filter, even when the repository held one.
     */
    private Pair initialFilterAndCategory() {
        PreSelectedFilter preSelectedFilter = searchInfoRepository.getInitialSelectedFilter();
        String categoryId = searchInfoRepository.getCategoryId();
        Search searchInfo = searchInfoRepository.getSearchInfo();
        if (searchInfo != null) {
            preSelectedFilter = searchInfo.getFirstPreSelectedFilter();
            categoryId = preSelectedFilter != null ? preSelectedFilter.getCategoryId() : null;
        }
        return new Pair(preSelectedFilter, categoryId);
    }

    /**
     * A failed timer clears every pending animation timer, not only the one that failed.
     */
    private void onAnimationTimerError(Throwable throwable) { clearDisposables(); }

    private boolean shouldAnimateSimilarButton() {
        return similarExpandableButtonRepository.shouldAnimateSimilarExpandableButton(searchResultModel.getExtraData());
    }

    /**
     * Both sources check each other's state, so the notification fires when the second of the two
     * signals arrives: a DONE status or a refresh-button request. Both observers call consume() on
     * the same VoidEvent, and the notification is only set when consume() returns false.
     */
    private void observeEasyLoginSuccess() {
        easyLoginSuccessNotification.addSource(searchResultStatusLive, (Observer<Event>) event -> onStatusForEasyLoginSuccess(event));
        easyLoginSuccessNotification.addSource(refreshButtonRequest, event -> onRefreshButtonRequestForEasyLoginSuccess(event));
    }

    /**
     * postValue, since the UWidget update completion may arrive off the main thread.
     */
    private void postUWidgetUpdateDone() {
        updateUWidgetDone.postValue(new Event<>(new VoidEvent()));
    }

    /**
     * Returns true (skip) in three cases: the query is not adult, the user already opted in, or
     * the prompt is already visible. The first two also post false to hide the prompt. It returns
     * false only for an adult query with no opt-in and no visible prompt.
     */
    private boolean shouldSkipAdultImagePrompt() {
        if (!searchResultModel.isAdultQuery() || useCaseProvider.getHasUserOptedInForAdultContentUseCase().invoke()) {
            adultImagePromptVisibility.postValue(false);
            return true;
        } else {
            if (Boolean.TRUE.equals(adultImagePromptVisibility.getValue())) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * The search-refresh source follows the same two-way pattern as observeEasyLoginSuccess and
     * waits for a DONE status. The similar-products source fires on its own whenever its event has
     * not been consumed.
     */
    private void observeAutoEasyLoginNotification() {

        autoEasyLoginNotification.addSource(searchResultStatusLive, (Observer<Event>) event -> onStatusForAutoEasyLogin(event));
        autoEasyLoginNotification.addSource(searchRefreshRequest, event -> onSearchRefreshForAutoEasyLogin(event));
        autoEasyLoginNotification.addSource(similarProductsRefresh, event -> onSimilarProductsRefreshForAutoEasyLogin(event));
    }

    /**
     * Also wires fspHighlightState to fspHighlightRequest, which has no status condition.
     */
    private void observeAutoEasyLoginV2() {

        autoEasyLoginV2Notification.addSource(searchResultStatusLive, (Observer<Event>) event -> onStatusForAutoEasyLoginV2(event));
        autoEasyLoginV2Notification.addSource(autoEasyLoginRequest, event -> onAutoEasyLoginRequest(event));
        fspHighlightState.addSource(fspHighlightRequest, event -> onFspHighlightRequest(event));

    }

    /**
     * Requests the dynamic-template banner from a fixed endpoint path for the scope of this
     * ViewModel. Success shows and logs the banner, and failures are wrapped in WrapperThrowable
     * before being reported. Only called from applySearchInfo when the banner flag allows it.
     */
    private void loadSearchHomeDcoBanner() {
        useCaseProvider.getDcoSearchHomeBannerUseCase()
            .invoke("/modular/v1/endpoints/12730/search-home/banner")
            .to(AutoDispose.autoDisposable(scope()))
            .subscribeWith(new SingleUseCase.Observer<DynamicTemplateEntity>() {
                @Override
                public void onSuccess(final DynamicTemplateEntity response) {
                    super.onSuccess(response);

                    showSearchHomeBanner(response);
                }

                @Override
                public void onError(final Throwable error) {
                    super.onError(error);
                    crashlyticsWrapper.logException(new WrapperThrowable(error));
                }
            });
    }

    /**
     * True only for a preselected filter that the validator accepts as a search tag and that is
     * marked keep. buildSearchFromKeyword uses this to decide whether the filter survives a new
     * keyword.
     */
    private boolean isKeptSearchTag(final PreSelectedFilter preSelectedFilter) {
        return searchTagTypeValidator.isSearchTagType(preSelectedFilter) && preSelectedFilter != null && preSelectedFilter.isKeep();
    }

    /**
     * Shows the prompt, then logs the opt-in logging data as type "click" when the result's extra
     * data carries an AdultImageOptInVO.
     */
    private void showAdultImagePrompt() {
        adultImagePromptVisibility.postValue(true);
        AdultImageOptInVO adultImageOptIn = adultImageOptIn();
        if (adultImageOptIn != null) {
            trackingLogger.handleByPassLogAsType("click", adultImageOptIn.getLogging());
        }
    }

    /**
     * Skips the request when there is no URL or the URL equals the last one recorded. Example:
     * with the wish bottom sheet feature enabled, URL "A" is requested and stored, and a second
     * call with "A" does nothing. With the feature disabled the URL is never stored, so each call
     * requests again. On both success and error, the pinned-entity step runs before the result is
     * handled.
     */
    private void loadWishSimilarProductsBottomSheet() {
        final String similarProductsBottomSheetUrl = useCaseProvider.getGetSimilarProductBottomSheetUrlUseCase().invoke();
        final String bottomSheetType = useCaseProvider.getGetSimilarProductBottomSheetUrlUseCase().getBottomSheetType();

        if (similarProductsBottomSheetUrl != null && !similarProductsBottomSheetUrl.equals(this.similarProductBottomSheetUrl)) {

            if (SearchResultPageFeatures.INSTANCE.isWishBottomSheetEnabled()) {
                this.similarProductBottomSheetUrl = similarProductsBottomSheetUrl;
            }


            useCaseProvider.getWishFindSimilarProductsUseCase().invoke(similarProductsBottomSheetUrl)
                    .to(AutoDispose.autoDisposable(scope()))
                    .subscribe(new SingleUseCase.Observer<DealListVO>() {
                        // Fallbackable chooses between clearing the model's pinned entity and
                        // doing nothing, using the constant flag and name given.
                        private void runOrFallback() {
                            Fallbackable.runOrFallbackNamed(
                                    true, "SPE-9326",
                                    this::clearPinnedResult, this::skipClearPinnedResult
                            );
                        }

                        private void clearPinnedResult() {
                            searchResultModel.clearPinnedEntity();
                        }

                        private void skipClearPinnedResult() {}

                        @Override
                        public void onSuccess(final DealListVO response) {
                            super.onSuccess(response);
                            runOrFallback();
                            // A non-empty deal list opens the wish bottom sheet with its first
                            // entry. An empty list changes nothing on screen.
                            if (!response.getDealList().isEmpty()) {
                                showBottomSheetWish(response.getDealList(), bottomSheetType);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            runOrFallback();
                            crashlyticsWrapper.logException(e);
                        }
                    });
        }
    }

    /**
     * loadSearch always passes false here. The recent-keyword-only path records the keyword and
     * runs the eng-mode use case behind its feature control, without searching. Otherwise any
     * outstanding redirect request is cancelled first. Repeating the current keyword without a
     * redirect type searches directly. A new keyword hides the keyboard and goes through the
     * redirect interactor, whose callback is onValidRedirectKeyword.
     */
    private void handleSearchRequest(Search search, boolean isRecentKeywordOnly) {
        if (isRecentKeywordOnly) {
            recentKeywordProvider.getAddRecentKeywordUseCase().invoke(search);
            FeatureControl.runIfEnabled(CommonFeatureControl.PERMZONE_OVERRIDE_DEV_TOOL.getFeatureId(), engModeUseCase::invoke);
        } else {
            if (redirectKeywordInteractor != null) {
                redirectKeywordInteractor.cancelRequest();
            }
            if (search.getKeyword().equals(searchInfoRepository.getKeyword()) && !search.isRedirectKeywordType()) {
                executeSearch(search);
            } else {
                imeStream.hide();
                if (redirectKeywordInteractor != null) {
                    redirectKeywordInteractor.redirectKeyword(search, this);
                }
            }
        }
    }

    /**
     * Returns the refresh button text from the result's extra data only when the entry is a
     * TextAttributeVO. Missing or empty extra data and other entry types give null.
     */
    private TextAttributeVO refreshButtonText() {
        Map extraData = searchResultModel.getExtraData();
        if (!CollectionUtil.isNotEmpty(extraData)) {
            return null;
        }

        Object refreshButtonObject = extraData.get(ExtraDataType.REFRESH_BUTTON.getValue());
        if (refreshButtonObject instanceof TextAttributeVO) {
            return (TextAttributeVO) refreshButtonObject;
        }
        return null;
    }

    /**
     * Signals that easy login v2 was cancelled, then re-runs the stored search with its request
     * URL through retrySearch.
     */
    private void onLogoutCompleted() {
        easyLoginV2Cancelled.postValue(new VoidEvent());
        retrySearch();
    }

    /**
     * Builds a fresh search from a search-home link: the keyword is the link name, the
     * autocomplete type is parsed from the link type, all filters are cleared and the result type
     * is "default".
     */
    private Search buildSearchFromLink(LinkVO linkVO,
                      String channelType,
                      String subChannelType,
                      PreSelectedFilter preSelectedFilter) {
        Search.Builder builder = new Search.Builder()
                .setKeyword(linkVO.getName())
                .setAutoCompleteType(AutoComplete.Type.valueOrNullOf(linkVO.getType()))
                .setFilterResetType(FilterResetType.CLEAR_ALL)
                .setChannel(channelType)
                .setSubChannel(subChannelType)
                .setSubSourceType(linkVO.getSubSourceType())
                .addPreSelectedFilter(preSelectedFilter)
                .setResultType("default");
        // Depending on the feature control, the product ids and widget id are either null or
        // carried over from the current repository values.
        builder.setProductIds(FeatureControl.runFeature(CommonFeatureControl.FIX_DO_NOT_SHOW_KEEP_SHOPPING_WIDGET_WITH_OTHER_KEYWORD.getFeatureId(),
                () -> noProductIdsForLink(),
                searchInfoRepository::getProductIds));
        builder.setWidgetId(FeatureControl.runFeature(CommonFeatureControl.FIX_DO_NOT_SHOW_KEEP_SHOPPING_WIDGET_WITH_OTHER_KEYWORD.getFeatureId(),
                () -> noWidgetIdForLink(),
                searchInfoRepository::getWidgetId));
        // A widget id on the link itself overrides the value chosen above.
        if (StringUtil.isNotEmpty(linkVO.getWidgetId())) {
            builder.setWidgetId(linkVO.getWidgetId());
        }
        return builder.build();
    }

    /**
     * Re-runs the current search with channel "filter" after a preference change. Under the RLUX
     * theme the reset type becomes NONE so the selected filters stay. Otherwise the reset type
     * copied from the current search is kept. Nothing happens when there is no current search.
     */
    private void onUserPreferenceChanged(ChangeUserPreferencesUseCase.Result result) {
        Search search = searchInfoRepository.getSearchInfo();
        if (search != null) {
            Search.Builder builder = Search.Builder.from(search).setChannel("filter");
            if (!isNonRluxTheme()) {
                builder.setFilterResetType(FilterResetType.NONE);
            }
            loadSearch(builder.build());
        }
    }

    private static void onChangeUserPreferencesError(final Throwable error) {

    }


    /**
     * Entry point for actually loading results. A null search or an empty keyword does nothing.
     * The order matters: the pending filter request is cancelled and the inner ViewModel cleaned
     * up before the new load starts, and the scroll sync manager is reset after it is started.
     */
    private void executeSearch(final Search search) {
        if (search == null || StringUtil.isEmpty(search.getKeyword())) {
            return;
        }
        loggable.logStartOfViewCreation();
        startTrackingInteraction.setValue(new Event<>(true));
        searchRedesignEventStream.invoke(new Event(SearchRedesignEvent.CancelFilterRequest.INSTANCE));
        searchResultViewModel().cleanup();
        getKeywordRankingCollapseAction.setValue(new VoidEvent());
        searchResultViewModel().loadSearchResult(search);
        loggable.logSummitTTILogger();
        scrollSyncManager.clearAll(null);
    }

    /**
     * The null suppliers below serve as the "no carry-over" branch of the
     * FeatureControl.runFeature calls for product and widget ids.
     */
    private static String noProductIdsForHomeItem() {
        return null;
    }

    private static String noWidgetIdForHomeItem() {
        return null;
    }

    /**
     * Uses only the first deal entry, so callers must pass a non-empty list. If that entry is not
     * a ModularWidgetEntity, nothing is emitted.
     */
    private void showBottomSheetWish(List dealList, String bottomSheetType) {
        CommonListEntity entity = (CommonListEntity) dealList.get(0);
        if (entity instanceof ModularWidgetEntity) {
            getBottomSheetWishAction.setValue(new Event<>(new BottomSheetWishAction((ModularWidgetEntity) entity, bottomSheetType)));
        }
    }

    /**
     * Marks the model as restoring to before-search, then pushes a snapshot of the current search
     * state so restoreSearchStateSnapshot can pop it later.
     */
    private void restoreFromSearchToBeforeSearch() {
        UnusedChecking.mark("89942", "restoreFromSearchToBeforeSearch");
        searchResultModel.setRestoringToBeforeSearch(true);
        useCaseProvider.getPushSearchStateSnapshotUseCase().invoke();
    }

    /**
     * Success handler of sendFilterRequest. It marks every widget returned by the partial load as
     * having a pending update. An empty result marks nothing.
     */
    private static void markFilterWidgetsPendingUpdate(List<? extends ModularWidgetEntity> modularWidgetEntityList) {
        for (ModularWidgetEntity modularWidgetEntity : modularWidgetEntityList) {
            modularWidgetEntity.markHasPendingUpdate();
        }
    }

    /**
     * Success handler of loadWidgetEntitiesAsync, with the same marking as the filter variant.
     */
    private static void markAsyncWidgetsPendingUpdate(List<? extends ModularWidgetEntity> modularWidgetEntityList) {
        for (ModularWidgetEntity modularWidgetEntity : modularWidgetEntityList) {
            modularWidgetEntity.markHasPendingUpdate();
        }
    }

    /**
     * A GetOptionTableResponse becomes a V3 option-table state built from the option list, its
     * default show size and the deal list's logging. Any other result type falls back to the plain
     * add-to-cart state. Both branches send the original click logs once.
     */
    private void onOptionTableLoaded(final OptionTableBottomSheetVO optionTableBottomSheetVO,
                    final Either either,
                    final ActionVO actionVO,
                    final LegoProductEntity productEntity,
                    final LoggingVO logging,
                    final GetOptionTableUseCase.Result result) {
        if (result instanceof GetOptionTableUseCase.Result.GetOptionTableResponse) {
            final GetOptionTableUseCase.Result.GetOptionTableResponse getOptionTableResponse = (GetOptionTableUseCase.Result.GetOptionTableResponse) result;
            final OptionTableBottomSheetContentVO contentVO = new OptionTableBottomSheetContentVO(getOptionTableResponse.getOptionList(), getOptionTableResponse.getDefaultShowSize());
            final LoggingVO v3Logging = getOptionTableResponse.getDealListVO().getLoggingVO();
            final ShowOptionTableBottomSheetV3State showOptionTableBottomSheetV3State = new ShowOptionTableBottomSheetV3State(optionTableBottomSheetVO, contentVO, v3Logging, either, actionVO, productEntity);
            showOptionTableBottomSheet.setValue(new Event<>(showOptionTableBottomSheetV3State));
            ComponentLogFacade.sendClickLogs(logging);
        } else {
            addToCartState.setValue(new Event<>(new AddToCartState(either, actionVO, productEntity)));
            ComponentLogFacade.sendClickLogs(logging);
        }
    }

    /**
     * Load failures fall back to adding to cart directly, with the same click logging as a
     * success.
     */
    private void onOptionTableError(final Either either,
                    final ActionVO actionVO,
                    final LegoProductEntity productEntity,
                    final LoggingVO logging,
                    final Throwable error) {
        addToCartState.setValue(new Event<>(new AddToCartState(either, actionVO, productEntity)));
        ComponentLogFacade.sendClickLogs(logging);
    }

    /**
     * Does nothing when the action carries no data. The update's disposable joins
     * pendingDisposables, so a new search entering LOADING cancels it. Completion posts
     * updateUWidgetDone.
     */
    private void updateUWidgetWithRemoteData(final UpdateUWidgetWithRemoteDataActionVO actionVO) {
        UpdateUWidgetWithRemoteDataVO data = actionVO.getData();
        if (data == null) {
            return;
        }

        Disposable changes = useCaseProvider.getUpdateUWidgetWithRemoteDataUseCase().invoke(data)
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(this::postUWidgetUpdateDone, crashlyticsWrapper::logException);
        pendingDisposables.add(changes);
    }

    private static String noProductIdsForLink() {
        return null;
    }

    private static String noWidgetIdForLink() {
        return null;
    }

    /**
     * Reads productId, itemId and vendorItemId from the logging map as Long values. With a null
     * map all three are null. A value stored as another numeric type would fail the cast.
     */
    private SrpProductLoggingContext buildSrpProductLoggingContext(final Map loggingData) {
        final String keyword = searchResultModel.getKeyword();
        final String pvId = searchResultModel.getSearchId();
        final Long productId = loggingData != null ? (Long) loggingData.get("productId") : null;
        final Long itemId = loggingData != null ? (Long) loggingData.get("itemId") : null;
        final Long vendorItemId = loggingData != null ? (Long) loggingData.get("vendorItemId") : null;
        return new SrpProductLoggingContext(productId, itemId, vendorItemId, keyword, pvId);
    }

    /**
     * Only called for SearchInputHintReceived events, so the cast holds.
     */
    private void applySearchInputHint(final AutoCompleteEvent event) {
        final TextAttributeVO textAttributeVO = ((AutoCompleteEvent.SearchInputHintReceived) event).getHint();
        searchBarHintKeyword.setValue(textAttributeVO);
    }

    private boolean canAnimateSimilarButton() {
        return similarExpandableButtonRepository.canAnimateSimilarExpandableButton(searchResultModel.getExtraData());
    }

    private static void skipSearchInputHint() {}

    private static String noProductIdsForKeyword() { return null; }

    private static String noWidgetIdForKeyword() { return null; }

    /**
     * An empty snapshot stack yields a new, empty SearchStateSnapshot instead of failing on pop,
     * and restoreSearchStateSnapshot null-checks its fields.
     */
    private SearchStateSnapshot popSearchStateSnapshot() { return searchResultModel.getSearchStateSnapshots().isEmpty() ? new SearchStateSnapshot() : searchResultModel.getSearchStateSnapshots().pop(); }

    /**
     * Status half of the easy-login-success pair. It only acts when a refresh-button request is
     * already stored and the new status is DONE.
     */
    private void onStatusForEasyLoginSuccess(Event event) {
        final VoidEvent voidEvent = refreshButtonRequest.getValue();
        if (voidEvent != null && ((SearchResultStatusState) event.getContent()).getStatus() == SearchResult.Status.DONE && !voidEvent.consume()) {
            easyLoginSuccessNotification.setValue(new Event<>(new HomeAutoEasyLoginRepository.ShowSuccess(true, true, false)));
        }
    }

    /**
     * Schemes that are not targets are always handled. For target schemes, the travel condition's
     * doAction decides.
     */
    private boolean shouldHandleRedirectScheme(String url) {
        return travelRedirectCondition.isTargetScheme(url) ? travelRedirectCondition.doAction(url) : true;
    }

    /**
     * Logging name of the current view type: "srp_list" for list, "srp_grid" for grid, "" otherwise.
     */
    private String viewTypeLoggingName() {
        CommonViewType currentViewType = this.useCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType();
        return CommonViewType.isDefaultType(currentViewType)
                ? "srp_list"
                : CommonViewType.isGridType(currentViewType)
                    ? "srp_grid"
                    : "";
    }

    /**
     * Request half of the easy-login-success pair. It only acts if the last known status is DONE.
     */
    private void onRefreshButtonRequestForEasyLoginSuccess(VoidEvent voidEvent) {
        final Event event = (Event) searchResultStatusLive.getValue();
        if (event != null && ((SearchResultStatusState) event.getContent()).getStatus() == SearchResult.Status.DONE && !voidEvent.consume()) {
            easyLoginSuccessNotification.setValue(new Event<>(new HomeAutoEasyLoginRepository.ShowSuccess(true, true, false)));
        }
    }

    /**
     * Collects navigation context: the page number as a string, selected params, category, the
     * filter key from buildFilterKey, keyword, sub-source, the current list, the view type logging
     * name and the request id. All of it is passed to the move-to-detail use case.
     */
    private void moveToProductDetail(ClickedView clickedView, ListItemEntity listItemEntity, boolean assignedSlot, String uuid, ImageNavArgs imageNavArgs, SDPRequestParams sdpParams) {
        String query = String.valueOf(searchResultModel.getPageNo());
        String selectedParamString = filterRepository.getSelectedParamString();
        String categoryId = searchInfoRepository.getCategoryId();
        String subSourceType = searchResultModel.getSubSourceType();
        String vehicleKey = buildFilterKey();
        String keyword = searchInfoRepository.getKeyword();
        String vitaminViewType = viewTypeLoggingName();
        String requestId = searchResultModel.getRequestId();
        List<CommonListEntity> currentCommonList = useCaseProvider.getGetCurrentCommonListUseCase().invoke();
        useCaseProvider.getMoveToProductDetailActivityUseCase().invoke(clickedView, assignedSlot, listItemEntity, query, selectedParamString, categoryId, vehicleKey, keyword, subSourceType, currentCommonList, vitaminViewType, uuid, imageNavArgs, sdpParams, requestId);
    }

    /**
     * Status half of the auto-easy-login pair for search-refresh requests.
     */
    private void onStatusForAutoEasyLogin(final Event event) {
        final VoidEvent refreshEvent = searchRefreshRequest.getValue();
        if (refreshEvent != null && ((SearchResultStatusState) event.getContent()).getStatus() == SearchResult.Status.DONE && !refreshEvent.consume()) {
            autoEasyLoginNotification.setValue(new Event<>(new HomeAutoEasyLoginRepository.ShowSuccess(true, false, false)));
        }
    }

    /**
     * Returns the opt-in entry from the result's extra data only when it is an AdultImageOptInVO.
     * Otherwise it returns null.
     */
    private AdultImageOptInVO adultImageOptIn() {
        Map extraData = searchResultModel.getExtraData();
        if (extraData != null) {
            if (extraData.containsKey(ExtraDataType.ADULT_IMAGE_OPT_IN.getValue())
                    && extraData.get(ExtraDataType.ADULT_IMAGE_OPT_IN.getValue()) instanceof AdultImageOptInVO) {
                return (AdultImageOptInVO) extraData.get(ExtraDataType.ADULT_IMAGE_OPT_IN.getValue());
            }
        }
        return null;
    }

    /**
     * Dispatches autocomplete UI events. Singleton events are compared by identity and the rest by
     * type. Back on the recent-keyword page clears the current search in both the model and the
     * repository before the search home is shown.
     */
    private void onAutoCompleteEvent(AutoCompleteEvent event) {
        if (event == AutoCompleteEvent.AutoCompletesRequestedWithEmptyKeyword.INSTANCE ||
                event == AutoCompleteEvent.NoResultsFoundForRequestedKeyword.INSTANCE) {
            showSearchHome();
        } else if (event == AutoCompleteEvent.BackButtonPressedOnRecentKeyword.INSTANCE) {
            searchResultModel.setCurrentSearch(null);
            searchInfoRepository.setSearchInfo(null);
            showSearchHome();
        } else if (event instanceof AutoCompleteEvent.AutoCompleteItemClicked) {
            AutoCompleteEvent.AutoCompleteItemClicked dropdownEvent = (AutoCompleteEvent.AutoCompleteItemClicked) event;
            loadAutoCompleteSearch(dropdownEvent.getKeyword(), dropdownEvent.getPreSelectedFilter(), null);
        } else if (event instanceof AutoCompleteEvent.AutoCompleteAttributeKeywordClicked) {
            AutoCompleteEvent.AutoCompleteAttributeKeywordClicked dropdownEvent = (AutoCompleteEvent.AutoCompleteAttributeKeywordClicked) event;
            loadAutoCompleteSearch(dropdownEvent.getKeyword(), dropdownEvent.getPreSelectedFilter(), dropdownEvent.getRequestId());
        } else if (event instanceof AutoCompleteEvent.AutoCompleteItemDeleted ||
                event instanceof AutoCompleteEvent.AutoCompleteRecentMenuOptionClicked) {
            // Deleting an entry or choosing a recent-menu option refreshes the search home with
            // the repository's initial filter and category id.
            searchHomeViewState.setValue(new SearchHomeViewState.Refresh(searchInfoRepository.getInitialSelectedFilter(), searchInfoRepository.getCategoryId()));
        } else if (event instanceof AutoCompleteEvent.AutoCompleteSearchKeywordBoxClicked) {
            onSearchKeywordBoxClicked();
        } else if (event instanceof AutoCompleteEvent.AutoCompleteSearchActionButtonClicked) {
            onSearchActionButtonClicked(((AutoCompleteEvent.AutoCompleteSearchActionButtonClicked) event).getKeyword());
        } else if (event instanceof AutoCompleteEvent.AutoCompleteKeywordClicked) {
            AutoCompleteEvent.AutoCompleteKeywordClicked dropdownEvent = (AutoCompleteEvent.AutoCompleteKeywordClicked) event;
            onAutoCompleteKeywordClicked(dropdownEvent);
        } else if (event instanceof AutoCompleteEvent.SearchInputHintReceived) {
            // The hint is applied only when the recent-keyword-page custom hint feature is
            // enabled. Otherwise the no-op runs.
            Fallbackable.runOrFallback(
                    RecentKeywordPageFeatures.isSetCustomHintOnRecentKeywordPageEnabled(),
                    () -> applySearchInputHint(event), SearchRedesignViewModel::skipSearchInputHint
            );
        } else if (event instanceof AutoCompleteEvent.ShowSuggestedKeywordsOrVisualGuidedSearch) {
            visualGuidedSearchEvent.setValue(((AutoCompleteEvent.ShowSuggestedKeywordsOrVisualGuidedSearch) event).getExtras());
        }
    }

    /**
     * Search-refresh half of the auto-easy-login pair. It only acts if the last known status is
     * DONE.
     */
    private void onSearchRefreshForAutoEasyLogin(VoidEvent voidEvent) {
        final Event event = (Event) searchResultStatusLive.getValue();
        if (event != null && ((SearchResultStatusState) event.getContent()).getStatus() == SearchResult.Status.DONE && !voidEvent.consume()) {
            autoEasyLoginNotification.setValue(new Event<>(new HomeAutoEasyLoginRepository.ShowSuccess(true, false, false)));
        }
    }

    /**
     * Handles a search without a keyword. The search is stored and the search home shown. The
     * keyboard opens only for a null search or the NORMAL intent mode. The selected-filter chip is
     * updated, and the DCO banner is loaded unless the flag disables it.
     */
    private void applySearchInfo(Search search) {
        searchInfoRepository.setSearchInfo(search);
        showSearchHome();
        boolean isNormalCase = search != null && search.getSearchIntentMode() == SearchIntentMode.NORMAL;
        if (search == null || isNormalCase) {
            imeStream.show();
        }
        searchRedesignEventStream.invoke(new Event(new SearchRedesignEvent.DisplaySelectedFilterBySearch(search)));
        boolean searchHomeDcoBannerEnabled = !CommonFeatureFlag.isSearchHomeBannerDisabled();
        if (searchHomeDcoBannerEnabled) {
            loadSearchHomeDcoBanner();
        }
    }

    /**
     * The use case builds the full Search from the keyword, filter and optional request id, then
     * loadSearch runs it.
     */
    private void loadAutoCompleteSearch(Keyword keyword, PreSelectedFilter preSelectedFilter, final String requestId) {
        loadSearch(useCaseProvider.getSearchInfoForAutoCompleteKeywordUseCase().invoke(keyword, preSelectedFilter, requestId));
    }

    /**
     * Fires on its own, without waiting for a DONE status, whenever the refresh event has not yet
     * been consumed.
     */
    private void onSimilarProductsRefreshForAutoEasyLogin(VoidEvent voidEvent) {
        if (voidEvent != null && !voidEvent.consume()) {
            autoEasyLoginNotification.setValue(new Event<>(new HomeAutoEasyLoginRepository.ShowSuccess(true, false, true)));
        }
    }

    /**
     * Emits the selected-filter display event before the search is applied.
     */
    private void loadSearchWithFilter(Search wrappedSearch, final String requestUrl, final boolean setFilterSearch) {
        searchRedesignEventStream.invoke(new Event(new SearchRedesignEvent.DisplaySelectedFilterBySearch(wrappedSearch)));
        applySearchWithFilter(wrappedSearch, requestUrl, setFilterSearch);
    }

    /**
     * The new search carries only the keyword and channel, so filters and ids from the current
     * search are not carried over.
     */
    private void onAutoCompleteKeywordClicked(final AutoCompleteEvent.AutoCompleteKeywordClicked event) {
        String keyword = event.getKeyword();
        String channel = event.getChannel();
        loadSearch(new Search.Builder()
                .setKeyword(keyword)
                .setChannel(channel)
                .build());
    }

    /**
     * Status half of the v2 pair. getContentIfNotHandled marks the request handled, so it is
     * reported once, and a null content is reported as false.
     */
    private void onStatusForAutoEasyLoginV2(Event event) {
        final Event<Boolean> requestEvent = autoEasyLoginRequest.getValue();
        if (requestEvent != null && ((SearchResultStatusState) event.getContent()).getStatus() == SearchResult.Status.DONE && !requestEvent.isHandled()) {
            Boolean consumed = requestEvent.getContentIfNotHandled();
            autoEasyLoginV2Notification.setValue(new Event<>(consumed != null && consumed));
        }
    }

    /**
     * Marks a search-tag filter as kept first, so that buildSearchFromKeyword keeps it with the
     * typed query. If no keyword and no hint exist, the builder shows a toast and returns null,
     * and loadSearch then does nothing. Hint-based searches are logged separately from typed ones,
     * and typed ones include the category's campaign id.
     */
    private void onSearchActionButtonClicked(String query) {
        keepFirstPreSelectedFilter();
        Search searchKeyword = buildSearchFromKeyword(query);
        if (searchKeyword != null &&
                StringUtil.isNotEmpty(searchKeyword.getKeyword())) {
            CategoryVO category = categoryFromSearch(searchKeyword);
            String campaignId = category == null ? null : category.getCampaignId();
            if (searchKeyword.isSearchedByHintKeyword()) {
                logHintKeywordSearchAction(searchKeyword.getKeyword());
            } else {
                trackingLogger.logUserSearchActionClicked(searchKeyword.getKeyword(), campaignId);
            }
        }
        loadSearch(searchKeyword);
    }

    /**
     * Request half of the v2 pair. It only acts if the last known status is DONE.
     */
    private void onAutoEasyLoginRequest(Event event) {
        final Event statusEvent = (Event) searchResultStatusLive.getValue();
        if (statusEvent != null && ((SearchResultStatusState) statusEvent.getContent()).getStatus() == SearchResult.Status.DONE && !event.isHandled()) {
            Boolean consumed = (Boolean) event.getContentIfNotHandled();
            autoEasyLoginV2Notification.setValue(new Event<>(consumed != null && consumed));
        }
    }

    /**
     * Only ProductVitaminEntity clicks count. The product image is added to the current keyword's
     * recent entry. A product with multi-tab data is remembered for a later FSP fetch. Otherwise,
     * if the model accepts it as the async entity, a find-similar event is emitted, and the widget
     * bottom sheet opens when the async request type is "showBottomSheet".
     */
    private void trackRecentlyViewedProduct(final ListItemEntity listItemEntity) {
        if (listItemEntity instanceof ProductVitaminEntity) {
            ProductVitaminEntity entity = (ProductVitaminEntity) listItemEntity;
            DisplayItemData itemData = new DisplayItemData(entity.getDisplayItem());
            recentKeywordProvider.getAddImageToRecentKeywordUseCase().invoke(searchInfoRepository.getKeyword(), itemData.getTagText(), "recentlyViewed");

            if (searchTabsUseCaseProvider.getGetMultiTabDataForProductUseCase().invoke(entity) != null) {
                MultiTabReferenceData tabData = searchTabsUseCaseProvider.getGetMultiTabDataForProductUseCase().invoke(entity);
                searchTabsUseCaseProvider.getRememberProductForFetchingFspUseCase().invoke(entity, tabData);
            } else if (searchResultModel.trySetAsyncEntity(listItemEntity)) {
                searchRedesignEventStream.invoke(new Event(new SearchRedesignEvent.OnFindSimilarProducts(itemData.getCategoryLabel())));
                if ("showBottomSheet".equals(searchResultModel.getAsyncRequestType(listItemEntity))) {
                    showWidgetBottomSheet();
                }
            }
        }
    }

    /**
     * Returning to the search box cancels any redirect, switches to before-search mode and hides
     * the adult prompt. A search-tag filter is kept for the next query. Otherwise the category box
     * is reset to a default state.
     */
    private void onSearchKeywordBoxClicked() {
        if (redirectKeywordInteractor != null) {
            redirectKeywordInteractor.cancelRequest();
        }
        searchResultModel.updateViewMode(SearchViewMode.BEFORE_SEARCH);
        adultImagePromptVisibility.postValue(false);
        Search searchInfo = searchInfoRepository.getSearchInfo();
        PreSelectedFilter preSelectedFilter = searchInfo != null ? searchInfo.getFirstPreSelectedFilter() : null;
        if (preSelectedFilter != null && searchTagTypeValidator.isSearchTagType(preSelectedFilter)) {
            preSelectedFilter.setKeep(true);
        } else {
            categoryBoxStream.invoke(new CategoryBoxViewState());
        }
    }

    /**
     * Forwards the request's content once. A request that was already handled is forwarded as an
     * Event holding null.
     */
    private void onFspHighlightRequest(Event<Boolean> event) {
        fspHighlightState.setValue(new Event<>(event.getContentIfNotHandled()));
    }

    /**
     * Three cases. With setFilterSearch, the request URL is stored and the search loaded. With an
     * empty filter query, the search is loaded as is. With a filter query, any shared preselected
     * filters are merged in, the search is stored, and the filter component is asked to load
     * scheme-supportable filters. No search is started here in that last case.
     */
    private void applySearchWithFilter(Search wrappedSearch, String requestUrl, boolean setFilterSearch) {
        searchResultModel.setPreGuidedSearch(wrappedSearch.getPreGuidedSearch());
        if (setFilterSearch) {
            searchResultModel.setRequestUrl(requestUrl);
            loadSearch(wrappedSearch);
        } else if (StringUtil.isEmpty(wrappedSearch.getFilterQuery())) {
            loadSearch(wrappedSearch);
        } else {
            List preSelectedFilterList = loadSharedPreselectedFilters(wrappedSearch);
            if (CollectionUtil.hasItems(preSelectedFilterList)) {
                Search newSearch = Search.Builder.from(wrappedSearch).addPreSelectedFilters(preSelectedFilterList).build();
                searchInfoRepository.setSearchInfo(newSearch);
            } else {
                searchInfoRepository.setSearchInfo(wrappedSearch);
            }
            searchRedesignEventStream.invoke(new Event(SearchRedesignEvent.LoadSchemeSupportableFilter.INSTANCE));
        }
    }

    /**
     * When the update is valid and removed an entity, that widget's impression is cancelled before
     * the view gets the update. The impression handler has to be attached in that case.
     */
    private void onSimilarProductsLoaded(final SimilarProductLocalUpdate similarProductLocalUpdate) {
        if (similarProductLocalUpdate.isValid() && similarProductLocalUpdate.getRemovedEntity() != null ) {
            impressionHandler.cancelWidgetImpression(similarProductLocalUpdate.getRemovedEntity());
        }
        similarProductUpdate.postValue(similarProductLocalUpdate);
    }

    /**
     * Missing data, widget id or URL makes this a no-op. The retry count defaults to 0 when
     * absent. Only the single widget id is targeted, together with the section and target ids.
     */
    private void sendFilterRequest(SendFilterRequestActionVO actionVO) {
        SendFilterRequestDataVO data = actionVO.getData();
        if (data == null) {
            return;
        }

        String widgetId = data.getWidgetId();
        String url = data.getUrl();
        int retryCount = data.getRetryCount() != null ? data.getRetryCount() : 0;
        String targetId = data.getTargetId();
        String sectionId = data.getSectionId();

        if (widgetId == null || url == null) {
            return;
        }

        List<String> targetIds = new ArrayList<>();
        targetIds.add(widgetId);
        useCaseProvider.getLoadPartialWidgetsUseCase()
                .invoke(new LoadPartialWidgetsUseCase.Params.Request(targetIds, url, retryCount, sectionId, targetId))
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(SearchRedesignViewModel::markFilterWidgetsPendingUpdate, crashlyticsWrapper::logException);
    }

    /**
     * The index the use case emits goes through onListPositionUpdated, so it is subject to
     * deferral like any other list update.
     */
    private void changeUWidgetStates(ChangeUWidgetStatesVO changeVO){
        useCaseProvider.getChangeUWidgetStatesUseCase()
                .invoke(changeVO)
                .o(getSchedulerProvider().ui())
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(this::onListPositionUpdated, crashlyticsWrapper::logException);
    }

    private static void onLoadSimilarProductsError(final Throwable error) {

    }

    /**
     * While deferral is on, the position overwrites any earlier pending one. Otherwise it is
     * emitted at once and the pending slot is cleared.
     */
    private void onListPositionUpdated(final Integer position) {
        final boolean isDeferListUpdateLocked = Boolean.TRUE.equals(deferListUpdate.getValue());
        if (isDeferListUpdateLocked) {
            pendingListPosition = position;
        } else {
            listPositionMediator.setValue(position);
            pendingListPosition = null;
        }
    }

    /**
     * ReloadWidget posts its index straight to the mediator when the index is not negative,
     * without going through the deferral check. Success posts the local update.
     * ShowShortcutSnackbar posts a "shortcut" snackbar unless the FSP was triggered from
     * "atcButton".
     */
    private void onFspShortcutResult(final ShowSimilarProductsWidgetVO actionVO,
                    final FspShortcutResult result) {
        if (result instanceof FspShortcutResult.ReloadWidget) {
            int index = ((FspShortcutResult.ReloadWidget) result).getIndex();
            if (index > -1) {
                listPositionMediator.postValue(index);
            }
        } else if (result instanceof FspShortcutResult.Success) {
            final SimilarProductLocalUpdate similarProductLocalUpdate = ((FspShortcutResult.Success) result).getSimilarProductLocalUpdate();
            similarProductUpdate.postValue(similarProductLocalUpdate);
        } else if (result instanceof FspShortcutResult.ShowShortcutSnackbar) {
            if ("atcButton".equals(actionVO.getFspTriggerSource())) {
                return;
            }
            getSnackBarBottomSheet.postValue(new Event<>("shortcut"));
        }
    }

    public LiveData getAddToCartState() {
        return addToCartState;
    }

    /**
     * Opens the detail page with no click log and no assigned slot.
     */
    public void openProductDetail(ClickedView clickedView,
                                  ProductVitaminEntity entity) {
        moveToDetailPage(clickedView, entity, false, false,null, null, null);
    }

    public MutableLiveData showOptionTableBottomSheet() {
        return showOptionTableBottomSheet;
    }

    public LiveData searchHomeViewState() {
        return searchHomeViewState;
    }

    public LiveData easyLoginSuccessNotification() {
        return easyLoginSuccessNotification;
    }

    public void logHintKeywordSearchAction(String keyword) {
        trackingLogger.logUserSearchActionClickedWithHintKeyword(keyword, "SearchHome");
    }

    public LiveData webviewBottomSheetAction() {
        return webviewBottomSheetAction;
    }

    /**
     * Applies the pending loyalty reload context for the given URI. When there is none, nothing
     * happens. Otherwise the UWidget extra params are stored on the model, the current keyword is
     * searched again and the refresh button state is reset.
     */
    public void applyWebRefreshParams(String requestUri) {
        Map<String, Object> uwidgetExtraParams = consumePendingLoyaltyReloadContext.invoke(requestUri);
        if (uwidgetExtraParams == null) {
            return;
        }
        searchResultModel.setUWidgetExtraParams(uwidgetExtraParams);
        loadSearch(buildSearchFromKeyword(searchInfoRepository.getKeyword()));
        getRefreshButtonChange.setValue(new RefreshButtonViewState());
    }

    public void updateTabVisibleItems(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        searchTabsUseCaseProvider.getUpdateTabNumVisibleItemsUseCase().invoke(firstVisibleItemPosition, lastVisibleItemPosition);
    }

    public LiveData cartOperationResult() {
        return cartOperationResult;
    }

    /**
     * The current filter key is written onto the action before the use case turns it into a router
     * event.
     */
    public void moveToProductDetailFromAction(MoveToProductDetailVO actionVO, LegoProductEntity legoProductEntity, SizeVO sizeVO) {
        actionVO.setFilterKey(buildFilterKey());
        CommonViewType viewType = this.useCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType();
        SearchRouterEvent event = useCaseProvider.getMoveToProductDetailUsingActionUseCase().invoke(actionVO, legoProductEntity, viewType, sizeVO);
        searchRouterStream.invoke(new Event(event));
    }

    /**
     * Logs the sort message with the current keyword, or "" without one, then stores the fetch-all
     * flag on the current search and reloads it. With no current search, loadSearch receives null
     * and does nothing.
     */
    public void setFetchAllResults(boolean fetchAllResults) {
        Search searchInfo = searchInfoRepository.getSearchInfo();
        String keyword = (searchInfo == null || searchInfo. getKeyword() == null) ? "" : searchInfo.getKeyword();

        if (CommonABTestMap.isFixConsolidatedFilterV4TC()) {
            searchResultModel.setConsolidatedFilter(true);
        }

        trackingLogger.sendSortMessage(fetchAllResults, keyword, filterRepository.getSortKey());
        if (searchInfo != null) {
            searchInfoRepository.setSearchInfo(Search.Builder.from(searchInfo).setFetchAllResultsChecked(fetchAllResults).build());
        }
        loadSearch(searchInfoRepository.getSearchInfo());
    }

    /**
     * Returns null when the search or its first preselected filter is missing.
     */
    public CategoryVO categoryFromSearch(Search search) {
        if (search == null) {
            return null;
        }
        PreSelectedFilter preSelectedFilters = search.getFirstPreSelectedFilter();
        if (preSelectedFilters == null) {
            return null;
        }
        return preSelectedFilters.getCategoryVO();
    }

    public void postRefreshButtonRequest() { refreshButtonRequest.setValue(new VoidEvent());}

    /**
     * Snapshot of the current view type and selected filter string.
     */
    public ClientSelections clientSelections() {
        return new ClientSelections(
                useCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType(),
                filterRepository.getSelectedFilterString());
    }

    /**
     * The entity is not used. Only the action is routed.
     */
    public void handleVitaminAction(ProductVitaminEntity entity, ActionVO actionVO) {
        searchRouterStream.invoke(new Event(new SearchRouterEvent.HandleAction(actionVO)));
    }

    public void postSearchRefreshRequest() { searchRefreshRequest.setValue(new VoidEvent());}

    public LiveData listPositionChange() { return listPositionMediator; }

    public void postAutoEasyLoginRequest(boolean showRefreshButton) { autoEasyLoginRequest.setValue(new Event<>(showRefreshButton)); }

    public LiveData comparisonSelectionAction() { return comparisonSelectionAction; }

    /**
     * Only FilterSearch events are handled. RESTORABLE_SEARCH pushes a snapshot of the current
     * state before loading, so restoreSearchStateSnapshot can return to it. Other search types are
     * ignored.
     */
    public void onSearchFilterEvent(SearchFilterEventBase searchFilterEvent) {
        if (searchFilterEvent instanceof SearchFilterUIEvent.FilterSearch) {
            final SearchFilterUIEvent.FilterSearch filterSearch = (SearchFilterUIEvent.FilterSearch) searchFilterEvent;
            switch (filterSearch.getSearchType()) {
                case LOAD_SEARCH:
                    final Search filterChangeSearch = filterSearch.getSearch();
                    loadSearch(filterChangeSearch);
                    break;
                case RESTORABLE_SEARCH:
                    final Search savedSearch = filterSearch.getSearch();
                    useCaseProvider.getPushSearchStateSnapshotUseCase().invoke();
                    loadSearch(savedSearch);
                    break;
                default:
                    break;
            }
        }
    }

    public void postFspHighlightRequest(boolean highlight) {fspHighlightRequest.setValue(new Event<>(highlight));}

    public LiveData fspHighlightState() { return fspHighlightState; }

    /**
     * On DONE, a pending redirect takes precedence over refreshing the search home. On LOADING the
     * search home is hidden.
     */
    public void onSearchStatusChanged(final SearchResult.Status status) {
        if (status == SearchResult.Status.DONE) {
            if (searchInfoRepository.shouldRedirect()) {
                final Search search = searchInfoRepository.getSearchInfo();
                loadRedirection(search);
            } else {
                refreshSearchHome();
            }
        } else if (status == SearchResult.Status.LOADING) {
            searchHomeViewState.setValue(SearchHomeViewState.Hidden.INSTANCE);
        }
    }
    public void updateSearchParam(String params) { searchResultModel.setSearchParam(params); }

    /**
     * Parses pipe-separated "KEY:v1,v2" pairs into "KEY-value" tokens. Example: "BRAND:a,
     * b|KEYWORD:tv|COLOR:" becomes ["BRAND-a", "BRAND-b"]: KEYWORD pairs, empty values and pairs
     * without a colon are skipped. Only the first colon splits, so later colons stay in the value.
     */
    public String[] parseFilterParams(String params) {
        if (StringExtentionsKt.isNullOrEmpty(params)) { return new String[0]; }

        List<String> filterList = new ArrayList<>();
        String[] pairs = params.split("\\|");

        for(String pair : pairs) {
            if (StringExtentionsKt.isNullOrEmpty(pair)) { continue; }
            String[] keyValue = pair.split(":", 2);
            if (keyValue.length != 2) { continue; }
            String key = keyValue[0].trim();
            String values = keyValue[1].trim();

            if (StringExtentionsKt.isNullOrEmpty(key) || StringExtentionsKt.isNullOrEmpty(values) || key.equals("KEYWORD")) {
                continue;
            }

            String[] valueArray = values.split(",");
            for (String value : valueArray) {
                String trimmedValue = value.trim();
                if (!StringExtentionsKt.isNullOrEmpty(trimmedValue)) { filterList.add(key + "-" + trimmedValue); }
            }
        }

        return filterList.toArray(new String[0]);
    }

    public void updateSearchResultParam(String params) { searchResultModel.setSearchResultParam(params); }

    /**
     * Joins the sort text and the selected filter key with "$" when both exist. Example: sort
     * "SALE" and filter "brand" give "SALE$brand", only a filter gives "brand", and neither gives
     * "".
     */
    public String buildFilterKey() {
        StringBuilder filterKeyBuilder = new StringBuilder();
        String sortText = searchResultModel.getSortKeyText();
        if (StringUtil.isNotEmpty(sortText)) {
            filterKeyBuilder.append(sortText);
        }
        String filterText = selectedFilterKey();
        if (StringUtil.isNotEmpty(filterText)) {
            if (filterKeyBuilder.length() > 0) {
                filterKeyBuilder.append("$");
            }
            filterKeyBuilder.append(filterText);
        }
        return filterKeyBuilder.toString();
    }

    /**
     * Turning this off releases a held list position through the mediator.
     */
    public void setDeferListUpdate(boolean deferListUpdate) {
        this.deferListUpdate.setValue(deferListUpdate);
    }

    public boolean isFilterQueryEmpty() {
        String filterQuery = searchResultModel.getFilterQuery();
        return filterQuery == null || filterQuery.isEmpty();
    }

    /**
     * Writes false only when deferral is on, so observers of deferListUpdate are not notified
     * again with an unchanged false.
     */
    public void clearDeferListUpdate() {
        if (Boolean.TRUE.equals(deferListUpdate.getValue())) {
            this.deferListUpdate.setValue(false);
        }
    }

    public LiveData imeEvent() { return imeEvent; }

    public void setOrganicLaunch(boolean isOrganicLaunch) {this.loggable.setIsOrganicLaunch(isOrganicLaunch); }

    /**
     * Returns the first non-empty KEYWORD value among the pipe-separated pairs, trimmed. Example:
     * "BRAND:a|KEYWORD: tv " returns "tv". Returns null when there is none.
     */
    public String extractKeywordFromFilters(String filterParams) {
        if (StringExtentionsKt.isNullOrEmpty(filterParams)) { return null; }

        String[] pairs = filterParams.split("\\|");
        for (String pair : pairs) {
            if (StringExtentionsKt.isNullOrEmpty(pair)) { continue; }

            final String[] keyValue = pair.split(":", 2);
            if (keyValue.length != 2) { continue; }

            final String key = keyValue[0].trim();
            final String value = keyValue[1].trim();
            if ("KEYWORD".equals(key) && !StringExtentionsKt.isNullOrEmpty(value)) { return value; }
        }

        return null;
    }

    public boolean hasUserOptedInForAdultContent() {
        return useCaseProvider.getHasUserOptedInForAdultContentUseCase().invoke();
    }

    public void setSearchLinkParam(String params) {
        searchResultModel.setSearchLinkParam(params);
    }

    @Override
    public MutableLiveData getKeywordRankingCollapseAction() { return getKeywordRankingCollapseAction; }

    public void incrementSimilarExpandedButton() {
        similarExpandableButtonRepository.incrementSimilarExpandedButtonCount();
    }

    /**
     * Wraps the plain text in a new TextAttributeVO and stores it as the model's hint keyword.
     */
    public void setSearchBarHintText(final String hintText) {
        final TextAttributeVO vo = new TextAttributeVO();
        vo.setText(hintText);
        getSearchResultModel().setSearchBarHintKeyword(vo);
    }

    public String searchRequestParams() { return searchResultModel.getRequestUrl(); }

    public void subscribeCartOperation(ProductUnitGetCartOperationResultUseCase useCase) {
        useCase.invoke().to(AutoDispose.autoDisposable(scope())).subscribe(
                this::postCartOperationResult, crashlyticsWrapper::logException);
    }

    public void setSearchBarText(final String inputText) {
        getSearchResultModel().setSearchBarText(inputText);
    }

    /**
     * Builds a fresh search from typed text. An empty keyword falls back to the hint, and with no
     * hint a toast is shown and null returned. The autocomplete type is kept only if the keyword
     * equals the last autocompleted keyword. The first preselected filter is dropped when a
     * keyword already exists, unless it is a kept search tag. Source types come from the latest
     * search.
     */
    public Search buildSearchFromKeyword(String keyword) {
        boolean isByHintKeyword = false;
        if (StringUtil.isEmpty(keyword)) {
            final TextAttributeVO hintKeywordVO = getSearchResultModel().getSearchBarHintKeyword();

            if (hintKeywordVO == null || !StringUtil.isNotEmpty(hintKeywordVO.getText())) {
                toastStream.invoke(new Event(stringResources.getMsgSearchText04()));
                return null;
            }
            isByHintKeyword = true;
            keyword = hintKeywordVO.getText();
        }
        Search latestSearch = searchInfoRepository.getSearchInfo();
        PreSelectedFilter preSelectedFilter = latestSearch != null ? latestSearch.getFirstPreSelectedFilter() : null;
        AutoComplete.Type autoCompletType = keyword.equals(autoCompleteRepository.getAutoCompletedKeyword()) ? autoCompleteRepository.getAutoCompletedKeywordType() : null;

        if (StringUtil.isNotEmpty(searchInfoRepository.getKeyword()) && !isKeptSearchTag(preSelectedFilter)) {
            preSelectedFilter = null;
        }

        String channel;
        // Hint searches use channel "hint" when the unfinished-intent feature is on and
        // "recommended" when it is off. Typed searches use "user".
        if (CommonFeatures.isUnfinishedIntentQueryEnabled()) {
            channel = isByHintKeyword ? "hint" : "user";
        } else {
            channel = isByHintKeyword ? "recommended" : "user";
        }
        // Searching with the default hint keyword always forces the channel to "hint". For
        // example, with the feature off, an empty box whose hint equals the default hint searches
        // with "hint", not "recommended".
        if (isByHintKeyword && StringUtil.isEqual(keyword, getSearchResultModel().getDefaultHintKeyword())) {
            channel = "hint";
        }
        String sourceType = latestSearch != null ? latestSearch.getSourceType() : null;
        String subSourceType = latestSearch != null ? latestSearch.getSubSourceType() : null;
        Search.Builder searchBuilder = new Search.Builder()
                .setKeyword(keyword)
                .setAutoCompleteType(autoCompletType)
                .setFilterResetType(FilterResetType.CLEAR_ALL)
                .addPreSelectedFilter(preSelectedFilter)
                .setChannel(channel)
                .setSourceType(sourceType)
                .setSubSourceType(subSourceType)
                .setSearchedByHintKeyword(isByHintKeyword)
                .setResultType("default");
        searchBuilder.setProductIds(FeatureControl.runFeature(
                CommonFeatureControl.FIX_DO_NOT_SHOW_KEEP_SHOPPING_WIDGET_WITH_OTHER_KEYWORD.getFeatureId(),
                () -> noProductIdsForKeyword(),
                searchInfoRepository::getProductIds));
        searchBuilder.setWidgetId(FeatureControl.runFeature(
                CommonFeatureControl.FIX_DO_NOT_SHOW_KEEP_SHOPPING_WIDGET_WITH_OTHER_KEYWORD.getFeatureId(),
                () -> noWidgetIdForKeyword(),
                searchInfoRepository::getWidgetId
        ));
        return searchBuilder.build();
    }

    public SearchContract.Loggable loggable() { return loggable; }

    public SearchResultModel getSearchResultModel() { return searchResultModel; }

    /**
     * Only list items and product-unit UWidgets are logged. The model's max viewed index keeps the
     * larger value: with a max of 7, impressions at 5 leave 7 and at 9 raise it to 9.
     */
    public void logListItemImpression(CommonListEntity commonListEntity, int index) {
        if (commonListEntity instanceof ListItemEntity) {
            trackingLogger.logListItemImpression((ListItemEntity) commonListEntity, index, searchResultModel.getSearchId(), searchResultModel.getKeyword());
            this.searchResultModel.setMaxViewedIndex(index <= searchResultModel.getMaxViewedIndex() ? searchResultModel.getMaxViewedIndex() : index);
        } else if (commonListEntity instanceof UWidgetEntity) {
            final UWidgetEntity uWidgetEntity = (UWidgetEntity) commonListEntity;
            if (UWidgetEntityForProductUnitExtension.isProductUnitEntity(uWidgetEntity)) {
                LegoProductEntity entity = SearchLegoProductEntityConvertorUtil.toLegoProductEntity(uWidgetEntity);
                trackingLogger.logListItemImpression(entity, index, searchResultModel.getSearchId(), searchResultModel.getKeyword());
                this.searchResultModel.setMaxViewedIndex(index <= searchResultModel.getMaxViewedIndex() ? searchResultModel.getMaxViewedIndex() : index);
            }
        }
    }

    /**
     * Reads the theme from the model's theme info, which must not be null.
     */
    public boolean isNonRluxTheme() {
        return this.searchResultModel.getThemeInfo().getTheme() != Theme.RLUX;
    }

    public LiveData openBottomSheetAction() {
        return openBottomSheetAction;
    }

    public void checkAdultImagePrompt() {
        if (!shouldSkipAdultImagePrompt()) {
            showAdultImagePrompt();
        }
    }

    /**
     * An option table URL exists only when the sheet content's data is
     * BottomSheetRemoteContentDataVO. Without a URL, adding to cart happens directly with click
     * logs. With a URL, the table is loaded and onOptionTableLoaded or onOptionTableError decides
     * what to show.
     */
    public void openOptionTableBottomSheet(final OptionTableBottomSheetVO optionTableBottomSheet,
                                           final LoggingVO clickLogging,
                                           final Either entity,
                                           final ActionVO actionVO,
                                           final LegoProductEntity productEntity) {
        String optionTableUrl = null;
        if (optionTableBottomSheet.getContent() != null && optionTableBottomSheet.getContent().getData() instanceof BottomSheetRemoteContentDataVO) {
            optionTableUrl = ((BottomSheetRemoteContentDataVO) optionTableBottomSheet.getContent().getData()).getUrl();
        }
        if (optionTableUrl == null) {
            addToCartState.setValue(new Event<>(new AddToCartState(entity, actionVO, productEntity)));
            ComponentLogFacade.sendClickLogs(clickLogging);
            return;
        }

        useCaseProvider.getGetOptionTableUseCase()
                .invoke(new GetOptionTableUseCase.GetOptionTableRequest(optionTableUrl))
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe((response) -> onOptionTableLoaded(optionTableBottomSheet, entity, actionVO, productEntity, clickLogging, response),
                        (error) -> onOptionTableError(entity, actionVO, productEntity, clickLogging, error)
                );
    }

    /**
     * Refreshes similar products on three paths: the multi-tab fetch, the wish bottom sheet
     * (deduplicated by URL) and the list-level similar products load, whose update goes to
     * onSimilarProductsLoaded.
     */
    public void loadSimilarProducts() {
        searchTabsUseCaseProvider.getFetchMultiTabSimilarProductsUseCase().invoke();
        loadWishSimilarProductsBottomSheet();
        useCaseProvider.getLoadSimilarProductsUseCase().invoke(null, null, null)
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(this::onSimilarProductsLoaded, SearchRedesignViewModel::onLoadSimilarProductsError);
    }

    public LiveData progressBarEvent() {
        return progressBarLiveData;
    }

    /**
     * A theme value set on the model wins. Otherwise the current search's first preselected filter
     * decides, and its absence means false.
     */
    public boolean isRluxTheme() {
        Boolean RLUXTheme = searchResultModel.isRLUXTheme();
        if (RLUXTheme != null) {
            return RLUXTheme;
        }

        boolean isRluxSearch = false;
        Search search = searchInfoRepository.getSearchInfo();
        if (search != null) {
            ISearchThemeOnFilter filter = searchInfoRepository.getSearchInfo().getFirstPreSelectedFilter();
            isRluxSearch = filter != null && Boolean.TRUE.equals(filter.isRLUXTheme());
        }
        return isRluxSearch;
    }

    /**
     * Each result variant is handled in onFspShortcutResult, and errors go to an empty handler.
     */
    public void loadFspWithShortcut(final ShowSimilarProductsWidgetVO actionVO, final LegoProductEntity legoProductEntity) {
        useCaseProvider.getLoadFSPWithShortcutUseCase()
                .invoke(actionVO, legoProductEntity)
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe((response) -> onFspShortcutResult(actionVO, response),
                    (error) -> onLoadFspWithShortcutError(error));
    }

    public RecentKeywordUseCaseProvider recentKeywordUseCaseProvider() { return recentKeywordProvider; }

    /**
     * Same rule as isRluxTheme, but for the given search instead of the stored one.
     */
    public boolean isRluxSearch(Search search) {
        Boolean RLUXTheme = searchResultModel.isRLUXTheme();
        if (RLUXTheme != null) {
            return RLUXTheme;
        }

        boolean isRluxSearch = false;
        if (search != null) {
            ISearchThemeOnFilter filter = search.getFirstPreSelectedFilter();
            isRluxSearch = filter != null && Boolean.TRUE.equals(filter.isRLUXTheme());
        }
        return isRluxSearch;
    }

    public void postWebviewBottomSheet(OpenBottomSheetWebviewDataVO data) {
        webviewBottomSheetAction.setValue(new Event<>(data));
    }

    /**
     * True only when the result info, its request URIs and the recently-viewed URL are all
     * present.
     */
    public boolean hasRecentlyViewedUrl() {
        return searchResultModel.getSearchResultInfo() != null &&
                searchResultModel.getSearchResultInfo().getRequestUris() != null &&
                searchResultModel.getSearchResultInfo().getRequestUris().getRecentlyViewedUrl() != null;
    }

    public void onCreateLogging() {
        loggable().logOnCreate();
    }

    /**
     * Marks the autocomplete recent keyword as inactive, shows the search home with the initial
     * filter and category from initialFilterAndCategory, then switches the model to before-search
     * mode.
     */
    public void showSearchHomeView(String autoCompletedKeyword) {
        autoCompleteRepository.setAutocompleteRecentKeywordActive(false);
        final Pair preSelectedFilterAndCategoryIdPair = initialFilterAndCategory();
        searchHomeViewState.setValue(new SearchHomeViewState.Visible((PreSelectedFilter) preSelectedFilterAndCategoryIdPair.getFirst(), (String) preSelectedFilterAndCategoryIdPair.getSecond(), autoCompletedKeyword));
        searchResultModel.updateViewMode(SearchViewMode.BEFORE_SEARCH);
    }

    public LiveData searchBarHintKeyword() { return searchBarHintKeyword; }

    public boolean hasSearchStateSnapshots() {
        return !searchResultModel.getSearchStateSnapshots().isEmpty();
    }

    /**
     * The page number is sent twice: as a string view index and as the raw page value. The view
     * type is sent both as its enum name and as the list/grid logging name.
     */
    public void logProductClick(ListItemEntity productEntity) {
        String vitaminViewIndex = String.valueOf(searchResultModel.getPageNo());
        String filterText = filterRepository.getSelectedFilterString();
        CommonViewType viewType = this.useCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType();
        String viewTypeName = viewType != null ? viewType.name() : null;
        String vitaminViewType = viewTypeLoggingName();
        useCaseProvider.getProductClickTrackingUseCase().invoke(
                productEntity, searchInfoRepository.getKeyword(), vitaminViewIndex, filterText,
                searchResultModel.getPageNo(), searchInfoRepository.getCampaignId(),
                searchResultModel.getResultCount(),
                viewTypeName,
                searchResultModel.getResultVersion(), vitaminViewType
        );
    }

    public void postRdsBottomSheet(ShowRdsBottomSheetWithRemoteEntityListVO entityVO, LegoProductEntity entity) {
        rdsBottomSheetAction.setValue(new Event<>(new Pair<>(entityVO, entity)));
    }

    public Search currentSearchInfo() {
        return searchInfoRepository.getSearchInfo();
    }

    /**
     * Same context as logProductClick, bundled into RequestParams together with the caller's extra
     * params, but without the list/grid logging name.
     */
    public void logProductClickWithParams(ListItemEntity productEntity, Map params) {
        String vitaminViewIndex = String.valueOf(searchResultModel.getPageNo());
        String filterText = filterRepository.getSelectedFilterString();
        CommonViewType viewType = this.useCaseProvider.getCurrentViewTypeUseCase().getCurrentViewType();
        ProductClickTrackingUseCase.RequestParams interfaceParams = new ProductClickTrackingUseCase.RequestParams(
                searchInfoRepository.getKeyword(), vitaminViewIndex, filterText,
                searchResultModel.getPageNo(), searchInfoRepository.getCampaignId(),
                searchResultModel.getResultCount(),
                viewType != null ? viewType.name() : null,
                searchResultModel.getResultVersion(), params
        );
        useCaseProvider.getProductClickTrackingUseCase().invoke(productEntity, interfaceParams);
    }

    /**
     * Unlike the wish bottom sheet, this path does not deduplicate by URL. An empty deal list
     * shows the shortcut snackbar instead. Nothing happens when the link has no URL.
     */
    public void loadSimilarProductsFromLink(final ProductVitaminEntity productEntity, final LinkUrlVO linkUrlVO) {
        final String url = linkUrlVO.getUrl();
        if (url != null) {

            useCaseProvider.getWishFindSimilarProductsUseCase().invoke(url)
                    .to(AutoDispose.autoDisposable(scope()))
                    .subscribe(new SingleUseCase.Observer<DealListVO>() {
                        @Override
                        public void onSuccess(final DealListVO response) {
                            super.onSuccess(response);

                            if (!response.getDealList().isEmpty()) {
                                showBottomSheetWish(response.getDealList(), null);

                            } else {
                                postShortcutSnackbar();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            crashlyticsWrapper.logException(e);
                        }
                    });
        }
    }


    /**
     * Needs an attached filter controller. It does nothing when the controller has no selected
     * filters and the parsed params are empty. A KEYWORD pair replaces the keyword. The updated
     * search is stored before the controller receives the new filter tokens.
     */
    @Override
    public void applyFilterFromWeb(final String filterParams, final String subChannel, final String subSourceType) {
        if (filterViewController == null) { return; }

        final String[] filterArrays = parseFilterParams(filterParams);
        if (!filterViewController.hasSelectedFilters() && ArrayUtil.isArrayEmpty(filterArrays)) { return; }

        final Search currentSearch = searchInfoRepository.getSearchInfo();
        final Search.Builder searchBuilder = currentSearch != null
                ? Search.Builder.from(currentSearch)
                : new Search.Builder();

        final String keywordValue = extractKeywordFromFilters(filterParams);
        if (keywordValue != null) { searchBuilder.setKeyword(keywordValue); }
        searchBuilder.setShowBuyingGuideSnackBar(Boolean.TRUE);
        if (!StringExtentionsKt.isNullOrEmpty(subChannel)) { searchBuilder.setSubChannel(subChannel); }
        if (!StringExtentionsKt.isNullOrEmpty(subSourceType)) { searchBuilder.setSubSourceType(subSourceType); }
        final Search newSearch = searchBuilder.build();
        searchInfoRepository.setSearchInfo(newSearch);
        filterViewController.setFilters(filterArrays);
    }

    /**
     * The condition function is passed to the tracking logger together with the entities.
     */
    public void postLayoutEvent(List entities, Function0 conditionalFunction) {
        trackingLogger.queuePendingEvents(entities, conditionalFunction);
    }

    public void postShortcutSnackbar(){
        getSnackBarBottomSheet.setValue(new Event<>(""));
    }

    public LiveData searchResultStatus() {
        return searchResultStatusLive;
    }

    /**
     * Priority on resume: a false-ad-risk user reloads the current search and consumes that flag.
     * Otherwise a raised refreshSearchPage retries the search and is reset by the toggle.
     * Otherwise non-RLUX searches refresh their similar products.
     */
    public void refreshOnResume() {

        if (memberManager.isFalseAdRiskUser()) {
            loadSearch(searchInfoRepository.getSearchInfo());
            memberManager.consumeFalseAdRiskFlag();
            return;
        }
        if (refreshSearchPage) {
            retrySearch();
            refreshSearchPage ^= true;
        } else if(!isRluxSearch(searchInfoRepository.getSearchInfo())) {
            loadSimilarProducts();
        }
    }

    /**
     * Six action types are handled here directly, by the two handleAction overloads. Everything
     * else is answered by the lego action feature.
     */
    public boolean canHandleAction(final ActionVO action) {
        if (action instanceof LoadWidgetEntitiesAsyncActionVO) {
            return true;
        }
        if (action instanceof UpdateUWidgetWithRemoteDataActionVO) {
            return true;
        }
        if (action instanceof OpenAIChatBottomSheetActionVO) {
            return true;
        }
        if (action instanceof ChangeUWidgetStatesActionVO) {
            return true;
        }
        if (action instanceof ToggleComparisonSelectionActionVO) {
            return true;
        }
        if (action instanceof SendFilterRequestActionVO) {
            return true;
        }

        return legoActionHandlingFeature.canHandleAction(action);
    }

    /**
     * The button is shown once the last visible position is 5 or more: position 4 hides it and 5
     * shows it.
     */
    @Override
    public void checkGoToTopButtonVisibility(final int lastVisibleItemPosition) {
        final boolean isTopButtonVisible = lastVisibleItemPosition > 4;
        getTopButtonVisibilityChange.setValue(isTopButtonVisible);
    }

    /**
     * Unsubscribes from web events only when getEventStoreId has stored an id on the model.
     */
    @Override
    public void clearEventStoreId() {
        if (searchResultModel.getWebEventId() != null) {
            webEventStore.unsubscribeAllWebEvents(searchResultModel.getWebEventId());
        }
    }

    @Override
    public void clickBannerEntity(final BannerEntity bannerEntity) {
        useCaseProvider.getMoveToBannerPageUseCase().invoke(bannerEntity);
    }

    @Override
    public void clickBrandShopBanner(final BrandShopBannerEntity brandShopBannerEntity,
                                     final int position) {
        searchRouterStream.invoke(new Event(new SearchRouterEvent.MoveWithScheme(brandShopBannerEntity.getUrl(), null)));
    }

    /**
     * Logs the click before routing to the categories page.
     */
    @Override
    public void clickCategoryLink(final LinkVO linkVO,
                                  final int position) {
        trackingLogger.logCategoryClick(linkVO);
        searchRouterStream.invoke(new Event(new SearchRouterEvent.MoveToCategoriesPage(linkVO)));
    }

    /**
     * The keyword-rank search keeps the repository's initial filter, and the chip display is
     * updated before loading.
     */
    public void clickKeywordRankingLink(LinkVO linkVO) {
        PreSelectedFilter preSelectedFilter = searchInfoRepository.getInitialSelectedFilter();
        Search newSearch = useCaseProvider.getSearchFromKeywordRankUseCase().invoke(linkVO, preSelectedFilter);
        displaySelectedFilter(preSelectedFilter);
        loadSearch(newSearch);
    }

    @Override
    public void clickMoveToMobileWebButton() {
        searchRouterStream.invoke(new Event(SearchRouterEvent.MoveToCoupangMobileWeb.INSTANCE));
    }

    @Override
    public void clickMoveToTopButton() {
        searchResultViewModel().onMoveToTopButtonClicked();
    }

    /**
     * Logs the no-hit click with the result's extended type and keywords, then routes to a search
     * URL built with the current channel and clears the contribution. The search result info must
     * not be null here.
     */
    @Override
    public void clickNoHitViewKeyword(final String keyword) {
        Search searchInfo = searchInfoRepository.getSearchInfo();
        String channel = searchInfo != null ? searchInfo.getChannel() : null;
        noHitLogger.logClickNoHitViewKeyword(keyword,
                searchResultModel.getSearchResultInfo().getExtendedType(),
                searchResultModel.getKeyword(),
                searchResultModel.getSearchResultInfo().getExtendedKeywords(),
                channel);
        String scheme = searchInfo != null ? searchInfo.getChannel() : null;
        searchRouterStream.invoke(new Event(new SearchRouterEvent.MoveWithScheme(SchemeUtil.buildSearchUrl(keyword, scheme), null)));
        contributionActionStream.clearContribution();
    }

    /**
     * Logs the reset, then resets every filter group except sort in place, clears vehicle data and
     * searches the same keyword with channel "filter" and CLEAR_ALL. Product and widget ids are
     * kept.
     */
    @Override
    public void clickNoResultFilterResetButton() {
        final FilterData filterData = filterRepository.getFilterData();
        trackingLogger.logEmptyResultsResetFilterClick(
                searchInfoRepository.getKeyword(),
                filterRepository.getSelectedFilterList(filterData));
        FilterUtils.resetGroupsExcept(filterData != null ? filterData.getFilterGroupList() : null, FilterValueType.SORT_KEY);
        final Search search = new Search.Builder()
                .setKeyword(searchInfoRepository.getKeyword())
                .setChannel("filter")
                .setFilterResetType(FilterResetType.CLEAR_ALL)
                .setProductIds(searchInfoRepository.getProductIds())
                .setWidgetId(searchInfoRepository.getWidgetId())
                .build();
        useCaseProvider.getClearVehicleDataUseCase().invoke();
        loadSearch(search);
    }

    /**
     * Runs the stored search directly through executeSearch, skipping the redirect path, and hides
     * the refresh button.
     */
    @Override
    public void clickRefreshButton() {
        startLoadSearch();
        getRefreshButtonChange.setValue(new RefreshButtonViewState(false));
    }

    /**
     * Goes through loadSearch, so a changed or redirect-type keyword can still take the redirect
     * path.
     */
    @Override
    public void clickRequestRetryButton() {
        loadSearch(searchInfoRepository.getSearchInfo());
    }

    /**
     * A ListItemEntity opens its detail page as an assigned slot without a click log. Hot, recent
     * and recommended keywords each set their channel and log their click, and recent and
     * recommended ones may attach a preselected filter. With another value type the keyword stays
     * null, so the display event still fires but loadSearch does nothing.
     */
    @Override
    public void clickSearchHomeViewListItem(final SearchHomeSection.ChildItemWrapper wrapper, final ClickedView view, final int position) {
        final Object obj = wrapper.getValue();
        if (obj instanceof ListItemEntity) {
            moveToDetailPage(view, obj, false, true, null, null, null);
        } else {
            final String location = wrapper.getKey();
            String keyword = null;
            AutoComplete.Type autoCompletType = null;
            PreSelectedFilter preSelectedFilter = null;
            String channel = null;
            if (obj instanceof HotKeywordListVO) {
                final HotKeywordListVO vo = (HotKeywordListVO) obj;
                keyword = vo.getKeyword();
                autoCompletType = vo.getType();
                final String categoryType = vo.getCategoryType();
                trackingLogger.logHotKeywordClicked(keyword, position, location, categoryType);
                channel = "hot";
            } else if (obj instanceof RecentKeywordWithCategoryVO) {
                final RecentKeywordWithCategoryVO vo = (RecentKeywordWithCategoryVO) obj;
                keyword = vo.getKeyword();
                autoCompletType = vo.getType();
                // A recent keyword becomes a filtered search only when it has both a filter value
                // and a category title. A search option is added when a search type exists.
                if (StringUtil.isNotEmpty(vo.getFilterValue())
                        && StringUtil.isNotEmpty(vo.getCategoryTitle())) {
                    preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.RECENT_KEYWORD);
                    preSelectedFilter.setFilter(RecentKeywordUtil.toFilterVO(vo));
                    preSelectedFilter.setNewFilter(RecentKeywordUtil.toFilter(vo));
                    preSelectedFilter.setValueType(vo.getValueType());
                    preSelectedFilter.setCategoryId(vo.getCategoryId());
                    preSelectedFilter.setCategory(vo.getCategoryVO());
                    if (vo.getSearchType() != null) {
                        SearchOption searchOption = new SearchOption();
                        searchOption.setType(vo.getSearchType());
                        searchOption.setColor(vo.getSearchColor());
                        preSelectedFilter.setSearchOption(searchOption);
                    }
                }
                trackingLogger.logRecentKeywordClicked(vo, position, KeywordAreaType.RC_SCROLL, location);
                channel = "recent";
            } else if (obj instanceof RecommendedKeywordListVO) {
                final RecommendedKeywordListVO vo = (RecommendedKeywordListVO) obj;
                keyword = vo.getKeyword();
                autoCompletType = vo.getType();
                if (vo.getCategory() != null) {
                    preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.RECOMMENDED);
                    preSelectedFilter.setCategory(vo.getCategory());
                }
                trackingLogger.onHandleByPassLogAsType("click", vo.getLogging());
                channel = "recommended";
            }
            Search.Builder builder = new Search.Builder()
                    .setKeyword(keyword)
                    .setAutoCompleteType(autoCompletType)
                    .setFilterResetType(FilterResetType.CLEAR_ALL)
                    .setChannel(channel)
                    .addPreSelectedFilter(preSelectedFilter)
                    .setResultType("default");
            Search search = builder
                    .setProductIds(FeatureControl.runFeature(
                            CommonFeatureControl.FIX_DO_NOT_SHOW_KEEP_SHOPPING_WIDGET_WITH_OTHER_KEYWORD.getFeatureId(),
                            () -> noProductIdsForHomeItem(),
                            searchInfoRepository::getProductIds))
                    .setWidgetId(FeatureControl.runFeature(CommonFeatureControl.FIX_DO_NOT_SHOW_KEEP_SHOPPING_WIDGET_WITH_OTHER_KEYWORD.getFeatureId(),
                            () -> noWidgetIdForHomeItem(),
                            searchInfoRepository::getWidgetId
                    )).build();
            // Filters that come from the search bar chip use the DisplaySelectedFilter event. All
            // others, including null, use the preselected-filter variant.
            if (preSelectedFilter != null && preSelectedFilter.isFromSearchbarChip()) {
                searchRedesignEventStream.invoke(new Event(new SearchRedesignEvent.DisplaySelectedFilter(preSelectedFilter)));
            } else {
                searchRedesignEventStream.invoke(new Event(new SearchRedesignEvent.DisplaySelectedFilterByPreselectedFilter(preSelectedFilter)));
            }
            loadSearch(search);
        }
    }

    public SearchResultViewModelContract searchResultViewModel() {
        return searchResultViewModel;
    }

    /**
     * Ignores a null link or one without a request URI.
     */
    public void moveToLinkRequestUri(LinkVO linkVO){
        if(linkVO != null && !StringUtil.isEmpty(linkVO.getRequestUri())){
            searchRouterStream.invoke(new Event(new SearchRouterEvent.MoveWithScheme(linkVO.getRequestUri(), null)));
        }
    }

    @Override
    public MutableLiveData startTrackingInteraction() { return startTrackingInteraction; }

    /**
     * The filter is shown only when it is a valid fresh-category filter and the chip A/B test is
     * on. Otherwise null is sent, which the display event receives as no filter.
     */
    public void displaySelectedFilter(PreSelectedFilter filter) {
        boolean advancedSearchFreshChipEnable = filter != null && filter.isValidFreshCategoryFilter() && CommonABTest.isChipCategoryFreshSearchEnabled();
        if (filter != null && filter.isFromSearchbarChip()) {
            searchRedesignEventStream.invoke(
                    new Event(
                            new SearchRedesignEvent.DisplaySelectedFilter(advancedSearchFreshChipEnable ? filter : null)));
        } else {
            searchRedesignEventStream.invoke(
                    new Event(
                            new SearchRedesignEvent.DisplaySelectedFilterByPreselectedFilter(advancedSearchFreshChipEnable ? filter : null)));
        }
    }

    /**
     * With the priority A/B test on, refreshByWebEventPriority is used instead. Otherwise events
     * are scanned in order and the first refresh event triggers a reload and stops the scan.
     * Example: [REFRESH_OPTIONAL, REFRESH] shows the button and then reloads and resets it;
     * [REFRESH, REFRESH_OPTIONAL] only reloads.
     */
    @Override
    public void doRefreshByWebEvent() {
        if (SearchABTest.isAddPriorityForWebEvent()) {
            refreshByWebEventPriority();
            return;
        }
        final IWebEventId id = searchResultModel.getWebEventId();
        if (id == null) {
            return;
        }

        for (WebEvent webEvent : webEventStore.getWebEventList(id)) {
            final String eventName = webEvent.getEventName();
            if (LoyaltyWebEventType.LOYALTY_REFRESH.getValue().equals(eventName) ||
                    CarrotWebEventType.CARROT_REGISTRATION_SUCCESS.getValue().equals(eventName)) {
                loadSearch(buildSearchFromKeyword(searchInfoRepository.getKeyword()));
                getRefreshButtonChange.setValue(new RefreshButtonViewState());
                break;
            }
            if (LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getValue().equals(eventName)) {
                getRefreshButtonChange.setValue(new RefreshButtonViewState(true, refreshButtonText()));
                trackingLogger.logRefreshButtonImpression();
            }
        }
    }

    @Override
    public void doSearchTabImpressionLogging() { loggable.logSearchTabImpression(); }


    public LiveData searchHomeEvent() {
        return searchHomeEvent;
    }

    public LiveData tabData() {
        return tabData;
    }

    /**
     * Each call wraps the use case's stream in a new LiveData, unlike the fields that are
     * converted once in the constructor.
     */
    public LiveData observeCommonListChanges() {
        return LiveDataReactiveStreamsKt.toLiveData(useCaseProvider.getObserveCommonListUseCase().invoke().e0(1L));
    }


    /**
     * Drops the references to view-side helpers. The attach methods must be called again before
     * the views are reused.
     */
    public void detachViews() {
        loggable.setImpressionHandler(null);
        redirectKeywordInteractor = null;
        impressionHandler = null;
        filterViewController = null;
    }

    public LiveData fspRefresh() {
        return fspRefresh;
    }

    public LiveData engModeState() {
        return engModeUseCase.invoke();
    }

    /**
     * A negative hidden position means no sort badge applies. The badge is only updated when the
     * hidden state flips. Example: with hidden position 3, index 4 shows the SORT_HIDDEN badge,
     * and going back to 2 restores the model's sort badge.
     */
    public void updateSortHiddenBadge(int firstVisibleItemIndex) {
        if (searchResultModel.getSortHiddenPosition() < 0) {
            return;
        }
        final boolean isHiddenSortText = firstVisibleItemIndex > searchResultModel.getSortHiddenPosition();

        if (sortHiddenBadgeShown == isHiddenSortText) {
            return;
        }

        sortHiddenBadgeShown = isHiddenSortText;

        BadgeVO badgeVO;
        if (isHiddenSortText) {
            badgeVO = new BadgeVO();
            badgeVO.setText(searchResultModel.getSortHiddenText());
            badgeVO.setType("SORT_HIDDEN");
        } else {
            badgeVO = searchResultModel.getSortBadge();
        }

        if (filterViewController != null) {
            filterViewController.updateFilterBadge(badgeVO);
        }
    }

    public void setAutocompleteRecentKeywordActive(boolean active) {
        autoCompleteRepository.setAutocompleteRecentKeywordActive(active);
    }

    public void updateTabScrollPosition(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        searchTabsUseCaseProvider.getUpdateTabScrollPositionUseCase().invoke(firstVisibleItemPosition, lastVisibleItemPosition);
    }

    public LiveData directPurchaseAction() { return directPurchaseAction; }

    /**
     * This overload handles no actions and returns false.
     */
    @Override
    public boolean handleAction(final UWidgetActionDataProvider menuProvider, final ActionVO action) {
        return false;
    }

    /**
     * An empty accept URL does nothing. Accepting the policy retries the stored search on success,
     * and failure leaves the screen as is.
     */
    @Override
    public void handleAdultVerificationComplete(final StaticPolicyVO staticPolicy) {

        final String url = staticPolicy.getAcceptUrl();
        if (StringUtil.isEmpty(url)) {
            return;
        }
        memberManager.acceptPolicy(url, new AcceptPolicyCallback() {
            @Override
            public void onSuccess() {
                retrySearch();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Product-unit UWidgets are converted to lego product entities first, so they count as
     * products too. For adult products the prompt is shown unless shouldSkipAdultImagePrompt rules
     * it out.
     */
    @Override
    public void handleItemBindEvent(CommonListEntity commonListEntity) {
        if (commonListEntity instanceof UWidgetEntity) {
            final UWidgetEntity uWidgetEntity = (UWidgetEntity) commonListEntity;
            if (UWidgetEntityForProductUnitExtension.isProductUnitEntity(uWidgetEntity)) {
                commonListEntity = SearchLegoProductEntityConvertorUtil.toLegoProductEntity(uWidgetEntity);
            }
        }

        if (!(commonListEntity instanceof ProductVitaminEntity)) {
            return;
        }
        if (shouldSkipAdultImagePrompt()) {
            return;
        }
        if (isAdultProduct((ProductVitaminEntity) commonListEntity)) {
            showAdultImagePrompt();
        }
    }

    /**
     * For non-lego entities, the passed itemData is replaced: the text of the second model-number
     * entry when exactly two exist, otherwise null. A null result copies nothing and shows no
     * snackbar. Lego entities keep the passed text.
     */
    public void handleModelNumberClick(ProductVitaminEntity productVitaminEntity, String itemData) {
        if (!(productVitaminEntity instanceof LegoProductEntity)) {
            ProductUnitVO productUnitVO = DisplayItemDataToProductUnitVOAdapterKt.getProductUnit(productVitaminEntity);
            if (productUnitVO == null || productUnitVO.getData() == null) {
                return;
            }
            if (productUnitVO.getData().getDisplayItem() == null) {
                return;
            }
            List<TextAttributeVO> modelNumber = productUnitVO.getData().getDisplayItem().getModelNumber();
            if (modelNumber != null && modelNumber.size() == 2) {
                TextAttributeVO modelNumberAttribute = modelNumber.get(1);
                itemData = modelNumberAttribute.getText();
            } else {
                itemData = null;
            }
        }
        if (itemData != null) {
            getCopyToClipboardAction.setValue(new Event<>(itemData));
            getModelNumberSnackBarAction.setValue(new VoidEvent());
        }
    }

    /**
     * Chip and list types log the click and route search URLs directly. Recent keywords route any
     * non-empty scheme. Both paths attach a category filter when the link has an id. A routed link
     * or an unknown type leaves search null, so loadSearch does nothing, though the display event
     * still fires.
     */
    @Override
    public void handleSearchHomeListViewItem(final LinkVO linkVO,
                                             final CommonViewType linkType,
                                             final int position) {
        Search search;
        PreSelectedFilter preSelectedFilter = null;

        switch (linkType) {
            case SEARCH_HOME_CHIP_LIST:
            case SEARCH_HOME_FLEXBOX_CHIP_LIST:
            case SEARCH_HOME_STAGGERED_CHIP_LIST_3:
            case SEARCH_HOME_FLEXBOX_CHIP_LIST_3:
            case SEARCH_HOME_CURATION_LIST:
            case SEARCH_HOME_RANKING_VERTICAL_LIST:
            case SEARCH_HOME_BRAND_GRID_LIST:
                trackingLogger.handleByPassLogAsType("click", linkVO.getLogging());
                if (SchemeUtil.isSearchUrl(linkVO.getSchemeUri())) {
                    String url = linkVO.getSchemeUri();
                    searchRouterStream.invoke(new Event(new SearchRouterEvent.HandleUrl(url, null)));
                    search = null;
                    break;
                }
                if (linkVO.getId() != null) {
                    preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.RECOMMENDED);
                    preSelectedFilter.setCategory(new LinkToCategoryMapper().map(linkVO));
                }
                search = buildSearchFromLink(linkVO, "recommended", linkVO.getType(), preSelectedFilter);
                break;
            case RECENT_KEYWORD_LIST:
                trackingLogger.logRecentKeywordClicked(linkVO, position, KeywordAreaType.RC_SCROLL);
                if (StringUtil.isNotEmpty(linkVO.getSchemeUri())) {
                    String url = linkVO.getSchemeUri();
                    searchRouterStream.invoke(new Event(new SearchRouterEvent.HandleUrl(url, null)));
                    search = null;
                    break;
                }
                if (linkVO.getId() != null) {
                    CategoryVO categoryVO = new LinkToCategoryMapper().map(linkVO);
                    preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.RECENT_KEYWORD);
                    preSelectedFilter.setFilter(linkVO.getFilter());
                    preSelectedFilter.setNewFilter(linkVO.getNewFilter());
                    preSelectedFilter.setValueType(linkVO.getGroup());
                    preSelectedFilter.setCategoryId(linkVO.getId());
                    preSelectedFilter.setCategory(categoryVO);
                    preSelectedFilter.setSearchOption(linkVO.getSearchOption());
                }
                search = buildSearchFromLink(linkVO, "recent", "recent", preSelectedFilter);
                break;
            default:
                search = null;
                break;
        }

        // Chip-sourced filters of category type "RLUX" emit no display event at all.
        if (preSelectedFilter != null && preSelectedFilter.isFromSearchbarChip()) {
            String categoryType = preSelectedFilter.getCategoryType();
            if (!"RLUX".equals(categoryType)) {
                searchRedesignEventStream.invoke(new Event(new SearchRedesignEvent.DisplaySelectedFilter(preSelectedFilter)));
            }
        } else {
            searchRedesignEventStream.invoke(new Event(new SearchRedesignEvent.DisplaySelectedFilterByPreselectedFilter(preSelectedFilter)));
        }
        loadSearch(search);
    }

    /**
     * Deletes the recent keyword and logs the deletion with its typed keyword, category and
     * position.
     */
    @Override
    public void handleSearchHomeRecentKeywordDeleted(final RecentKeywordWithCategoryVO vo, final int position) {
        recentKeywordProvider.getDeleteRecentKeywordUseCase().invoke(vo);
        trackingLogger.logRecentKeywordDeleteClick(vo.getKeyword(), vo.getUserTypingKeyword(), vo.getCategoryId(), position, false);
    }

    /**
     * Lego entities open the survey dialog from the given detail. Others read the survey from the
     * product unit, return early at the first missing level, send the summary's click logs when
     * present and open the dialog with the details.
     */
    public void handleSurveySummaryClick(ProductVitaminEntity productVitaminEntity, ProductReviewDetails detail) {
        if (productVitaminEntity instanceof LegoProductEntity) {
            if (detail instanceof ProductReviewSurveyDetails) {
                getProductSurveyDialogAction.setValue(new Event<>(new ProductSurveyDialogViewState((ProductReviewSurveyDetails) detail, productVitaminEntity, searchResultModel.getSurveyScreenName())));
            }
        } else {
            ProductUnitVO productUnitVO = DisplayItemDataToProductUnitVOAdapterKt.getProductUnit(productVitaminEntity);
            if (productUnitVO == null || productUnitVO.getData() == null) {
                return;
            }
            if (productUnitVO.getData().getDisplayItem() == null) {
                return;
            }
            if (productUnitVO.getData().getDisplayItem().getProductReviewSurvey() == null) {
                return;
            }
            if (productUnitVO.getData().getDisplayItem().getProductReviewSurvey().getDetails() == null) {
                return;
            }
            ProductReviewSurveyVO reviewSurveyVO = productUnitVO.getData().getDisplayItem().getProductReviewSurvey();
            if ((reviewSurveyVO.getSummary() instanceof ProductReviewSurveySummary)) {
                ComponentLogFacade.sendClickLogs(((ProductReviewSurveySummary) reviewSurveyVO.getSummary()).getLoggingVO());
            }

            if ((reviewSurveyVO.getDetails() instanceof ProductReviewSurveyDetails)) {
                getProductSurveyDialogAction.setValue(new Event<>(new ProductSurveyDialogViewState((ProductReviewSurveyDetails) reviewSurveyVO.getDetails(), productVitaminEntity, searchResultModel.getSurveyScreenName())));
            }
        }
    }

    /**
     * A null logging object is ignored.
     */
    public void addToggleViewType(LoggingVO loggingVO) {
        if (loggingVO == null) {
            return;
        }
        loggable.addToggleViewType(loggingVO);
    }

    public LiveData rdsBottomSheetAction() { return rdsBottomSheetAction; }

    public void showKeyboard() {
        imeStream.show();
    }

    public void logToggleViewObject(Object object) {
        if (object != null) {
            addToggleViewType(ComponentLogFacade.asLoggingVO(object));
        }
    }

    public MutableLiveData widgetBottomSheetAction() {
        return widgetBottomSheetAction;
    }

    /**
     * Emits the banner for display and logs its impression at the same time.
     */
    public void showSearchHomeBanner(final DynamicTemplateEntity entity) {
        getDcoHomeBannerShowAction.setValue(new Event<>(entity));
        trackingLogger.logSearchHomeBannerAdZerkImpression(entity);
    }
    public LiveData reloadEvent() {
        return reloadEvent;
    }

    public LiveData similarProductUpdate() { return similarProductUpdate; }

    public void requestSimilarButtonAnimation() {
        scheduleSimilarButtonAnimation();
    }

    /**
     * Ignores a request for the keyword that is already current. Otherwise the current search is
     * copied with the new keyword, the buying guide snackbar flag and any non-empty sub channel or
     * sub source type, stored and loaded.
     */
    @Override
    public void keywordSearchFromWeb(String keyword, String subChannel, String subSourceType) {
        final Search currentSearch = searchInfoRepository.getSearchInfo();
        final Search.Builder searchBuilder;
        if (currentSearch != null) {
            if (currentSearch.getKeyword() != null && currentSearch.getKeyword().equals(keyword)) {
                return;
            } else {
                searchBuilder = Search.Builder.from(currentSearch);
            }
        } else {
            searchBuilder = new Search.Builder();
        }
        searchBuilder.setKeyword(keyword);
        searchBuilder.setShowBuyingGuideSnackBar(Boolean.TRUE);
        if (!StringExtentionsKt.isNullOrEmpty(subChannel)) { searchBuilder.setSubChannel(subChannel); }
        if (!StringExtentionsKt.isNullOrEmpty(subSourceType)) { searchBuilder.setSubSourceType(subSourceType); }
        final Search newSearch = searchBuilder.build();
        searchInfoRepository.setSearchInfo(newSearch);
        loadSearch(newSearch);
    }

    public String sourceType() {
        Search searchInfo = searchInfoRepository.getSearchInfo();
        return searchInfo != null ? searchInfo.getSourceType() : null;
    }

    public void showComparisonDialog(final MixedProductGroupEntity entity) {
        getComparisonDialogAction.setValue(new Event<>(entity));
    }

    /**
     * Requires a result type. The keyword is added to recents and the status is forced to DONE,
     * and a "shopping_page" result type also routes to the shopping page. The keyboard is hidden
     * in every case.
     */
    @Override
    public void loadRedirection(final Search search) {
        imeStream.hide();
        if (search != null && search.getResultType() != null) {
            recentKeywordProvider.getAddRecentKeywordUseCase().invoke(search);
            searchResultStatusStream.invoke(new Event(SearchResultStatusState.Done.INSTANCE));
            if ("shopping_page".equals(search.getResultType())) {
                searchRouterStream.invoke(new Event(SearchRouterEvent.MoveToShoppingPage.INSTANCE));
            }
        }
    }

    /**
     * Central entry for starting a search. It ignores a null search or one with an empty keyword.
     * A preselected filter with the fresh category type switches the filter controller's SRP type.
     * The parent screen name is copied from the stored search onto the given one before it is
     * posted.
     */
    @Override
    public void loadSearch(final Search providedSearch) {
        if (providedSearch == null || StringUtil.isEmpty(providedSearch.getKeyword())) {
            return;
        }
        Search search = providedSearch;
        if (search.getPreSelectedFilterList() != null) {
            for (int i = 0; i < search.getPreSelectedFilterList().size(); i++) {
                if (search.getPreSelectedFilterList().get(i) != null && ((PreSelectedFilter) search.getPreSelectedFilterList().get(i)).getCategoryType() != null && Objects.equals(((PreSelectedFilter) search.getPreSelectedFilterList().get(i)).getCategoryType(), rocketFreshCategoryType)) {
                    if (filterViewController != null) {
                        filterViewController.setSrpType(freshSrpType);
                        break;
                    }
                }
            }
        }

        if (searchInfoRepository.getSearchInfo() != null && searchInfoRepository.getSearchInfo().getParentScreenName() != null) {
            search.setParentScreenName(searchInfoRepository.getSearchInfo().getParentScreenName());
        }

        getSearchInfoLiveData.postValue(search);
        // Computed before handleSearchRequest runs, so it reflects whether a keyword existed
        // before this search.
        getIsNewSearchLiveData.postValue(searchInfoRepository.getKeyword() != null);
        handleSearchRequest(search, false);
    }

    /**
     * Clearing disposables here cancels any similar-button animation timer that has not fired.
     */
    public void logOnPause() {
        imeStream.hide();
        clearDisposables();
        loggable.logImpressionRanking();
        loggable.logOnPause();
    }

    public void logOnStop() {
        searchRedesignEventStream.invoke(new Event(SearchRedesignEvent.OnStop.INSTANCE));
        loggable().logOnStop();
    }

    public String subSourceType() {
        Search searchInfo = searchInfoRepository.getSearchInfo();
        return searchInfo != null ? searchInfo.getSubSourceType() : null;
    }

    public void logEmptyResults(String tagText, List attributeList) {
        trackingLogger.logEmptyResultsImpression(tagText, attributeList);
    }

    /**
     * Logs the prompt click with the model, then records the opt-in.
     */
    @Override
    public void markUserAsOptedInForCurrentQuery() {
        trackingLogger.logAdultImagePromptClick(searchResultModel);
        useCaseProvider.getMarkUserOptedInForAdultContentUseCase().invoke();
    }

    /**
     * Only products, product entities, product banners and ad creatives navigate. Other objects
     * are ignored. Navigation comes first, then recent-view tracking, then the optional click log.
     */
    @Override
    public void moveToDetailPage(final ClickedView clickedView,
                                 final Object obj,
                                 final boolean isLogClick,
                                 final boolean assignedSlot,
                                 final String uuid,
                                 final ImageNavArgs imageNavArgs,
                                 final SDPRequestParams sdpParams) {
        if (obj instanceof ProductVitaminEntity || obj instanceof ProductEntity || obj instanceof ProductBannerEntity
                || obj instanceof CreativeEntity) {
            final ListItemEntity listItemEntity = (ListItemEntity) obj;

            moveToProductDetail(clickedView, listItemEntity, assignedSlot, uuid, imageNavArgs, sdpParams);

            trackRecentlyViewedProduct(listItemEntity);
            if (isLogClick) {
                logProductClick(listItemEntity);
            }
        }
    }

    /**
     * Subscribes to the member manager's logout chain with onLogoutCompleted wired in, which
     * signals easy-login v2 cancellation and retries the search.
     */
    public void logoutAndResetSearch() {
        memberManager.logoutWithObservable(null).f0()
                .z().n(this::onLogoutCompleted)
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe();
    }

    public LiveData visualGuidedSearchEvent() {
        return visualGuidedSearchEvent;
    }

    public void clearSimilarProductUrl() {
        this.similarProductBottomSheetUrl = null;
    }

    /**
     * clear, not dispose, so the composite stays usable for later timers.
     */
    public void clearDisposables() {
        if (disposables.size() > 0) {
            disposables.clear();
        }
    }

    public ThumbnailAnimationMode thumbnailAnimationMode() { return searchResultModel.getThumbnailAnimationMode(); }

    /**
     * The tab selection is applied through the header use case, and the resulting position is read
     * back into the model rather than assumed.
     */
    @Override
    public void onApplyTabSelection(String tabId) {
        searchHeaderProvider.getApplyTabSelectionUseCase().invoke(tabId);
        final int currentSelection = searchHeaderProvider.getGetSelectedTabPositionUseCase().invoke();
        searchResultModel.setSelectedTabPosition(currentSelection);
    }

    /**
     * Flushes remaining impressions, clears the common list, unbinds logging and cleans up the
     * inner ViewModel before cancelling requests. Pending UWidget updates are disposed, and the
     * impression handler is released only if it is still attached.
     */
    @Override
    protected void onCleared() {
        trackingLogger.flush(ImpressionLogger.FlushType.ELSE_RANKING_IMPRESSION);
        useCaseProvider.getClearCommonListUseCase().invoke();
        loggable.unbind();
        searchResultViewModel.cleanup();
        searchRedesignEventStream.invoke(new Event(SearchRedesignEvent.CancelFilterRequest.INSTANCE));
        if (redirectKeywordInteractor != null) {
            redirectKeywordInteractor.cancelRequest();
        }
        wishInteractor.clear();
        pendingDisposables.dispose();
        if (impressionHandler != null) {
            impressionHandler.release();
        }
        scrollSyncManager.clearAll(null);
        super.onCleared();
    }

    /**
     * Banners go to the banner page. Other items open their detail page as non-assigned slots.
     */
    @Override
    public void onListItemEntityClicked(
            final ListItemEntity listItemEntity,
            final View clickedView,
            final boolean isLogClick,
            final String uuid,
            final ImageNavArgs imageNavArgs,
            final SDPRequestParams sdpParams
    ) {
        if (listItemEntity instanceof BannerEntity) {
            clickBannerEntity((BannerEntity) listItemEntity);
        } else {
            moveToDetailPage(
                    ClickableViewKt.toClickedView(clickedView),
                    listItemEntity,
                    isLogClick,
                    false,
                    uuid,
                    imageNavArgs,
                    sdpParams
            );
        }
    }

    @Override
    public void onSearchTabChanged(int position) {
        searchResultModel.setSelectedTabPosition(position);
    }

    /**
     * Redirect-scheme searches are stored and recorded, then routed. Whether the scheme was
     * handled decides, through onRedirectSchemeHandled, between finishing the screen and searching
     * normally. Other non-null searches run directly.
     */
    @Override
    public void onValidRedirectKeyword(Search search) {
        if (search != null && search.isRedirectScheme() && search.getRedirectKeywordVO() != null
                && shouldHandleRedirectScheme(search.getRedirectKeywordVO().getScheme())) {
            searchInfoRepository.setSearchInfo(search);
            recentKeywordProvider.getAddRecentKeywordUseCase().invoke(search);
            String scheme = search.getRedirectKeywordVO().getScheme();
            searchRouterStream.invoke(new Event(new SearchRouterEvent.HandleUrl(scheme, (Function1<Boolean, Unit>) handled -> onRedirectSchemeHandled(handled))));
            return;
        }
        if (search != null) {
            executeSearch(search);
        }
    }

    /**
     * Same as the two-argument overload without logging data, so the logging context has null
     * product ids.
     */
    public void openBottomSheetWithoutContent(ActionVO actionVO) {
        openBottomSheetWithoutContent(actionVO, null);
    }

    /**
     * Registered as the filter controller's preference listener. A successful change re-runs the
     * current search through onUserPreferenceChanged.
     */
    public void updateUserPreference(UserPreferenceType preferenceType, boolean isEnabled) {
        changeUserPreferencesUseCase.invoke(new ChangeUserPreferencesUseCase.Param(preferenceType, isEnabled))
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(this::onUserPreferenceChanged, SearchRedesignViewModel::onChangeUserPreferencesError);
    }

    public LiveData toastEvent() {
        return toastEventLive;
    }

    /**
     * Pre-builds Gson type adapters.
     */
    public void preBuildGsonTypeAdapters() {
        // Both the completion handler and the error handler are empty, so the result is not used
        // and the work stays tied to the ViewModel scope.
        this.gsonTypeAdapterUseCase.invoke(null)
                .D(Schedulers.a())
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(SearchRedesignViewModel::onPreBuildGsonTypeAdaptersComplete, SearchRedesignViewModel::onPreBuildGsonTypeAdaptersError);
    }

    /**
     * Entry point for an incoming search. The first preselected filter becomes the initial filter,
     * and its category id is preferred over the search's own. A search with a keyword takes the
     * filter path. A null search or one without a keyword shows the search home instead.
     */
    @Override
    public void processSearch(Search search, final String requestUrl, final boolean setFilterSearch) {
        if (search != null) {
            searchInfoRepository.setInitialSelectedFilter(search.getFirstPreSelectedFilter());
            if (search.getFirstPreSelectedFilter() != null) {
                searchInfoRepository.setCategoryId(search.getFirstPreSelectedFilter().getCategoryId());
            } else {
                searchInfoRepository.setCategoryId(search.getCategoryId());
            }
        }
        if (search != null && !StringUtil.isEmpty(search.getKeyword())) {
            loadSearchWithFilter(search, requestUrl, setFilterSearch);
        } else {
            applySearchInfo(search);
        }
    }

    /**
     * Emitted from trackRecentlyViewedProduct when the async request type is "showBottomSheet".
     */
    public void showWidgetBottomSheet() {
        widgetBottomSheetAction.setValue(new VoidEvent());
    }

    public LiveData searchHomeVisibleAction() {
        return searchHomeVisibleAction;
    }

    /**
     * Re-runs the stored search as a filter search with the last request URL. Nothing happens
     * without a stored search.
     */
    public void retrySearch() {
        Search savedSearch = searchInfoRepository.getSearchInfo();
        if (savedSearch != null) {
            applySearchWithFilter(savedSearch, searchResultModel.getRequestUrl(), true);
        }
    }

    public void recordEventModelToFlushOnPageExit(String key, EventModel model) {
        trackingLogger.recordEventModelToFlushOnPageExit(key, model);
    }

    /**
     * The category id is the initial filter's own id when that filter is a valid fresh category.
     * Otherwise it is the repository's category id, and "" when both are missing.
     */
    @Override
    public void refreshSearchHome() {
        final PreSelectedFilter preSelectedFilter = searchInfoRepository.getInitialSelectedFilter();
        final String categoryId = preSelectedFilter != null && preSelectedFilter.isValidFreshCategoryFilter() ? preSelectedFilter.getCategoryId() :
                searchInfoRepository.getCategoryId() != null ? searchInfoRepository.getCategoryId() : "";
        searchHomeViewState.setValue(new SearchHomeViewState.Refresh(searchInfoRepository.getInitialSelectedFilter(), categoryId));
    }

    public LiveData uWidgetUpdateDone() {
        return updateUWidgetDone;
    }

    /**
     * Fills the pre-search with the current keyword and search id.
     */
    @Override
    public void setPreSearchData(final PreSearch preSearch){
        preSearch.setKeyword(searchInfoRepository.getKeyword());
        preSearch.setSearchId(searchResultModel.getSearchId());
    }

    public void setPvIdToModel(final String pvId) {
        searchResultModel.setPvId(pvId);
    }

    @Override
    public void setSearchBarHintKeyword(final TextAttributeVO textAttributeVO) {
        getSearchResultModel().setSearchBarHintKeyword(textAttributeVO);
    }

    @Override
    public void showSearchHome() {
        showSearchHomeView(null);}

    /**
     * Bypasses loadSearch and its redirect handling, running the stored search directly.
     */
    @Override
    public void startLoadSearch() {
        executeSearch(searchInfoRepository.getSearchInfo());
    }

    /**
     * Also registers updateUserPreference as the controller's preference listener. Returns this so
     * attach calls can be chained.
     */
    public SearchRedesignViewModel attachFilterViewController(final FilterViewController filterViewController) {
        this.filterViewController = filterViewController;
        filterViewController.setPreferenceChangeListener(this::updateUserPreference);
        return this;
    }

    @Override
    public void touchSearchHomeViewListItem() {
        imeStream.hide();
    }

    /**
     * The handler goes both to this field and to loggable. detachViews clears both.
     */
    public SearchRedesignViewModel attachImpressionHandler(final ImpressionHandler impressionHandler) {
        this.impressionHandler = impressionHandler;
        loggable.setImpressionHandler(impressionHandler);
        return this;
    }

    /**
     * Scans every stored event and keeps the last of each kind. A register success wins over a
     * refresh, and a refresh wins over an optional refresh. Example: [REFRESH_OPTIONAL, REFRESH,
     * REGISTER_SUCCESS] only runs handleLoyaltyRegisterSuccess, and no refresh button is shown.
     */
    public void refreshByWebEventPriority() {
        final IWebEventId id = searchResultModel.getWebEventId();
        if (id == null) {
            return;
        }

        final List<WebEvent> webEventList = webEventStore.getWebEventList(id);
        WebEvent loyaltyRegisterSuccessEvent = null;
        WebEvent loyaltyRefreshEvent = null;
        boolean loyaltyRefreshOptional = false;

        for (final WebEvent webEvent : webEventList) {
            final String eventName = webEvent.getEventName();
            if (LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.getValue().equals(eventName)) {
                loyaltyRegisterSuccessEvent = webEvent;
            } else if (LoyaltyWebEventType.LOYALTY_REFRESH.getValue().equals(eventName) ||
                    CarrotWebEventType.CARROT_REGISTRATION_SUCCESS.getValue().equals(eventName)) {
                loyaltyRefreshEvent = webEvent;
            } else if (LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getValue().equals(eventName)) {
                loyaltyRefreshOptional = true;
            }

        }
        if (loyaltyRegisterSuccessEvent != null) {
            handleLoyaltyRegisterSuccess(loyaltyRegisterSuccessEvent);
            return;
        } else if (loyaltyRefreshEvent != null) {
            reloadKeywordSearch();
            return;
        }

        if (loyaltyRefreshOptional) {
            getRefreshButtonChange.setValue(new RefreshButtonViewState(true, refreshButtonText()));
            trackingLogger.logRefreshButtonImpression();
        }
    }

    /**
     * Every attached interactor is set to API_RETRY_COUNT retries.
     */
    public SearchRedesignViewModel attachRedirectInteractor(final RedirectKeywordInteractor redirectKeywordInteractor) {
        this.redirectKeywordInteractor = redirectKeywordInteractor;
        redirectKeywordInteractor.setRetryCount(API_RETRY_COUNT);
        return this;
    }

    /**
     * Rebuilds the search from the current keyword, so an empty keyword with no hint shows a toast
     * and loads nothing. The refresh button state is reset either way.
     */
    public void reloadKeywordSearch() {
        loadSearch(buildSearchFromKeyword(searchInfoRepository.getKeyword()));
        getRefreshButtonChange.setValue(new RefreshButtonViewState());
    }

    /**
     * Silently ignores an out-of-range position, a null link or an empty request URI. Only valid
     * links are logged and routed.
     */
    public void onKeywordLinkClicked(final KeywordLinkEntity keywordLinkEntity, final int position) {
        final List<KeywordLinkVO> links = keywordLinkEntity.getLinks();
        if (CollectionUtil.isOutOfRange(links, position)) {
            return;
        }
        final KeywordLinkVO linkVO = links.get(position);
        if (linkVO == null) {
            return;
        }
        final String schemeUri = linkVO.getRequestUri();
        if (StringUtil.isEmpty(schemeUri)) {
            return;
        }
        trackingLogger.logKeywordLinkClick(linkVO);
        searchRouterStream.invoke(new Event(new SearchRouterEvent.MoveWithScheme(schemeUri, null)));
    }

    /**
     * With no stored search the model only returns to search mode. Otherwise the top snapshot is
     * popped and its search restored, and the async filter list is cleared. A saved request URL
     * then re-runs the search asynchronously through onRequestedUrlParamReplaced, after the mode
     * has already switched.
     */
    public void restoreSearchStateSnapshot() {
        if (searchInfoRepository.getSearchInfo() == null) {
            searchResultModel.updateViewMode(SearchViewMode.SEARCH);
            return;
        }
        SearchStateSnapshot snapshot = popSearchStateSnapshot();
        if (snapshot.getSearch() != null) {
            searchInfoRepository.setSearchInfo(snapshot.getSearch());
        }
        searchRedesignEventStream.invoke(new Event(SearchRedesignEvent.ClearAsyncFilterList.INSTANCE));
        String requestUrl = snapshot.getRequestUrl();
        if (requestUrl != null) {
            useCaseProvider.getReplaceRequestedUrlParamUseCase().invoke(requestUrl)
                    .to(AutoDispose.autoDisposable(scope()))
                    .subscribe(this::onRequestedUrlParamReplaced, SearchRedesignViewModel::onReplaceRequestedUrlParamError);
        }
        searchResultModel.updateViewMode(SearchViewMode.SEARCH);
    }

    /**
     * Saves the loyalty reload parameters that applyWebRefreshParams later consumes by request
     * URI.
     */
    public void savePendingLoyaltyContext(Map params) {savePendingLoyaltyReloadContext.invoke(params);}

    /**
     * Targets the listed widget ids plus the single widget id when present. For example, ids [a,
     * b] and widget id c request [a, b, c]. The call is a no-op when the data is missing, when
     * there is neither a widget id nor any listed ids, or when there is no URL. The retry count
     * defaults to 0.
     */
    public void loadWidgetEntitiesAsync(LoadWidgetEntitiesAsyncActionVO actionVO) {
        LoadWidgetEntitiesAsyncActionDataVO data = actionVO.getData();
        if (data == null) {
            return;
        }

        String widgetId = data.getWidgetId();
        List<String> targetIds = data.getWidgetIds() != null ? data.getWidgetIds() : new ArrayList<>();
        String url = data.getLoadMoreUrl();
        int retryCount = data.getRetryCount() != null ? data.getRetryCount() : 0;

        if ((widgetId == null && targetIds.isEmpty()) || url == null) {
            return;
        }

        if (widgetId != null) {
            targetIds.add(widgetId);
        }

        useCaseProvider.getLoadPartialWidgetsUseCase()
                .invoke(new LoadPartialWidgetsUseCase.Params.Request(targetIds, url, retryCount, null, null))
                .to(AutoDispose.autoDisposable(scope()))
                .subscribe(SearchRedesignViewModel::markAsyncWidgetsPendingUpdate, crashlyticsWrapper::logException);
    }

    /**
     * Only a search-tag filter is marked keep. buildSearchFromKeyword then keeps it with the next
     * keyword.
     */
    public void keepFirstPreSelectedFilter() {
        Search searchInfo = searchInfoRepository.getSearchInfo();
        PreSelectedFilter preSelectedFilter = searchInfo != null ? searchInfo.getFirstPreSelectedFilter() : null;
        if (preSelectedFilter != null && searchTagTypeValidator.isSearchTagType(preSelectedFilter)) {
            preSelectedFilter.setKeep(true);
        }
    }

    /**
     * Handles the AI chat, UWidget-state and comparison-toggle actions here. Malformed chat or
     * state data is reported as an IllegalArgumentException instead of being acted on. Any other
     * action goes to the lego action extension with this ViewModel.
     */
    public void handleAction(LegoProductEntity legoProductEntity, ActionVO action) {
        if (action instanceof OpenAIChatBottomSheetActionVO) {
            final OpenAIChatBottomSheet actionData = ((OpenAIChatBottomSheetActionVO) action).getData();
            if (actionData == null) {
                crashlyticsWrapper.logException(new IllegalArgumentException("OpenAIChatBottomSheetActionVO actionData is null"));
            } else {
                final String recentPVID = searchResultModel.getSearchId();
                // A new random id is created for every chat open. It travels with the current
                // search id.
                final String coinlistId = UUID.randomUUID().toString();
                final OpenAIChatBottomSheetEventVO chatEvent = new OpenAIChatBottomSheetEventVO(actionData, recentPVID, coinlistId);
                openAIChatBottomSheetEvent.postValue(new Event<>(chatEvent));
            }
        } else if (action instanceof ChangeUWidgetStatesActionVO) {
            final Object actionData = action.getData();
            if (actionData instanceof ChangeUWidgetStatesVO) {
                changeUWidgetStates((ChangeUWidgetStatesVO) actionData);
            } else {
                crashlyticsWrapper.logException(new IllegalArgumentException("ChangeUWidgetStatesActionVO actionData is null"));
            }
        } else if (action instanceof ToggleComparisonSelectionActionVO) {
            final Object actionData = action.getData();
            if (actionData instanceof ToggleComparisonSelectionActionData) {
                comparisonSelectionAction.postValue(new Event<>((ToggleComparisonSelectionActionData) actionData));
            }
        } else {
            SearchRedesignViewModelExtension.Companion.handleLegoAction(
                    this, legoActionHandlingFeature,
                    legoProductEntity, action, crashlyticsWrapper);
        }
    }

    /**
     * The use case builds the bottom sheet action from the result's extra data and the product
     * logging context. A null result shows nothing.
     */
    public void openBottomSheetWithoutContent(ActionVO actionVO, Map loggingData) {
        final Map extraData = searchResultModel.getExtraData();
        final SrpProductLoggingContext srpProductLoggingContext = buildSrpProductLoggingContext(loggingData);
        final OpenBottomSheetActionVO openBottomSheetActionVO = useCaseProvider.getOpenBottomSheetWithExtraDataMapUseCase().invoke(actionVO, extraData, srpProductLoggingContext);

        if (openBottomSheetActionVO != null) {
            openBottomSheetAction.setValue(new Event<>(openBottomSheetActionVO));
        }
    }

    public void recordEventModelToFlushOnPageExit(EventModel model) {
        trackingLogger.recordEventModelToFlushOnPageExit(model);
    }

    /**
     * Handles the async widget load, UWidget remote update and filter request actions. Everything
     * else goes to the lego action feature without an entity.
     */
    public void handleAction(ActionVO action) {
        if (action instanceof LoadWidgetEntitiesAsyncActionVO) {
            loadWidgetEntitiesAsync((LoadWidgetEntitiesAsyncActionVO) action);
        } else if (action instanceof UpdateUWidgetWithRemoteDataActionVO) {
            updateUWidgetWithRemoteData((UpdateUWidgetWithRemoteDataActionVO) action);
        } else if (action instanceof SendFilterRequestActionVO) {
            sendFilterRequest((SendFilterRequestActionVO) action);
        } else {
            legoActionHandlingFeature.handleAction(null, action);
        }
    }

    /**
     * Creates a new web-event id for each call, subscribes it to the four loyalty and registration
     * event names and stores it on the model. doRefreshByWebEvent and refreshByWebEventPriority
     * read events through this id, and clearEventStoreId unsubscribes it.
     */
    @Override
    public void getEventStoreId() {
        IWebEventId id = webEventStore.newId();
        webEventStore.subscribeWebEvents(id, LoyaltyWebEventType.LOYALTY_REFRESH.getValue(),
                LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getValue(),
                CarrotWebEventType.CARROT_REGISTRATION_SUCCESS.getValue(),
                LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.getValue());
        searchResultModel.setWebEventId(id);
    }

    /**
     * The getters below return the backing LiveData fields directly, typed as LiveData.
     */
    @Override
    public LiveData getAppBarViewStateChange() { return appBarViewStateLive; }

    @Override
    public LiveData getCopyToClipboardAction() { return getCopyToClipboardAction; }

    @Override
    public LiveData getModelNumberSnackBarAction() { return getModelNumberSnackBarAction; }

    @Override
    public LiveData getBottomSheetWishAction() { return getBottomSheetWishAction; }

    @Override
    public LiveData getSnackBarWishAction() { return getSnackBarWishAction; }

    @Override
    public LiveData getSnackBarBottomSheet() { return getSnackBarBottomSheet; }

    @Override
    public LiveData getComparisonDialogAction() { return getComparisonDialogAction; }

    @Override
    public LiveData getScrollToBottomAction() { return getScrollToBottomAction; }

    @Override
    public LiveData getRefreshButtonChange() { return getRefreshButtonChange; }

    @Override
    public LiveData getSearchInfoLiveData() { return getSearchInfoLiveData; }

    @Override
    public LiveData getIsNewSearchLiveData() { return getIsNewSearchLiveData; }

    @Override
    public LiveData getDcoHomeBannerShowAction() { return getDcoHomeBannerShowAction; }

    @Override
    public LiveData getHomeBannerShowAction() { return getHomeBannerShowAction; }

    @Override
    public LiveData getSearchViewModeChange() { return searchViewModeChange; }

    @Override
    public LiveData getTopButtonVisibilityChange() { return getTopButtonVisibilityChange; }

    @Override
    public LiveData getKeywordUpdateAction() { return getKeywordUpdateAction; }

    @Override
    public LiveData getTabMenuVisibilityChange() { return getTabMenuVisibilityChange; }

    @Override
    public LiveData getShortcutTooltipAction() { return shortcutTooltipAction; }

    @Override
    public LiveData getScreenFinishAction() { return screenFinishAction; }

    @Override
    public LiveData getSearchHomeBottomMarginChange() { return getSearchHomeBottomMarginChange; }

    @Override
    public LiveData getCategoryBoxStateChange() { return getCategoryBoxStateChange; }

    /**
     * The prompt visibility flag is written with postValue by shouldSkipAdultImagePrompt,
     * showAdultImagePrompt and onSearchKeywordBoxClicked.
     */
    @Override
    public LiveData getAdultImagePromptVisibilityChange() { return adultImagePromptVisibility; }

    @Override
    public LiveData getProductSurveyDialogAction() { return getProductSurveyDialogAction; }

    /**
     * The three easy-login getters expose the mediators and the cancellation signal set up in the
     * constructor and in onLogoutCompleted.
     */
    public LiveData getShowAutoEasyLoginNotification() { return autoEasyLoginNotification; }

    public LiveData getShowAutoEasyLoginV2Notification() { return autoEasyLoginV2Notification; }

    public LiveData getShowEasyLoginV2Cancelled() { return easyLoginV2Cancelled; }
}
