/*
 * Runs the search screen. It turns typing, keyword picks, filter changes, item clicks, scrolling
 * and cart or wish actions into model updates, interactor requests and view calls, and records
 * tracking logs along the way. All screen state sits in the SearchResultModel built by
 * createModel, and the interactors report back through the callback interfaces this class
 * implements. A typical search goes executeSearch, then a redirect check, runSearch,
 * startSearchRequest and onResultLoaded, where applySearchResult and handleSearchSuccess fill the
 * model and the view. Filter data loads separately, and applySearchFilterData acts only once both
 * the result status and the filter status are DONE, so whichever of the two arrives second
 * finishes the screen.
 */
package com.telvilia.mobile.domain.search.redesign.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.datasource.FindingVehicleDataSource;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemModel;
import com.telvilia.mobile.common.domainmodel.product.interactor.AttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductAttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.RankDecoratingInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo;
import com.telvilia.mobile.common.domainmodel.search.FilterResetType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.NudgingData;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilterType;
import com.telvilia.mobile.common.domainmodel.search.ProductListData;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.domainmodel.search.SearchTag;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.rds.ProductKeyAttributesVO;
import com.telvilia.mobile.common.dto.rds.ProductUnitVO;
import com.telvilia.mobile.common.dto.search.FeedbackQuestion;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.JsonSearchFilterVO;
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.ScrollBehavior;
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.AdultImageOptInVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.FeedbackEntity;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.WishVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.usecase.SingleUseCase;
import com.telvilia.mobile.common.usecase.findingvechicle.HasSharedFilterDataUseCase;
import com.telvilia.mobile.commonui.filter.FilterSharedPref;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.module.WishDataStore;
import com.telvilia.mobile.commonui.rds.productunit.DisplayItemDataToProductUnitVOAdapterKt;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity;
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.plp.common.usecase.AddCartFromListUseCase;
import com.telvilia.mobile.domain.plp.common.usecase.FindSimilarProductUseCase;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.search.beforesearch.BeforeSearchInteractor;
import com.telvilia.mobile.domain.search.beforesearch.datasource.AutoCompleteCacheDataSource;
import com.telvilia.mobile.domain.search.common.SearchABTest;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.common.module.SearchDataStore;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.dto.AutoCompleteBrandShopVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteRecentKeywordVO;
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity;
import com.telvilia.mobile.domain.search.dto.FilterLinkInfoVO;
import com.telvilia.mobile.domain.search.dto.HotKeywordListVO;
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO;
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordListVO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.log.MarketingSupportLoggerForSearch;
import com.telvilia.mobile.domain.search.log.SearchLogKey;
import com.telvilia.mobile.domain.search.nohit.NoHitLoggingVO;
import com.telvilia.mobile.domain.search.nudging.NudgingViewController;
import com.telvilia.mobile.domain.search.redesign.interfaces.ClickedView;
import com.telvilia.mobile.domain.search.redesign.interfaces.SearchContract;
import com.telvilia.mobile.domain.search.redesign.model.SearchResultModel;
import com.telvilia.mobile.domain.search.redesign.model.interactor.KeywordRankingInteractor;
import com.telvilia.mobile.domain.search.redesign.model.interactor.KeywordRankingMoveCallback;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchFilter;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchFilterInteractor;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchResult;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchResultInteractor;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchWishInteractor;
import com.telvilia.mobile.domain.search.redesign.util.AdultOptInCache;
import com.telvilia.mobile.domain.search.redesign.util.SearchTracking;
import com.telvilia.mobile.domain.search.redesign.util.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.renew.model.interactor.RedirectKeyword;
import com.telvilia.mobile.domain.search.renew.model.interactor.RedirectKeywordInteractor;
import com.telvilia.mobile.domain.search.renew.model.interactor.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.renew.model.interactor.SearchLatencyTrackerInteractor;
import com.telvilia.mobile.domain.search.renew.model.interactor.ViewTypeInteractor;
import com.telvilia.mobile.domain.search.renew.util.IntentHandler;
import com.telvilia.mobile.domain.search.schema.SrpCategoryBoxClick;
import com.telvilia.mobile.domain.search.schema.SrpHistoryClick;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordModel;
import com.telvilia.mobile.domain.search.searchhome.model.SearchHomeBannerModel;
import com.telvilia.mobile.domain.search.searchhome.model.interactor.SearchHomeBanner;
import com.telvilia.mobile.domain.search.searchhome.model.interactor.SearchHomeBannerInteractor;
import com.telvilia.mobile.domain.search.searchhome.model.interactor.SearchHomeTargetPromotionBanner;
import com.telvilia.mobile.domain.search.util.RecentKeywordUtil;
import com.telvilia.mobile.domain.travel.common.scheme.TravelRedirectSchemeABTestCondition;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Some interactors receive this presenter as their callback once, in the constructor. Others
 * receive it with each request, as in loadFilter(getModel(), this) or loadAutoComplete(..., this),
 * so their answers come back to the overriding methods further down this class.
 */
public class SearchRedesignPresenter extends MvpBasePresenterModel<SearchContract.View, SearchResultModel>
        implements SearchContract.Presenter, FilterContract.DataCallback,
        BeforeSearchInteractor.BeforeSearchCallback,
        SearchResult.SearchResultCallback,
        SearchFilter.PreloadFilterCallback,
        FilterInteractor.AsyncFilterCallback,
        FilterInteractor.Callback,
        AttributeInteractor.Callback,
        NudgingViewController.Callback,
        RedirectKeyword.Callback,
        SearchHomeBanner.Callback,
        SearchHomeTargetPromotionBanner.Callback,
        AdFeedbackSurveyInfoInteractor.Callback,
        SearchTracking.Callback,
        KeywordRankingMoveCallback{
    /**
     * Prefix sent with detail navigation by getGenderTabParam. The tab title is appended to it, or
     * "0" when the title is empty, so a tab titled "Kids" gives "GENDER_TAB:Kids" and an empty
     * title gives "GENDER_TAB:0".
     */
    private static final String PARAM_FILTER_GENDER = "GENDER_TAB:";

    private final BeforeSearchInteractor beforeSearchInteractor;
    private final SearchResultInteractor searchResultInteractor;
    private final SearchFilterInteractor searchFilterInteractor;
    private final SearchHomeBannerInteractor searchHomeBannerInteractor;
    @NonNull
    private final SearchHomeTargetPromotionBanner searchHomeTargetPromotionBanner;
    private final ProductAttributeInteractor productAttributeInteractor;
    private final ViewTypeInteractor viewTypeInteractor;
    private final RankDecoratingInteractor rankDecoratingInteractor;
    private final SearchTrackingLogger searchTrackingLogger;
    private final IntentHandler intentHandler;
    private final SearchLatencyTrackerInteractor searchLatencyTrackerInteractor;
    private final SearchLatencyAddImageLoadTrackerInteractor searchLatencyAddImageLoadTrackerInteractor;
    private final RedirectKeywordInteractor redirectKeywordInteractor;
    private final AddCartFromListUseCase addCartFromListUseCase;
    private final AdFeedbackSurveyInfoInteractor adFeedbackSurveyInfoInteractor;
    private final HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler;
    private final FilterViewController filterViewController;
    private final NudgingViewController nudgingViewController;
    private final CartDataStore cartDataStore;
    /**
     * Set by requestFilterRefresh and read once in startSearchRequest. That method asks the view
     * to refresh its filters at the start of the next search and then clears the flag, so one
     * request causes one refresh.
     */
    private boolean filterRefreshPending = false;
    /**
     * Last visibility computed by updateShortcutBar. It is compared with the new value so the sort
     * badge is swapped only when visibility actually flips, not on every scroll callback.
     */
    private boolean shortcutBarVisible;
    private final ResourceWrapper resourceWrapper;
    private final ReferrerStore referrerStore;
    private final AdultOptInCache adultOptInCache;
    private final CartHandler cartHandler;
    private final SearchDataStore searchDataStore;
    /**
     * Used only by onKeywordRankingClick, which passes this presenter as the move callback.
     */
    private KeywordRankingInteractor keywordRankingInteractor;
    private final SearchWishInteractor searchWishInteractor;
    private final WishDataStore wishDataStore;

    @NonNull
    private final FindingVehicleDataSource findingVehicleDataSource;
    @NonNull
    private FindSimilarProductUseCase findSimilarProductUseCase;
    /**
     * Subscription from the most recent add-to-cart request. addToCart checks it before it starts
     * another request, and requestAddToCart overwrites it with each new request.
     */
    @Nullable
    private Disposable addToCartDisposable;
    /**
     * Receives the product id of a clicked find-similar target in onItemClicked, so that later
     * cart handling can recognise that product.
     */
    @NonNull
    private FindSimilarProductsAddToCartChecker addToCartChecker;

    /**
     * Collects the subscriptions of add-to-cart and similar-product requests so that destroy can
     * act on all of them through one object.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores every collaborator and then wires up callbacks and request settings. The latency
     * trackers are reset last, so a freshly built presenter starts with clean measurements.
     */
    public SearchRedesignPresenter(@NonNull ResourceWrapper resourceWrapper,
                                   @NonNull BeforeSearchInteractor beforeSearchInteractor,
                                   @NonNull SearchResultInteractor searchResultInteractor,
                                   @NonNull SearchFilterInteractor searchFilterInteractor,
                                   @NonNull ProductAttributeInteractor productAttributeInteractor,
                                   @NonNull ViewTypeInteractor viewTypeInteractor,
                                   @NonNull RankDecoratingInteractor rankDecoratingInteractor,
                                   @NonNull SearchHomeBannerInteractor searchHomeBannerInteractor,
                                   @NonNull SearchHomeTargetPromotionBanner searchHomeTargetPromotionBanner,
                                   @NonNull IntentHandler intentHandler,
                                   @NonNull SearchTracking searchTracking,
                                   @NonNull SearchLatencyTrackerInteractor searchLatencyTrackerInteractor,
                                   @NonNull SearchLatencyAddImageLoadTrackerInteractor searchLatencyAddImageLoadTrackerInteractor,
                                   @NonNull RedirectKeywordInteractor redirectKeywordInteractor,
                                   @NonNull AddCartFromListUseCase addCartFromListUseCase,
                                   @NonNull AdFeedbackSurveyInfoInteractor adFeedbackSurveyInfoInteractor,
                                   @NonNull HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler,
                                   @NonNull FilterViewController filterViewController,
                                   @NonNull NudgingViewController nudgingViewController,
                                   @NonNull CartDataStore cartDataStore,
                                   @NonNull ReferrerStore referrerStore,
                                   @NonNull AdultOptInCache adultOptInCache,
                                   @NonNull CartHandler cartHandler,
                                   @NonNull SearchDataStore searchDataStore,
                                   @NonNull KeywordRankingInteractor keywordRankingInteractor,
                                   @NonNull SearchWishInteractor searchWishInteractor,
                                   @NonNull WishDataStore wishDataStore,
                                   @NonNull FindingVehicleDataSource findingVehicleDataSource,
                                   @NonNull FindSimilarProductUseCase findSimilarProductUseCase,
                                   @NonNull FindSimilarProductsAddToCartChecker addToCartChecker) {
        this.resourceWrapper = resourceWrapper;
        this.beforeSearchInteractor = beforeSearchInteractor;
        this.searchResultInteractor = searchResultInteractor;
        this.searchFilterInteractor = searchFilterInteractor;
        this.searchHomeBannerInteractor = searchHomeBannerInteractor;
        this.searchHomeTargetPromotionBanner = searchHomeTargetPromotionBanner;
        this.productAttributeInteractor = productAttributeInteractor;
        this.viewTypeInteractor = viewTypeInteractor;
        this.rankDecoratingInteractor = rankDecoratingInteractor;
        this.intentHandler = intentHandler;
        // The SearchTracking argument is cast to SearchTrackingLogger. Passing any other
        // SearchTracking implementation throws ClassCastException here, during construction.
        this.searchTrackingLogger = (SearchTrackingLogger) searchTracking;
        this.searchLatencyTrackerInteractor = searchLatencyTrackerInteractor;
        this.searchLatencyAddImageLoadTrackerInteractor = searchLatencyAddImageLoadTrackerInteractor;
        this.redirectKeywordInteractor = redirectKeywordInteractor;
        this.addCartFromListUseCase = addCartFromListUseCase;
        this.adFeedbackSurveyInfoInteractor = adFeedbackSurveyInfoInteractor;
        this.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
        this.filterViewController = filterViewController;
        this.nudgingViewController = nudgingViewController;
        this.cartDataStore = cartDataStore;
        this.referrerStore = referrerStore;
        this.adultOptInCache = adultOptInCache;
        this.cartHandler = cartHandler;
        this.searchDataStore = searchDataStore;
        this.keywordRankingInteractor = keywordRankingInteractor;
        this.searchWishInteractor = searchWishInteractor;
        this.wishDataStore = wishDataStore;
        this.findingVehicleDataSource = findingVehicleDataSource;
        this.findSimilarProductUseCase = findSimilarProductUseCase;
        this.addToCartChecker = addToCartChecker;

        // These three collaborators keep a lasting reference to this presenter. Their callbacks,
        // such as onResultLoaded and onNudgingLoaded, can arrive at any time after construction.
        searchResultInteractor.setCallback(this);
        nudgingViewController.setCallback(this);
        this.searchTrackingLogger.setCallback(this);

        // Request priority and retry settings are applied once, before any request runs, and later
        // code does not change them.
        searchResultInteractor.setNetworkPriority(0);
        searchFilterInteractor.setNetworkPriority(0);
        productAttributeInteractor.setRetryCount(0);
        redirectKeywordInteractor.setRetryCount(0);

        // Calls resetTracking and then initTracking on both latency trackers. The first search is
        // therefore measured from a fresh state rather than one left over from an earlier screen.
        closeLatencyTrackers();
    }

    /**
     * Public access to the shared model, used here too when async filter groups are stored.
     */
    public SearchResultModel getResultModel() {
        return getModel();
    }

    /**
     * Undoes registerWebEvents. It uses the event id that registerWebEvents stored in the model,
     * so it is meant to be called after that method.
     */
    public void clearWebEvents() {
        WebEventManager.getInstance().unregister(getModel().getWebEventId());
    }

    /**
     * Returns the logger's answer. onItemClicked uses a false return to fall back to its own
     * product-click log, and other callers ignore the result.
     */
    public boolean sendClickLog(@NonNull String ref, @Nullable LoggingVO loggingVO) {
        return searchTrackingLogger.checkLoggingVo(ref, loggingVO);
    }

    /**
     * Copies a freshly loaded first page into the model and starts the follow-up work: rank
     * badges, result logs, an optional expansion request, a filter reload, async attributes, adult
     * image hiding and wish storage. The view is not touched here; handleSearchSuccess pushes the
     * prepared items to it afterwards.
     */
    private void applySearchResult(DealListVO result) {
        Search search = getModel().getSearch();
        // View toggles must be set before applyViewType runs a few lines later, because that call
        // converts the entities according to the current toggles.
        viewTypeInteractor.setViewToggles(result.getViewToggle());
        rankDecoratingInteractor.assignRanks(result.getEntityList());
        getModel().applySearchResult(result);

        // Stores the selected filter groups from the response and marks each of their filters as
        // selected, before any logging reads the filter groups.
        applySelectedFilters(result);

        getModel().setSearchId(result.getSearchId());
        getModel().setSearchSource(result.getSearchId());
        // The item list is cleared before the converted entities are added, so a new first page
        // replaces the previous results instead of appending to them.
        getModel().getItems().clear();
        getModel().addItems(viewTypeInteractor.applyViewType(result.getEntityList()));
        getModel().setExtraData(result.getExtraDataMap());
        getModel().updateProductType(result.getExtraDataMap());
        getModel().setRequestUris(result.getRequestUris());
        getModel().setCategory(result.getCategoryBoxTitle());
        getModel().setBadge(result.getResultShortcutBadge());

        // The response can ask for a filter refresh. Only when the currently selected filter id is
        // exactly "SERVICE-ROCKET_FRESH_DELIVERY" is the model marked as filter-applied. Any other
        // id, or no selected filter, leaves the flag as it was.
        if (result.isNeedRefreshFilter() && getModel().getSelectedFilter() != null &&
                "SERVICE-ROCKET_FRESH_DELIVERY".equals(getModel().getSelectedFilter().getId())) {
            getModel().setFilterApplied(true);
        }

        // Runs after the new items are in the model, because it scans them for the first product
        // that carries a badge.
        updateFirstItemRank();

        // 검색 API 로드 후 발생하는 로그 수집
        MarketingSupportLoggerForSearch.logSearchResults(search, result.getEntityList());
        searchTrackingLogger.logDealImpression(result);
        searchTrackingLogger.logFilterGroupsImpression(search, getModel().getFilterGroupVOs());
        searchTrackingLogger.logResultItemKeyword(getModel().getSearchId());
        searchTrackingLogger.logAdzerkList(result.getEntityList());

        // A non-null expansion query starts a second request for the same keyword. Its page
        // arrives in onExpansionLoaded and is appended below these results.
        if (result.getResultExpansionQuery() != null) {
            searchResultInteractor.requestExpansion(result.getResultExpansionQuery(), search.getKeyword(), null);
        }

        // Filters are reloaded unless the search's reset type is NONE. See resetFilterIfNeeded.
        resetFilterIfNeeded();
        // Attributes queued for earlier pages are dropped first. Deals are queued and loaded only
        // when an async attribute URI is set, and the load finishes in onAttributesLoaded, which
        // refreshes the list.
        productAttributeInteractor.clear();

        if (StringUtil.isNotEmpty(getModel().getAsyncAttributeUri())) {
            productAttributeInteractor.addDeal(result);
            productAttributeInteractor.loadAttributes(getModel().getAsyncAttributeUri(), this);
        }

        // Adult thumbnails are hidden while the items are still only in the model, before
        // handleSearchSuccess hands them to the view.
        updateAdultProductDisplay();

        // The wish flag is read from this response's extra data. Entities are stored in the wish
        // data store only when wishes are enabled, so disabled pages leave the store untouched.
        getModel().applyWishEnabled(result.getExtraDataMap());
        if (getModel().isWishEnabled()) {
            wishDataStore.putAll(result.getEntityList());
        }

        // Stores the domain name "srp" and the current keyword as shared log data for later
        // tracking calls.
        logSearchDomain();
    }

    /**
     * Drops the similar-product group state and removes its row from the list. The stored position
     * is -1 when no group is shown, in which case only the model is cleared; a stored position of
     * 6, for example, removes list row 6.
     */
    private void restoreListPosition() {
        int listPosition = getModel().getProductGroupPosition();
        getModel().clearProductGroup();
        if (listPosition > -1) {
            getView().removeItemAt(listPosition);
        }
    }

    /**
     * Builds the no-hit click log from the extended type of the current deal list.
     * "suggest-strong" logs the current search channel, the filter "query-suggest" and the first
     * extended keyword. "suggest-weak" logs the channel "query-suggest" and the first extended
     * keyword. "sub-phrase" logs its own type as the filter and the clicked keyword as output. Any
     * other type sends empty ref, filter and channel with an empty output.
     */
    private NoHitLoggingVO createClickNoHitLog(String keyword) {
        String type = getModel().getDealList().getExtendedType();
        String input = getModel().getOriginalKeyword();
        List<String> keywords = getModel().getDealList().getExtendedKeywords();
        // Null when the extended keyword list has no element at index 0, so both suggest branches
        // can log a null output.
        String firstKeyword = CollectionUtil.isValidIndex(keywords, 0) ? keywords.get(0) : null;
        String output = "";
        String ref;
        String filter;
        String channel;
        if ("suggest-strong".equals(type)) {
            ref = resourceWrapper.getStringSafe(R.string.click_query_substitution_reject);
            channel = getModel().getSearch().getChannel();
            output = firstKeyword;
            filter = "query-suggest";
        } else if ("suggest-weak".equals(type)) {
            ref = resourceWrapper.getStringSafe(R.string.click_query_suggestion);
            channel = "query-suggest";
            filter = "";
            output = firstKeyword;
        } else if ("sub-phrase".equals(type)) {
            ref = resourceWrapper.getStringSafe(R.string.click_search_rcmd_keyword);
            filter = type;
            channel = "";
            output = keyword;
        } else {
            ref = "";
            filter = "";
            channel = "";
        }

        return new NoHitLoggingVO(type, ref, input, output, filter, channel);
    }

    /**
     * Called from onResultLoaded only after it has checked that the nudging URI is not empty and
     * that the category id is above 0.
     */
    private void showOneClickReviewNudging(long relatedFirstDepthInternalCategoryId) {
        String oneClickReviewNudging = getModel().getRequestUris().getOneClickReviewNudging();
        getView().showOneClickReviewNudging(oneClickReviewNudging, relatedFirstDepthInternalCategoryId);
    }

    /**
     * Walks the current items and, for each vitamin item whose display data reports an
     * interaction, sets interacted to false and the interaction count to 0. Non-vitamin items and
     * an empty list are left alone. onItemClicked calls this just before it opens a vitamin
     * detail.
     */
    private void resetVitaminDisplayFlags() {
        List<CommonListEntity> entityList = getModel().getItems();
        if (CollectionUtil.isEmpty(entityList)) {
            return;
        }

        for (CommonListEntity entity : entityList) {
            if (entity instanceof ProductVitaminEntity) {
                ProductVitaminEntity vitamin = (ProductVitaminEntity) entity;
                DisplayItemData displayItem = new DisplayItemData(vitamin.getDisplayItem());
                if (displayItem.isInteracted()) {
                    displayItem.setInteracted(false);
                    displayItem.setInteractionCount(0);
                }
            }
        }
    }

    /**
     * Builds the no-hit view log. "suggest-strong" and "suggest-weak" both log the filter
     * "query-suggest", but only "suggest-strong" also copies it into the sponsor field. "spell"
     * and "sub-phrase" use their own type as the filter. Any other type leaves ref, filter and
     * sponsor as empty strings. The output is the first extended keyword, or null.
     */
    private NoHitLoggingVO createNoHitViewLog() {
        String type = getModel().getDealList().getExtendedType();
        String input = getModel().getOriginalKeyword();
        List<String> keywords = getModel().getDealList().getExtendedKeywords();
        String output = CollectionUtil.isValidIndex(keywords, 0) ? keywords.get(0) : null;
        String ref = "";
        String filter = "";
        String sponsor = "";
        if ("suggest-strong".equals(type)) {
            ref = resourceWrapper.getStringSafe(R.string.search_query_substitution_view);
            filter = "query-suggest";
            sponsor = filter;
        } else if ("suggest-weak".equals(type)) {
            ref = resourceWrapper.getStringSafe(R.string.search_query_suggestion_view);
            filter = "query-suggest";
        } else if ("spell".equals(type) || "sub-phrase".equals(type)) {
            ref = resourceWrapper.getStringSafe(R.string.search_no_hit_view);
            filter = type;
        }

        return new NoHitLoggingVO(type, ref, input, output, filter, sponsor);
    }

    /**
     * Called from onResultLoaded only when the one-click nudging did not apply and the size-fit
     * URI is not empty.
     */
    private void showSizeFitReviewNudging() {
        String sizeFitReviewNudging = getModel().getRequestUris().getSizeFitReviewNudging();
        getView().showSizeFitReviewNudging(sizeFitReviewNudging);
    }

    /**
     * A null list gives an empty list. Only vitamin entities become carousel items and every other
     * entity is skipped, so a list of vitamin, banner, vitamin produces two items.
     */
    @NonNull
    private ArrayList<AdFeedbackCarouselItemVO> buildAdFeedbackItems(@Nullable List<CommonListEntity> entityList) {
        ArrayList<AdFeedbackCarouselItemVO> items = new ArrayList<>();
        if (entityList == null) return items;
        for (CommonListEntity entity : entityList) {
            if (entity instanceof ProductVitaminEntity) {
                ProductVitaminEntity vitamin = (ProductVitaminEntity) entity;
                DisplayItemData item = new DisplayItemData(vitamin.getDisplayItem());
                items.add(new AdFeedbackCarouselItemVO(item.getImageUrl(), item.getTitle(), item.getBrandName(), item.getSalePrice(), item.getOriginalPrice(), item.getProductId(), item.getVendorItemId()));
            }
        }
        return items;
    }

    /**
     * Entry point for most searches. A null search or empty keyword is ignored, and special
     * keywords are only saved to recent history. Any pending redirect check is cancelled first, so
     * a late answer cannot start an outdated search. The same keyword as the current one, when the
     * search is not a redirect-keyword type, runs at once; anything else dismisses popups and goes
     * through checkRedirect, which answers in onRedirect.
     */
    private void executeSearch(Search search) {
        if (search == null || StringUtil.isEmpty(search.getKeyword())) {
            return;
        }

        if (intentHandler.isSpecialKeyword(search.getKeyword())) {
            getModel().saveRecentKeyword(search);
            return;
        }

        redirectKeywordInteractor.cancel();
        if (search.getKeyword().equals(getModel().getKeyword()) && !search.isRedirectKeywordType()) {
            runSearch(search);
        } else {
            getView().dismissPopups();
            redirectKeywordInteractor.checkRedirect(search, this);
        }
    }

    /**
     * Appends a next page or an expansion page below the current items, unlike applySearchResult,
     * which replaces them. The view is told only how many items were added, so it inserts them at
     * the end.
     */
    private void appendSearchResults(DealListVO result) {
        List<CommonListEntity> entityList = viewTypeInteractor.applyViewType(result.getEntityList());
        // The count comes from the converted list, which is the list actually added to the model.
        int size = entityList.size();
        rankDecoratingInteractor.assignRanks(result.getEntityList());
        getModel().setSearchId(result.getSearchId());
        getModel().addItems(entityList);
        getView().notifyItemsAdded(size);
        searchTrackingLogger.logDealImpression(result);

        // Merges this page's adult opt-in settings into those already held by the model.
        syncAdultImageOptIn(result.getExtraDataMap());

        // Each page can carry its own async attribute URI. The model's URI is replaced only when
        // the page has request URIs, and the value is then used for the attribute load just below.
        if (result.getRequestUris() != null) {
            getModel().setAsyncAttributeUri(result.getRequestUris().getAsyncAttribute());
        }

        if (StringUtil.isNotEmpty(getModel().getAsyncAttributeUri())) {
            productAttributeInteractor.addDeal(result);
            productAttributeInteractor.loadAttributes(getModel().getAsyncAttributeUri(), this);
        }

        // Hides adult thumbnails again, so the newly appended items follow the same rule as the
        // first page.
        updateAdultProductDisplay();
    }

    /**
     * Returns the logging data of a product, product banner or vitamin item, and null for every
     * other type, CreativeEntity included. onItemClicked passes that null on to sendClickLog.
     */
    private LoggingVO getLoggingVO2(ListItemEntity data) {
        LoggingVO loggingVO = null;
        if (data instanceof ProductEntity) {
            loggingVO = new DisplayItemData(((ProductEntity) data).getDisplayItem()).getLoggingVO();
        } else if (data instanceof ProductBannerEntity) {
            loggingVO = new DisplayItemData(((ProductBannerEntity) data).getDisplayItem()).getLoggingVO();
        } else if (data instanceof ProductVitaminEntity) {
            loggingVO = new DisplayItemData(((ProductVitaminEntity) data).getDisplayItem()).getLoggingVO();
        }
        return loggingVO;
    }

    /**
     * The banners come back in onBannersLoaded.
     */
    private void loadHomeBanners() {
        searchHomeBannerInteractor.loadBanners(this);
    }

    /**
     * A null map is ignored. When the item has sponsored properties, an ad click is logged before
     * handleDisplayItemClick opens the matching popup.
     */
    public void onDisplayItemSelected(HashMap<String, Object> displayItemFromPara) {
        if (displayItemFromPara == null) {
            return;
        }

        SponsoredPropertiesVO sponsoredPropertiesVO = new DisplayItemModel(displayItemFromPara).getSponsoredProperties();
        if (sponsoredPropertiesVO != null) {
            searchTrackingLogger.logAdEvent("click", sponsoredPropertiesVO.getLogging());
        }

        handleDisplayItemClick(displayItemFromPara);
    }

    /**
     * Returns the refresh button entry of the extra data only when it is a TextAttributeVO. A
     * missing map, a missing key or a different type gives null.
     */
    @Nullable
    private TextAttributeVO findRefreshButton() {
        Map<String, Object> searchExtraData = getModel().getExtraData();
        if (CollectionUtil.isNotEmptyMap(searchExtraData)) {
            Object refreshButton = searchExtraData.get(ExtraDataType.REFRESH_BUTTON.getValue());
            if (refreshButton instanceof TextAttributeVO) {
                return (TextAttributeVO) refreshButton;
            }
        }
        return null;
    }

    /**
     * Starts a new result request. The first part of this method still sees the previous search,
     * because setSearch only runs further down, so the order of the steps matters. Logs and filter
     * state that belong to the old keyword are handled before the model switches to the new
     * search, and only then is the request sent.
     */
    private void startSearchRequest(Search search) {
        rankDecoratingInteractor.resetRank();
        // At this point getModel().getKeyword() still returns the previous keyword, so the
        // guided-search impression is logged for the page the user is leaving.
        searchTrackingLogger.logGuidedSearchViewPositionImpression(getModel(), getModel().getKeyword());

        // A full filter reset closes the current results. Unit impressions are logged and all
        // pending impressions are flushed before the result items are cleared on the next line.
        if (FilterResetType.CLEAR_ALL == search.getFilterResetType()) {
            searchTrackingLogger.logUnitImpression(getModel().getKeyword());
            searchTrackingLogger.flushImpressions(ImpressionLogger.FlushType.UNCONDITIONALLY);
        }
        searchTrackingLogger.clearResultItems();

        // Skipped on the very first search, while the model holds no keyword. A new keyword drops
        // the guided search and the async filter groups of the old one; the same keyword with a
        // full reset only clears the async selections.
        if (StringUtil.isNotEmpty(getModel().getKeyword())) {
            if (!search.getKeyword().equals(getModel().getKeyword())) {
                getModel().setPreGuidedSearch(null);
                getModel().setAsyncFilterGroups(null);
            } else if (FilterResetType.CLEAR_ALL == search.getFilterResetType()) {
                FilterUtils.clearSelection(getModel().getAsyncFilterGroups());
            }

            // Sends the horizontal widget impressions collected for the previous results, up to
            // the furthest position the user reached.
            horizontalWidgetImpressionHandler.sendImpressions(getModel().getMaxViewedPosition());
            if (FilterResetType.CLEAR_ALL == search.getFilterResetType()) {
                filterViewController.resetFilters();
            }
        }

        getModel().setHasFirstBadgeRank(false);
        getModel().setSearch(search);
        getModel().setSearchStatus(SearchResult.Status.INIT);
        getModel().setFilterResetType(search.getFilterResetType());
        // A search is saved to recent keywords only when no pre-search is stored and the search is
        // not external.
        if (getModel().getPreSearch() == null && !search.isExternalSearch()) {
            getModel().saveRecentKeyword(search);
        }

        // 검색 상태 UI 변경
        getView().showSearchResultLayout();
        getView().setSearchStatus(SearchResult.Status.LOADING);
        // Consumes the refresh requested through requestFilterRefresh, so each request causes one
        // refresh.
        if (filterRefreshPending) {
            getView().refreshFilter();
            filterRefreshPending = false;
        }
        // 하단 알림창 모두 닫기
        getView().dismissPopups();
        getView().setKeyword(search.getKeyword(), false);
        viewTypeInteractor.onFilterReset(search.getFilterResetType());

        getView().setChannel(search.getChannel());
        searchTrackingLogger.logWebLinkOrPushClick(search);

        // 요청
        List<Interceptor> interceptors = searchLatencyTrackerInteractor.createInterceptors();
        if (CollectionUtil.isNotEmpty(interceptors)) {
            interceptors.addAll(searchLatencyAddImageLoadTrackerInteractor.createInterceptors());
        }
        searchResultInteractor.setInterceptors(interceptors);
        // The answer arrives in onResultLoaded, or in onResultFailed.
        searchResultInteractor.loadSearchResults(getModel());
    }

    /**
     * Runs from onResume. For each pending vitamin item that holds add-to-cart state, the state is
     * replaced by a copy with the same current and maximum quantity and true as its last flag, and
     * the item is redrawn. The pending list is cleared afterwards, so each item is handled once.
     */
    private void applyPendingCartUpdates() {
        for (ProductVitaminEntity entity : getModel().getPendingCartItems()) {
            StateKey key = StateKey.LIST_ADD_TO_CART;
            ListAddToCartVO addToCartVO = (ListAddToCartVO) entity.getState(key);
            if (addToCartVO != null) {
                entity.addState(key, addToCartVO.copy(addToCartVO.getCurrentQuantity(), addToCartVO.getMaxQuantity(), true));
                getView().showVitaminEntity(entity);
            }
        }
        getModel().getPendingCartItems().clear();
    }

    /**
     * The subscription from the previous request is checked first, and depending on it the call
     * returns without sending a request or a log. The add-to-cart log is sent only when sendLog is
     * true and a request was started.
     */
    public void addToCart(@NonNull ProductVitaminEntity entity, @Nullable ContributionVO contributionVO, boolean sendLog) {
        Disposable disposable = addToCartDisposable;
        if (disposable != null && !disposable.f()) {
            return;
        }
        requestAddToCart(entity);
        if (sendLog) {
            searchTrackingLogger.logAddToCart(entity, contributionVO);
        }
    }

    /**
     * The request takes the product and vendor item ids, the entity's current cart state, the
     * selected quantity and the delivery type, with the SRP source. Responses go to
     * handleAddToCartResponse. The subscription is kept both in the field checked by addToCart and
     * in the shared container.
     */
    private void requestAddToCart(@NonNull ProductVitaminEntity entity) {
        DisplayItemData data = new DisplayItemData(entity);
        Disposable disposable = addToCartDisposable = addCartFromListUseCase.execute(new AddCartFromListUseCase.Params(
                data.getProductId(), data.getVendorItemId(), entity,
                (ListAddToCartVO) entity.getState(StateKey.LIST_ADD_TO_CART), data.getSelectedQuantity(),
                data.getDeliveryType(), AddCartFromListUseCase.Source.SRP)).s(response -> handleAddToCartResponse(response));
        disposables.b(disposable);
    }

    /**
     * Routes a response by its type to the success, block or failure handler. A response of any
     * other type is ignored.
     */
    private void handleAddToCartResponse(AddCartFromListUseCase.Response response) throws Exception {
        if (response instanceof AddCartFromListUseCase.Response.Success) {
            onAddToCartSuccess((AddCartFromListUseCase.Response.Success) response);
        } else if (response instanceof AddCartFromListUseCase.Response.Block) {
            onAddToCartBlocked((AddCartFromListUseCase.Response.Block) response);
        } else if (response instanceof AddCartFromListUseCase.Response.Fail) {
            AddCartFromListUseCase.Response.Fail fail = (AddCartFromListUseCase.Response.Fail) response;
            showAddToCartError(fail.getEntity(), fail.getMessage(), fail.shouldLog());
        }
    }

    /**
     * The error is shown in every case, but the failure is logged only when the response asks for
     * it.
     */
    private void showAddToCartError(@NonNull ProductVitaminEntity entity, @Nullable String message, boolean sendLog) {
        getView().showCartError(message, sendLog);
        if (sendLog) {
            searchTrackingLogger.logAddToCartFail(entity);
        }
    }

    /**
     * When the response carries new cart state, it is stored on the entity, the entity joins or
     * leaves the model's cart items according to the enabled flag, and the item is redrawn. The
     * message is the server's text or a default string. The move button text is empty unless the
     * response offers one.
     */
    private void onAddToCartSuccess(@NonNull AddCartFromListUseCase.Response.Success success) {
        ProductVitaminEntity entity = success.getEntity();
        ListAddToCartVO addToCartVO = success.getAddToCartVO();
        if (addToCartVO != null) {
            entity.addState(StateKey.LIST_ADD_TO_CART, addToCartVO);
            if (addToCartVO.getEnabled()) {
                getModel().addCartItem(entity);
            } else {
                getModel().removeCartItem(entity);
            }
            getView().showVitaminEntity(entity);
        }
        String message;
        if (success.getMessage() != null) {
            message = success.getMessage();
        } else {
            message = resourceWrapper.getStringSafe(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup);
        }
        String buttonText;
        if (success.hasMoveButton()) {
            buttonText = resourceWrapper.getStringSafe(com.telvilia.mobile.commonui.R.string.move);
        } else {
            buttonText = "";
        }
        LoggingVO loggingVO = getAddToCartLogging(entity);
        // The bottom sheet path first removes commonPopupPage from the item's add-to-cart info and
        // only then shows the sheet.
        if (success.isBottomSheet()) {
            removeCommonPopupPage(entity);
            getView().showCartBottomSheet(success.getBottomSheetInfo(), message, buttonText, loggingVO);
        } else {
            getView().showCartSnackbar(message, buttonText, loggingVO);
        }
    }

    /**
     * A blocked request with new cart state always removes the entity from the model's cart items.
     * The snackbar always offers the move button, whatever the response.
     */
    private void onAddToCartBlocked(@NonNull AddCartFromListUseCase.Response.Block block) {
        ProductVitaminEntity entity = block.getEntity();
        ListAddToCartVO addToCartVO = block.getAddToCartVO();
        if (addToCartVO != null) {
            entity.addState(StateKey.LIST_ADD_TO_CART, addToCartVO);
            getModel().removeCartItem(entity);
            getView().showVitaminEntity(entity);
        }
        String buttonText = resourceWrapper.getStringSafe(com.telvilia.mobile.commonui.R.string.move);
        LoggingVO loggingVO = getAddToCartLogging(entity);
        getView().showCartSnackbar(block.getMessage(), buttonText, loggingVO);
    }

    /**
     * Runs from onResume. Nothing happens while the use case reports it is unavailable. With no
     * target item the stale group state is cleared. An error or an empty response also removes any
     * shown group, and a successful response inserts the new one.
     */
    private void loadSimilarProducts() {
        if (!findSimilarProductUseCase.isAvailable()) {
            return;
        }
        ProductVitaminEntity entity = getModel().getSimilarProductTarget();
        if (entity == null) {
            restoreListPosition();
            return;
        }
        disposables.b(findSimilarProductUseCase.execute(new FindSimilarProductUseCase.Params(entity, getModel().getSimilarProductPage()))
                .w(new SingleUseCase.Observer<FindSimilarProductUseCase.Response>() {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                SearchRedesignPresenter.this.restoreListPosition();
            }

            @Override
            public void onSuccess(@NonNull FindSimilarProductUseCase.Response response) {
                super.onSuccess(response);
                if (response instanceof FindSimilarProductUseCase.Response.Success) {
                    SearchRedesignPresenter.this.showSimilarProducts(((FindSimilarProductUseCase.Response.Success) response).getDealList());
                } else if (response instanceof FindSimilarProductUseCase.Response.ResponseIsEmpty) {
                    SearchRedesignPresenter.this.restoreListPosition();
                }
            }
        }));
    }

    /**
     * Acts only when the first entity of the response is a MixedProductGroupEntity; any other
     * response changes nothing. A group already at the stored position is removed before the new
     * one is inserted, so the list does not show two groups.
     */
    private void showSimilarProducts(@NonNull DealListVO result) {
        if (result.getEntityList() != null && !result.getEntityList().isEmpty()
                && result.getEntityList().get(0) instanceof MixedProductGroupEntity) {
            MixedProductGroupEntity entity = (MixedProductGroupEntity) result.getEntityList().get(0);
            int listPosition = getModel().getProductGroupPosition();
            if (listPosition != -1) {
                getView().removeItemAt(listPosition);
            }
            // The group layout follows the effective view type, so grid screens receive a
            // grid-style group.
            getView().insertSimilarProducts(getModel().buildSimilarProductGroup(entity, CommonViewType.isGridType(viewTypeInteractor.getEffectiveViewType())));
        }
    }

    /**
     * Removes the value stored under the key "SERVICE-WARDROBE".
     */
    public void clearWardrobeFilter() {
        FilterSharedPref.remove("SERVICE-WARDROBE");
    }

    /**
     * True when the search has a first pre-selected filter whose group id is not the SERVICE group
     * id.
     */
    private boolean hasNonServiceFilter() {
        return getModel().getSearch().getFirstPreSelectedFilter() != null && !StringUtil.isEquals(getModel().getSearch().getFirstPreSelectedFilter().getGroupId(), FilterValueType.SERVICE.getId());
    }

    /**
     * Returns the search tag from the model's extra data only when the stored value is a
     * SearchTag, and null otherwise.
     */
    private SearchTag findSearchTag(SearchResultModel resultModel) {
        Map<String, Object> searchExtraData = resultModel.getExtraData();
        if (CollectionUtil.isNotEmptyMap(searchExtraData)) {
            Object searchTag = searchExtraData.get(ExtraDataType.SEARCH_TAG.getValue());
            if (searchTag instanceof SearchTag) {
                return (SearchTag) searchTag;
            }
        }
        return null;
    }

    /**
     * Passes this presenter as the callback for the promotion banner load.
     */
    private void bindTargetPromotionBanner() {
        searchHomeTargetPromotionBanner.load(this);
    }

    /**
     * Removes every filter and all of its descendants from the id map. A parent A with children B
     * and C removes the keys of A, B and C; a null or empty list removes nothing.
     */
    private void removeFilterIds(List<Filter> filters, Map<String, Filter> filterMap) {
        if (CollectionUtil.isEmpty(filters)) return;

        for (Filter filter : filters) {
            filterMap.remove(filter.getId());
            removeFilterIds(filter.getChildren(), filterMap);
        }
    }

    /**
     * Rebuilds the pre-selected filter chip from the tab title and the search tag. When both are
     * missing, the chip and the search's pre-selected filter are cleared. Otherwise the resolved
     * filter is shown, stored in the filter data when present, and becomes the search's only
     * pre-selected filter.
     */
    private void syncPreSelectedFilter() {
        // A non-service first pre-selected filter has its filter and FilterVO copied into the
        // search itself, before the chip is resolved.
        if (hasNonServiceFilter()) {
            getModel().getSearch().setFilterVO(getModel().getSearch().getFirstPreSelectedFilter().getFilterVO());
            getModel().getSearch().setFilter(getModel().getSearch().getFirstPreSelectedFilter().getFilter());
        }

        String title = getModel().getTabTitle();
        SearchTag searchTag = findSearchTag(getModel());
        Search search = getModel().getSearch();

        if (isEmptyQuery(title, searchTag)) {
            getModel().getSearch().addPreSelectedFilter(null);
            getView().showPreSelectedFilter(null);
            return;
        }

        PreSelectedFilter preSelectedFilter = resolvePreSelectedFilter(search, title, searchTag);

        getView().showPreSelectedFilter(preSelectedFilter);

        FilterData filterData = getModel().getFilterData();
        if (filterData != null) {
            filterData.setPreSelectedFilter(preSelectedFilter);
        }

        // Replaces any earlier pre-selected list with a one-element list holding the resolved
        // filter.
        List<PreSelectedFilter> filterList = new ArrayList<>();
        filterList.add(preSelectedFilter);
        getModel().getSearch().setPreSelectedFilterList(filterList);
    }

    /**
     * True only when the tab title is empty and there is no search tag; either one alone counts as
     * a query.
     */
    private boolean isEmptyQuery(String title, SearchTag searchTag) {
        return StringUtil.isEmpty(title) && searchTag == null;
    }

    /**
     * Two paths. With a search tag, the method needs loaded filter data, a tag filter from
     * buildTagFilter and a category id from the first pre-selected filter, and it returns null
     * when any of them is missing. Without a tag, it reuses the first pre-selected filter or
     * builds an IN_CATEGORY one from the selected category filter's value, falling back to the tab
     * title. On the second path the title is always written into the search option.
     */
    private PreSelectedFilter resolvePreSelectedFilter(Search search, String title, SearchTag searchTag) {
        if (searchTag != null) {
            FilterData filterData = getModel().getFilterData();
            if (filterData == null) return null;

            Filter tagFilter = buildTagFilter(search, searchTag, filterData);
            if (tagFilter == null) return null;

            String categoryId = getPreSelectedCategoryId(search);
            if (categoryId == null) return null;

            // True when the tag's filter id is absent from the loaded filter map, meaning the tag
            // filter was built from the pre-selected filter instead.
            boolean alwaysSelected = filterData.getFilterMap().get(searchTag.getFilterId()) == null;

            SearchOption searchOption = new SearchOption();
            searchOption.setColor(searchTag.getColor());
            searchOption.setBorderColor(searchTag.getBorderColor());
            searchOption.setType(searchTag.getType());
            searchOption.setTitle(searchTag.getTitle());
            searchOption.setSelectedService(tagFilter.getValue());
            searchOption.setGroup(searchTag.getGroup());

            PreSelectedFilter preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
            preSelectedFilter.setCategory(getCampaignCategory(search));
            preSelectedFilter.setFilter(tagFilter);
            preSelectedFilter.setGroupId(tagFilter.getGroupId());
            preSelectedFilter.setSearchOption(searchOption);
            preSelectedFilter.setCategoryId(categoryId);
            preSelectedFilter.setAlwaysSelected(alwaysSelected);
            return preSelectedFilter;
        }

        PreSelectedFilter preSelectedFilter;
        if (search == null || search.getFirstPreSelectedFilter() == null) {
            Filter categoryFilter = getCategoryFilter();
            // Prefers the value of the selected category filter. With no selected category, or an
            // empty value, the tab title is used as the category name.
            String categoryName = categoryFilter != null && StringUtil.isNotEmpty(categoryFilter.getValue()) ? categoryFilter.getValue() : title;
            preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
            preSelectedFilter.setFilter(FilterUtils.createFilter(categoryName, title));
        } else {
            preSelectedFilter = search.getFirstPreSelectedFilter();
        }

        if (preSelectedFilter.getSearchOption() == null) {
            SearchOption searchOption = new SearchOption();
            searchOption.setType(SearchOption.BeforeSearchType.CATEGORYBOX);
            searchOption.setTitle(title);
            preSelectedFilter.setSearchOption(searchOption);
        } else {
            preSelectedFilter.getSearchOption().setTitle(title);
        }

        return preSelectedFilter;
    }

    /**
     * Prefers the loaded filter with the tag's id, taking its value and group id. Without one, the
     * value of the first pre-selected filter's filter is used, together with the group id stored
     * on that pre-selected entry. Returns null when the search, the pre-selected filter or its
     * filter is missing.
     */
    private Filter buildTagFilter(Search search, SearchTag searchTag, FilterData filterData) {
        if (search == null) return null;

        Filter preSelectedFilter = (Filter) filterData.getFilterMap().get(searchTag.getFilterId());
        if (preSelectedFilter != null) {
            Filter searchTagFilter = FilterUtils.createTagFilter(searchTag.getFilterId(), preSelectedFilter.getValue(), searchTag.getTitle());
            searchTagFilter.setGroupId(preSelectedFilter.getGroupId());
            return searchTagFilter;
        }

        PreSelectedFilter baseFilter = search.getFirstPreSelectedFilter();
        if (baseFilter == null) return null;
        Filter existingFilter = baseFilter.getFilter();
        if (existingFilter == null) return null;
        Filter searchTagFilter = FilterUtils.createTagFilter(searchTag.getFilterId(), existingFilter.getValue(), searchTag.getTitle());
        searchTagFilter.setGroupId(baseFilter.getGroupId());
        return searchTagFilter;
    }

    /**
     * Null-safe read of the first pre-selected filter's category id.
     */
    private String getPreSelectedCategoryId(Search search) {
        if (search == null) {
            return null;
        }
        PreSelectedFilter firstPreSelectedFilter = search.getFirstPreSelectedFilter();
        if (firstPreSelectedFilter == null) {
            return null;
        }
        return firstPreSelectedFilter.getCategoryId();
    }

    /**
     * Null-safe read of the first pre-selected filter's category, used for campaign ids in logs.
     */
    private CategoryVO getCampaignCategory(Search search) {
        if (search == null) {
            return null;
        }
        PreSelectedFilter firstPreSelectedFilter = search.getFirstPreSelectedFilter();
        if (firstPreSelectedFilter == null) {
            return null;
        }
        return firstPreSelectedFilter.getCategory();
    }

    /**
     * Returns the selected filter of the CATEGORY group, or null when there is no filter data, no
     * category group or no selection.
     */
    @Nullable
    private Filter getCategoryFilter() {
        if (getModel().getFilterData() == null) {
            return null;
        }

        FilterGroup group = FilterUtils.findGroup(getModel().getFilterData().getFilterGroupList(), FilterValueType.CATEGORY);
        return group != null ? FilterUtils.findSelectedFilter(group.getFilters()) : null;
    }

    /**
     * Returns the value of the first selected SORT_KEY filter, and "" when there is no filter
     * data, no sort group or no selection. It is read only for the sort-change log.
     */
    @NonNull
    private String getSelectedSortKey() {
        FilterGroup sortKeyGroup = getModel().getFilterData() != null
                ? FilterUtils.findGroup(getModel().getFilterData().getFilterGroupList(), FilterValueType.SORT_KEY) : null;
        if (sortKeyGroup != null) {
            List<Filter> filters = FilterUtils.getSelectedFilters(sortKeyGroup, true);
            if (CollectionUtil.isValidIndex(filters, 0)) {
                return filters.get(0).getValue();
            }
        }
        return "";
    }

    /**
     * Pushes a loaded first page to the view after applySearchResult has filled the model. Status
     * and mode are set before the items, so the view already knows it is showing results when
     * setItems runs.
     */
    private void handleSearchSuccess(DealListVO result) {
        Search search = getModel().getSearch();
        getView().setSearchStatus(SearchResult.Status.DONE);
        updateListViewMode(ViewMode.NORMAL, false);
        applyMatchedResult(result);
        getView().showKeywordTitle(search.getKeyword());
        setViewMode(SearchViewMode.SEARCH);

        // Completes the screen only when the filter data has already loaded; otherwise
        // onSearchFilterLoaded calls it later.
        applySearchFilterData();
        // With the early-log test enabled, the result log is sent here on a new thread. With it
        // disabled, applySearchFilterData sends it instead, so each search logs its result once.
        if (SearchABTest.isEarlyResultLogEnabled() && getModel().getSearchStatus() == SearchResult.Status.DONE) {
            new Thread(this::logSearchResult).start();
        }

        getView().setViewType(viewTypeInteractor.getEffectiveViewType());
        // Header alpha follows the effective view type; see updateViewTypeOffset.
        updateViewTypeOffset(viewTypeInteractor.getEffectiveViewType());

        getView().setItems(getModel().getItems());
        getView().stopRefreshing();
        getView().refreshBottomLayout();

        // A bottom nudge the user has closed stays hidden in every later search, because the
        // closed flag is kept in the search data store.
        if (!searchDataStore.isNudgingClosed()) {
            updateBottomNudge();
        } else {
            getView().hideNudging();
        }

        // Applied after the items, because the deal list just stored decides the fallback
        // behaviour.
        updateScrollBehavior();
    }

    /**
     * The old filter ids, children included, are removed from the map before the group receives
     * the new filters, and the new ones are then registered. The map therefore does not keep ids
     * of filters that are no longer in the group.
     */
    private void replaceGroupFilters(FilterGroup searchFilterGroup, List<Filter> newFilters, Map<String, Filter> filterMap) {
        removeFilterIds(searchFilterGroup.getFilters(), filterMap);
        searchFilterGroup.setFilters(newFilters);

        FilterUtils.addFilters(searchFilterGroup, filterMap, newFilters, null);
    }

    /**
     * Shows progress and cancels any earlier survey request before loading the new one. Progress
     * is hidden again in onSurveyInfoLoaded or onSurveyInfoFailed.
     */
    private void showSponsoredPopup(SponsoredPropertiesVO sponsoredProperties, String productId, String vendorItemId, List<CommonListEntity> productList) {
        getView().showProgress();

        adFeedbackSurveyInfoInteractor.cancel();
        adFeedbackSurveyInfoInteractor.loadSurveyInfo(sponsoredProperties, null, null, productId, vendorItemId, productList, this);
    }

    @Override
    public void onCloseRequested() {
        getView().closeScreen();
    }

    @Override
    public void onSurveyInfoLoaded(@NonNull SurveyInfoModuleEntityVO surveyInfo,
                                   @NonNull SponsoredPropertiesVO sponsoredPropertiesVO,
                                   @Nullable String eventPlacementId, @Nullable String requestId,
                                   @Nullable String productId, @Nullable String vendorItemId,
                                   @Nullable List<? extends CommonListEntity> products) {

        getView().hideProgress();
        // The products list is passed on through a raw List cast, because showSurveyDialog takes a
        // list of CommonListEntity rather than the wildcard type.
        showSurveyDialog(surveyInfo, sponsoredPropertiesVO, productId, vendorItemId, (List) products);
    }

    @Override
    public void onSurveyInfoFailed(@NonNull Throwable e) {
        getView().hideProgress();
        getView().showToast(com.telvilia.mobile.commonui.R.string.request_fail);
    }

    /**
     * The dialog opens only when both the survey info and the sponsored properties are present.
     * The carousel keeps only vitamin items, and a null product list gives an empty carousel.
     */
    private void showSurveyDialog(SurveyInfoModuleEntityVO surveyInfoModuleEntityVO,
                                  SponsoredPropertiesVO sponsoredPropertiesVO,
                                  String productId,
                                  String vendorItemId, List<CommonListEntity> products) {
        if (surveyInfoModuleEntityVO != null && sponsoredPropertiesVO != null) {
            getView().showAdFeedbackDialog(sponsoredPropertiesVO, surveyInfoModuleEntityVO, productId, vendorItemId, getModel().getKeyword(), buildAdFeedbackItems(products));
        }
    }

    /**
     * Logs the request and hit counts of the autocomplete cache when the test is enabled and at
     * least one request was made. It runs when a search starts and again in destroy.
     */
    private void logAutoCompleteCache() {
        if (SearchABTest.isAutoCompleteCacheLogEnabled()) {
            AutoCompleteCacheDataSource cacheDataSource = beforeSearchInteractor.getCacheDataSource();
            if (cacheDataSource.getRequestCount() > 0) {
                searchTrackingLogger.logAutoCompleteCacheHit(
                        cacheDataSource.getRequestCount(), cacheDataSource.getHitCount());
            }
        }
    }

    /**
     * A SCHEME preload builds the scheme filter and then runs the waiting search. An IN_CATEGORY
     * preload only fixes the title of the pre-selected filter. Other types are ignored.
     */
    @Override
    public void onPreloadLoaded(SearchFilter.PreloadFilterCallback.Type type, JsonSearchFilterVO.Data data) {
        switch (type) {
            case SCHEME:
                applySchemeFilter(data);
                break;
            case IN_CATEGORY:
                updateInCategoryFilterTitle(data);
                break;
            default:
                break;
        }
    }

    /**
     * When a scheme preload fails, the scheme filter is dropped and the waiting search runs
     * without it. A failed in-category preload is ignored.
     */
    @Override
    public void onPreloadFailed(SearchFilter.PreloadFilterCallback.Type type) {
        if (type == SearchFilter.PreloadFilterCallback.Type.SCHEME) {
            resetFilterAndSearch();
        }
    }

    /**
     * Does nothing for a missing group or header. Group popups carry no single product id, so
     * productId and vendorItemId are null.
     */
    public void showGroupPopup(MixedProductGroupEntity data) {
        if (data == null) {
            return;
        }
        HeaderVO headerVO = data.getHeader();
        if (headerVO == null) {
            return;
        }
        handlePopup(headerVO.getPopupDescription(), headerVO.getSponsoredProperties(), null, null, data.getProductEntities());
    }

    /**
     * Any open popup is dismissed first. Without sponsored properties, the plain description is
     * shown; with them, the ad feedback survey is loaded instead.
     */
    private void handlePopup(String description, SponsoredPropertiesVO sponsoredPropertiesVO, String productId, String vendorItemId, List<CommonListEntity> products) {
        getView().dismissPopups();
        if (sponsoredPropertiesVO == null) {
            getView().showPopupDescription(description);
        } else {
            showSponsoredPopup(sponsoredPropertiesVO, productId, vendorItemId, products);
        }
    }

    /**
     * Grid types with an offset give 0.5, list types and grids without an offset give 0.0, and
     * DEFAULT_RDS_SRP or DEFAULT_V4_RDS_SRP give 0.5 whatever the grid check says. A grid type
     * marked as having no offset therefore gives 0.0, unless it is one of those two types.
     */
    private void updateViewTypeOffset(CommonViewType currentViewType) {
        float offset = CommonViewType.isGridType(currentViewType) && !getModel().isGridWithoutOffset() ? 0.5F : 0.0F;
        float alpha = currentViewType != CommonViewType.DEFAULT_RDS_SRP && currentViewType != CommonViewType.DEFAULT_V4_RDS_SRP
                ? offset : 0.5F;
        getView().setHeaderAlpha(alpha);
    }

    /**
     * Stores the domain name "srp" and the current keyword as shared log data.
     */
    private void logSearchDomain() {
        Map<String, String> data = new HashMap<>();
        data.put("domainName", "srp");
        data.put("keyword", getModel().getKeyword());
        searchTrackingLogger.setLogData(data);
    }

    /**
     * Chooses the header shown above a result. With hits and a query rewrite, the keyword changes
     * and a no-hit suggestion is shown. With hits and no rewrite, either a service tag message or
     * the sort controls appear. With no hits, either the sort option or the empty-filter screen
     * appears.
     */
    private void applyMatchedResult(DealListVO result) {
        if (result.getMatchedCount() > 0) {
            if (CollectionUtil.isNotEmpty(result.getExtendedKeywords()) && StringUtil.isNotEmpty(result.getExtendedType())) {
                final String inputKeword = getModel().getKeyword();
                final List<String> outputKeywords = result.getExtendedKeywords();
                final String type = result.getExtendedType();

                // "suggest-weak" keeps the typed keyword and sets filter-applied to false. Any
                // other type switches to the first extended keyword and sets it to true. With
                // input "abc", outputs ["abd"] and type "suggest-strong", the search keyword
                // becomes "abd" while the query text stays "abc".
                getModel().setFilterApplied(!"suggest-weak".equals(type));
                final String outputKeyword = "suggest-weak".equals(type) ? inputKeword : outputKeywords.get(0);
                getModel().setQueryText(inputKeword);
                getModel().getSearch().setKeyword(outputKeyword);
                getModel().updateProductType(result.getExtraDataMap());
                // The search channel becomes the extended type, so later logs of this search carry
                // that type as their channel.
                getModel().getSearch().setChannel(result.getExtendedType());
                getView().setKeyword(outputKeyword, false);

                getView().showNoHitSuggestion(inputKeword, outputKeywords, type);
                searchTrackingLogger.logNoHitView(createNoHitViewLog());
            } else {
                // A pre-selected filter that asks for a message, on a response that did not use
                // filters, shows the service tag message once. The filter is then removed from the
                // search, so the next search runs without it.
                if (!result.isFilterUsed() && getModel().getSearch().getFirstPreSelectedFilter() != null && getModel().getSearch().getFirstPreSelectedFilter().isShowFilterMessage()) {
                    getModel().setFilterApplied(true);
                    getView().showServiceTagMessage(getModel().getSearch());
                    getModel().getSearch().addPreSelectedFilter(null);
                } else {
                    // When a sort filter is already selected, the fetch-all check state is
                    // restored. Otherwise the sort option is shown, flagged by whether a ranking
                    // sort value is selected.
                    boolean srpFilterHasSortKey = hasSortKeyFilters();
                    boolean filterPendingSearch = hasSelectedSortFilter();
                    if (srpFilterHasSortKey) {
                        getView().setFetchAllChecked(getModel().getSearch().isFetchAllResultsChecked());
                    } else {
                        getView().showSortOption(filterPendingSearch);
                    }
                }
            }
        } else {
            // Zero hits with a filter URI only shows the sort option, because the filter request
            // started in applySearchResult will fill the filters. Without the URI, the
            // empty-filter screen is shown directly.
            RequestUrisVO requestUrisVO = getModel().getRequestUris();
            if (requestUrisVO != null && requestUrisVO.getSearchFilter() != null) {
                getView().showSortOption(false);
            } else {
                showEmptyFilter(getModel().getFilterData(), true);
            }
        }
    }

    /**
     * True when the SORT_KEY group exists and has at least one selected filter.
     */
    private boolean hasSortKeyFilters() {
        FilterGroup sortKeyGroup = getModel().getFilterData() != null
                ? FilterUtils.findGroup(getModel().getFilterData().getFilterGroupList(), FilterValueType.SORT_KEY) : null;
        return sortKeyGroup != null &&
                CollectionUtil.isNotEmpty(FilterUtils.getSelectedFilters(sortKeyGroup, true));
    }

    /**
     * Acts only when the filter query carries the shared-filter parameter. Each filter of each
     * group from the finding-vehicle data source becomes a ROCKET pre-selected filter whose group
     * id is the group's value, so 2 groups of 3 filters add 6 entries.
     */
    private void addSharedFilters(@NonNull Search search) {
        String url = search.getFilterQuery();
        if (new HasSharedFilterDataUseCase(url).checkSharedFilterParam()) {
            for (FilterGroup group : findingVehicleDataSource.getFilterGroups()) {
                for (Filter filter : group.getFilters()) {
                    PreSelectedFilter preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.ROCKET);
                    preSelectedFilter.setGroupId(group.getValue());
                    preSelectedFilter.setFilter(filter);
                    search.addPreSelectedFilter(preSelectedFilter);
                }
            }
        }
    }

    /**
     * Runs a search with no redirect check; executeSearch and onRedirect end here. Pending filter,
     * autocomplete and attribute requests are cancelled and the list is reset before the new
     * request, so their late answers cannot mix with the new results.
     */
    private void runSearch(Search search) {
        if (search == null || StringUtil.isEmpty(search.getKeyword())) {
            return;
        }

        logAutoCompleteCache();

        searchFilterInteractor.cancel();
        beforeSearchInteractor.cancel();
        productAttributeInteractor.cancel();

        getView().resetList();
        startSearchRequest(search);

        // Marks the request in the latency tracker after the request has been sent.
        searchLatencyTrackerInteractor.trackRequest();
    }

    /**
     * Reads the BOTTOM_NUDGE entry from the extra data. A NudgingData value goes to the
     * controller; a missing or differently typed value clears the controller's data and hides the
     * nudge.
     */
    private void updateBottomNudge() {
        Map<String, Object> searchExtraData = getModel().getExtraData();
        NudgingData nudgingData = null;
        if (CollectionUtil.isNotEmptyMap(searchExtraData)) {
            Object extraData = searchExtraData.get(ExtraDataType.BOTTOM_NUDGE.getValue());
            nudgingData = extraData instanceof NudgingData ? (NudgingData) extraData : null;
        }

        if (nudgingData != null) {
            nudgingViewController.setData(nudgingData);
        } else {
            nudgingViewController.setData(null);
            getView().hideNudging();
        }
    }

    /**
     * Tears down the presenter. Impressions are flushed and latency tracking is stopped first,
     * while the model still holds the current search. Then every interactor is cancelled and the
     * shared subscription container is acted on. super.destroy runs last.
     */
    @Override
    public void destroy() {
        // With impression ranking enabled, everything except ranking impressions is flushed;
        // otherwise everything is flushed.
        if (CommonABTest.isImpressionRankingEnabled()) {
            searchTrackingLogger.flushImpressions(ImpressionLogger.FlushType.ELSE_RANKING_IMPRESSION);
        } else {
            searchTrackingLogger.flushImpressions(ImpressionLogger.FlushType.UNCONDITIONALLY);
        }

        if (searchLatencyTrackerInteractor != null) {
            searchLatencyTrackerInteractor.stopTracking();
        }
        if (searchLatencyAddImageLoadTrackerInteractor != null) {
            searchLatencyAddImageLoadTrackerInteractor.stopTracking();
        }

        logAutoCompleteCache();
        beforeSearchInteractor.cancel();
        searchResultInteractor.cancel();
        searchFilterInteractor.cancel();
        searchHomeBannerInteractor.cancel();
        productAttributeInteractor.cancel();
        redirectKeywordInteractor.cancel();
        adFeedbackSurveyInfoInteractor.cancel();
        searchWishInteractor.cancel();
        searchHomeTargetPromotionBanner.cancel();
        disposables.i();
        if (horizontalWidgetImpressionHandler != null) {
            horizontalWidgetImpressionHandler.clear();
        }
        super.destroy();
    }

    /**
     * Logs the vitamin impression with the add-to-cart flag set to true, then opens the item with
     * doImpression false, so onItemClicked sends no second click log.
     */
    public void onVitaminClick(@NonNull ClickedView clickedView, @NonNull ProductVitaminEntity vitamin) {
        logVitaminImpression(vitamin, true);
        onItemClicked(clickedView, vitamin, false, false);
    }

    /**
     * Decides whether to show the adult opt-in banner when an item becomes visible. It is hidden
     * when the prompt is off or the keyword is already accepted. Nothing happens while the
     * progress indicator shows, and it is shown only for an adult vitamin item, with its logging
     * sent.
     */
    public void onAdultItemVisible(CommonListEntity item) {
        if (!(item instanceof ProductVitaminEntity)) {
            return;
        }

        boolean preference = shouldShowAdultOptInPrompt();
        if (!preference || isAdultKeyword()) {
            getView().hideAdultOptIn();
            return;
        }

        // isListLoaded returns the view's progress state, so a true value here means loading is
        // still in progress and nothing is shown.
        boolean progressVisible = isListLoaded();
        if (progressVisible) {
            return;
        }

        if (isAdultProduct((ProductVitaminEntity) item)) {
            getView().showAdultOptIn();

            AdultImageOptInVO optInVO = getAdultImageOptIn();
            if (optInVO != null) {
                searchTrackingLogger.checkLoggingVo("click", optInVO.getLogging());
            }
        }
    }

    /**
     * Returns the "adultImageOptIn" entry of the extra data when it is an AdultImageOptInVO, and
     * null otherwise.
     */
    private AdultImageOptInVO getAdultImageOptIn() {
        Map<String, Object> extraData = getModel().getExtraData();
        if (extraData != null && extraData.containsKey("adultImageOptIn") && extraData.get("adultImageOptIn") instanceof AdultImageOptInVO) {
            return (AdultImageOptInVO) extraData.get("adultImageOptIn");
        }
        return null;
    }

    /**
     * False when the "adultImageOptIn" entry is missing or has a different type; otherwise the
     * stored prompt flag.
     */
    private boolean shouldShowAdultOptInPrompt() {
        Map<String, Object> extraData = getModel().getExtraData();
        if (extraData != null && extraData.containsKey("adultImageOptIn") && extraData.get("adultImageOptIn") instanceof AdultImageOptInVO) {
            return ((AdultImageOptInVO) extraData.get("adultImageOptIn")).isShowAdultOptInPrompt();
        }
        return false;
    }

    /**
     * Returns whether the view's progress indicator is showing.
     */
    private boolean isListLoaded() {
        return getView().isProgressShowing();
    }

    /**
     * Async product attributes have been merged into the items, so the list is redrawn in place.
     */
    @Override
    public void onAttributesLoaded() {
        getView().refreshList();
    }

    /**
     * Stores all banners, but only the first one is shown and logged. It is cast to
     * ProductBannerEntity, so a first banner of another type throws ClassCastException.
     */
    @Override
    public void onBannersLoaded(List<CommonListEntity> banners) {
        getModel().setBanners(banners);

        if (CollectionUtil.isNotEmpty(getModel().getBanners())) {
            CommonListEntity bannerEntity = (CommonListEntity) getModel().getBanners().get(0);
            getView().showBanner((ProductBannerEntity) bannerEntity);
            logBannerImpression((ProductBannerEntity) bannerEntity);
        }
    }

    /**
     * The impression is logged only when the banner's logging carries an Adzerk log.
     */
    private void logBannerImpression(@NonNull ProductBannerEntity bannerEntity) {
        LoggingVO loggingVO = new DisplayItemData(bannerEntity).getLoggingVO();
        if (loggingVO.getAdzerkLog() != null) {
            logClick("impression_instant", loggingVO);
        }
    }

    private void logClick(@NonNull String ref, @Nullable LoggingVO loggingVO) {
        searchTrackingLogger.logAdzerk(ref, loggingVO);
    }

    /**
     * Dynamic templates that are not horizontal lists are skipped. Every other entity is queued
     * and sent in startSearchRequest or onPageLeave.
     */
    @Override
    public void onHorizontalWidgetImpression(@NonNull CommonListEntity commonListEntity) {
        if (commonListEntity instanceof DynamicTemplateEntity
                && !((DynamicTemplateEntity) commonListEntity).isHorizontalList()) {
            return;
        }

        horizontalWidgetImpressionHandler.addImpression(commonListEntity);
    }

    /**
     * Stores the scheme preset and the search's filter query as the model's scheme filter. A
     * preset category value also becomes an IN_CATEGORY pre-selected filter whose category id is
     * that value. The waiting search then runs through executeSearch.
     */
    private void applySchemeFilter(JsonSearchFilterVO.Data data) {
        SchemeSearchFilter schemeFilter = new SchemeSearchFilter();
        schemeFilter.setPreset(data.getSchemePreset());

        Search search = getModel().getSearch();
        if (search != null) {
            schemeFilter.setFilterQuery(search.getFilterQuery());
        }
        getModel().setSchemeSearchFilter(schemeFilter);

        FilterValueType categoryType = FilterValueType.CATEGORY;
        String presetKeyword = schemeFilter.getValue(categoryType.getId());
        if (StringUtil.isNotEmpty(presetKeyword)) {
            PreSelectedFilter preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
            Filter filter = FilterUtils.createFilter(presetKeyword, null);
            preSelectedFilter.setGroupId(categoryType.getId());
            preSelectedFilter.setFilter(filter);
            preSelectedFilter.setCategoryId(presetKeyword);
            getModel().getSearch().addPreSelectedFilter(preSelectedFilter);
        }

        executeSearch(search);
    }

    /**
     * Fixes the no-hit message for an in-category pre-selected filter. A title in the search
     * option wins. Otherwise the groups are searched for a filter whose value matches, and the
     * first match renames the pre-selected filter and is shown. Without a match nothing is shown.
     */
    private void updateInCategoryFilterTitle(JsonSearchFilterVO.Data data) {
        final PreSelectedFilter preSelectedFilter = getModel().getSearch() != null ? getModel().getSearch().getFirstPreSelectedFilter() : null;
        if (preSelectedFilter == null || preSelectedFilter.getFilterVO() == null) {
            return;
        }

        if (preSelectedFilter.getSearchOption() != null && StringUtil.isNotEmpty(preSelectedFilter.getSearchOption().getTitle())) {
            getView().showNoHitMessage(preSelectedFilter.getSearchOption().getTitle());
            return;
        }

        List<FilterGroupVO> groups = data.getGroups();
        FilterVO preSearchFilterVO = preSelectedFilter.getFilterVO();
        for (FilterGroupVO groupVO : groups) {
            FilterVO filterVO = FilterUtil.findFilterVO(groupVO.getFilters(), preSearchFilterVO.getValue());
            if (filterVO != null) {
                preSearchFilterVO.setName(filterVO.getName());
                getView().showNoHitMessage(filterVO.getName());
                break;
            }
        }
    }

    /**
     * Stores the rank of the first product that carries a badge, once per search; the flag is
     * reset in startSearchRequest. Items [banner, product with badge and rank 3, product with
     * badge and rank 5] give 3, and a page without badges leaves the flag unset.
     */
    private void updateFirstItemRank() {
        if (getModel().hasFirstBadgeRank()) {
            return;
        }

        if (CollectionUtil.isEmpty(getModel().getItems())) {
            return;
        }

        for (int i = 0; i < getModel().getItems().size(); i++) {
            CommonListEntity commonListEntity = (CommonListEntity) getModel().getItems().get(i);
            if (!(commonListEntity instanceof ProductBaseEntity)) {
                continue;
            }

            DisplayItemData displayItemData = new DisplayItemData((ProductBaseEntity) commonListEntity);
            if (!StringUtil.isNotEmpty(displayItemData.getFirstBadge())) {
                continue;
            }

            if (commonListEntity instanceof ProductBannerEntity) {
                getModel().setFirstBadgeRank(((ProductBannerEntity) commonListEntity).getRank());
            } else if (commonListEntity instanceof ProductEntity) {
                getModel().setFirstBadgeRank(((ProductEntity) commonListEntity).getRank());
            } else if (commonListEntity instanceof ProductVitaminEntity) {
                getModel().setFirstBadgeRank(((ProductVitaminEntity) commonListEntity).getRank());
            }

            getModel().setHasFirstBadgeRank(true);
            break;
        }
    }

    /**
     * Only opens the banner URL. The position argument is not used here.
     */
    public void onBrandShopBannerClick(@NonNull BrandShopBannerEntity bannerEntity, int itemPosition) {
        intentHandler.openUrl(bannerEntity.getUrl());
    }

    /**
     * Merges async filter groups into the loaded filter data. Missing new or old data, or an empty
     * group list, shows the filter error instead. The groups are also stored in the model, so
     * applySearchFilterData can merge them again after the filter data has been reloaded.
     */
    @Override
    public void onAsyncFilterLoaded(OnlySearchFilterVO onlySearchFilterVO) {
        SearchFilterVO newData = onlySearchFilterVO.getNewFilters();
        FilterData oldData = getModel().getFilterData();

        if (newData == null || oldData == null) {
            showFilterError();
            return;
        }

        List<FilterGroup> groups = newData.getFilterList();
        if (CollectionUtil.isEmpty(groups)) {
            showFilterError();
            return;
        }

        getResultModel().setAsyncFilterGroups(groups);
        // replace async filter
        applyFilterGroups(oldData, groups);

        filterViewController.notifyFilterChanged();
    }

    /**
     * A server filter response replaces any scheme filter. The new groups are merged with the
     * current filter data, the drawer type defaults to GROUP_EXPANDABLE, and the status becomes
     * DONE before applySearchFilterData, which acts only if the search result is DONE as well. A
     * response without a filter list counts as a failure.
     */
    @Override
    public void onSearchFilterLoaded(OnlySearchFilterVO onlySearchFilterVO) {
        if (getModel().getSchemeSearchFilter() != null) {
            getModel().setSchemeSearchFilter(null);
        }
        SearchFilterVO newFilters = onlySearchFilterVO.getNewFilters();
        if (newFilters != null && newFilters.getFilterList() != null) {
            List<FilterShortcutBar> shortcutBarList = newFilters.getShortcutBarList();
            FilterData filterData = FilterUtils.mergeFilterData(newFilters.getFilterList(), getModel().getFilterData());
            filterData.setFilterDrawerViewType(onlySearchFilterVO.getNewFilters().getFilterDrawerViewType() == null
                    ? FilterDrawerViewType.GROUP_EXPANDABLE : onlySearchFilterVO.getNewFilters().getFilterDrawerViewType());
            getModel().setShortcutBars(shortcutBarList);
            getModel().setFilterData(filterData);
            getModel().setFilterLoadingStatus(FilterLoadingStatus.DONE);
            getModel().setScrollBehavior(newFilters.getScrollBehavior());
            updateScrollBehavior();
            applySearchFilterData();
            return;
        }
        onFilterLoadFailed();
    }

    @Override
    public void onFilterLoadFailed() {
        showFilterError();
    }

    @Override
    public void onAsyncFilterFailed() {
        filterViewController.showFilterError();
    }

    /**
     * Builds the async filter URL from the request URIs. A non-empty product type list is added as
     * the productTypes query parameter, so "A,B" is sent as productTypes=A,B. Without the URI the
     * filter error is shown.
     */
    @Override
    public void onAsyncFilterRequired(@NonNull List<FilterGroup> filterGroups) {
        RequestUrisVO requestUrisVO = getModel().getRequestUris();
        if (requestUrisVO != null && requestUrisVO.getAsyncSearchFilter() != null) {
            String asyncSearchFilter = requestUrisVO.getAsyncSearchFilter();
            String productTypes = getModel().getProductTypes();
            String url = StringUtil.isNotEmpty(productTypes)
                    ? UrlUtil.addQueryParameter(asyncSearchFilter, "productTypes", productTypes) : asyncSearchFilter;
            searchFilterInteractor.loadAsyncFilter(url, this);
        } else {
            showFilterError();
        }
    }

    /**
     * A null list is ignored; see updateAsyncFilterGroups.
     */
    private void applyFilterGroups(FilterData oldData, List<FilterGroup> searchFilterGroups) {
        if (searchFilterGroups == null) return;

        updateAsyncFilterGroups(oldData, searchFilterGroups);
    }

    /**
     * Groups without a match in the old data are skipped. Filters are replaced only in matched
     * groups that are currently async, and every matched group then takes the async flag of the
     * new group.
     */
    private void updateAsyncFilterGroups(FilterData oldData, List<FilterGroup> searchFilterGroups) {
        for (FilterGroup searchFilterGroup : searchFilterGroups) {
            final FilterGroup oldFilterGroup = (FilterGroup) oldData.getFilterGroupMap().get(searchFilterGroup.getId());
            if (oldFilterGroup == null) continue;

            if (oldFilterGroup.isAsync()) {
                replaceGroupFilters(oldFilterGroup, searchFilterGroup.getFilters(), oldData.getFilterMap());
            }
            oldFilterGroup.setAsync(searchFilterGroup.isAsync());
        }
    }

    /**
     * Converts the current items to the new type in place and drops the similar-product group,
     * whose layout depends on the view type. The header alpha uses the requested type, while the
     * view receives the effective type.
     */
    @Override
    public void onViewTypeChanged(@NonNull CommonViewType viewType) {
        viewTypeInteractor.setViewType(viewType);
        viewTypeInteractor.applyViewType(getModel().getItems());
        getModel().setViewType(viewType);
        getModel().clearProductGroup();

        getView().setViewType(viewTypeInteractor.getEffectiveViewType());
        updateViewTypeOffset(viewType);
    }

    /**
     * Drops the scheme filter so that the retried search runs without it.
     */
    private void resetFilterAndSearch() {
        getModel().setSchemeSearchFilter(null);
        executeSearch(getModel().getSearch());
    }

    @Override
    public void onAdLoggingClick(@NonNull LoggingVO logBuffer) {
        searchTrackingLogger.logAdEvent("click", logBuffer);
    }

    /**
     * Logs the group button click as a first click, then opens the group. The group must have a
     * button.
     */
    public void onMixedGroupClick(@NonNull MixedProductGroupEntity data) {
        logMixedGroupClick(data.getButton().getLoggingVO(), true);
        getView().showProductGroup(data);
    }

    /**
     * Only a shown nudge with data logs its impression.
     */
    @Override
    public void onNudgingShown(@Nullable NudgingData nudgingData) {
        if (nudgingData != null) {
            searchTrackingLogger.logNudgingImpression(nudgingData.getLogging());
        }
    }

    /**
     * No data hides the nudge. The close button is enabled only when the data has an RDS
     * component.
     */
    @Override
    public void onNudgingLoaded(@Nullable NudgingData data) {
        if (data == null) {
            getView().hideNudging();
            return;
        }

        boolean closeButtonEnabled = data.getRdsComponentVO() != null;
        getView().setNudgingCloseEnabled(closeButtonEnabled);
        getView().bindNudging(data);
    }

    /**
     * Handles a first page. Position and scroll state are reset before applySearchResult, so logs
     * and paging start from the top of the new list. After the page is shown, at most one review
     * nudge is chosen: one-click when its URI is set and the category id is above 0, otherwise
     * size-fit when its URI is set.
     */
    @Override
    public void onResultLoaded(DealListVO result) {
        getModel().setSearchStatus(SearchResult.Status.DONE);
        getModel().setImpressionPosition(0);
        getModel().setMaxViewedPosition(0);
        getModel().clearProductGroup();
        getModel().resetScrollState();

        applySearchResult(result);
        handleSearchSuccess(result);

        RequestUrisVO requestUrisVO = getModel().getRequestUris();
        if (requestUrisVO != null) {
            if (StringUtil.isNotEmpty(requestUrisVO.getOneClickReviewNudging()) && result.getRelatedFirstDepthInternalCategoryId() > 0L) {
                showOneClickReviewNudging(result.getRelatedFirstDepthInternalCategoryId());
            } else if (StringUtil.isNotEmpty(requestUrisVO.getSizeFitReviewNudging())) {
                showSizeFitReviewNudging();
            }
        }

        // Records the completed search and marks the result ready. A refresh requested by a
        // loyalty event shows its toast once, and the flag is then cleared.
        getModel().setLastSearch(getModel().getSearch());
        getModel().setResultReady(true);
        if (getModel().isRefreshRequested()) {
            getView().showRefreshToast();
            getModel().setRefreshRequested(false);
        }
    }

    /**
     * Stores FAIL in the model and the view and switches to search mode, so the keyword title
     * stays visible over the failure state.
     */
    @Override
    public void onResultFailed() {
        SearchResultModel model = getModel();
        SearchResult.Status status = SearchResult.Status.FAIL;
        model.setSearchStatus(status);
        getView().setSearchStatus(status);
        getView().showKeywordTitle(getModel().getKeyword());
        setViewMode(SearchViewMode.SEARCH);
    }

    /**
     * A page with zero matches is ignored: nothing is appended, logged or stored, and the next
     * page key is not changed.
     */
    @Override
    public void onMoreResultsLoaded(DealListVO result) {
        if (result.getMatchedCount() == 0) {
            return;
        }

        getModel().setNextPageKey(result.getNextPageKey());
        appendSearchResults(result);

        searchTrackingLogger.logResultItemKeyword(getModel().getSearchId());
        searchTrackingLogger.logAdzerkList(result.getEntityList());
        if (getModel().isWishEnabled()) {
            wishDataStore.putAll(result.getEntityList());
        }
    }

    /**
     * The total count and the next page key are replaced by those of the expansion. A leading
     * text-divider banner records its message at the current item count before the append, so with
     * 20 items the divider is placed at position 20, where the expansion starts.
     */
    @Override
    public void onExpansionLoaded(DealListVO result) {
        getModel().setTotalCount(result.getMatchedCount());
        getModel().setNextPageKey(result.getNextPageKey());

        // no-hit divider 처리
        if (CollectionUtil.isNotEmpty(result.getEntityList())
                && result.getEntityList().get(0) instanceof BannerEntity
                && ((CommonListEntity) result.getEntityList().get(0)).getCommonViewType() == CommonViewType.TEXT_DIVIDER_BANNER) {
            getModel().setDividerPosition(getModel().getItems().size(), ((BannerEntity) result.getEntityList().get(0)).getMessageText());
        }

        appendSearchResults(result);
        // Reads the first entity of the expansion page without checking that the list is
        // non-empty.
        searchTrackingLogger.logExpansionDivider((CommonListEntity) result.getEntityList().get(0));
    }

    /**
     * Loads the next page when a page key exists and the last visible position has reached the
     * model's threshold.
     */
    public void onScrolled(int lastPosition) {
        if (!StringUtil.isEmpty(getModel().getNextPageKey()) && lastPosition >= getModel().getLoadMoreThreshold()) {
            searchResultInteractor.loadMoreResults(getModel());
        }
    }

    /**
     * An invalid index, a null link or an empty request URI stops the click; the click log and
     * navigation happen only with a URI.
     */
    public void onKeywordLinkClick(@NonNull KeywordLinkEntity keywordLinkEntity, int linkIndex) {
        List<KeywordLinkVO> links = keywordLinkEntity.getLinks();
        if (CollectionUtil.isInvalidIndex(links, linkIndex)) return;

        KeywordLinkVO linkVO = links.get(linkIndex);
        if (linkVO == null) return;

        fillPreSearch(new PreSearch());
        String requestUri = linkVO.getRequestUri();
        if(StringUtil.isEmpty(requestUri)) return;

        searchTrackingLogger.logKeywordLinkClick(linkVO);
        intentHandler.openUrl(requestUri);
    }

    /**
     * Logs the no-hit click with the scheme as the clicked keyword, then opens the scheme with the
     * current search channel appended.
     */
    public void onSchemeClick(@NonNull String scheme) {
        searchTrackingLogger.logNoHitClick(createClickNoHitLog(scheme));

        intentHandler.openUrl(SchemeUtil.appendChannel(scheme, getModel().getSearch().getChannel()));
        getView().clearKeywordFocus();
    }

    /**
     * The ranks are 1-based positions counted from the keyword start index. They are "0-0" when
     * the header is hidden, and the lower bound never goes below 1. With start index 2, first
     * position 0 and last position 5, the ranks are max(1, -1) = 1 and 5 - 2 + 1 = 4, giving
     * "1-4".
     */
    public void logScrollPosition(int firstPosition, int lastPosition, boolean isHeaderVisible, @NonNull String listViewMode) {
        String inputKeyword = getModel().getUserTypingKeyword();
        if (inputKeyword == null) {
            inputKeyword = "";
        }

        String ranks = !isHeaderVisible ? "0-0" :
                Math.max(1, firstPosition - getModel().getKeywordStartIndex() + 1) + "-" + (lastPosition - getModel().getKeywordStartIndex() + 1);
        String outputKeyword = getModel().getAutoCompleteTypingKeyword();
        if (outputKeyword == null) {
            outputKeyword = "";
        }
        String title = getModel().getFilterLinkNames();
        searchTrackingLogger.logAutoCompleteScroll(listViewMode, ranks, outputKeyword, title, inputKeyword);
    }

    /**
     * A pre-selected carousel filter is carried into the new search only when the carousel test is
     * enabled; otherwise no filter is carried. The same choice decides which chip is shown.
     * Without a current keyword, or with the keyword sheet test off, the search runs in place;
     * otherwise it goes to the view through dispatchSearch.
     */
    @Override
    public void onKeywordMove(@NonNull String keyword,
                              @NonNull AutoComplete.Type autoCompleteType,
                              @NonNull String channel) {
        PreSelectedFilter preSelectedFilterToSearch = getModel().getPreSelectedFilterToSearch();
        boolean useCarouselFilter = preSelectedFilterToSearch != null && preSelectedFilterToSearch.isCarousel()
                && CommonABTest.isCarouselFilterEnabled();

        Search search = new Search.Builder()
                .setKeyword(keyword)
                .setAutoCompleteType(autoCompleteType)
                .setFilterResetType(FilterResetType.CLEAR_ALL)
                .setChannel(channel)
                .addPreSelectedFilter(useCarouselFilter ? preSelectedFilterToSearch : null)
                .build();

        applyPreSelectedFilter(useCarouselFilter ? preSelectedFilterToSearch : null);
        if (getModel().getSearch().getKeyword() == null || !CommonABTest.isSearchKeywordSheetEnabled()) {
            executeSearch(search);
        } else {
            dispatchSearch(search);
        }
    }

    public void logSearchQuery(String keyword) {
        searchTrackingLogger.logSearchQuery(keyword);
    }

    /**
     * List items open like any item click, marked as horizontal. Hot, recent and recommended
     * keywords each set their keyword, type, channel and logs before a full-reset search is built.
     * Any other data leaves the keyword null, and the search is then ignored by executeSearch or
     * dispatchSearch.
     */
    public void onChildItemClick(SearchHomeSection.ChildItemWrapper childItem, @Nullable ClickedView clickedView, int itemPosition) {
        Object data = childItem.getItem();
        if (data instanceof ListItemEntity) {
            onItemClicked(clickedView, data, false, true);
        } else {
            final String category = childItem.getCategory();
            AutoComplete.Type autoCompleteType = null;
            PreSelectedFilter preSelectedFilter = null;
            String keyword = null;
            String channel = null;
            if (data instanceof HotKeywordListVO) {
                HotKeywordListVO hotKeyword = (HotKeywordListVO) data;
                keyword = hotKeyword.getKeyword();
                autoCompleteType = hotKeyword.getType();
                final String value = hotKeyword.getCategoryType();
                searchTrackingLogger.logHotKeywordClick(keyword, itemPosition, category, value);
                channel = "hot";
            } else if (data instanceof RecentKeywordWithCategoryVO) {
                final RecentKeywordWithCategoryVO recentKeyword = (RecentKeywordWithCategoryVO) data;
                keyword = recentKeyword.getKeyword();
                autoCompleteType = recentKeyword.getType();

                final SrpHistoryClick.Builder builder = SrpHistoryClick.builder()
                        .setVersion("v2")
                        .setKeyword(keyword)
                        .setCategoryType(recentKeyword.getCategoryType())
                        .setRank((long) itemPosition)
                        .addExtra("currentView", referrerStore.getCurrentUrl());

                // A recent keyword restores its filter only when it has both a filter value and a
                // category title. The filter value and value type are also added to the history
                // log.
                if (StringUtil.isNotEmpty(recentKeyword.getFilterValue())
                        && StringUtil.isNotEmpty(recentKeyword.getCategoryTitle())) {
                    builder.setFilterValue(recentKeyword.getFilterValue());
                    builder.setValueType(recentKeyword.getValueType());

                    preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.RECENT_KEYWORD);
                    preSelectedFilter.setRecentFilterInfo(RecentKeywordUtil.createFilterInfo(recentKeyword));
                    preSelectedFilter.setFilter(RecentKeywordUtil.createFilter(recentKeyword));
                    preSelectedFilter.setGroupId(recentKeyword.getValueType());
                    preSelectedFilter.setCategoryId(recentKeyword.getCategoryId());
                    preSelectedFilter.setCategory(recentKeyword.getCategoryVO());
                    if (recentKeyword.getSearchType() != null) {
                        final SearchOption option = new SearchOption();
                        option.setType(recentKeyword.getSearchType());
                        option.setColor(recentKeyword.getSearchColor());
                        preSelectedFilter.setSearchOption(option);
                    }
                }

                searchTrackingLogger.logHistoryClick(builder);
                channel = "recent";
            } else if (data instanceof RecommendedKeywordListVO) {
                RecommendedKeywordListVO recommendedKeyword = (RecommendedKeywordListVO) data;
                keyword = recommendedKeyword.getKeyword();
                autoCompleteType = recommendedKeyword.getType();
                // A recommended keyword carries a RECOMMENDED pre-selected filter only when it has
                // a category.
                if (recommendedKeyword.getCategory() != null) {
                    preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.RECOMMENDED);
                    preSelectedFilter.setCategory(recommendedKeyword.getCategory());
                }
                sendClickLog("click", recommendedKeyword.getLogging());
                channel = "recommended";
            }
            Search search = new Search.Builder()
                    .setKeyword(keyword)
                    .setAutoCompleteType(autoCompleteType)
                    .setFilterResetType(FilterResetType.CLEAR_ALL)
                    .setChannel(channel)
                    .addPreSelectedFilter(preSelectedFilter)
                    .build();

            applyPreSelectedFilter(preSelectedFilter);
            // The same choice as in onKeywordMove: the search runs in place without a current
            // keyword or with the sheet test off, and goes to the view otherwise.
            if (getModel().getSearch().getKeyword() == null || !CommonABTest.isSearchKeywordSheetEnabled()) {
                executeSearch(search);
            } else {
                dispatchSearch(search);
            }
        }
    }

    /**
     * Logging data on the DTO wins. Without it, a keyword-link log is built from the DTO's fields.
     */
    public void onKeywordLinkDtoClick(KeywordLinkDTO itemDTO) {
        if (itemDTO.getLogging() != null) {
            sendClickLog("click", itemDTO.getLogging());
        } else {
            searchTrackingLogger.logKeywordLinkDtoClick(itemDTO.getKeyword(), itemDTO.getOrgKeyword(), itemDTO.getRequestId());
        }
    }

    /**
     * Null-safe form of applyPreSelectedFilter for the search's first pre-selected filter.
     */
    private void applyPreSelectedFromSearch(Search search) {
        applyPreSelectedFilter(search != null ? search.getFirstPreSelectedFilter() : null);
    }

    /**
     * The chip is cleared for a null filter, a missing search option, a missing source type or the
     * source type "TOP_BRAND". A PLACEHOLDER option loads the in-category filter instead of
     * showing it, and the answer comes back in onPreloadLoaded. Any other filter is shown.
     */
    private void applyPreSelectedFilter(PreSelectedFilter preSelectedFilter) {
        if (preSelectedFilter == null || preSelectedFilter.getSearchOption() == null || preSelectedFilter.getSourceType() == null ||
                preSelectedFilter.getSourceType().equals("TOP_BRAND")) {
            getView().showPreSelectedFilter(null);
            return;
        } else if (preSelectedFilter.getSearchOption().getType().equals(SearchOption.BeforeSearchType.PLACEHOLDER)) {
            searchFilterInteractor.preloadInCategoryFilter(this);
            return;
        }

        getView().showPreSelectedFilter(preSelectedFilter);
    }

    /**
     * Logs the no-result event on a new thread; requestDepth is the number of sort filters passed
     * by showEmptyFilter.
     */
    public void showFilterSelection(final int requestDepth) {
        new Thread(() -> logVisibleItemsImpression(requestDepth)).start();
    }

    /**
     * Sets the filter status to FAIL, shows the error in the filter UI, and clears the filters
     * while keeping the content visible.
     */
    private void showFilterError() {
        getModel().setFilterLoadingStatus(FilterLoadingStatus.FAIL);
        filterViewController.showFilterError();
        getView().showContent();
        getView().clearFilter();
    }

    /**
     * Acts only when both this page and the model hold an AdultImageOptInVO. The prompt flag is
     * combined with OR, so once it is true it stays true: current false with page true gives true,
     * and current true with page false stays true. The logging is always replaced by the page's.
     */
    private void syncAdultImageOptIn(Map<String, Object> extraData) {
        if (extraData == null || !extraData.containsKey("adultImageOptIn")) {
            return;
        }

        if (!(extraData.get("adultImageOptIn") instanceof AdultImageOptInVO)) {
            return;
        }

        AdultImageOptInVO payload = (AdultImageOptInVO) extraData.get("adultImageOptIn");

        Map<String, Object> extraDataMap = getModel().getExtraData();
        if (extraDataMap == null || !extraDataMap.containsKey("adultImageOptIn")) {
            return;
        }

        if (!(extraDataMap.get("adultImageOptIn") instanceof AdultImageOptInVO)) {
            return;
        }

        AdultImageOptInVO adultImageOptIn = (AdultImageOptInVO) extraDataMap.get("adultImageOptIn");
        adultImageOptIn.setShowAdultOptInPrompt(adultImageOptIn.isShowAdultOptInPrompt() || payload.isShowAdultOptInPrompt());
        adultImageOptIn.setLogging(payload.getLogging());
    }

    /**
     * Returns null when the item has no display data or its "addToCartInfo" entry is not a Map.
     * Otherwise logging is built from the "logging" map nested inside that entry.
     */
    @Nullable
    private LoggingVO getAddToCartLogging(@NonNull ProductVitaminEntity vitamin) {
        if (vitamin.getDisplayItem() == null
                || !(vitamin.getDisplayItem().get("addToCartInfo") instanceof Map)) {
            return null;
        }

        Map addToCartMap = (Map) vitamin.getDisplayItem().get("addToCartInfo");
        return new DisplayItemData(vitamin).createLoggingVO(DisplayItemExtractUtil.getMap(addToCartMap, "logging"));
    }

    /**
     * Any exception is swallowed, whether from a missing entry, a value that is not a Map or a map
     * that refuses removal, so the cart flow goes on to show its bottom sheet.
     */
    private void removeCommonPopupPage(@NonNull ProductVitaminEntity vitamin) {
        try {
            ((Map) vitamin.getDisplayItem().get("addToCartInfo")).remove("commonPopupPage");
        } catch (Exception e) {
            // no-op
        }
    }

    /**
     * Uses the same guards as executeSearch, but hands the search to the view instead of loading
     * results here.
     */
    private void dispatchSearch(@Nullable Search search) {
        if (search == null || StringUtil.isEmpty(search.getKeyword())) {
            return;
        }

        if (intentHandler.isSpecialKeyword(search.getKeyword())) {
            getModel().saveRecentKeyword(search);
            return;
        }
        getView().showSearch(search);
    }

    /**
     * Collects the names of every filter link on keyword items, in order, skipping empty names.
     * Other autocomplete types contribute nothing.
     */
    private List<String> extractFilterLinkNames(@NonNull List<AutoCompleteVO> autoCompleteVOS) {
        final List<LinkVO> filterLinks = new ArrayList<>();
        for (final AutoComplete autoComplete : autoCompleteVOS) {
            if (autoComplete instanceof AutoCompleteKeywordVO) {
                final FilterLinkInfoVO filterLinkInfo = ((AutoCompleteKeywordVO) autoComplete).getFilterLinkInfo();
                if (filterLinkInfo != null && CollectionUtil.isNotEmpty(filterLinkInfo.getFilterLinks())) {
                    filterLinks.addAll(filterLinkInfo.getFilterLinks());
                }
            }
        }

        final List<String> linkNames = new ArrayList<>();
        for (final LinkVO link : filterLinks) {
            if (StringUtil.isNotEmpty(link.getName())) {
                linkNames.add(link.getName());
            }
        }
        return linkNames;
    }

    /**
     * Turns each brand shop title into plain text through a Spanned. Shops without title text are
     * skipped.
     */
    @NonNull
    private List<String> extractBrandShopNames(@NonNull List<BrandShopInfoVO> brandShopInfoVOS) {
        final List<String> brandShopNames = new ArrayList<>();
        for (final BrandShopInfoVO brandShopInfoVO : brandShopInfoVOS) {
            if (brandShopInfoVO.getTitleInfo() != null && CollectionUtil.isNotEmpty(brandShopInfoVO.getTitleInfo().getTextAttr())) {
                brandShopNames.add(SpannedUtil.toSpanned(brandShopInfoVO.getTitleInfo().getTextAttr()).toString());
            }
        }
        return brandShopNames;
    }

    /**
     * Returns a new list without the RECENT_KEYWORD items; the input list is not changed.
     */
    @NonNull
    private List<AutoCompleteVO> removeRecentKeywords(@NonNull List<AutoCompleteVO> autoCompleteVOS) {
        final List<AutoCompleteVO> copies = new ArrayList<>();
        for (final AutoCompleteVO autoComplete : autoCompleteVOS) {
            if (AutoComplete.Type.RECENT_KEYWORD != autoComplete.getType()) {
                copies.add(autoComplete);
            }
        }
        return copies;
    }

    /**
     * Sends the no-result log with the keyword, the depth, the name of the selected filter and the
     * search id.
     */
    private void logVisibleItemsImpression(final int requestDepth) {
        final Search search = getModel().getSearch();
        final String filterName = FilterUtil.getSelectedFilterName(getModel().getFilterGroupVOs(),
                search != null ? search.getFirstPreSelectedFilter() : null);
        searchTrackingLogger.logNoResult(getModel().getKeyword(), requestDepth, filterName, getModel().getSearchId());
    }

    /**
     * Always false when the result's filter groups contain a CATEGORY group. Otherwise true when
     * any ranking sort value is found selected in the SORT_KEY group.
     */
    private boolean hasSelectedSortFilter() {
        if (FilterUtil.findGroupVO(getModel().getFilterGroupVOs(), FilterValueType.CATEGORY) != null) {
            return false;
        }

        FilterGroup sortGroup = getModel().getFilterData() != null
                ? FilterUtils.findGroup(getModel().getFilterData().getFilterGroupList(), FilterValueType.SORT_KEY) : null;
        if (sortGroup != null) {
            for (String value : FilterUtils.getRankingSortValues()) {
                Filter filter = FilterUtils.findFilter(sortGroup.getFilters(), value);
                if (filter != null && filter.isSelected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Clears the selection of the CATEGORY group when filter data exists.
     */
    private void clearCategoryFilter() {
        if (getModel().getFilterData() != null) {
            FilterUtils.clearGroupSelection(FilterUtils.findGroup(getModel().getFilterData().getFilterGroupList(), FilterValueType.CATEGORY));
        }
    }

    /**
     * Sets up the empty-result screen. With any sort filter, the filter bar stays visible. Without
     * one, the filter UI gets empty data and the empty state, while keeping the view toggles and
     * the total count. The no-result view always receives the sort filters and the scheme filter.
     */
    private void showEmptyFilter(FilterData data, boolean showOption) {
        List<Filter> sortFilters = FilterUtils.getFiltersOfType(data != null ? data.getFilterGroupList() : null, FilterValueType.SORT_KEY);
        int sortFiltersCount = CollectionUtil.size(sortFilters);
        if (sortFiltersCount > 0) {
            filterViewController.showFilterBar();
        } else {
            final ProductListData productListData = new ProductListData(
                    viewTypeInteractor.getViewToggles(),
                    viewTypeInteractor.getEffectiveViewType(), getModel().getTotalCount());
            filterViewController.setFilterData(productListData,
                    new FilterData(new ArrayList<>(), new HashMap<>(), new HashMap<>()),
                    new ArrayList<>());
            filterViewController.setEmptyState(true);
        }

        getView().showContent();
        getView().clearFilter();

        getView().showNoResult(getModel().getKeyword(), getModel().getNoHitMessage(), sortFilters, getModel().getSchemeSearchFilter());

        // The no-result log is sent only when the caller asks for it; applySearchFilterData passes
        // false because it logs the result itself.
        if (showOption) {
            showFilterSelection(sortFiltersCount);
        }
    }

    /**
     * Acts only when both the search result and the filter data are DONE. handleSearchSuccess and
     * onSearchFilterLoaded both call it, so the one that finishes second does the work. It merges
     * async groups, syncs the chip, hands page and list data to the filter UI, and then shows
     * either the filter bar and header or the empty screen.
     */
    private void applySearchFilterData() {
        if (getModel().getSearchStatus() == SearchResult.Status.DONE
                && getModel().getFilterLoadingStatus() == FilterLoadingStatus.DONE) {

            FilterData filterData = getModel().getFilterData();
            applyFilterGroups(filterData, getModel().getAsyncFilterGroups());
            syncPreSelectedFilter();
            filterViewController.setDataCallback(this);

            FilterPageInfo filterPageInfo = FilterPageInfo.builder()
                    .keyword(getModel().getKeyword())
                    .searchId(getModel().getSearchId())
                    .build();
            filterViewController.setPageInfo(filterPageInfo);

            ProductListData productListData = new ProductListData(viewTypeInteractor.getViewToggles(),
                    viewTypeInteractor.getEffectiveViewType(), getModel().getTotalCount(), getModel().getCountText(), getModel().getKeyword(), getModel().getSearchId());

            productListData.setSortBadge(getModel().getSortBadge());

            Search search = getModel().getSearch();
            if (search != null) {
                filterData.setSchemeFilterQuery(search.getFilterQuery());
            }
            filterViewController.setFilterData(productListData, filterData, getModel().getShortcutBars());
            // Sends the result log here only when the early-log test is off; handleSearchSuccess
            // sends it otherwise, so it is sent once.
            if (!SearchABTest.isEarlyResultLogEnabled()) {
                new Thread(this::logSearchResult).start();
            }

            if (getModel().getTotalCount() > 0) {
                filterViewController.showFilterBar();
                getView().showResultHeader(getModel().getHeaderData(), getModel().getPreSearch());
            } else {
                showEmptyFilter(filterData, false);
            }

            // Can start another filter request, whose answer returns through onSearchFilterLoaded
            // and then into this method again.
            requestFilterData();
            logFilterServiceAsync();
            getView().enableFilter();
        }
    }

    /**
     * Opens the survey only when the converted product unit has data and a review survey with
     * details. The survey URL comes from the model.
     */
    public void showReviewSurvey(@NonNull ProductVitaminEntity item) {
        final ProductUnitVO unitVO = DisplayItemDataToProductUnitVOAdapterKt.toProductUnitVO(item);
        if (unitVO != null && unitVO.getData() != null
                && unitVO.getData().getDisplayItemVO().getReviewSurvey() != null
                && unitVO.getData().getDisplayItemVO().getReviewSurvey().getDetails() != null) {
            getView().showReviewSurvey(unitVO.getData().getDisplayItemVO().getReviewSurvey().getDetails(), item, getModel().getReviewSurveyUrl());
        }
    }

    /**
     * Does nothing unless the model needs a reload. Otherwise the filter response, data, shortcut
     * bars and applied flag are cleared before the load, so no screen reads stale filters while it
     * runs.
     */
    private void requestFilterData() {
        if (!getModel().isFilterReloadNeeded()) return;

        getModel().setFilterLoadingStatus(FilterLoadingStatus.INIT);
        getModel().setFilterResponse(null);
        getModel().setFilterData(null);
        getModel().setShortcutBars(null);
        getModel().setFilterApplied(false);

        searchFilterInteractor.loadFilter(getModel(), this);
    }

    /**
     * A NONE reset type keeps the current filters. Otherwise, with a filter URI, any running
     * filter request is cancelled and a new one starts from INIT; without a URI, the filter UI is
     * only told that its filters changed.
     */
    private void resetFilterIfNeeded() {
        if (FilterResetType.NONE == getModel().getSearch().getFilterResetType()) {
            return;
        }
        RequestUrisVO requestUrisVO = getModel().getRequestUris();
        if (requestUrisVO != null && requestUrisVO.getSearchFilter() != null) {
            getModel().setFilterLoadingStatus(FilterLoadingStatus.INIT);
            searchFilterInteractor.cancel();
            searchFilterInteractor.loadFilter(getModel(), this);
        } else {
            filterViewController.notifyFilterChanged();
        }
    }

    /**
     * The selected groups are stored even when the list is empty. Each of their filters is then
     * marked selected, so the returned groups reflect what the server applied.
     */
    private void applySelectedFilters(DealListVO deal) {
        getModel().setSelectedFilterGroups(deal.getSelectedFilters());
        if (CollectionUtil.isEmpty(deal.getSelectedFilters())) {
            return;
        }

        for (FilterGroupVO groupVO : deal.getSelectedFilters()) {
            if (CollectionUtil.isNotEmpty(groupVO.getFilters())) {
                for (FilterVO filterVO : groupVO.getFilters()) {
                    filterVO.setSelected(true);
                }
            }
        }
    }

    /**
     * The pre-search and pre-guided search are saved first. An automatic search records the target
     * filter group and runs at once, and so does a search without a filter query. With a filter
     * query, shared filters are added, the search is stored and the scheme filter is preloaded;
     * the search itself runs later, from applySchemeFilter or onPreloadFailed.
     */
    private void handleSearchWithFilter(@NonNull Search search,
                                        @Nullable String groupId, boolean isAutoSearch) {
        // save pre-search data
        getModel().setPreSearch(search.getPreSearch());
        getModel().setPreGuidedSearch(search.getPreGuidedSearch());

        if (isAutoSearch) {
            getModel().setTargetFilterGroupId(groupId);
            executeSearch(search);
            return;
        }

        if (StringUtil.isEmpty(search.getFilterQuery())) {
            executeSearch(search);
            return;
        }

        addSharedFilters(search);
        getModel().setSearch(search);
        searchFilterInteractor.preloadSchemeFilter(this);
    }

    /**
     * Shows the search home with the promotion banner and home banners, after resetting the nudge
     * and storing the search, which may be null.
     */
    private void handleEmptySearch(Search search) {
        nudgingViewController.reset();
        getModel().setSearch(search);

        getView().showSearchHome(getModel().getPreSelectedFilterToSearch(), getModel().getUserTypingKeyword());
        bindTargetPromotionBanner();

        getView().refreshSearchHome();
        applyPreSelectedFromSearch(search);
        loadHomeBanners();
    }

    /**
     * Entry point for a search handed to the screen. The category id is taken from the first
     * pre-selected filter when there is one, and otherwise from the search. A null search or an
     * empty keyword goes to the search home.
     */
    public void handleIncomingSearch(@Nullable Search search, @Nullable String groupId, boolean isAutoSearch) {
        if (search != null) {
            getModel().setInitialPreSelectedFilter(search.getFirstPreSelectedFilter());
            if (search.getFirstPreSelectedFilter() != null) {
                getModel().setSearchCategoryId(search.getFirstPreSelectedFilter().getCategoryId());
            } else {
                getModel().setSearchCategoryId(search.getCategoryId());
            }
        }
        if (search != null && !StringUtil.isEmpty(search.getKeyword())) {
            applyPreSelectedFromSearch(search);
            handleSearchWithFilter(search, groupId, isAutoSearch);
        } else {
            handleEmptySearch(search);
        }
    }

    /**
     * An empty keyword shows a toast and returns null, which every caller then ignores. The
     * autocomplete type is kept only when the keyword equals the last autocomplete keyword. The
     * current pre-selected filter is carried over when the model has no keyword yet, or when it is
     * a service tag marked to stay on search.
     */
    private Search buildSearch(String keyword) {
        if (StringUtil.isEmpty(keyword)) {
            getView().showToast(com.telvilia.mobile.commonui.R.string.msg_search_text04);
            return null;
        }

        PreSelectedFilter preSelectedFilter = getModel().getSearch() != null ? getModel().getSearch().getFirstPreSelectedFilter()
                : null;
        AutoComplete.Type autoCompleteType = keyword.equals(getModel().getAutoCompleteKeyword()) ? getModel().getAutoCompleteType() : null;
        preSelectedFilter = (!StringUtil.isNotEmpty(getModel().getKeyword()) || isServiceTagAndKeep(preSelectedFilter)) ?
                preSelectedFilter : null;

        return new Search.Builder()
                .setKeyword(keyword)
                .setAutoCompleteType(autoCompleteType)
                .setFilterResetType(FilterResetType.CLEAR_ALL)
                .addPreSelectedFilter(preSelectedFilter)
                .setChannel("user")
                .build();
    }

    /**
     * True when any item in the list has the given type; an empty list gives false.
     */
    private boolean containsType(List<AutoCompleteVO> autoCompleteVOs, AutoComplete.Type type) {
        for (AutoCompleteVO autoCompleteVO : autoCompleteVOs) {
            if (autoCompleteVO.getType() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * The shortcut expands only when the scroll behavior is SHOW_COMPACT.
     */
    public void showFilterShortcut() {
        if (getModel().getScrollBehavior() == ScrollBehavior.SHOW_COMPACT) {
            filterViewController.expandShortcut();
        }
    }

    /**
     * The shortcut collapses only when the scroll behavior is SHOW_COMPACT.
     */
    public void hideFilterShortcut() {
        if (getModel().getScrollBehavior() == ScrollBehavior.SHOW_COMPACT) {
            filterViewController.collapseShortcut();
        }
    }

    /**
     * A scroll behavior from the filter response wins. Without one, a deal list that keeps the
     * result shortcut showing gives NO_SCROLL, and anything else, a missing deal list included,
     * gives ENTER_ALWAYS.
     */
    private void updateScrollBehavior() {
        boolean isKeepResultShortcutShowing = getModel().getDealList() != null ?
                getModel().getDealList().isKeepResultShortcutShowing() : false;

        ScrollBehavior scrollBehavior = getModel().getScrollBehavior();
        if (scrollBehavior == null) {
            if (isKeepResultShortcutShowing) {
                scrollBehavior = ScrollBehavior.NO_SCROLL;
            } else {
                scrollBehavior = ScrollBehavior.ENTER_ALWAYS;
            }
        }

        getView().applyScrollBehavior(scrollBehavior);
    }

    /**
     * True only for a service tag that is marked to stay on the next search.
     */
    private boolean isServiceTagAndKeep(PreSelectedFilter preSelectedFilter) {
        return isServiceTag(preSelectedFilter) && preSelectedFilter.isKeepOnSearch();
    }

    /**
     * True when the filter's search option has the SERVICE_TAG type; a null filter or a missing
     * option gives false.
     */
    private boolean isServiceTag(PreSelectedFilter preSelectedFilter) {
        if (preSelectedFilter == null) {
            return false;
        }

        SearchOption option = preSelectedFilter.getSearchOption();
        if (option == null) {
            return false;
        }

        return SearchOption.BeforeSearchType.SERVICE_TAG == option.getType();
    }

    /**
     * The search settings test decides which settings screen opens.
     */
    public void updateSearchSettings() {
        if (SearchABTest.isNewSearchSettingEnabled()) {
            intentHandler.openSearchSettings();
        } else {
            intentHandler.openLegacySearchSettings();
        }
    }

    /**
     * buildSearch may return null after its toast, and both search paths then ignore it. The
     * keyword log takes the campaign id from the built search's category, when there is one.
     */
    public void searchWithKeyword(@NonNull String keyword) {
        final Search search = buildSearch(keyword);

        if (StringUtil.isNotEmpty(keyword)) {
            final CategoryVO categoryVO = getCampaignCategory(search);
            final String campaignId = categoryVO != null ? categoryVO.getCampaignId() : null;
            searchTrackingLogger.logKeywordSearch(keyword, campaignId);
        }

        if (getModel().getSearch().getKeyword() == null || !CommonABTest.isSearchKeywordSheetEnabled()) {
            executeSearch(search);
        } else {
            dispatchSearch(search);
        }
    }

    /**
     * Chooses the filter and channel for a picked keyword. An explicit filter is used with its own
     * channel. Otherwise the current search's first pre-selected filter and its channel are used.
     * With neither, the channel is "recent" for a recent keyword that has a typing keyword, and
     * "auto" otherwise.
     */
    public void searchKeyword(@NonNull final Keyword keyword, final PreSelectedFilter preSelectedFilter) {
        PreSelectedFilter filter = preSelectedFilter;
        String channel;
        if (filter == null) {
            if (getModel().getSearch() != null) {
                filter = getModel().getSearch().getFirstPreSelectedFilter();
            }

            if (filter != null) {
                channel = filter.getChannel();
            } else {
                channel = keyword instanceof RecentKeywordWithCategoryVO
                        && StringUtil.isNotEmpty(((RecentKeywordWithCategoryVO) keyword).getUserTypingKeyword())
                        ? "recent" : "auto";
                filter = null;
            }
        } else {
            channel = filter.getChannel();
        }

        Search search = new Search.Builder()
                .setKeyword(keyword.getKeyword())
                .setAutoCompleteType(keyword.getType())
                .setFilterResetType(FilterResetType.CLEAR_ALL)
                .setChannel(channel)
                .addPreSelectedFilter(filter)
                .build();

        if (getModel().getSearch().getKeyword() == null || !CommonABTest.isSearchKeywordSheetEnabled()) {
            executeSearch(search);
        } else {
            dispatchSearch(search);
        }

        // Only logging DTOs send the autocomplete click log, after the search has been started; a
        // null typing keyword is sent as "".
        if (keyword instanceof AutoCompleteListLoggingDTO) {
            final String userTypingKeyword = getModel().getUserTypingKeyword() == null ? "" : getModel().getUserTypingKeyword();
            final AutoCompleteListLoggingDTO loggingDTO = (AutoCompleteListLoggingDTO) keyword;
            searchTrackingLogger.logAutoCompleteClick(loggingDTO.getAutoCompleteKeyword(), loggingDTO.getUserTypingKeyword(), loggingDTO.getIndex(), loggingDTO.getRequestId(), userTypingKeyword);
        }
    }

    /**
     * Builds the autocomplete sections. An answer for a keyword other than the last one typed is
     * ignored, so late replies cannot replace newer ones. The recent-keyword entry is removed or
     * added to match the setting, the items are grouped, and link items, counts and keywords are
     * stored for the scroll and link logs. With no section left, the search home is shown instead.
     */
    @Override
    public void onAutoCompleteResult(@NonNull String searchKeyword, @NonNull List<AutoCompleteVO> autoCompleteVOs,
                                     @NonNull String userTypingKeyword, @NonNull AutoComplete.Type type) {
        if (!userTypingKeyword.equals(getModel().getLastTypedKeyword())) {
            return; // 다른 요청 결과 무시
        }

        if (!getModel().isRecentKeywordEnabled()) {
            autoCompleteVOs = removeRecentKeywords(autoCompleteVOs);
        }
        // Adds the recent-keyword entry only when the setting is on and the answer does not
        // already contain one, so it appears at most once.
        if (getModel().isRecentKeywordEnabled() && !containsType(autoCompleteVOs, AutoComplete.Type.RECENT_KEYWORD)) {
            autoCompleteVOs = appendRecentKeywordItem(autoCompleteVOs);
        }

        List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> groups = groupAutoCompleteByType(autoCompleteVOs, userTypingKeyword);
        List<GroupSection> groupSections = buildGroupSections(searchKeyword, userTypingKeyword, groups);

        for (AutoCompleteVO autoCompleteVO : autoCompleteVOs) {
            if (autoCompleteVO instanceof AutoCompleteBrandShopVO) {
                final List<String> brandShopNames = extractBrandShopNames(
                        ((AutoCompleteBrandShopVO) autoCompleteVO).getBrandShops());
                searchTrackingLogger.logBrandShopNames(brandShopNames);
            }
        }

        // keywordStartIndex counts the items in the groups before the first KEYWORD group. Groups
        // LINK(2), RECENT(3), KEYWORD(5) give 5, and with no KEYWORD group every item is counted.
        // logScrollPosition measures its ranks from this index.
        int order = 0;
        int keywordStartIndex = 0;
        for (final Pair<AutoComplete.Type, List<AutoCompleteVO>> group : groups) {
            if (group.c() == AutoComplete.Type.KEYWORD) {
                break;
            }
            keywordStartIndex += group.d().size();
        }
        getModel().setKeywordStartIndex(keywordStartIndex);

        // Items of the CATEGORY_LINK and EGIFT_LINK groups are kept for the link logs, and order
        // counts all other items; with the groups above it becomes 8.
        final ArrayList<AutoCompleteVO> categories = new ArrayList<>();
        for (final Pair<AutoComplete.Type, List<AutoCompleteVO>> group : groups) {
            if (group.c() != AutoComplete.Type.CATEGORY_LINK && group.c() != AutoComplete.Type.EGIFT_LINK) {
                order += group.d().size();
                continue;
            }
            categories.addAll(group.d());
        }
        getModel().setLinkItems(categories);
        getModel().setNonLinkItemCount(order);
        getModel().setAutoCompleteKeyword(searchKeyword);
        List<String> filterLinks = extractFilterLinkNames(autoCompleteVOs);
        // Joins the names with "," and no prefix, postfix or limit, so ["a", "b"] is stored as
        // "a,b".
        getModel().setFilterLinkNames(CollectionsKt.joinToString(filterLinks, ",", "", "", -1, "", null));
        getModel().setAutoCompleteTypingKeyword(userTypingKeyword);
        getModel().setAutoCompleteType(type);

        if (CollectionUtil.isEmpty(groupSections)) {
            getView().showSearchHome(getModel().getPreSelectedFilterToSearch(), getModel().getUserTypingKeyword());
            return;
        }
        getView().showAutoComplete(groupSections);
    }

    /**
     * Inserts an empty RECENT_KEYWORD entry into a copy of the list. groupAutoCompleteByType later
     * replaces it with the actual recent keywords.
     */
    @NonNull
    private List<AutoCompleteVO> appendRecentKeywordItem(@NonNull List<AutoCompleteVO> autoCompleteVOS) {
        final List<AutoCompleteVO> withRecentKeywords = new ArrayList<>(autoCompleteVOS);
        final AutoCompleteVO autoCompleteVO = new AutoCompleteRecentKeywordVO();
        autoCompleteVO.setType(AutoComplete.Type.RECENT_KEYWORD);

        withRecentKeywords.add(getRecentKeywordInsertIndex(autoCompleteVOS), autoCompleteVO);

        return withRecentKeywords;
    }

    /*
     * 최근검색어가 위치할 자리를 계산한다.
     * 앞쪽에 연속된 link type 항목들의 바로 뒤 위치를 반환한다.
     */
    private int getRecentKeywordInsertIndex(List<AutoCompleteVO> autoCompleteVOS) {
        // An empty list, or a list that lacks either link type, puts the entry at index 0.
        // [CATEGORY_LINK, EGIFT_LINK, KEYWORD] gives 2, while [CATEGORY_LINK, KEYWORD] gives 0
        // because EGIFT_LINK is absent.
        if (CollectionUtil.isEmpty(autoCompleteVOS)) {
            return 0;
        }

        if (lacksLinkTypes(autoCompleteVOS)) {
            return 0;
        }

        int insertIndex = 0;
        Iterator<AutoCompleteVO> iterator = autoCompleteVOS.iterator();
        while (iterator.hasNext() && isLinkType(iterator.next())) {
            insertIndex++;
        }
        return insertIndex;
    }

    /**
     * True when either CATEGORY_LINK or EGIFT_LINK is missing from the list.
     */
    private boolean lacksLinkTypes(@NonNull List<AutoCompleteVO> autoCompleteVOS) {
        return !containsType(autoCompleteVOS, AutoComplete.Type.CATEGORY_LINK) || !containsType(autoCompleteVOS,
                AutoComplete.Type.EGIFT_LINK);
    }

    /**
     * True for the CATEGORY_LINK and EGIFT_LINK types only.
     */
    private boolean isLinkType(@NonNull AutoCompleteVO vo) {
        return vo.getType() == AutoComplete.Type.CATEGORY_LINK || vo.getType() == AutoComplete.Type.EGIFT_LINK;
    }

    /**
     * Groups runs of consecutive items of the same type, with TRAVEL counted as KEYWORD. The types
     * [KEYWORD, TRAVEL, CATEGORY_LINK, KEYWORD] give the groups KEYWORD(2), CATEGORY_LINK(1) and
     * KEYWORD(1). A type that appears again after another type starts a new group.
     */
    private List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> groupAutoCompleteByType(@NonNull List<AutoCompleteVO> autoCompleteVOs,
                                                                                        @NonNull String userTypingKeyword) {
        List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> groups = new ArrayList<>();
        AutoComplete.Type groupType = AutoComplete.Type.UNKNOWN;
        List<AutoCompleteVO> items = null;

        for (AutoCompleteVO vo : autoCompleteVOs) {
            AutoComplete.Type type = vo.getType();

            if (type == AutoComplete.Type.TRAVEL) {
                type = AutoComplete.Type.KEYWORD;
            }

            if (groupType != type) {
                items = new ArrayList<>();
                groups.add(new Pair<>(type, items));
            }

            if (items != null) {
                // The RECENT_KEYWORD entry adds the recent keywords for the typed text in its
                // place, not the entry itself.
                if(vo.getType() == AutoComplete.Type.RECENT_KEYWORD) {
                    items.addAll(getModel().getRecentKeywords(userTypingKeyword));
                }else {
                    items.add(vo);
                }
            }
            groupType = type;
        }

        // Only the items of the last group are checked against the recent keywords and cleaned of
        // duplicates.
        if (items != null && hasRecentKeywordDuplicate(items)) {
            removeDuplicateKeywords(items);
        }

        return groups;
    }

    /**
     * True when any keyword item's name appears in the model's recent keyword set; an empty list
     * or an empty set gives false.
     */
    private boolean hasRecentKeywordDuplicate(@NonNull List<AutoCompleteVO> items) {
        if (CollectionUtil.isNotEmpty(items) && CollectionUtil.isNotEmpty(getModel().getRecentKeywordSet())) {
            Set<String> recentKeywords = getModel().getRecentKeywordSet();
            for (AutoCompleteVO vo : items) {
                if (vo instanceof AutoCompleteKeywordVO) {
                    AutoCompleteKeywordVO keywordVO = (AutoCompleteKeywordVO) vo;
                    if (CollectionUtil.isNotEmpty(recentKeywords) && recentKeywords.contains(keywordVO.getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Removes, through the iterator, every keyword item whose name is in the recent keyword set,
     * so the list can be changed while it is walked.
     */
    private void removeDuplicateKeywords(@Nullable List<AutoCompleteVO> items) {
        if (CollectionUtil.isNotEmpty(items) && CollectionUtil.isNotEmpty(getModel().getRecentKeywordSet())) {
            Set<String> recentKeywords = getModel().getRecentKeywordSet();
            Iterator<AutoCompleteVO> itemIterator = items.iterator();
            while (itemIterator.hasNext()) {
                AutoCompleteVO vo = itemIterator.next();
                if (vo instanceof AutoCompleteKeywordVO && recentKeywords.contains(((AutoCompleteKeywordVO) vo).getName())) {
                    itemIterator.remove();
                }
            }
        }
    }

    /**
     * Turns each non-empty group into a section, with a fixed view type for each known group type.
     * Keyword items receive the typed text and the tag setting, and link items receive the typed
     * text and their index as rank. A section is kept only when it has both items and children.
     * Keyword groups cast every item to AutoCompleteKeywordVO.
     */
    private List<GroupSection> buildGroupSections(
            @NonNull String eventId,
            @NonNull String currentKeyword,
            @NonNull List<Pair<AutoComplete.Type, List<AutoCompleteVO>>> groups) {
        List<GroupSection> groupSections = new ArrayList<>();
        for (Pair<AutoComplete.Type, List<AutoCompleteVO>> group : groups) {
            AutoComplete.Type groupType = group.c();
            List<AutoCompleteVO> items = group.d();

            if (CollectionUtil.isEmpty(items)) {
                continue;
            }

            SearchHomeSection<AutoCompleteVO> groupSection = new SearchHomeSection<>(items);

            switch (groupType) {
                case KEYWORD:
                case TRAVEL:
                    for (AutoCompleteVO vo : items) {
                        AutoCompleteKeywordVO avo = (AutoCompleteKeywordVO) vo;
                        avo.setUserTypingKeyword(currentKeyword);
                        avo.setShowTags(getModel().isRecentKeywordEnabled());
                    }
                    groupSection.setViewType(8);
                    groupSection.setEventId(eventId);
                    break;

                case RECENT_KEYWORD:
                    groupSection.setViewType(9);
                    break;

                case SECTION_HEADER:
                    groupSection.setViewType(14);
                    break;
                case BRAND_SHOP_WITH_BUTTON:
                    groupSection.setViewType(11);
                    break;
                case BRAND_SHOP_HORIZONTAL:
                    groupSection.setViewType(12);
                    break;
                case BRAND_SHOP_VERTICAL:
                    groupSection.setViewType(13);
                    break;
                case CATEGORY_LINK:
                    for (AutoCompleteVO vo : items) {
                        if(vo instanceof AutoCompleteKeywordVO) {
                            AutoCompleteKeywordVO categoryLink = (AutoCompleteKeywordVO) vo;
                            categoryLink.setUserTypingKeyword(currentKeyword);
                            // The rank comes from indexOf, which returns the first equal entry in
                            // the group.
                            categoryLink.setRank((long) items.indexOf(vo));
                        }
                    }
                    groupSection.setViewType(15);
                    groupSection.setEventId(eventId);
                    break;
                case EGIFT_LINK:
                    for (AutoCompleteVO vo : items) {
                        if(vo instanceof AutoCompleteKeywordVO) {
                            AutoCompleteKeywordVO egiftLink = (AutoCompleteKeywordVO) vo;
                            egiftLink.setUserTypingKeyword(currentKeyword);
                            egiftLink.setRank((long) items.indexOf(vo));
                        }
                    }
                    groupSection.setViewType(16);
                    groupSection.setEventId(eventId);
                    break;
                default:
                    break;
            }

            if (groupSection.getItemCount() > 0 && groupSection.getChildCount() > 0) {
                groupSections.add(groupSection);
            }
        }
        return groupSections;
    }

    /**
     * The brand shop title log is sent only when the title has text attributes.
     */
    public void onBrandShopTitle(BrandShopInfoVO resultData) {
        if (resultData.getTitleInfo() != null && CollectionUtil.isNotEmpty(resultData.getTitleInfo().getTextAttr())) {
            final CharSequence title = SpannedUtil.toSpanned(resultData.getTitleInfo().getTextAttr());
            searchTrackingLogger.logBrandShopTitle(title.toString());
        }
    }

    /**
     * Runs a new search after a filter change and decides whether the pre-selected filter
     * survives. A selected filter that contains the pre-selected id drops it, and a category
     * filter replacing a category pre-selection drops it as well. A deselected filter keeps it
     * unless the values match, the pre-selection is among its children, or it is a SERVICE filter
     * that is not a service tag. A null filter keeps none.
     */
    @Override
    public void onFilterChanged(@Nullable FilterGroup filterGroup, @Nullable Filter filter, final @Nullable FilterResetType filterResetType) {
        // The result is marked not ready before anything else. A null keyword then ends the call
        // without a search, leaving it not ready.
        getModel().setResultReady(false);
        String keyword = getModel().getKeyword();
        if (keyword == null) {
            return;
        }

        Search search = getModel().getSearch();
        PreSelectedFilter filterToKeep = null;
        PreSelectedFilter preSelectedFilter = search != null ? getModel().getSearch().getFirstPreSelectedFilter() : null;

        if (filter != null) {
            if (preSelectedFilter != null && preSelectedFilter.getFilter() != null) {
                if (filter.isSelected()) {
                    if (FilterUtils.containsFilterId(filter, preSelectedFilter.getFilter().getId())) {
                        preSelectedFilter = null;
                    }

                    if (filterGroup != null) {
                        FilterValueType categoryType = FilterValueType.CATEGORY;
                        if (!categoryType.getId().equals(filterGroup.getId()) || preSelectedFilter == null
                                || !categoryType.getId().equals(preSelectedFilter.getGroupId())) {
                            filterToKeep = preSelectedFilter;
                        }
                    } else {
                        filterToKeep = preSelectedFilter;
                    }
                } else if (!StringUtil.isEquals(preSelectedFilter.getFilter().getValue(), filter.getValue())
                        && FilterUtils.findFilter(filter.getChildren(), preSelectedFilter.getFilter().getValue()) == null
                        && (!FilterValueType.SERVICE.getId().equals(preSelectedFilter.getGroupId())
                        || isServiceTag(preSelectedFilter))) {
                    filterToKeep = preSelectedFilter;
                }
            } else {
                filterToKeep = preSelectedFilter;
            }
        }

        Search newSearch = new Search.Builder()
                .setKeyword(keyword)
                .setChannel("filter")
                .setFilterResetType(filterResetType)
                .addPreSelectedFilter(filterToKeep)
                .build();

        executeSearch(newSearch);

        // The last group and filter are stored after the search has started.
        getModel().setLastFilterGroup(filterGroup);
        getModel().setLastFilter(filter);
    }

    /**
     * With a filter URI, only the filters are reloaded. Without one, the whole search is run
     * again.
     */
    @Override
    public void onFilterReload() {
        final RequestUrisVO requestUrisVO = getModel().getRequestUris();
        if (requestUrisVO != null && requestUrisVO.getSearchFilter() != null) {
            getModel().setFilterLoadingStatus(FilterLoadingStatus.INIT);
            searchFilterInteractor.loadFilter(getModel(), this);
        } else {
            executeSearch(getModel().getSearch());
        }
    }

    /**
     * Repeats the current search through executeSearch, which includes the redirect check.
     */
    public void researchCurrent() {
        executeSearch(getModel().getSearch());
    }

    /**
     * Repeats the current search through runSearch, without the redirect check.
     */
    public void retrySearch() {
        runSearch(getModel().getSearch());
    }

    /**
     * The refresh runs at the start of the next search; see startSearchRequest.
     */
    @Override
    public void requestFilterRefresh() {
        filterRefreshPending = true;
    }

    /**
     * Opens the clicked product, banner, creative or vitamin item and logs the click; other types
     * are ignored. The position sent is the total result count as text, not the item's index.
     * Vitamin items first clear their interaction flags and, for a find-similar target, record the
     * product id for the cart checker.
     */
    public void onItemClicked(ClickedView clickedView, Object clickedData, boolean doImpression, boolean isHorizontal) {
        if(!(clickedData instanceof ProductVitaminEntity)
                && !(clickedData instanceof ProductEntity)
                && !(clickedData instanceof ProductBannerEntity)
                && !(clickedData instanceof CreativeEntity)) {
            return;
        }

        ListItemEntity data = (ListItemEntity) clickedData;
        final String position = String.valueOf(getModel().getTotalCount());
        final FilterData oldData = getModel().getFilterData();
        // Two filter strings are built: the selected values from the filter map go to detail
        // navigation, and the selected values of the result groups go to the product-click log.
        final String filterValues = oldData == null ? null : FilterUtils.joinSelectedValues(oldData.getFilterMap().values());
        final String filterValue = FilterUtil.getSelectedFilterValues(getModel().getFilterGroupVOs());
        final String userTypingKeyword = getModel().getUserTypingKeyword();

        if (data instanceof ProductEntity) {
            intentHandler.openProduct((ProductEntity) data, getModel().getKeyword(),
                    position, getTravelKeywordType(), userTypingKeyword);
        } else if (data instanceof ProductBannerEntity) {
            intentHandler.openDetail((ProductBannerEntity) data, getModel().getKeyword(),
                    position, clickedView, filterValues, userTypingKeyword, isHorizontal, getGenderTabParam(), getModel().getSearchSource());
        } else if (data instanceof CreativeEntity) {
            intentHandler.openDetail((CreativeEntity) data, getModel().getKeyword(),
                    position, clickedView, filterValues, userTypingKeyword, isHorizontal, getGenderTabParam(), getModel().getSearchSource());
        } else {
            ProductVitaminEntity vitaminEntity = (ProductVitaminEntity) data;
            resetVitaminDisplayFlags();

            if (getModel().isFindSimilarTarget(data)) {
                addToCartChecker.addProductId(new DisplayItemData(vitaminEntity.getDisplayItem()).getProductId());
            }

            intentHandler.openDetail(vitaminEntity, getModel().getKeyword(),
                    position, clickedView, filterValues, userTypingKeyword, isHorizontal, getGenderTabParam(), getModel().getSearchSource());
        }

        // When the logger does not handle the item's logging, the product-click log is sent
        // instead; an item without logging always gets it. An Adzerk click is logged whenever
        // logging exists.
        if (doImpression) {
            LoggingVO loggingVO = getLoggingVO2(data);
            if (!sendClickLog("click", loggingVO)) {
                final boolean isNoQuery = getModel().getTotalCount() == 0;
                final String campaignId = getModel().getSearch() != null && getModel().getSearch().getFirstPreSelectedFilter() != null
                        && getModel().getSearch().getFirstPreSelectedFilter().getCategory() != null
                        ? getModel().getSearch().getFirstPreSelectedFilter().getCategory().getCampaignId() : null;

                searchTrackingLogger.logProductClick(data, getModel().getKeyword(), position, filterValue, isNoQuery, campaignId);
            }
            if (loggingVO != null) {
                logClick("click", loggingVO);
            }
        }
    }

    /**
     * Logs only when the item's display data has logging.
     */
    public void logVitaminImpression(@NonNull ProductVitaminEntity item, boolean isAddToCartLog) {
        final LoggingVO vo = new DisplayItemData(item.getDisplayItem()).getLoggingVO();

        if (vo != null) {
            searchTrackingLogger.logVitaminImpression(vo, isAddToCartLog);
        }
    }

    /**
     * Only list items are logged. The maximum viewed position keeps the larger value, so an old
     * maximum of 10 and a click at 7 stay 10.
     */
    public void logItemClick(@Nullable CommonListEntity item, int position) {
        if (item instanceof ListItemEntity) {
            searchTrackingLogger.logItemClick((ListItemEntity) item, position);
            getModel().setMaxViewedPosition(position <= getModel().getMaxViewedPosition() ? getModel().getMaxViewedPosition() : position);
        }
    }

    public void logSearchImpression() {
        searchTrackingLogger.logSearchImpression(getModel());
    }

    /**
     * Logs each category link as "name_id, ", keeping the trailing separator, so two links give
     * "A_1, B_2, ". Nothing is logged when there are no link items or none of them has a category
     * link.
     */
    public void logCategoryLinks() {
        final List<AutoCompleteVO> items = getModel().getLinkItems();
        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        final String eventId = getModel().getAutoCompleteKeyword();
        final String keyword = getModel().getAutoCompleteTypingKeyword();
        final StringBuilder categoryLinks = new StringBuilder();

        for (final AutoComplete vo : items) {
            if (vo instanceof AutoCompleteKeywordVO) {
                final AutoCompleteKeywordVO itemVO = (AutoCompleteKeywordVO) vo;
                if (itemVO.getCategoryLinkEntity() != null) {
                    categoryLinks.append(itemVO.getCategoryLinkEntity().obtainCategoryName())
                            .append("_")
                            .append(itemVO.getCategoryLinkEntity().getCategoryId())
                            .append(", ");
                }
            }
        }

        if (categoryLinks.length() == 0) {
            return;
        }

        searchTrackingLogger.logCategoryLinks(keyword, eventId, categoryLinks.toString());
    }

    /**
     * Builds the same "name_id, " text from the e-gift links of the same stored link items, and
     * logs it only when at least one was found.
     */
    public void logEgiftLinks() {
        final List<AutoCompleteVO> items = getModel().getLinkItems();
        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        final String eventId = getModel().getAutoCompleteKeyword();
        final String keyword = getModel().getAutoCompleteTypingKeyword();
        final StringBuilder categoryLinks = new StringBuilder();

        for (final AutoComplete vo : items) {
            if (vo instanceof AutoCompleteKeywordVO) {
                final AutoCompleteKeywordVO itemVO = (AutoCompleteKeywordVO) vo;
                if (itemVO.getEgiftLink() != null) {
                    categoryLinks.append(itemVO.getEgiftLink().getCategoryName())
                            .append("_")
                            .append(itemVO.getEgiftLink().getCategoryId())
                            .append(", ");
                }
            }
        }

        if (categoryLinks.length() == 0) {
            return;
        }

        searchTrackingLogger.logEgiftLinks(keyword, eventId, categoryLinks.toString());
    }

    /**
     * Opens the link only when its request URI is not empty.
     */
    public void onLinkItemClick(@NonNull LinkVO vo, final int position) {
        final String targetUrl = vo.getRequestUri();
        if (StringUtil.isNotEmpty(targetUrl)) {
            getView().openLink(targetUrl, position, getModel().getKeyword());
        }
    }

    /**
     * Switches to the typing state. A pending redirect check is cancelled, and the list returns to
     * normal mode before autocomplete is requested for the query. A service tag is hidden rather
     * than removed, so removePreSelectedFilter can show it again. An empty query resets the nudge
     * instead of logging.
     */
    public void showBeforeSearch(@Nullable String query) {
        redirectKeywordInteractor.cancel();
        updateListViewMode(ViewMode.NORMAL, true);

        requestFilterForKeyword(query);
        if (!StringUtil.isEmpty(query)) {
            getView().showTypingState(getModel().getPreSelectedFilterToSearch(), getModel().getUserTypingKeyword());
        }

        setViewMode(SearchViewMode.BEFORE_SEARCH);

        Search search = getModel().getSearch();
        PreSelectedFilter preSelectedFilter = search != null ? search.getFirstPreSelectedFilter() : null;
        if (isServiceTag(preSelectedFilter)) {
            preSelectedFilter.setHidden(true);
        } else {
            getView().showPreSelectedFilter(null);
        }

        getView().setKeyword(query, false);
        getView().hideAdultOptIn();
        getView().refreshSearchHome();

        if (StringUtil.isNotEmpty(query)) {
            searchTrackingLogger.logBeforeSearch(query);
        } else {
            nudgingViewController.reset();
        }
    }

    /**
     * Goes back to typing only from search mode; other modes are left unchanged.
     */
    public void showBeforeSearchIfSearching(@Nullable String query) {
        if (getModel().getSearchViewMode() == SearchViewMode.SEARCH) {
            showBeforeSearch(query);
        }
    }

    /**
     * Writes the mode to both the model and the view, so later checks of getSearchViewMode match
     * the screen.
     */
    private void setViewMode(SearchViewMode mode) {
        getModel().setSearchViewMode(mode);
        getView().setSearchViewMode(mode);
    }

    /**
     * Copies the model number only when the product's model-number list has exactly two entries;
     * the second entry's text is copied.
     */
    public void showModelNumber(@NonNull final ProductVitaminEntity item) {
        final ProductUnitVO unitVO = DisplayItemDataToProductUnitVOAdapterKt.toProductUnitVO(item);
        if (unitVO != null && unitVO.getData() != null) {
            final List<TextAttributeVO> productInfo = unitVO.getData().getDisplayItemVO().getModelNumber();

            if (productInfo != null && productInfo.size() == 2) {
                getView().copyModelNumber(productInfo.get(1).getText());
                getView().showCopiedToast();
            }
        }
    }

    /**
     * A negative hidden position turns the feature off. The bar counts as visible once the first
     * visible item is past the hidden position, and the badge changes only when that flips. With
     * hidden position 3, position 4 shows the SORT_HIDDEN badge and position 3 restores the
     * model's sort badge.
     */
    public void updateShortcutBar(int firstVisible) {
        if (getModel().getSortHiddenPosition() < 0) {
            return;
        }

        final boolean shouldBeVisible = firstVisible > getModel().getSortHiddenPosition();
        if (shortcutBarVisible == shouldBeVisible) {
            return;
        }

        shortcutBarVisible = shouldBeVisible;

        BadgeVO badgeVO;
        if (shouldBeVisible) {
            badgeVO = new BadgeVO();
            badgeVO.setText(getModel().getSortHiddenText());
            badgeVO.setType("SORT_HIDDEN");
        } else {
            badgeVO = getModel().getSortBadge();
        }

        filterViewController.setSortBadge(badgeVO);
    }

    /**
     * Each tracker is reset and then initialised again.
     */
    private void closeLatencyTrackers() {
        if (searchLatencyTrackerInteractor != null) {
            searchLatencyTrackerInteractor.resetTracking();
            searchLatencyTrackerInteractor.initTracking();
        }
        if (searchLatencyAddImageLoadTrackerInteractor != null) {
            searchLatencyAddImageLoadTrackerInteractor.resetTracking();
            searchLatencyAddImageLoadTrackerInteractor.initTracking();
        }
    }

    public void updateKeyword(String keyword) {
        getModel().updateKeyword(keyword);
    }

    /**
     * True when the keyword is not empty and is in the opt-in cache, which onSearchKeywordSubmit
     * fills.
     */
    public boolean isAdultKeyword() {
        String keyword = getModel().getKeyword();
        return !StringUtil.isEmpty(keyword) && adultOptInCache.contains(keyword);
    }

    /**
     * Sends the pending widget impressions and the unit impressions of the current keyword before
     * logging the search entry.
     */
    public void onPageLeave() {
        horizontalWidgetImpressionHandler.sendImpressions(getModel().getMaxViewedPosition());
        searchTrackingLogger.logUnitImpression(getModel().getKeyword());
        logSearchEnter();
    }

    public void logSearchEnter() {
        searchTrackingLogger.logSearchEnter();
    }

    /**
     * Reads the loyalty events registered under the model's event id. LOYALTY_REFRESH stops the
     * scan and repeats the search with a rebuilt search. Each LOYALTY_REFRESH_OPTIONAL seen before
     * it shows the refresh control and logs its view. After a refresh the control is hidden, and
     * the flag makes onResultLoaded show the refresh toast.
     */
    public void handleLoyaltyEvents() {
        boolean doSearch = false;
        for (final WebEvent webEvent : WebEventManager.getInstance().getEvents(getModel().getWebEventId())) {
            if (LoyaltyWebEventType.LOYALTY_REFRESH.getEventName().equals(webEvent.getEventName())) {
                doSearch = true;
                break;
            } else if (LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getEventName().equals(webEvent.getEventName())) {
                TextAttributeVO vo = findRefreshButton();
                if(vo != null) {
                    getView().showRefreshButton(vo);
                }
                getView().setRefreshVisible(true);
                searchTrackingLogger.logRefreshButtonView();
            }
        }

        if (doSearch) {
            executeSearch(buildSearch(getModel().getKeyword()));
            getView().setRefreshVisible(false);
            getModel().setRefreshRequested(true);
        }
    }

    /**
     * True only when "adultProduct" is Boolean true and "adultProductThumbnail" is a Map; an empty
     * display item or another value type gives false.
     */
    private boolean isAdultProduct(ProductVitaminEntity vitaminEntity) {
        final Map displayItem = vitaminEntity.getDisplayItem();
        if (CollectionUtil.isEmptyMap(displayItem)) {
            return false;
        }

        Object adultProduct = displayItem.get("adultProduct");
        if (adultProduct instanceof Boolean) {
            boolean isAdultProduct = (Boolean) adultProduct;

            if (!isAdultProduct) {
                return false;
            }

            Object adultProductThumbnail = displayItem.get("adultProductThumbnail");
            return adultProductThumbnail instanceof Map;
        } else {
            return false;
        }
    }

    /**
     * Updates the wish store, notifies it of the change and redraws the list. Unit is returned
     * because the Kotlin callback expects it.
     */
    private Unit onWishResult(DisplayItemData data, Boolean wished) {
        wishDataStore.updateWish(data.getProductId(), data.getItemId(), data.getVendorItemId(), wished);
        wishDataStore.notifyWishChanged(data.getProductId(), data.getItemId(), data.getVendorItemId());
        getView().refreshList();
        return Unit.INSTANCE;
    }

    /**
     * The request asks for the opposite of the current state. It is sent only when the wish has a
     * non-empty URL and a known status, and items without wish data are ignored.
     */
    public void toggleWish(ProductVitaminEntity entity, boolean isWished) {
        DisplayItemData data = new DisplayItemData(entity.getDisplayItem());
        if (data.getWish() == null) {
            return;
        }
        WishVO wish = data.getWish();
        String url = wish.getUrl();
        Boolean status = wish.getStatus();
        boolean wishTarget = !isWished;
        if (StringUtil.isNotEmpty(url) && status != null) {
            searchWishInteractor.requestWish(url, wishTarget, result -> onWishResult(data, result));
        }
    }

    /**
     * Runs the similar-product request and applies pending cart states when the screen returns.
     */
    public void onResume() {
        loadSimilarProducts();
        applyPendingCartUpdates();
    }

    public void openScheme(@NonNull String scheme) {
        intentHandler.openUrl(scheme);
    }

    /**
     * Resets the nudge and passes the stop on to the filter UI.
     */
    public void onStop() {
        nudgingViewController.reset();
        filterViewController.onStop();
    }

    /**
     * Stops both latency trackers and logs the guided-search impression for the current keyword.
     */
    public void finishTracking() {
        searchLatencyTrackerInteractor.stopTracking();
        searchLatencyAddImageLoadTrackerInteractor.stopTracking();
        searchTrackingLogger.logGuidedSearchViewPositionImpression(getModel(), getModel().getKeyword());
    }

    /**
     * Sends the result log with the view type, the name of the selected filter, the category, the
     * channel, the badge flag, the keyword type, the page index and the gender test value. Callers
     * run it on a new thread.
     */
    public void logSearchResult() {
        Search search = getModel().getSearch();
        final String filterName = FilterUtil.getSelectedFilterName(getModel().getFilterGroupVOs(),
                search != null ? search.getFirstPreSelectedFilter() : null);
        final Boolean isGenderTabTest = getGenderTabTest();
        searchTrackingLogger.logSearchResult(getModel().getSearch(), viewTypeInteractor.getEffectiveViewType(),
                filterName, getModel().getCategory(), getModel().getSearchChannel(), getModel().hasFirstBadgeRank(),
                getModel().getKeywordType(), getModel().getPageIndex(), isGenderTabTest);
    }

    /**
     * Builds the keyword, search id and keyword type of the current search for keyword event logs.
     */
    private Map<String, String> buildSearchLogParams() {
        String searchId = getModel().getSearchId();
        String inputKeyword = getModel().getKeyword();
        String keywordType = getModel().getKeywordType();
        Map<String, String> searchLogParams = new HashMap<>();
        searchLogParams.put("keyword", inputKeyword);
        searchLogParams.put("searchId", searchId);
        searchLogParams.put("keywordType", keywordType);
        return searchLogParams;
    }

    /**
     * Sends the landing log only when the model holds one.
     */
    public void logSearchLanding() {
        if (getModel().getLandingLog() != null) {
            searchTrackingLogger.logLanding(getModel().getLandingLog());
        }
    }

    /**
     * Logs a keyword-remove click with no keyword, position -1 and the current search parameters.
     */
    public void logKeywordRemove() {
        searchTrackingLogger.logKeywordEvent(null, -1, null, SearchLogKey.KEYWORD_REMOVE_CLICK, buildSearchLogParams());
    }

    /**
     * The view reloads the search itself.
     */
    @Override
    public void onRefreshRequested() {
        getView().reloadSearch();
    }

    /**
     * Sends the banner's logging as an "impression_instant" event.
     */
    public void logInstantBannerImpression(@NonNull ProductBannerEntity bannerEntity) {
        sendClickLog("impression_instant", new DisplayItemData(bannerEntity).getLoggingVO());
    }

    public void onCleanup() {}

    /**
     * Copies the current keyword and search id into the given pre-search.
     */
    public void fillPreSearch(@NonNull PreSearch preSearch) {
        preSearch.setKeyword(getModel().getKeyword());
        preSearch.setSearchId(getModel().getSearchId());
    }

    /**
     * Answer of the redirect check. A normal search runs unless the search is a redirect scheme
     * that has redirect data and is allowed. In that case the search is stored and saved to recent
     * keywords, and the scheme is opened instead of loading results.
     */
    @Override
    public void onRedirect(Search search) {
        if (search == null || !search.isRedirectScheme() || search.getRedirectKeywordVO() == null || !isRedirectAllowed(search.getRedirectKeywordVO().getScheme())) {
            runSearch(search);
        } else {
            getModel().setSearch(search);
            getModel().saveRecentKeyword(search);
            getView().openScheme(search.getRedirectKeywordVO().getScheme());
        }
    }

    /**
     * Passed on to the nudge controller.
     */
    public void hideNudging(@NonNull final NudgingData data) {
        nudgingViewController.hide(data);
    }

    public void dismissAllNudging() {
        nudgingViewController.dismissAll();
    }

    /**
     * Passes the visible range to the nudge controller.
     */
    public void onNudgingScroll(int firstVisible, int lastVisible) {
        nudgingViewController.onScroll(firstVisible, lastVisible);
    }

    /**
     * Schemes targeted by the travel redirect test follow the test's setting; all other schemes
     * are allowed.
     */
    private boolean isRedirectAllowed(final String scheme) {
        if (TravelRedirectSchemeABTestCondition.isTargetScheme(scheme)) {
            return TravelRedirectSchemeABTestCondition.isRedirectEnabled(scheme);
        }
        return true;
    }

    /**
     * The sort change is logged with the sort key selected before the search runs again, and with
     * "" as keyword when there is no search.
     */
    public void onSortChanged(final boolean isLoyaltySort) {
        final Search search = getModel().getSearch();
        final String keyword = search == null ? "" : search.getKeyword();

        searchTrackingLogger.logLoyaltySort(isLoyaltySort, keyword, getSelectedSortKey());
        getModel().setLoyaltySort(isLoyaltySort);
        executeSearch(getModel().getSearch());
    }

    /**
     * Logs the link click and opens the link.
     */
    public void onLinkClick(@NonNull final LinkVO link, final int position) {
        searchTrackingLogger.logLinkClick(link);
        intentHandler.openLink(link);
    }

    /**
     * The scroll-to-top button shows only in normal list mode once the last visible position is
     * above 4, for example at 5.
     */
    public void updateFloatingButton(final int lastVisible) {
        final boolean show = (getModel().getListViewMode() == ViewMode.NORMAL) && (lastVisible > 4);
        getView().setScrollTopVisible(show);
    }

    /**
     * Creates one event id, registers both loyalty refresh events under it and stores it in the
     * model. handleLoyaltyEvents reads the events by this id, and clearWebEvents unregisters it.
     */
    public void registerWebEvents() {
        IWebEventStore webEventStore = WebEventManager.getInstance();
        IWebEventId webEventId = webEventStore.createEventId();
        webEventStore.register(webEventId, LoyaltyWebEventType.LOYALTY_REFRESH.getEventName(), LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getEventName());
        getModel().setWebEventId(webEventId);
    }

    /**
     * Returns true when the screen was in search mode and has switched to typing with no query.
     * Otherwise the category and e-gift links shown are logged and false is returned.
     */
    public boolean handleScrollStateChange(final int keyboard, final int state) {
        final boolean isClosingKeyboard = getModel().getSearchViewMode() == SearchViewMode.SEARCH;

        if (isClosingKeyboard) {
            showBeforeSearch(null);
        } else {
            logCategoryLinks();
            logEgiftLinks();
        }

        return isClosingKeyboard;
    }

    /**
     * Clears the result items held by the tracking logger.
     */
    public void startImageLoadTracking() {
        searchTrackingLogger.clearResultItems();
    }

    /**
     * Starts both latency trackers.
     */
    public void startLatencyTrackers() {
        searchLatencyTrackerInteractor.startTracking();
        searchLatencyAddImageLoadTrackerInteractor.startTracking();
    }

    /**
     * Marks a request on the image-load tracker only.
     */
    public void startLatencyTrackersAsync() {
        searchLatencyAddImageLoadTrackerInteractor.trackRequest();
    }

    /**
     * Nothing is logged without logging data.
     */
    public void logMixedGroupClick(@Nullable LoggingVO loggingVO, final boolean isFirstClick) {
        if (loggingVO == null) {
            return;
        }
        searchTrackingLogger.logMixedGroupClick(loggingVO, isFirstClick);
    }

    /**
     * Opens the link only when it has a non-empty request URI.
     */
    public void onLinkDtoClick(@Nullable LinkVO linkVO) {
        if (linkVO != null && !StringUtil.isEmpty(linkVO.getRequestUri())) {
            intentHandler.openUrl(linkVO.getRequestUri());
        }
    }

    /**
     * Logs the search home view with the current model state.
     */
    public void logSearchHomeView() {
        searchTrackingLogger.logSearchHomeView(getModel());
    }

    /**
     * Builds the shared model once, with a keyword model backed by the search data store and an
     * empty home banner model.
     */
    @Override
    protected SearchResultModel createModel() {
        return new SearchResultModel(new SearchKeywordModel(searchDataStore), new SearchHomeBannerModel());
    }

    /**
     * Drives autocomplete. An empty keyword shows the search home. Any other keyword is recorded
     * as the last typed keyword, which onAutoCompleteResult uses to drop older answers, and
     * autocomplete is loaded with the search category and the pre-selected filter.
     */
    public void requestFilterForKeyword(@Nullable String keyword) {
        getModel().setTypingKeyword(keyword);

        if (StringUtil.isEmpty(keyword)) {
            getView().showSearchHome(getModel().getPreSelectedFilterToSearch(), getModel().getUserTypingKeyword());
        } else {
            getModel().setLastTypedKeyword(keyword);
            beforeSearchInteractor.loadAutoComplete(keyword, getModel().getSearchCategoryId(), getModel().getPreSelectedFilterToSearch(), this);
        }
    }

    /**
     * Opens the banner URL together with its banner id.
     */
    public void onTravelBannerClick(@NonNull TravelSearchKeywordBannerEntity searchHomeBannerEntity) {
        final String targetUrl = searchHomeBannerEntity.getUrl();
        intentHandler.openBanner(targetUrl, searchHomeBannerEntity.getBannerId());
    }

    /**
     * The flush mode depends on the impression ranking test. Scroll depth is logged only when the
     * user has gone past the last logged position.
     */
    public void onImpressionRefresh() {
        if (CommonABTest.isImpressionRankingEnabled()) {
            searchTrackingLogger.flushImpressions(ImpressionLogger.FlushType.ONLY_RANKING_IMPRESSION);
        } else {
            searchTrackingLogger.flushImpressions(ImpressionLogger.FlushType.ONLY_MARK_FULLY_SAW);
        }

        if (getModel().getMaxViewedPosition() > getModel().getLoggedViewedPosition()) {
            searchTrackingLogger.logScrollDepth(getModel());
        }
    }

    /**
     * Expand and compact events log the number of key specs: the key attribute count when present,
     * else main plus sub specs when specs exist, else 0. Three main and two sub specs give 5.
     * Swipe events log the swipe count, and items without display data are ignored.
     */
    public void onKeyProductSpecsEvent(@NonNull final ProductVitaminEntity entity, @NonNull final SearchContract.View.KeyProductSpecsEvent kpsEvent) {
        HashMap<String, Object> displayItem = entity.getDisplayItem();
        if (displayItem == null) {
            return;
        }

        DisplayItemModel itemModel = new DisplayItemModel(displayItem);
        if (kpsEvent == SearchContract.View.KeyProductSpecsEvent.KPS_EXPAND
                || kpsEvent == SearchContract.View.KeyProductSpecsEvent.KPS_COMPACT) {
            int kpsSize = 0;
            ProductKeyAttributesVO keyProductSpecs = itemModel.getKeyAttributes();
            if (keyProductSpecs != null) {
                kpsSize = CollectionUtil.size(keyProductSpecs.getAttributes());
            } else if (itemModel.getSpecs() != null) {
                kpsSize = CollectionUtil.size(itemModel.getMainSpecs()) + CollectionUtil.size(itemModel.getSubSpecs());
            }
            searchTrackingLogger.logKpsToggle(kpsEvent == SearchContract.View.KeyProductSpecsEvent.KPS_EXPAND,
                    itemModel.getSearchId(), itemModel.getRank(), itemModel.getItemId(), itemModel.getProductId(), itemModel.getVendorItemId(), kpsSize);
        } else if (kpsEvent == SearchContract.View.KeyProductSpecsEvent.KPS_SWIPE) {
            searchTrackingLogger.logKpsSwipe(itemModel.getSwipeCount(), itemModel.getSearchId(), itemModel.getRank(), itemModel.getItemId(), itemModel.getProductId(), itemModel.getVendorItemId());
        }
    }

    /**
     * The mode is written to both the model and the view; the list is redrawn only on request.
     */
    public void updateListViewMode(@NonNull ViewMode viewMode, boolean doRefresh) {
        getModel().setListViewMode(viewMode);
        getView().setListViewMode(viewMode);
        if (doRefresh) {
            getView().refreshList();
        }
    }

    /**
     * A null map is ignored. Otherwise the item's description or its sponsored survey is shown for
     * its product and vendor item ids.
     */
    public void handleDisplayItemClick(HashMap<String, Object> displayItemFromPara) {
        if (displayItemFromPara == null) {
            return;
        }

        DisplayItemModel displayItem = new DisplayItemModel(displayItemFromPara);
        handlePopup(displayItem.getPopupDescription(),
                displayItem.getSponsoredProperties(),
                displayItem.getProductId(),
                displayItem.getVendorItemId(),
                null);
    }

    /**
     * Removes the pre-selected filter and searches again with a partial filter reset. In typing
     * mode a hidden service tag is only made visible again. A service tag deselects its own
     * filter, and the category too when it is a category filter. Any other filter clears the
     * category selection in both the filter data and the result groups.
     */
    public void removePreSelectedFilter() {
        Search search = getModel().getSearch();

        if (getModel().getSearchViewMode() == SearchViewMode.BEFORE_SEARCH && search != null) {
            PreSelectedFilter preSelectedFilter = search.getFirstPreSelectedFilter();
            if (isServiceTag(preSelectedFilter)) {
                preSelectedFilter.setHidden(false);
                return;
            }
        }

        PreSelectedFilter preSelectedFilter = null;
        if (search != null) {
            preSelectedFilter = search.getFirstPreSelectedFilter();
            search.addPreSelectedFilter(null);
        }

        if (isServiceTag(preSelectedFilter)) {
            Filter oldFilter = preSelectedFilter.getFilter();
            FilterData oldData = getModel().getFilterData();
            if (oldData != null) {
                Filter filter = (Filter) oldData.getFilterMap().get(oldFilter.getId());
                if (filter != null) {
                    filter.setSelected(false);
                }
            }

            if (preSelectedFilter.isCategoryFilter()) {
                clearCategoryFilter();
            }
        } else {
            clearCategoryFilter();
            final FilterGroupVO categoryFilterGroup = FilterUtil.findGroupVO(getModel().getFilterGroupVOs(), FilterValueType.CATEGORY);
            if (categoryFilterGroup != null && CollectionUtil.isNotEmpty(categoryFilterGroup.getFilters())) {
                for (final FilterVO filterVO : categoryFilterGroup.getFilters()) {
                    filterVO.setSelected(false);
                }
            }
        }

        Search newSearch = new Search.Builder()
                .setKeyword(getModel().getKeyword())
                .setChannel("filter")
                .setFilterResetType(FilterResetType.PORTION)
                .addPreSelectedFilter(null)
                .build();

        executeSearch(newSearch);
        logCategoryBoxClick();
    }

    /**
     * Sends the category box click with the keyword, category, maximum viewed position and current
     * URL.
     */
    private void logCategoryBoxClick() {
        final SrpCategoryBoxClick biLog = SrpCategoryBoxClick.newBuilder()
                .setKeyword(getModel().getKeyword())
                .setCategory(getModel().getCategory())
                .setPosition(String.valueOf(getModel().getMaxViewedPosition()))
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build();

        FluentLogger.getInstance().withEvent(biLog).send();
    }

    /**
     * Nothing is shown without data or popup text.
     */
    public void showAdPopup(@Nullable BrandProductAdEntity data) {
        if (data == null) return;
        String text = data.getPopupDescription();
        if (StringUtil.isEmpty(text)) return;
        getView().showPopupDescription(text);
    }

    /**
     * Returns the gender tab parameter when the test value and the tab title are both present,
     * with "0" in place of an empty title, and null otherwise.
     */
    @Nullable
    private String getGenderTabParam() {
        if (getGenderTabTest() != null && getModel().getTabTitle() != null) {
            if (StringUtil.isEmpty(getModel().getTabTitle())) {
                return PARAM_FILTER_GENDER + "0";
            }
            return PARAM_FILTER_GENDER + getModel().getTabTitle();
        }
        return null;
    }

    /**
     * Returns Boolean.FALSE when the "genderKidsTab" entry or its "isGenderTabTest" key is
     * missing. The entry is cast to a Map and its value to Boolean, so other types throw
     * ClassCastException.
     */
    @Nullable
    private Boolean getGenderTabTest() {
        final Map<String, Object> searchExtraData = getModel().getExtraData();
        if (searchExtraData != null && searchExtraData.containsKey("genderKidsTab")) {
            final Map abTestData = (Map) searchExtraData.get("genderKidsTab");
            if (abTestData.containsKey("isGenderTabTest")) {
                return (Boolean) abTestData.get("isGenderTabTest");
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Logs the SERVICE filter group view and the filter exposure; nothing is logged without filter
     * data.
     */
    private void logServiceFilter() {
        final FilterData oldData = getModel().getFilterData();
        if (oldData == null) {
            return;
        }

        final FilterGroup filterGroup = FilterUtils.findGroup(oldData.getFilterGroupList(), FilterValueType.SERVICE);

        searchTrackingLogger.logListFilterViewImpression(getModel(), filterGroup);
        searchTrackingLogger.logFilterExpose(getModel());
    }

    /**
     * Runs the service filter logs on a new thread.
     */
    public void logFilterServiceAsync() {
        new Thread(() -> logServiceFilter()).start();
    }

    /**
     * Reads the "itemKeywordType" query parameter from a leading travel banner that has the view
     * type "TRAVEL_SEARCHABLE" and a URL; any other first item gives null.
     */
    @Nullable
    private String getTravelKeywordType() {
        List<CommonListEntity> dataList = getModel().getItems();
        if (!CollectionUtil.isEmpty(dataList) && dataList.get(0) instanceof TravelSearchKeywordBannerEntity) {
            final TravelSearchKeywordBannerEntity travelBanner = (TravelSearchKeywordBannerEntity) dataList.get(0);
            if ("TRAVEL_SEARCHABLE".equals(travelBanner.getViewType()) && !StringUtil.isEmpty(travelBanner.getUrl())) {
                return UrlUtil.getQueryParameter(travelBanner.getUrl(), "itemKeywordType");
            }
        }
        return null;
    }

    /**
     * Logs a filter link click with the link keyword, the typed text, the rank and the request id
     * taken from the DTO.
     */
    public void logFilterLinkClick(@NonNull AutoCompleteListLoggingDTO loggingDTO) {
        searchTrackingLogger.logFilterLinkClick(loggingDTO.getFilterLinkKeyword(), loggingDTO.getUserTypingKeyword(),
                loggingDTO.getRank(), loggingDTO.getRequestId());
    }

    /**
     * A null typing keyword is logged as "".
     */
    public void logRecentKeywordClick(@NonNull RecentKeywordWithCategoryVO recentKeyword) {
        String userTypingKeyword = getModel().getUserTypingKeyword() == null ? "" : getModel().getUserTypingKeyword();
        searchTrackingLogger.logRecentKeywordClick(recentKeyword, userTypingKeyword);
    }

    public void logAutoCompleteImpression(@NonNull AutoCompleteListLoggingDTO loggingDTO) {
        searchTrackingLogger.logAutoCompleteImpression(loggingDTO);
    }

    public void logAutoCompleteLinkImpression(@NonNull AutoCompleteListLoggingDTO loggingDTO) {
        searchTrackingLogger.logAutoCompleteLinkImpression(loggingDTO);
    }

    /**
     * Restores the search view from the stored search and returns false when there is none or it
     * has no keyword. The view is switched before the chip is resynced.
     */
    public boolean restoreSearchState() {
        final Search search = getModel().getSearch();
        if (search == null || search.getKeyword() == null) {
            return false;
        }

        getView().setKeyword(search.getKeyword(), false);
        getView().showKeywordTitle(search.getKeyword());
        setViewMode(SearchViewMode.SEARCH);
        getView().showSearchResultLayout();
        getView().dismissPopups();

        syncPreSelectedFilter();

        return true;
    }

    public void logSearchAction(String action, String value, boolean isAutoEnabled) {
        searchTrackingLogger.logSearchAction(action, value, isAutoEnabled);
    }

    /**
     * The feedback click is always logged. The thanks message appears only for bottom feedback
     * clicked without a question, when no feedback has been sent yet.
     */
    public void onFeedbackClick(@NonNull FeedbackEntity feedbackEntity, @Nullable FeedbackQuestion question) {
        searchTrackingLogger.logFeedbackClick(feedbackEntity, getModel(), question);

        if (CommonViewType.FEEDBACK_BOTTOM.value().equals(feedbackEntity.getViewType())
                && question == null && !getModel().isFeedbackSent()
        ) {
            getView().showFeedbackThanks();
        }
    }

    public void logFeedbackView(@NonNull FeedbackEntity feedbackEntity) {
        searchTrackingLogger.logFeedbackView(feedbackEntity, getModel());
    }

    /**
     * Logs the submit and, for a non-empty keyword, adds it to the opt-in cache and reveals the
     * adult images of the current items.
     */
    public void onSearchKeywordSubmit() {
        searchTrackingLogger.logSearchKeywordSubmit(getModel());
        final String keyword = getModel().getKeyword();
        if (StringUtil.isEmpty(keyword)) {
            return;
        }

        adultOptInCache.add(keyword);
        refreshProductUnits();
    }

    /**
     * Hides the adult thumbnails of every vitamin item and refreshes its product unit, but only
     * when the prompt is on and the keyword has not been accepted.
     */
    private void updateAdultProductDisplay() {
        if (!shouldShowAdultOptInPrompt()) {
            return;
        }

        if (isAdultKeyword()) {
            return;
        }

        List<CommonListEntity> items = getModel().getItems();
        if (CollectionUtil.isEmpty(items)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            CommonListEntity entity = items.get(i);
            if (!(entity instanceof ProductVitaminEntity)) {
                continue;
            }

            new DisplayItemData((ProductVitaminEntity) entity).hideAdultImage();
            DisplayItemDataToProductUnitVOAdapterKt.refreshProductUnit((ProductBaseEntity) entity);
        }
    }

    /**
     * Reveals the adult thumbnails of every vitamin item and refreshes its product unit; an empty
     * list is left alone.
     */
    private void refreshProductUnits() {
        List<CommonListEntity> items = getModel().getItems();
        if (CollectionUtil.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            CommonListEntity entity = items.get(i);
            if (!(entity instanceof ProductVitaminEntity)) {
                continue;
            }

            new DisplayItemData((ProductVitaminEntity) entity).revealAdultImage();
            DisplayItemDataToProductUnitVOAdapterKt.refreshProductUnit((ProductBaseEntity) entity);
        }
    }

    /**
     * Builds the guided-search chips from the SERVICE group, starting from an empty list when
     * there is none. A guide with a category adds a ROCKET_GUIDE_SEARCH filter and passes that
     * category's id; without a category the id is "".
     */
    public void showGuidedSearch(@NonNull GuidedSearchVO guidedSearchVO, @NonNull PreSearch preSearch) {
        List<PreSelectedFilter> serviceTags = FilterUtils.toPreSelectedFilters(getModel().getFilterData() != null
                ? FilterUtils.findGroup(getModel().getFilterData().getFilterGroupList(), FilterValueType.SERVICE) : null);

        if (serviceTags == null) {
            serviceTags = new ArrayList<>();
        }

        final CategoryVO category = guidedSearchVO.getSelectedGuide().getCategory();
        String categoryId;

        if (category != null) {
            final PreSelectedFilter preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.ROCKET_GUIDE_SEARCH);
            serviceTags.add(preSelectedFilter);
            preSelectedFilter.setCategory(category);
            categoryId = category.getId();
        } else {
            categoryId = "";
        }

        getView().showGuidedSearch(guidedSearchVO, preSearch, serviceTags, categoryId);
    }

    /**
     * Opens the banner with its image id, or null without an image, and sends both the click log
     * and the Adzerk click.
     */
    public void onBannerClick(@NonNull BannerEntity data) {
        final String bannerId = data.getImage() != null ? data.getImage().getId() : null;
        final String targetUrl = data.getUrl();

        intentHandler.openBanner(targetUrl, bannerId);
        final LoggingVO loggingVO = data.getLoggingVO();

        sendClickLog("click", loggingVO);
        logClick("click", loggingVO);
    }

    /**
     * Opens the URL through the intent handler.
     */
    public void openUrl(@NonNull String url) {
        intentHandler.openUrl(url);
    }

    public void logRecentKeywordsView() {
        searchTrackingLogger.logRecentKeywordsView();
    }

    public void logRecentKeywordsClear() {
        searchTrackingLogger.logRecentKeywordsClear();
    }

    public void logSearchResultView() {
        searchTrackingLogger.logSearchResultView(getModel());
    }

    public void logVitaminEvent(@NonNull ProductVitaminEntity entity, @NonNull String event) {
        searchTrackingLogger.logVitaminEvent(entity, event);
    }

    public void logFilterBarView() {
        searchTrackingLogger.logFilterBarView(getModel());
    }

    /**
     * Passes the promotion banner, possibly null, to the view.
     */
    @Override
    public void onBannerLoaded(@Nullable BannerEntity data) {
        getView().showHomeBanner(data);
    }

    /**
     * The controller decides from the number of visible items left whether the nudge shows.
     */
    public void showNudgingIfNeeded(int remainVisibleItems) {
        if (nudgingViewController.shouldShow(remainVisibleItems)) {
            getView().showNudging();
        } else {
            getView().hideNudging();
        }
    }

    /**
     * The nudge is shown again only if it is not closed and the controller allows it with zero
     * items left; the bottom layout and the filter are refreshed in any case.
     */
    public void refreshBottomViews() {
        if (!searchDataStore.isNudgingClosed() && nudgingViewController.shouldShow(0)) {
            getView().showNudging();
        }
        getView().refreshBottomLayout();
        getView().enableFilter();
    }

    public void logSortBarView() {
        searchTrackingLogger.logSortBarView(getModel());
    }

    public void clearKeywordCache() {
        getModel().clearKeywordCache();
    }

    /**
     * Resets the SORT_KEY group, clears the finding-vehicle data and runs a full-reset search with
     * the "filter" channel.
     */
    public void clearSortAndSearch() {
        FilterData filterData = getModel().getFilterData();
        FilterUtils.resetGroupOfType(filterData != null ? filterData.getFilterGroupList() : null, FilterValueType.SORT_KEY);
        Search search = new Search.Builder().setKeyword(getModel().getKeyword()).setChannel("filter")
                .setFilterResetType(FilterResetType.CLEAR_ALL).build();
        findingVehicleDataSource.clear();
        executeSearch(search);
    }

    /**
     * Stores the cart item in the model by product and vendor item id.
     */
    @Override
    public void onCartUpdated(@NonNull String productId, @Nullable String vendorItemId) {
        getModel().storeCartInfo(productId, vendorItemId);
    }

    /**
     * Passes the accept to the controller. A nudge that is then closed forever is marked closed in
     * the data store and hidden.
     */
    public void acceptNudging(@NonNull final NudgingData nudgingData) {
        nudgingViewController.onAccept(nudgingData);
        if (nudgingViewController.isClosedForever(nudgingData)) {
            searchDataStore.setNudgingClosed(true);
            nudgingViewController.close();
            getView().hideNudging();
        }
    }

    /**
     * The interactor moves to the ranking link and reports back to this presenter.
     */
    public void onKeywordRankingClick(@NonNull LinkVO linkVO) {
        keywordRankingInteractor.move(linkVO, this);
    }

    /**
     * Logs the close and marks the nudge closed in the data store, so later searches hide it in
     * handleSearchSuccess.
     */
    public void onNudgingClose(@NonNull NudgingData nudgingData) {
        searchTrackingLogger.logAdEvent("click", nudgingData.getCloseLogging());
        searchDataStore.setNudgingClosed(true);
        nudgingViewController.close();
        getView().hideNudging();
    }
}
