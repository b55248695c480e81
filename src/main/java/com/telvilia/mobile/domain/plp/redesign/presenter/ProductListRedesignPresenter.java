/*
 * Presenter for a product list page. The constructor builds the model from the intent data, and
 * list pages are loaded through the injected interactors. Each response goes through three steps:
 * onListLoaded copies it into the model (applyDealListResponse), pushes it to the view
 * (renderDealList) and then settles empty and shortcut states (handleDealListEntities). Scrolling,
 * filter changes, rank changes and category tab picks all come back to buildProductUrl and a new
 * load, and next pages are appended through onNextPageLoaded. The model's entity list is the one
 * list the view renders and is changed in place, so each change is followed by a notify call. The
 * pending flags and indices below carry intent from a user action to the render that follows its
 * response.
 */
package com.telvilia.mobile.domain.plp.redesign.presenter;

import android.content.res.Resources;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemModel;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.DispatchType;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ProductWithVideoExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.WebViewDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.LazyListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo;
import com.telvilia.mobile.common.domainmodel.search.FilterResetType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.domainmodel.search.ProductListData;
import com.telvilia.mobile.common.dto.ActionVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.MessageDescriptionVO;
import com.telvilia.mobile.common.dto.ProductWithVideoEntity;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.ViewPagerDummyEntity;
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.common.dto.category.CategoryBrowserVO;
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO;
import com.telvilia.mobile.common.dto.category.CategoryTabGroupEntityVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.HeaderVO;
import com.telvilia.mobile.common.dto.category.SearchBarVO;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ExtraCategoryVO;
import com.telvilia.mobile.common.dto.product.ExtraVO;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.NavigatorType;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.files.preference.CoupangSharedPref;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.common.network.url.SimpleUrlParamsBuilder;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.usecase.SingleUseCase;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.share.ShareOptionVO;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ProductWithVideoEventHandler;
import com.telvilia.mobile.commonui.widget.list.GridListItemTopInformer;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.plp.common.usecase.AddCartFromListUseCase;
import com.telvilia.mobile.domain.plp.common.usecase.FindSimilarProductUseCase;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.plp.common.util.PromotionHelper;
import com.telvilia.mobile.domain.plp.common.widget.CategoryNavigatorType;
import com.telvilia.mobile.domain.plp.model.IntentProductListData;
import com.telvilia.mobile.domain.plp.model.interactor.IProductListImpressionInteractor;
import com.telvilia.mobile.domain.plp.model.interactor.LazyPageListLoadInteractor;
import com.telvilia.mobile.domain.plp.redesign.ProductListContract;
import com.telvilia.mobile.domain.plp.redesign.dispatcher.PlpIntentDispatcher;
import com.telvilia.mobile.domain.plp.redesign.model.ProductListModel;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.IProductListTrackerLogger;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.ProductCategory;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.ProductListFilterInteractor;
import com.telvilia.mobile.domain.plp.redesign.model.interactor.RequestUriAdapter;
import com.telvilia.mobile.domain.plp.redesign.util.CategoryTabUtil;
import com.telvilia.mobile.domain.plp.redesign.util.ProductFilterUtil;
import com.telvilia.mobile.domain.plp.widget.IThemeWidgetActionDelegate;
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInterface;
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The class implements the callbacks of the list, lazy, page, filter, survey and affiliate
 * loaders, so every asynchronous result comes back to this one object. Each callback reaches the
 * view and model through getView and getModel from the base presenter.
 */
public class ProductListRedesignPresenter extends MvpBasePresenterModel<ProductListContract.View, ProductListModel> implements ProductListContract.Presenter,
        ListLoadInteractor.Callback, LazyListLoadInteractor.Callback, LazyPageListLoadInteractor.Callback,
        FilterInteractor.Callback, FilterInteractor.AsyncFilterCallback, FilterContract.Callback, LogLifeCycle, IThemeWidgetActionDelegate,
        IProductListTrackerLogger.CallBack, AdFeedbackSurveyInfoInteractor.Callback, AffiliateMarketingInterface.Callback,
        ProductWithVideoEventHandler.Action {
    /**
     * Sentinel for "no index", compared against the results of model removals, widget lookups and
     * keyword index checks. Zero cannot serve here because it is a valid list position.
     */
    private static final int NO_POSITION = -1;
    /**
     * Index of the first entity that ListItemEntityUtil reports as a product. It is recomputed
     * after every render, filter load and lazy load. It is 0 when no product exists, the same
     * value as when the first row is a product.
     */
    private int firstProductIndex;
    /**
     * Remembered so showCategoryNavigation can hand the same highlighted extra category back to
     * the view on each re-render.
     */
    private int selectedExtraCategoryIndex;
    /**
     * Set to the first product index by applyRank and set back to 0 by resetPendingIndex on
     * resume. onLazyItemLoaded scrolls to the first product only while it is above 0.
     */
    private int pendingScrollIndex;
    /**
     * Paging threshold. onScrolled asks for the next page once visibleItemCount + firstVisibleItem
     * goes past it. It is the entity count minus 5 for DOUBLE_GRID and minus 10 for other layouts:
     * 40 entities in a double grid give 35. For short lists it can be negative, so any scroll
     * position passes it.
     */
    private int loadMoreIndex;
    /**
     * Raised by reloadProducts and applyRank. onListLoaded shows the "list updated" toast once the
     * reload's response has rendered, then lowers it.
     */
    private boolean dealRefreshPending;
    /**
     * Set only by markViewTypeChanged and never cleared in this class. Once the user picks a
     * layout that differs from the server's, updateViewType keeps the user's choice on later
     * responses.
     */
    private boolean viewTypeChanged;
    /**
     * Raised by applyRank so that setSelectedTab scrolls to the given index on the next render.
     * renderDealList lowers it right after setSelectedTab has read it.
     */
    private boolean resetPositionPending;
    /**
     * True when the intent carried filter parameters that produced a non-empty filter query.
     * setSelectedTab uses it once, while filters are still in INIT, to move to the first product,
     * and then clears it.
     */
    private boolean initialFilterPending;

    /**
     * Tag passed through unchanged into item-click and page-view logs. It stays null until
     * setSourceTag is called.
     */
    private String sourceTag;
    @Nullable
    private Disposable addToCartDisposable;
    @NonNull
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Intent payload. It seeds the model in createProductListModel and supplies the page URL for
     * the request-URL error log.
     */
    private IntentProductListData intentData;
    /**
     * Layout used when converting server entities into list rows. updateViewType sets it from
     * responses and applyViewType sets it from user choice.
     */
    private CommonViewType viewType;
    private ResourceWrapper resourceWrapper;
    private ListLoadInteractor listLoadInteractor;
    private ProductListFilterInteractor filterInteractor;
    private ProductCategory productCategory;
    private LatencyInteractor latencyInteractor;
    private CoupangNetwork network;
    private PlpIntentDispatcher intentDispatcher;
    private LazyListLoadInteractor lazyListLoadInteractor;
    private LazyPageListLoadInteractor lazyPageLoadInteractor;
    private IProductListTrackerLogger trackerLogger;
    private IProductListImpressionInteractor impressionInteractor;
    private AdFeedbackSurveyInfoInteractor adFeedbackInteractor;
    private HorizontalWidgetImpressionHandler widgetImpressionHandler;
    private FilterViewController filterViewController;
    private ReferrerStore referrerStore;
    private CartDataStore cartDataStore;
    /**
     * URL current in the referrer store when the presenter was built. It is read only for the
     * empty request URL error log in buildProductUrl.
     */
    private String referrer;
    private RequestUriAdapter requestUriAdapter;
    private AddCartFromListUseCase addCartUseCase;
    @NonNull
    private final AffiliateMarketingInterface affiliateMarketing;
    @NonNull
    private FindSimilarProductUseCase findSimilarProductUseCase;
    @NonNull
    private FindSimilarProductsAddToCartChecker similarProductsAddToCartChecker;

    /**
     * Keeps every collaborator, reads the referrer URL once, registers for tracker callbacks and
     * zeroes the retry counts and category page. It then builds the model and only after that
     * starts latency and impression tracking, because both read the model.
     */
    public ProductListRedesignPresenter(IntentProductListData intentData,
                                        ResourceWrapper resourceWrapper,
                                        ListLoadInteractor listLoadInteractor,
                                        ProductListFilterInteractor filterInteractor,
                                        ProductCategory productCategory,
                                        LatencyInteractor latencyInteractor,
                                        CoupangNetwork network,
                                        PlpIntentDispatcher intentDispatcher,
                                        LazyListLoadInteractor lazyListLoadInteractor,
                                        LazyPageListLoadInteractor lazyPageLoadInteractor,
                                        IProductListTrackerLogger productListTrackerLogger,
                                        IProductListImpressionInteractor impressionInteractor,
                                        AdFeedbackSurveyInfoInteractor adFeedbackInteractor,
                                        HorizontalWidgetImpressionHandler widgetImpressionHandler,
                                        FilterViewController filterViewController,
                                        ReferrerStore referrerStore,
                                        CartDataStore cartDataStore,
                                        RequestUriAdapter requestUriAdapter,
                                        AddCartFromListUseCase addCartUseCase,
                                        @NonNull final AffiliateMarketingInterface affiliateMarketing,
                                        @NonNull FindSimilarProductUseCase findSimilarProductUseCase,
                                        @NonNull FindSimilarProductsAddToCartChecker similarProductsAddToCartChecker) {
        this.intentData = intentData;
        this.resourceWrapper = resourceWrapper;
        this.listLoadInteractor = listLoadInteractor;
        this.filterInteractor = filterInteractor;
        this.productCategory = productCategory;
        this.latencyInteractor = latencyInteractor;
        this.network = network;
        this.intentDispatcher = intentDispatcher;
        this.lazyListLoadInteractor = lazyListLoadInteractor;
        this.lazyPageLoadInteractor = lazyPageLoadInteractor;
        this.trackerLogger = productListTrackerLogger;
        this.impressionInteractor = impressionInteractor;
        this.adFeedbackInteractor = adFeedbackInteractor;
        this.widgetImpressionHandler = widgetImpressionHandler;
        this.filterViewController = filterViewController;
        this.referrerStore = referrerStore;
        this.referrer = referrerStore.getCurrentUrl();
        this.cartDataStore = cartDataStore;
        this.requestUriAdapter = requestUriAdapter;
        this.addCartUseCase = addCartUseCase;
        this.affiliateMarketing = affiliateMarketing;
        this.findSimilarProductUseCase = findSimilarProductUseCase;
        this.similarProductsAddToCartChecker = similarProductsAddToCartChecker;

        // The presenter implements IProductListTrackerLogger.CallBack, so the logger can call back
        // into it from here on.
        this.trackerLogger.registerCallBack(this);

        // Retry counts and the category page start at zero, so the injected instances carry no
        // earlier page's state into this one.
        this.filterInteractor.setRetryCount(0);
        this.listLoadInteractor.setRetryCount(0);
        this.productCategory.setPage(0);
        this.lazyListLoadInteractor.setRetryCount(0);

        // Must come before initTracker and initImpressionTracking: both call getModel() for the
        // section, list type and category.
        setModel(createProductListModel());
        initTracker();
        initImpressionTracking();
    }

    /**
     * True only when a fresh category is in the model and the view still has history entries.
     * handleBackPressed then pops history instead of finishing.
     */
    private boolean isCategoryCacheValid() {
        return getModel() != null && getModel().getCategory() != null && getModel().getCategory().isFresh()
                && getView().getHistoryCount() > 0;
    }

    /**
     * Guards the rank preference read and write. The section's rank key is used as the preference
     * key, so both need a section with a non-empty key.
     */
    private boolean hasRankKey() {
        return getModel().getSection() != null && StringUtil.isNotEmpty(getModel().getSection().getRankKey());
    }

    private boolean isResetPositionPending() {
        return resetPositionPending;
    }

    private boolean isDealRefreshPending() {
        return dealRefreshPending;
    }

    /**
     * Removes the "filter" parameter from the section's request URI, so the model's filter query,
     * added by buildProductUrl, is the only filter sent. The contains test is a plain substring
     * check, so any occurrence of "filter" in the URI leads to the removeParameter call. Without a
     * section it does nothing.
     */
    private void stripFilterFromRequestUri() {
        if (getModel().getSection() == null)
            return;
        final String baseUri = getModel().getSection().getRequestUri();
        if (baseUri.contains("filter")) {
            getModel().getSection().setRequestUri(StringUtil.removeParameter(baseUri, "filter"));
        }
    }

    private boolean isViewTypeChanged() {
        return viewTypeChanged;
    }

    /**
     * Sends each of the three response kinds to its handler. Any other response type is ignored.
     * It is declared to throw Exception so it can be passed as a method reference in addToCart.
     */
    private void handleAddCartResponse(AddCartFromListUseCase.Response response) throws Exception {
        if (response instanceof AddCartFromListUseCase.Response.Success) {
            handleAddCartSuccess((AddCartFromListUseCase.Response.Success) response);
        } else if (response instanceof AddCartFromListUseCase.Response.Block) {
            handleAddCartBlock((AddCartFromListUseCase.Response.Block) response);
        } else if (response instanceof AddCartFromListUseCase.Response.Fail) {
            AddCartFromListUseCase.Response.Fail failResponse = (AddCartFromListUseCase.Response.Fail) response;
            showAddCartResult(failResponse.getProductVitaminEntity(), failResponse.getMessage(), failResponse.isOverwriteError());
        }
    }

    /**
     * Shows progress and cancels any survey request still running, so only the latest one reaches
     * a callback. The result arrives in onSurveyInfoLoaded or onSurveyInfoFailed, and both hide
     * the progress again.
     */
    private void requestAdFeedbackSurvey(@NonNull SponsoredPropertiesVO sponsoredPropertiesVO,
                                         @NonNull String pageTitle,
                                         @NonNull String widgetName) {
        getView().showProgress();
        adFeedbackInteractor.cancel();
        adFeedbackInteractor.fetchSurveyInfo(sponsoredPropertiesVO, null, null, pageTitle, widgetName, null, this);
    }

    /**
     * Wraps the product in DisplayItemData to get its product, vendor item and item ids and its
     * quantity. It passes the product's current LIST_ADD_TO_CART state with the PLP source, and
     * handleAddCartResponse receives the result.
     */
    private void addToCart(@NonNull ProductVitaminEntity product) {
        final DisplayItemData displayItemData = new DisplayItemData(product);
        addToCartDisposable = addCartUseCase.execute(new AddCartFromListUseCase.Params(displayItemData.getProductId(),
                displayItemData.getVendorItemId(),
                product,
                product.getState(StateKey.LIST_ADD_TO_CART),
                displayItemData.getItemId(),
                displayItemData.getQuantity(),
                AddCartFromListUseCase.Source.PLP))
                .s(this::handleAddCartResponse);

        disposables.b(addToCartDisposable);
    }

    /**
     * Looks up the SERVICE filter group, which is null while no filter data exists, and logs a
     * service filter impression with the PLP impression type. updateFilterUi calls this on a
     * separate thread, so it must not touch the view.
     */
    private void logServiceImpression(DummyEntity dummyEntity) {
        FilterData filterData = getModel().getFilterData();
        List<FilterGroup> filterList = (filterData != null ? filterData.getFilterGroupList() : null);
        FilterGroup filterGroup = FilterUtils.findFilterGroup(filterList, FilterValueType.SERVICE);
        trackerLogger.logFilterServiceImpression(resourceWrapper.getString(R.string.impression_type_plp), getModel().getCategory(), dummyEntity, filterGroup);
    }

    /**
     * The domain name is "promotion" when the list type is PROMOTION or when the selected tab's
     * source type equals the fixed discount-section value; every other case reports "plp".
     * Example: a CATEGORY page whose tab has that source type is still reported as promotion. The
     * category and campaign ids go into the same map.
     */
    private void reportPlpDomainInfo() {
        PlpType categoryType = getModel().getPlpType();
        CategoryTabVO categoryTabVO = getModel().getCategoryTab();
        if ("PLP_ROCKET_FRESH_DISCOUNT_CATEGORY_SECTION".equals(categoryTabVO != null ? categoryTabVO.getSourceType() : null)) {
            categoryType = PlpType.PROMOTION;
        }

        String domainName;
        switch (categoryType) {
            case PROMOTION:
                domainName = "promotion";
                break;
            default:
                domainName = "plp";
        }

        Map<String, String> params = new HashMap<>();
        params.put("domainName", domainName);
        params.put("categoryId", getModel().getCategoryId());
        params.put("campaignId", getModel().getCampaignId());

        trackerLogger.logDomainInfo(params);
    }

    /**
     * Builds a fresh category from a tab. Its section mirrors the tab, with the category id
     * serving as both component id and id. Type and group are taken from the current model. The
     * header is copied from the current category, so this must run before the model's category is
     * replaced; in setCategory(toCategoryVO(tab)) the argument is evaluated first, which keeps
     * that order.
     */
    @NonNull
    private CategoryVO toCategoryVO(@NonNull CategoryTabVO categoryTab) {
        CategoryVO categoryVO = new CategoryVO();

        SectionVO sectionVO = new SectionVO();
        sectionVO.setComponentId(categoryTab.getCategoryId());
        sectionVO.setRequestUri(categoryTab.getRequestUri());
        sectionVO.setId(categoryTab.getCategoryId());
        sectionVO.setTitle(categoryTab.getName());
        sectionVO.setTracking(categoryTab.getTracking());
        sectionVO.setSourceType(categoryTab.getSourceType());

        categoryVO.setId(categoryTab.getCategoryId());
        categoryVO.setSection(sectionVO);
        categoryVO.setName(categoryTab.getName());
        categoryVO.setType(getModel().getCategoryType());
        categoryVO.setGroup(getModel().getCategoryGroup());
        categoryVO.setCampaignId(categoryTab.getCampaignId());

        applyCategoryHeader(categoryVO, StringUtil.nullToEmpty(categoryTab.getCategoryId()));
        return categoryVO;
    }

    /**
     * For tabs below depth 1, only the visible name of the current category changes; its section
     * and request URI stay as they are.
     */
    private void updateCategoryName(@NonNull CategoryTabVO tab) {
        CategoryVO currentCategory = getModel().getCategory();
        if (currentCategory != null) {
            currentCategory.setName(tab.getName());
        }
    }

    /**
     * Unlike toCategoryVO, this hands the current category to CategoryTabUtil, which builds the
     * result.
     */
    @NonNull
    private CategoryVO buildCategoryVO(@NonNull CategoryTabVO tab) {
        return CategoryTabUtil.buildCategoryVO(tab,
                getModel().getCategory(),
                getModel().getCategoryType(),
                getModel().getCategoryGroup());
    }

    /**
     * A NONE reset type means the current filter panel stays as it is, so nothing is fetched.
     * Otherwise filters are fetched only when there are results or a sort key is selected: a total
     * of 0 with no sort selected skips it. With a search filter URI the status goes to INIT and
     * the answer arrives in onFilterLoaded or onFilterLoadFailed. Without one, only the controller
     * is refreshed.
     */
    private void loadSortFilterIfNeeded() {
        if (FilterResetType.NONE == getModel().getFilterResetType()) {
            return;
        }
        FilterData filterData = getModel().getFilterData();
        List<FilterGroup> filterList = filterData != null ? filterData.getFilterGroupList() : null;
        List<Filter> selectedSortFilters = FilterUtils.getSelectedFilters(filterList, FilterValueType.SORT_KEY);
        if (getModel().getTotalCount() > 0 || !CollectionUtil.isEmpty(selectedSortFilters)) {
            RequestUrisVO uris = getModel().getRequestUris();
            if (uris != null && uris.getSearchFilter() != null) {
                getModel().setFilterLoadingStatus(FilterLoadingStatus.INIT);
                // Reads the section id here, so a section must be set on the model at this point.
                filterInteractor.loadFilter(uris.getSearchFilter(), getModel().getSection().getId(), this);
            } else {
                filterViewController.refresh();
            }
        }
    }

    /**
     * Runs after renderDealList and settles what an empty or near-empty first page shows. An
     * empty-display block in the extra data wins: the list is cleared, the block is shown and its
     * impression is logged. An empty list shows NO_DATA. When the server total is 0 or less, the
     * shortcut is shown only if a sort filter is selected. If the one row is the search filter
     * shortcut and no sort is selected, the list is cleared to NO_DATA. Any positive total hides
     * the shortcut.
     */
    private void handleDealListEntities(DealListVO dealListVO) {
        int fromIndex = getModel().getTotalCount();
        EmptyDisplayVO emptyDisplayVO;
        List<CommonListEntity> dealList = dealListVO.getDealList();
        if ((emptyDisplayVO = getEmptyDisplay()) != null) {
            getModel().getEntityList().clear();
            getView().showEmptyDisplay(emptyDisplayVO);
            getView().notifyDataSetChanged();
            logClick("impression_instant", emptyDisplayVO.getLogging());
        } else if (CollectionUtil.isEmpty(dealList)) {
            getView().setLoadStatus(ListEmptyView.LoadStatus.NO_DATA);
        } else if (fromIndex <= 0) {

            FilterData filterData = getModel().getFilterData();
            List<FilterGroup> filterList = (filterData != null ? filterData.getFilterGroupList() : null);
            List<Filter> selectedSortFilters = FilterUtils.getSelectedFilters(filterList, FilterValueType.SORT_KEY);
            // Several rows with a zero total: the rows stay, and the shortcut bar appears only
            // when a sort is active.
            if (dealList.size() > 1) {
                if (CollectionUtil.isNotEmpty(selectedSortFilters)) {
                    getView().setFilterShortcutVisible(true);
                }
            } else if (isSearchFilterShortcut(dealList.get(0))) {
                if (CollectionUtil.isNotEmpty(selectedSortFilters)) {
                    getView().setFilterShortcutVisible(true);
                } else {
                    getModel().getEntityList().clear();
                    getView().setLoadStatus(ListEmptyView.LoadStatus.NO_DATA);
                    getView().notifyDataSetChanged();
                }
            }
        } else {
            getView().setFilterShortcutVisible(false);
        }
    }

    /**
     * Starts a similar-product lookup only when none is running. Without a target, any earlier
     * similar group is removed. A Success response inserts the group, while an empty response or
     * an error removes it; other response types change nothing.
     */
    private void loadSimilarProducts() {
        if (!findSimilarProductUseCase.isDisposed()) {
            return;
        }

        ProductVitaminEntity vitaminEntity = getModel().getSimilarProductTarget();
        if (vitaminEntity == null) {
            scrollToPreviousItem();
            return;
        }

        FindSimilarProductUseCase.Params params = new FindSimilarProductUseCase.Params(vitaminEntity, getModel().getSimilarProductKey());
        disposables.b(findSimilarProductUseCase.execute(params)
                .w(new SingleUseCase.Observer<FindSimilarProductUseCase.Response>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        scrollToPreviousItem();
                    }

                    @Override
                    public void onSuccess(@NonNull FindSimilarProductUseCase.Response response) {
                        super.onSuccess(response);
                        if (response instanceof FindSimilarProductUseCase.Response.Success) {
                            handleMixedGroup(((FindSimilarProductUseCase.Response.Success) response).getDealListVO());
                        } else if (response instanceof FindSimilarProductUseCase.Response.ResponseIsEmpty) {
                            scrollToPreviousItem();
                        }
                    }
                }));
    }

    private void setResetPositionPending(boolean shouldResetPosition) {
        this.resetPositionPending = shouldResetPosition;
    }

    /**
     * Marks the filter load as FAIL before showing the error, so later checks for DONE skip
     * binding.
     */
    private void showFilterLoadFailure() {
        getModel().setFilterLoadingStatus(FilterLoadingStatus.FAIL);
        filterViewController.showError();
    }

    /**
     * Copies a first-page response into the model before any view work. The view type is settled
     * first because buildEntityList converts rows with it. The entity list is cleared and
     * refilled, which replaces rather than appends, and the load-more threshold follows the new
     * size. Filter loading and domain reporting come last because they read the totals and request
     * URIs set just above.
     */
    private void applyDealListResponse(DealListVO dealListVO) {
        getModel().setNextPageKey(dealListVO.getNextPageKey());
        getModel().setViewToggles(dealListVO.getViewToggle());
        getModel().setListViewType(CommonViewType.findCommonViewType(dealListVO.getListViewType()));
        getModel().setTotalCount(dealListVO.getTotalCount());
        getModel().setNavigators(dealListVO.getNavigators());
        getModel().setExtraVOs(dealListVO.getExtraVOs());
        getModel().setTitle(dealListVO.getTitle());
        getModel().setExtraDataMap(dealListVO.getExtraDataMap());
        getModel().setRequestUris(dealListVO.getRequestUris());
        getModel().setFloatingButtons(dealListVO.getFloatingButtons());

        updateViewType(getModel().getListViewType());

        // Product tracking is skipped on promotion pages. Entity tracking below runs for every
        // list type.
        if (getModel().getPlpType() != PlpType.PROMOTION) {
            trackerLogger.trackProducts(dealListVO.getEntityList());
        }

        if (dealListVO.getCategoryDepth() != null) {
            latencyInteractor.setCategoryDepth(dealListVO.getCategoryDepth());
        }

        // Cleared in place rather than replaced, because the view holds this same list through
        // setEntityList.
        getModel().getEntityList().clear();
        getModel().addEntities(buildEntityList(dealListVO));
        trackerLogger.trackEntities(dealListVO.getEntityList());

        setRankingIndex(dealListVO.getRankingIndex());
        // Also writes the next page key again, the same value set at the top.
        updateLoadMoreIndex(dealListVO);

        loadSortFilterIfNeeded();
        reportPlpDomainInfo();

    }

    /**
     * Stores the chosen rank value under the section's rank key. getRankKey2 reads it back into
     * every later request URL. Without a rank key it does nothing.
     */
    private void saveRankPreference(String rankKey) {
        if (hasRankKey()) {
            CoupangSharedPref.getInstance().putString(getModel().getSection().getRankKey(), rankKey);
        }
    }

    /**
     * Converts the loaded rows to the new layout and copies them back into the same list object
     * the view holds. The load-more threshold is recomputed for the new size, 5 for DOUBLE_GRID
     * and 10 otherwise. With an empty list only viewType changes, and the next response uses it.
     */
    private void applyViewType(CommonViewType targetViewType, ListItemEntityUtil.OnFoundMatchedItemIndexListener matchedItemIndexListener) {
        viewType = targetViewType;

        if (CollectionUtil.isNotEmpty(getModel().getEntityList())) {
            List<CommonListEntity> converted = ListItemEntityUtil.convertViewType(getModel().getEntityList(), targetViewType, null, matchedItemIndexListener, targetViewType);
            getModel().getEntityList().clear();
            getModel().getEntityList().addAll(converted);
            if (targetViewType == CommonViewType.DOUBLE_GRID) {
                this.loadMoreIndex = CollectionUtil.size(getModel().getEntityList()) - 5;
            } else {
                this.loadMoreIndex = CollectionUtil.size(getModel().getEntityList()) - 10;
            }
            getView().notifyDataSetChanged();
        }
    }

    /**
     * An empty key means there is no further page or a page request is already running. The key is
     * cleared right after the request starts, so repeated onScrolled calls send nothing more until
     * onNextPageLoaded stores the next key. The caller builds baseUrl before this runs, so the key
     * is still inside it.
     */
    private void loadNextPage(String baseUrl) {
        if (StringUtil.isEmpty(getModel().getNextPageKey())) {
            return;
        }

        listLoadInteractor.loadMore(baseUrl, this);
        getModel().setNextPageKey("");
    }

    /**
     * Without a server layout, the first view toggle is used, or DEFAULT_V2 when no toggles exist.
     * A server layout is applied only while the user has not switched layouts.
     */
    private void updateViewType(CommonViewType targetViewType) {
        if (targetViewType == null) {
            if (CollectionUtil.isNotEmpty(getModel().getViewToggles())) {
                viewType = CommonViewType.findCommonViewType(getModel().getViewToggles().get(0).getType());
            } else {
                viewType = CommonViewType.DEFAULT_V2;
            }

        } else {
            if (!isViewTypeChanged()) {
                viewType = targetViewType;
            }
        }
    }

    private void setDealRefreshPending(boolean dealRefreshPending) {
        this.dealRefreshPending = dealRefreshPending;
    }

    /**
     * Fetches a category navigation tree. updatePosition true fills the top navigator, and false
     * fills the sub-category row. For the sub-category case a cached entity for the current
     * category id is used first. Long.parseLong throws NumberFormatException for a non-numeric id,
     * unlike the 0L fallback used elsewhere. An empty URI does nothing.
     */
    private void loadCategoryNavigation(@Nullable String linkRequestUri, boolean updatePosition, boolean resetPosition) {
        if (StringUtil.isEmpty(linkRequestUri)) {
            return;
        }

        // load from local
        if (!updatePosition) {
            CategoryTabEntityVO tabEntityVO = getModel().getCategoryTabEntityMap().get(Long.parseLong(getModel().getCategoryId()));

            if (tabEntityVO != null) {
                applyCategoryEntity(tabEntityVO, resetPosition);
                return;
            }
        }

        // Attaches the latency interceptors so the category fetch is timed with the page load.
        productCategory.setInterceptors(latencyInteractor.getInterceptors());

        productCategory.fetchCategories(linkRequestUri, new ProductCategory.Callback() {
            @Override
            public void onFailure() {
                // A failed fetch clears whichever part was requested, so stale tabs are not left
                // on screen.
                if (updatePosition) {
                    getView().showCategoryNavigator(null, null, null);
                } else {
                    getView().showSubCategories(null);
                }
            }

            @Override
            public void onSuccess(@Nullable CategoryBrowserVO vo) {
                // A null response or null modules give an empty loop. Both flags are reset first,
                // and only a shoes group turns them on again.
                List<CategoryTabGroupEntityVO> linkBrowserGroups = (vo != null && vo.getModules() != null ? vo.getModules() : Collections.emptyList());
                getModel().setUpdateSearchBarCategory(false);
                getModel().setFixedHeader(false);

                for (CategoryTabGroupEntityVO categoryTabGroupEntityVO : linkBrowserGroups) {
                    if (categoryTabGroupEntityVO == null) {
                        continue;
                    }
                    if (CategoryNavigatorType.LINK_CATEGORY_GROUP.getValue().equals(categoryTabGroupEntityVO.getType())) {
                        handleLinkCategoryGroup(vo);
                    }
                    if (CategoryNavigatorType.LINK_CATEGORY_FASHION_STORE_GROUP.getValue().equals(categoryTabGroupEntityVO.getType())) {
                        handleFashionStoreGroup(categoryTabGroupEntityVO);
                    }
                    if (CategoryNavigatorType.LINK_CATEGORY_SHOES_GROUP.getValue().equals(categoryTabGroupEntityVO.getType())) {
                        handleShoesGroup(vo);
                        getModel().setUpdateSearchBarCategory(true);
                        getModel().setFixedHeader(true);
                    }
                }
            }

            // For the top navigator, the entity is cached under its root component id, falling
            // back to the current category id, and becomes the model's tab entity. A selected
            // depth-1 tab becomes the new category and triggers a sub-category fetch. A deeper tab
            // only renames the category and clears the sub tab. For the sub-category case the
            // entity is applied directly. A missing entity clears the requested area.
            private void handleLinkCategoryGroup(CategoryBrowserVO vo) {
                CategoryTabGroupEntityVO linkGroup;
                if (vo != null && CollectionUtil.isNotEmpty(vo.getModules())
                        && (linkGroup = vo.getModules().get(0)) != null
                        && linkGroup.getEntity() != null) {
                    if (updatePosition && StringUtil.isNotEmpty(linkGroup.getEntity().getRootComponentId())) {
                        getModel().putCategoryTabEntity(NumberUtil.parseLong(linkGroup.getEntity().getRootComponentId(), 0L), linkGroup.getEntity());
                    } else {
                        getModel().putCategoryTabEntity(NumberUtil.parseLong(getModel().getCategoryId(), 0L), linkGroup.getEntity());
                    }
                    if (updatePosition) {
                        getModel().setCategoryTabEntity(linkGroup.getEntity());

                        CategoryTabVO selectedTab = findSelectedTab(linkGroup.getEntity().getCategoryLinks());

                        if (selectedTab != null) {
                            getModel().setCategoryTab(selectedTab);

                            // Level 1 if selected
                            if (selectedTab.getDepthLevel() == 1) {
                                getModel().setCategory(toCategoryVO(selectedTab));
                                loadCategoryNavigation(selectedTab.getSubCategoryRequestUri(), false, resetPosition);
                            } else {
                                updateCategoryName(selectedTab);
                                getModel().setSubCategoryTab(null);
                            }
                        }

                        getView().showCategoryNavigator(linkGroup.getType(), linkGroup.getEntity().getCategoryLinks(), null);
                    } else {
                        applyCategoryEntity(linkGroup.getEntity(), resetPosition);
                    }
                } else if (updatePosition) {
                    getView().showCategoryNavigator(null, null, null);
                } else {
                    getView().showSubCategories(null);
                }
            }

            // Uses the group passed from the loop and always handles it as the top navigator,
            // whatever updatePosition is. The cache entry is written only when a root component id
            // exists. A group without an entity changes nothing.
            private void handleFashionStoreGroup(@Nullable CategoryTabGroupEntityVO tabGroupEntityVO) {
                if (tabGroupEntityVO != null && tabGroupEntityVO.getEntity() != null) {
                    if (StringUtil.isNotEmpty(tabGroupEntityVO.getEntity().getRootComponentId())) {
                        getModel().putCategoryTabEntity(NumberUtil.parseLong(tabGroupEntityVO.getEntity().getRootComponentId(), 0L), tabGroupEntityVO.getEntity());
                    }
                    getModel().setCategoryTabEntity(tabGroupEntityVO.getEntity());
                    CategoryTabVO selectedTab = findSelectedTab(tabGroupEntityVO.getEntity().getCategoryLinks());

                    if (selectedTab != null) {
                        getModel().setCategoryTab(selectedTab);

                        if (selectedTab.getDepthLevel() == 1) {
                            getModel().setCategory(toCategoryVO(selectedTab));
                            loadCategoryNavigation(selectedTab.getSubCategoryRequestUri(), false, resetPosition);
                        } else {
                            updateCategoryName(selectedTab);
                            getModel().setSubCategoryTab(null);
                        }
                    }

                    getView().showCategoryNavigator(tabGroupEntityVO.getType(), tabGroupEntityVO.getEntity().getCategoryLinks(), null);
                }
            }

            // Follows the same steps as the link group, with two differences. A deeper selected
            // tab that has a sub-category URI also records its id as the sub-category id and
            // fetches its children. The navigator also receives the entity's color set.
            private void handleShoesGroup(@Nullable CategoryBrowserVO vo) {
                CategoryTabGroupEntityVO shoesGroup;
                if (vo != null && CollectionUtil.isNotEmpty(vo.getModules())
                        && (shoesGroup = vo.getModules().get(0)) != null
                        && shoesGroup.getEntity() != null) {
                    if (updatePosition && StringUtil.isNotEmpty(shoesGroup.getEntity().getRootComponentId())) {
                        getModel().putCategoryTabEntity(NumberUtil.parseLong(shoesGroup.getEntity().getRootComponentId(), 0L), shoesGroup.getEntity());
                    } else {
                        getModel().putCategoryTabEntity(NumberUtil.parseLong(getModel().getCategoryId(), 0L), shoesGroup.getEntity());
                    }

                    if (updatePosition) {
                        getModel().setCategoryTabEntity(shoesGroup.getEntity());

                        CategoryTabVO selectedTab = findSelectedTab(shoesGroup.getEntity().getCategoryLinks());
                        if (selectedTab != null) {
                            getModel().setCategoryTab(selectedTab);

                            if (selectedTab.getDepthLevel() == 1) {
                                getModel().setCategory(toCategoryVO(selectedTab));

                                loadCategoryNavigation(selectedTab.getSubCategoryRequestUri(), false, resetPosition);
                            } else {
                                updateCategoryName(selectedTab);
                                getModel().setSubCategoryTab(null);

                                if (selectedTab.getSubCategoryRequestUri() != null) {
                                    getModel().setSubCategoryId(NumberUtil.parseLong(selectedTab.getCategoryId(), 0L));
                                    loadCategoryNavigation(selectedTab.getSubCategoryRequestUri(), false, resetPosition);
                                }
                            }
                        }

                        getView().showCategoryNavigator(shoesGroup.getType(), shoesGroup.getEntity().getCategoryLinks(), shoesGroup.getEntity().getColorSet());

                    } else {
                        applyCategoryEntity(shoesGroup.getEntity(), resetPosition);
                    }
                } else if (updatePosition) {
                    getView().showCategoryNavigator(null, null, null);
                } else {
                    getView().showSubCategories(null);
                }
            }
        });
    }

    private void markViewTypeChanged() {
        this.viewTypeChanged = true;
    }

    /**
     * Clears every filter selection and sets the reset type to CLEAR_ALL, so the next response
     * reloads filters through loadSortFilterIfNeeded. It also drops the filter query and the
     * paging key and strips the filter from the URI. The filter data object itself stays, so
     * callers set it to null when the category changes.
     */
    private void resetFilters() {
        final FilterData filterData = getModel().getFilterData();
        FilterUtils.clearAll(filterData != null ? filterData.getFilterGroupList() : null);

        getModel().setFilterResetType(FilterResetType.CLEAR_ALL);
        getModel().setFilterQuery(null);
        getModel().setNextPageKey(null);

        stripFilterFromRequestUri();

        filterViewController.clearFilters();
        filterViewController.closeFilterLayer();
        filterViewController.resetShortcuts();
    }

    /**
     * Removes the similar-products group and its target from the model. The view is notified only
     * when a group was really removed, which the model reports with an index above NO_POSITION.
     */
    private void scrollToPreviousItem() {
        int index = getModel().removeSimilarProductGroup();
        getModel().clearSimilarProductTarget();
        if (index > NO_POSITION) {
            getView().notifyItemRemoved(index);
        }
    }

    /**
     * Sends the share impression log only when share info exists, and then shows the button.
     * Otherwise the button is hidden.
     */
    private void showShareOptions() {
        final ShareInfoVO info = getModel().getShareInfo();
        if (info != null) {
            ComponentLogFacade.sendImpressionLog(info.getLogging());
            getView().showShareButton(info);
        } else {
            getView().hideShareButton();
        }
    }

    /**
     * Pushes the model's list to the view; it is the same object, so later edits need only notify
     * calls. It draws navigators or a promotion title and header. The brand filter shortcut is
     * inserted here only when filters are already DONE; otherwise onFilterLoaded inserts it using
     * the stored flag. It then restores full opacity after reloadProducts dimmed the list,
     * positions the list and updates the filter UI, message box and share button.
     */
    private void renderDealList(DealListVO dealListVO) {
        getView().setEntityList(getModel().getEntityList());

        if (CollectionUtil.isNotEmpty(getModel().getNavigators())) {
            showCategoryNavigation();
        } else if (getModel().getPlpType() == PlpType.PROMOTION) {
            getView().setTitle(getModel().getTitle(), getModel().getCategory());

            getView().setHeader(getModel().getCategory());
        }

        if (getModel().getFilterLoadingStatus() == FilterLoadingStatus.DONE) {
            FilterData filterData = getModel().getFilterData();
            if (dealListVO.isBrandShortcutVisible()) {
                // Inserted before the first product, so the index computed afterwards accounts for
                // the new row.
                ProductFilterUtil.insertFilterShortcut(getModel().getEntityList(), (filterData != null ? filterData.getFilterGroupList() : null), getModel().getTotalCount(), getModel().getNavigators(), findFirstProductIndex());
            }
        }

        getView().stopRefreshing();
        // Stored for onFilterLoaded, which inserts the shortcut when filters arrive after this
        // render.
        getModel().setBrandShortcutVisible(dealListVO.isBrandShortcutVisible());
        getView().stopScroll();
        getView().notifyDataSetChanged();
        getView().setListAlpha(1.0F);

        firstProductIndex = findFirstProductIndex();
        CategoryTabVO categoryTabVO = getModel().getCategoryTab();
        // A tab that asks for a reset on loading forces a scroll to the top, ahead of every other
        // positioning rule in setSelectedTab.
        final boolean resetPosition = (categoryTabVO != null ? categoryTabVO.getResetPositionOnLoading() : false);
        setSelectedTab(firstProductIndex, resetPosition);

        // Cleared after setSelectedTab has used it, so only the render following applyRank scrolls
        // to the pending index.
        setResetPositionPending(false);

        updateFilterUi();

        showHeaderMessageBox();

        showShareOptions();
    }

    /**
     * The text is prefix + title + suffix. The URL is the given one when it is non-empty;
     * otherwise a share page URL is built from the campaign, promotion and component ids. The
     * click log is sent here, and the view then opens the share sheet.
     */
    private void shareProduct(@Nullable String plpWebUrl, @Nullable MessageDescriptionVO noticeMessage) {
        final ShareVO shareVO = new ShareVO();
        shareVO.setText(buildShareText());
        shareVO.setTitle(getShareTitle());
        shareVO.setDescription("");
        shareVO.setNoticeMessage(noticeMessage);

        if (StringUtil.isNotEmpty(plpWebUrl)) {
            shareVO.setUrl(plpWebUrl);
        } else {
            final PlpSharePageUrlParamsBuilder builder = new PlpSharePageUrlParamsBuilder();
            builder.setCampaignId(getModel().getCampaignId());
            builder.setPromotionId(getModel().getSection() != null ? getModel().getSection().getPromotionId() : null);
            builder.setComponentId(getModel().getSection() != null ? getModel().getSection().getId() : null);
            builder.setTitle(buildShareText());

            shareVO.setUrl(builder.build());
        }

        final ShareInfoVO shareInfoVO = getModel().getShareInfo();
        if (shareInfoVO != null) {
            ComponentLogFacade.sendClickLog(shareInfoVO.getLogging());
        }

        getView().share(shareVO);
    }

    /**
     * Starts from the built share page URL. When not agreed, the URL for unaccepted users replaces
     * it if it is non-empty. When agreed, the landing URL replaces it, again only if non-empty,
     * and the share options are attached. The logging is attached to the share object instead of
     * being sent here.
     */
    private void shareWithAffiliate(@Nullable final String landingUrl, @Nullable final String landingUrlForUnaccepted, @Nullable final String agreementStatus, @Nullable List<ShareOptionVO> options, boolean isAgreed) {
        final ShareVO shareVO = new ShareVO();
        shareVO.setText(buildShareText());
        shareVO.setTitle(getShareTitle());
        shareVO.setDescription("");
        shareVO.setMarketingLink("");
        shareVO.setNoticeMessage(null);

        final PlpSharePageUrlParamsBuilder plpSharePageUrlParamsBuilder = new PlpSharePageUrlParamsBuilder();
        plpSharePageUrlParamsBuilder.setCampaignId(getModel().getCampaignId());
        plpSharePageUrlParamsBuilder.setPromotionId(getModel().getSection() != null ? getModel().getSection().getPromotionId() : null);
        plpSharePageUrlParamsBuilder.setComponentId(getModel().getSection() != null ? getModel().getSection().getId() : null);
        plpSharePageUrlParamsBuilder.setTitle(buildShareText());
        shareVO.setUrl(plpSharePageUrlParamsBuilder.build());


        if (!isAgreed) {
            if (StringUtil.isNotEmpty(landingUrlForUnaccepted)) {
                shareVO.setUrl(landingUrlForUnaccepted);
                shareVO.setWebUrl(landingUrlForUnaccepted);
                shareVO.setMarketingLink(landingUrlForUnaccepted);
            }
        } else {
            if (StringUtil.isNotEmpty(landingUrl)) {
                shareVO.setUrl(landingUrl);
                shareVO.setWebUrl(landingUrl);
                shareVO.setMarketingLink(landingUrl);
            }

            shareVO.setOptions(options);
        }

        final ShareInfoVO shareInfoVO = getModel().getShareInfo();
        if (shareInfoVO != null) {
            shareVO.setLogging(shareInfoVO.getLogging());
        }

        getView().share(shareVO);

    }

    /**
     * Copies the current category's header to the new one: the same HeaderVO instance ends up on
     * both. The navigation URI gets the new id, and the logo's click log gets sourceCategoryId.
     * Without a current category or header, nothing is copied.
     */
    private void applyCategoryHeader(@NonNull CategoryVO categoryVO, @NonNull String sourceCategoryId) {
        CategoryVO origin = getModel().getCategory();

        if (origin != null) {
            HeaderVO headerVO = origin.getHeader();

            if (headerVO != null) {
                replaceComponentIdInRequests(categoryVO, origin);
                setHeaderSourceCategory(sourceCategoryId, headerVO);
                categoryVO.setHeader(headerVO);
            }
        }
    }

    /**
     * Drops "commonPopupPage" from the item's addToCartInfo map before the common popup is shown.
     * A missing map, a wrong type or any other exception is swallowed, and the entity is left as
     * it was.
     */
    private void removeCommonPopupPage(@NonNull ProductVitaminEntity productVitaminEntity) {
        try {
            final Map<String, Object> displayItemMap = productVitaminEntity.getDisplayItem();

            @SuppressWarnings("unchecked")
            final Map<String, Object> addToCartInfo = (Map<String, Object>) displayItemMap.get("addToCartInfo");

            addToCartInfo.remove("commonPopupPage");
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills "{componentId}" in the old section's categoryNavigation template with the new category
     * id. The result is written into the old section's map, and that same map instance is then
     * given to the new section. Without that entry, nothing changes.
     */
    private void replaceComponentIdInRequests(@NonNull CategoryVO newCategoryVO, @NonNull CategoryVO oldCategoryVO) {
        if (oldCategoryVO.getSection() != null
            && CollectionUtil.isNotEmptyMap(oldCategoryVO.getSection().getExtraRequestUris())) {

            final Map<String, String> requestUris = oldCategoryVO.getSection().getExtraRequestUris();

            final String navigationUri = requestUris.get("categoryNavigation");

            if (StringUtil.isNotEmpty(navigationUri)) {
                requestUris.put("categoryNavigation",
                        StringUtil.replace(navigationUri,
                                "{componentId}",
                                newCategoryVO.getId()));
                if (newCategoryVO.getSection() != null) {
                    newCategoryVO.getSection().setExtraRequestUris(requestUris);
                }
            }
        }
    }

    /**
     * The list title is set only for product rows. The source type comes from the category, or
     * from its section when the category has none, and the category name is sent only in that
     * fallback case.
     */
    private void logItemClick(CommonListEntity entity) {
        String listTitle = null;
        if (entity instanceof ProductVitaminEntity) {
            listTitle = resourceWrapper.getString(R.string.product_list);
        }

        String sourceType = null;
        String categoryName = null;
        CategoryVO categoryVO = getModel().getCategory();

        if (categoryVO != null) {
            sourceType = categoryVO.getSourceType();

            if (sourceType == null && categoryVO.getSection() != null) {
                sourceType = categoryVO.getSection().getSourceType();
                categoryName = categoryVO.getName();
            }
        }
        trackerLogger.logItemClick(entity, listTitle, getModel().getCampaignId(), sourceTag, sourceType, categoryName);
    }

    /**
     * When filters are DONE and data exists, it first merges any async groups that arrived
     * earlier, since onFilterLoaded rebuilds the filter data without them. It then binds the
     * controller, finds the filter dummy row and passes it to the view. The rows are passed only
     * when the total is positive. With an empty list and an active filter, whether from the query
     * or a "filter" in the URI, the view shows EMPTY_WITH_FILTER.
     */
    private void updateFilterUi() {
        if (getModel().getSubCategoryTab() != null) {
            filterViewController.setTitle(getModel().getCategoryName());
        }
        if (getModel().getFilterLoadingStatus() == FilterLoadingStatus.DONE) {
            final FilterData filterData = getModel().getFilterData();
            if (filterData != null) {
                mergeAsyncFilterGroups(filterData, getModel().getAsyncFilterGroups());
                filterViewController.setCallback(this);

                final FilterPageInfo pageInfo = FilterPageInfo.builder().setCategoryId(getModel().getCategoryId()).setCategoryType(getModel().getCategoryType()).build();
                filterViewController.setPageInfo(pageInfo);

                ProductListData productListData = new ProductListData(getModel().getViewToggles(), viewType, getModel().getTotalCount());
                productListData.setCategoryName(getModel().getCategoryName());
                List<FilterShortcutBar> bars = getModel().getShortcutBars();
                if (bars == null) {
                    bars = new ArrayList<>();
                }
                filterViewController.bind(productListData, filterData, bars);

                final DummyEntity dummyEntity = ProductFilterUtil.findFilterDummy(getModel().getEntityList());
                getModel().setFilterDummyEntity(dummyEntity);
                final int fromIndex = getModel().getTotalCount();
                getView().setFilterShortcut(dummyEntity, fromIndex > 0 ? getModel().getEntityList() : null);
                getView().notifyDataSetChanged();
                // The section is read when the filter query is empty, so a section must be set on
                // the model here.
                if (CollectionUtil.isEmpty(getModel().getEntityList()) && (StringUtil.isNotEmpty(getModel().getFilterQuery()) || getModel().getSection().getRequestUri().contains("filter"))) {
                    getView().setLoadStatus(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
                }

                // The service impression log runs on a new thread. The dummy entity is captured
                // first and handed to that thread.
                new Thread(() -> logServiceImpression(dummyEntity)).start();
            }
        }
    }

    /**
     * Returns the first extra whose name is "CATEGORY", or null for a null or unmatched list.
     */
    @Nullable
    private ExtraVO findCategoryExtra(@Nullable List<ExtraVO> vitaminExtraVOs) {
        if (vitaminExtraVOs == null)
            return null;
        for (ExtraVO extraVO : vitaminExtraVOs) {
            if ("CATEGORY".equals(extraVO.getName())) {
                return extraVO;
            }
        }
        return null;
    }

    /**
     * Builds the list request URL from the section's request URI, or its image category URI when
     * that is set. The builder adds the paging key, cart data, ranking index, name/value pair,
     * rank key with its stored value, filter query, offset and extra query. The offset is the
     * current row count: 20 loaded rows give offset 20. An empty base URI is logged but the build
     * still goes on. Without a section it returns null.
     */
    private String buildProductUrl() {
        if (getModel().getSection() == null) return null;
        String baseUrl = getModel().getSection().getRequestUri();
        if (StringUtil.isEmpty(baseUrl)) {
            final String previousUrl = referrerStore.getPreviousUrl();
            trackerLogger.logRequestUrlError(intentData.getUrl(), previousUrl, referrer, "requestUrl Null");
        }

        if (StringUtil.isNotEmpty(getModel().getSection().getImageCateRequestUri())) {
            baseUrl = getModel().getSection().getImageCateRequestUri();
        }

        final PlpUrlParamsBuilder builder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(PlpUrlParamsBuilder.class);
        builder.setBaseUrl(baseUrl)
                .setNextPageKey(getModel().getNextPageKey())
                .setCartData(getModel().getCartData())
                .setRankingIndex(getModel().getRankingIndex())
                .setNameValuePair(getModel().getNameValuePair())
                .setRank(getModel().getSection().getRankKey(), getRankKey2())
                .setFilter(getModel().getFilterQuery())
                .setOffset(getModel().getEntityList().size())
                .setExtraQuery(getModel().getExtraQuery());

        String plpUrl = builder.build();
        // Appended with "&", as one more query parameter after those the builder produced.
        plpUrl += "&filterVersion=V2";
        return plpUrl;
    }

    /**
     * Shows the header message box only when the extra data holds a MessageBoxVO under
     * HEADER_MESSAGE_BOX; any other value is ignored.
     */
    private void showHeaderMessageBox(){
        final Map<String, Object> extraDataMap = getModel().getExtraDataMap();

        if (CollectionUtil.isNotEmptyMap(extraDataMap)) {
            final Object messageBoxData = extraDataMap.get(ExtraDataType.HEADER_MESSAGE_BOX.getValue());
            if (messageBoxData instanceof MessageBoxVO) {
                getView().showMessageBox((MessageBoxVO) messageBoxData);
            }
        }
    }

    /**
     * Matches a tab by category id. The loop stops at the first null entry, so tabs after a null
     * are not searched.
     */
    @Nullable
    private CategoryTabVO findCategoryTabById(@Nullable List<CategoryTabVO> categoryLinks, @Nullable String id) {
        if (CollectionUtil.isEmpty(categoryLinks)) {
            return null;
        }

        for (CategoryTabVO tabVO : categoryLinks) {
            if (tabVO == null) {
                break;
            }

            if (StringUtil.isEqual(id, tabVO.getCategoryId())) {
                return tabVO;
            }
        }

        return null;
    }

    /**
     * Writes sourceCategoryId into the mandatory fields of the first click schema of the logo's
     * bypass logging. The header is changed in place. If any link in that chain is missing,
     * nothing is written.
     */
    private void setHeaderSourceCategory(@NonNull String sourceCategory,
                                         @NonNull HeaderVO headerVO) {
        final HeaderEntryVO logoEntry = headerVO.getPlpHeaderLogo();
        if (logoEntry != null) {
            final LoggingVO loggingVO = logoEntry.getLogging();
            if (loggingVO != null) {
                final LoggingItemVO loggingItemVO = loggingVO.getLoggingBypass();
                if (loggingItemVO != null
                        && CollectionUtil.isValidIndex(loggingItemVO.getClickSchemas(), 0)) {
                    final EventModel eventModel = loggingItemVO.getClickSchemas().get(0);
                    eventModel.getMandatory().put("sourceCategoryId", sourceCategory);
                }
            }
        }
    }

    /**
     * Returns the first non-null tab flagged keep-position. selectCategoryTab uses it to restore a
     * previous tab's default sub-category.
     */
    @Nullable
    private CategoryTabVO findKeepPositionTab(@Nullable List<CategoryTabVO> categoryLinks) {
        if (CollectionUtil.isEmpty(categoryLinks)) {
            return null;
        }

        for (CategoryTabVO tabVO : categoryLinks) {
            if (tabVO != null && tabVO.isKeepPosition()) {
                return tabVO;
            }
        }

        return null;
    }

    /**
     * Same thresholds as applyViewType, based on the current viewType: 30 rows in a list layout
     * give 20, so the next page is requested ten rows before the end.
     */
    private void updateLoadMoreIndex(DealListVO dealListVO) {
        getModel().setNextPageKey(dealListVO.getNextPageKey());
        if (getModel().getEntityList() != null) {
            if (viewType == CommonViewType.DOUBLE_GRID) {
                this.loadMoreIndex = CollectionUtil.size(getModel().getEntityList()) - 5;
            } else {
                this.loadMoreIndex = CollectionUtil.size(getModel().getEntityList()) - 10;
            }
        }
    }

    /**
     * Returns the first non-null tab flagged as selected, or null when the list is empty or no tab
     * is selected.
     */
    @Nullable
    private CategoryTabVO findSelectedTab(@Nullable List<CategoryTabVO> categoryLinks) {
        if (CollectionUtil.isEmpty(categoryLinks)) {
            return null;
        }

        for (CategoryTabVO tabVO : categoryLinks) {
            if (tabVO != null && tabVO.isSelected()) {
                return tabVO;
            }
        }

        return null;
    }

    /**
     * Fills only those async groups in the current data that are still empty, and only for ids the
     * data already knows. Each filter is also put into the filter map by id, so handleFilterLink
     * can find filters that arrived asynchronously.
     */
    private void mergeAsyncFilterGroups(FilterData filterData, List<FilterGroup> filterGroups) {
        if (filterGroups != null && filterData != null) {
            Map<String, FilterGroup> map = filterData.getFilterGroupMap();
            for (FilterGroup filterGroup : filterGroups) {
                FilterGroup targetGroup = map.get(filterGroup.getId());
                if (targetGroup != null && targetGroup.isAsync() && CollectionUtil.isEmpty(targetGroup.getFilters())) {
                    targetGroup.setFilters(filterGroup.getFilters());
                    Map<String, Filter> filterMap = filterData.getFilterMap();
                    for (Filter filter : filterGroup.getFilters()) {
                        filterMap.put(filter.getId(), filter);
                    }
                }
            }
        }
    }

    /**
     * The parameter is stored as the filter query. Paging is cleared and the list dimmed until
     * renderDealList restores it. The filter is stripped from the URI before the URL is built, so
     * only the new query applies, and the reload is marked so a toast appears when it lands.
     */
    private void reloadProducts(String loadMoreUrl) {
        getModel().setFilterQuery(loadMoreUrl);
        getModel().setNextPageKey(null);
        getView().setListAlpha(0.1f);

        stripFilterFromRequestUri();
        setDealRefreshPending(true);

        loadProducts(buildProductUrl());
    }

    /**
     * Finds the row the view knows for a product: a mixed group that contains it, or an
     * RDS_FBI_GRID_ITEM product equal to it. It returns null when neither is found or an argument
     * is null.
     */
    @Nullable
    private CommonListEntity findMatchingEntity(@Nullable List<CommonListEntity> dataSource,
                                                @Nullable CommonListEntity targetEntity) {
        if (dataSource == null || targetEntity == null) {
            return null;
        }

        CommonListEntity result = null;

        for (CommonListEntity entity : dataSource) {
            if (entity instanceof MixedProductGroupEntity) {
                List<CommonListEntity> entityList = ((MixedProductGroupEntity) entity).getEntityList();
                if (entityList.contains(targetEntity)) {
                    return entity;
                }
            } else if (entity.getCommonViewType() == CommonViewType.RDS_FBI_GRID_ITEM &&
                    (entity instanceof ProductVitaminEntity) && entity.equals(targetEntity)) {
                return entity;
            }
        }

        return result;
    }

    /**
     * Returns the EMPTY_DISPLAY entry of the extra data only when it is an EmptyDisplayVO, else
     * null.
     */
    @Nullable
    private EmptyDisplayVO getEmptyDisplay() {
        final Map<String, Object> extraDataMap = getModel().getExtraDataMap();

        if (CollectionUtil.isNotEmptyMap(extraDataMap)) {
            final Object emptyDisplayObject = extraDataMap.get(ExtraDataType.EMPTY_DISPLAY.getValue());

            if (emptyDisplayObject instanceof EmptyDisplayVO) {
                return (EmptyDisplayVO) emptyDisplayObject;
            }
        }

        return null;
    }

    /**
     * The ranking index is kept as a string for the URL builder. A null response value clears it.
     */
    private void setRankingIndex(Integer index) {
        if (index != null) {
            getModel().setRankingIndex(String.valueOf(index));
        } else {
            getModel().setRankingIndex(null);
        }
    }

    /**
     * Picks how to position the list after a load, in this order. A forced reset scrolls to the
     * top. A pending rank reset scrolls to index. With filters neither DONE nor present, a pending
     * initial filter moves to index once; otherwise it moves to the extra data's widget index, or
     * to 0 when there is no extra data. With filters ready and no async products left, it moves to
     * 0 if the first row is the search shortcut, to NO_POSITION if the total is 0, else to index.
     * With async products pending it does not move.
     */
    private void setSelectedTab(int index, boolean resetPositionOnLoading) {
        if (resetPositionOnLoading) {
            getView().scrollToPosition(0);
        } else if (isResetPositionPending()) {
            getView().scrollToPosition(index);
        } else if (getModel().getFilterLoadingStatus() != FilterLoadingStatus.DONE && getModel().getFilterData() == null) {
            if (getModel().getFilterLoadingStatus() == FilterLoadingStatus.INIT && initialFilterPending) {
                getView().moveToPosition(index);
                initialFilterPending = false;
            } else {
                if (getModel().getExtraDataMap() != null) {
                    int widgetIndex = getWidgetIndex();
                    if (widgetIndex > NO_POSITION) {
                        getView().moveToPosition(widgetIndex);
                    }
                } else {
                    getView().moveToPosition(0);
                }
            }
        } else {
            RequestUrisVO requestUris = getModel().getRequestUris();
            List<ProductVitaminEntity> productVitaminEntities = ProductFilterUtil.findAsyncProducts(getModel().getEntityList(), (requestUris != null ? requestUris.getAsyncProductUris() : null));
            if (CollectionUtil.isEmpty(productVitaminEntities)) {
                List<CommonListEntity> commonListEntities = getModel().getEntityList();
                if (CollectionUtil.isNotEmpty(commonListEntities) && isSearchFilterShortcut(commonListEntities.get(0))) {
                    index = 0;
                } else {
                    if (getModel().getTotalCount() == 0) {
                        index = NO_POSITION;
                    }
                }
                getView().moveToPosition(index);
            }
        }
    }

    /**
     * Makes the entity's selected tab the sub tab and the new category, and updates the search bar
     * and sub-category row. Callers pass their resetPosition value as the flag, and when it is
     * true the list is reloaded for the new category.
     */
    private void applyCategoryEntity(@NonNull CategoryTabEntityVO tabEntityVO, boolean updatePosition) {
        final CategoryTabVO expectedProductCategory = findSelectedTab(tabEntityVO.getCategoryLinks());

        if (expectedProductCategory != null) {
            getModel().setSubCategoryTab(expectedProductCategory);
            getModel().setCategory(
                    toCategoryVO(expectedProductCategory));
            if (updatePosition) {
                resetListState();
            }
        }

        final SearchBarVO searchBarVO = tabEntityVO.getSearchBar();

        if (searchBarVO != null) {
            getView().setSearchBar(searchBarVO);
            getView().setSearchBarCategory(searchBarVO.getCategory());
        } else {
            getView().setSearchBar(null);
            getView().setSearchBarCategory(null);
        }

        getView().showSubCategories(tabEntityVO.getCategoryLinks());
    }

    /**
     * Reads "widgetName" from the extra data as an integer position: "3" gives 3, and text that
     * does not parse gives -1. A missing or non-string value gives NO_POSITION. The caller has
     * already checked that the extra data map is not null.
     */
    private int getWidgetIndex() {
        if (getModel().getExtraDataMap().get("widgetName") instanceof String) {
            final String widgetName = (String) getModel().getExtraDataMap().get("widgetName");

            if (StringUtil.isNotEmpty(widgetName)) {
                return NumberUtil.parseInt(widgetName, -1);
            }
        }
        return NO_POSITION;
    }

    /**
     * True when the model allows history and the view has at least one history entry.
     */
    private boolean canLoadMore() {
        return getModel().isHistoryEnabled() && getView().getHistoryCount() > 0;
    }

    /**
     * Refreshes the first view-pager row whose async key matches the given one. A pager without a
     * key is ignored.
     */
    private void scrollToViewPager(@NotNull ViewPagerDummyEntity viewPagerDummyEntity) {
        final String requestedUrl = viewPagerDummyEntity.getAsyncUrlKey();
        if (StringUtil.isEmpty(requestedUrl)) {
            return;
        }

        for (int i = 0; i < getModel().getEntityList().size(); i++) {
            final CommonListEntity listEntity = getModel().getEntityList().get(i);
            if (listEntity instanceof ViewPagerDummyEntity
                    && requestedUrl.equals(((ViewPagerDummyEntity) listEntity).getAsyncUrlKey())) {
                getView().notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Builds the extra data sent with a dispatched click. Later sources overwrite the source type:
     * section, then category, then tab, then the list type name. Example: a PROMOTION page whose
     * section has a source type sends the section's value. Selected filters are added only when
     * filter data exists.
     */
    @NonNull
    private ExtraDTO buildExtraDTO(@Nullable View clickedView) {
        final ExtraDTO extraDTO = new ExtraDTO(getModel().getCategoryId(), null, clickedView);

        if (getModel().getSection() != null) {
            extraDTO.setPromotionId(getModel().getSection().getPromotionId());
        }

        final CategoryTabVO tabVO = getModel().getCategoryTab();
        if (getModel().getPlpType() != null) {
            extraDTO.setSourceType(getModel().getPlpType().name());
        }

        if (tabVO != null) {
            String sourceType = tabVO.getSourceType();

            if (sourceType != null) {
                extraDTO.setSourceType(sourceType);
            }
        }

        final CategoryVO categoryVO = getModel().getCategory();
        if (categoryVO != null) {
            String sourceType = categoryVO.getSourceType();

            if (sourceType != null) {
                extraDTO.setSourceType(sourceType);
            }
        }

        if (getModel().getSection() != null) {
            extraDTO.setPromotionId(getModel().getSection().getPromotionId());

            if (getModel().getSection().getSourceType() != null) {
                extraDTO.setSourceType(getModel().getSection().getSourceType());
            }
        }

        extraDTO.setCampaignId(getModel().getCampaignId());

        final FilterData filterData = getModel().getFilterData();
        if (filterData != null) {
            extraDTO.setSelectedFilters(FilterUtils.collectSelected(filterData.getFilterMap().values()));
        }
        return extraDTO;

    }

    /**
     * When a section exists its title is returned, even if that title is null; the default is used
     * only without a section.
     */
    private String getTitleOr(String defaultValue) {
        return getModel().getSection() != null ? getModel().getSection().getTitle() : defaultValue;
    }

    /**
     * Converts a response's rows into the current viewType. Both first and next pages go through
     * here, so they share one layout.
     */
    private List<CommonListEntity> buildEntityList(DealListVO dealListVO) {
        List<CommonListEntity> entityList = dealListVO.getEntityList();
        List<CommonListEntity> converted = ListItemEntityUtil.convertViewType(entityList, viewType, null, null, viewType);
        return converted;
    }

    /**
     * A blocked item gets its new cart state and joins the disabled products, which
     * refreshCartQuantities re-enables on resume. The snack bar always shows, with the "move"
     * button text.
     */
    private void handleAddCartBlock(@NonNull AddCartFromListUseCase.Response.Block blocked) {
        final ProductVitaminEntity blockedItem = blocked.getVitaminEntity();
        final ListAddToCartVO blockedAddToCartVO = blocked.getAddToCartVO();

        if (blockedAddToCartVO != null) {
            blockedItem.addState(StateKey.LIST_ADD_TO_CART, blockedAddToCartVO);
            getModel().addDisabledProduct(blockedItem);
            getView().updateItem(blockedItem);
        }

        final String buttonMessage = resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.move);
        getView().showSnackBar(blocked.getSnackBarMessage(), buttonMessage);
    }

    /**
     * Returns 0 when no product row exists, the same value as a product in the first row.
     */
    private int findFirstProductIndex() {
        int firstIndex = 0;
        for (int i = 0; i < getModel().getEntityList().size(); i++) {
            if (ListItemEntityUtil.isProduct(getModel().getEntityList().get(i))) {
                firstIndex = i;
                break;
            }
        }
        return firstIndex;
    }

    /**
     * Applies the new cart state. An enabled state takes the product off the disabled list, and a
     * disabled one adds it. The row the view shows is then refreshed. The message falls back to
     * the default add-to-cart text, and the button text is set only when the response asks for an
     * action button. A common popup replaces the snack bar when requested, after its nested popup
     * page entry is removed.
     */
    private void handleAddCartSuccess(@NonNull AddCartFromListUseCase.Response.Success addCartSuccessResponse) {
        final ProductVitaminEntity success = addCartSuccessResponse.getVitaminEntity();
        final ListAddToCartVO addToCartVO = addCartSuccessResponse.getAddToCartVO();

        if (addToCartVO != null) {
            success.addState(StateKey.LIST_ADD_TO_CART, addToCartVO);
            if (addToCartVO.getEnabled()) {
                getModel().removeDisabledProduct(success);
            } else {
                getModel().addDisabledProduct(success);
            }
            CommonListEntity mixedProductGroupEntity = findMatchingEntity(getModel().getEntityList(), success);

            if (mixedProductGroupEntity != null) {
                getView().updateItem(mixedProductGroupEntity);
            }
        }

        // Finally, show the result of add to cart
        String message = addCartSuccessResponse.getSnackBarMessage();
        if (addCartSuccessResponse.getSnackBarMessage() != null) {
            message = addCartSuccessResponse.getSnackBarMessage();
        } else {
            message = resourceWrapper.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup);
        }

        String btnMessage = "";
        if (addCartSuccessResponse.getShouldShowSnackBarActionButton()) {
            btnMessage = resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.move);
        }

        if (addCartSuccessResponse.getShouldShowCommonPopupAction()) {
            removeCommonPopupPage(success);
            getView().showCommonPopup(addCartSuccessResponse.getCommonPopupDialogUrl(), message, btnMessage);
        } else {
            getView().showSnackBar(message, btnMessage);
        }
    }

    /**
     * Returns the value stored under the section's rank key, or "" when there is no key or nothing
     * stored.
     */
    private String getRankKey2() {
        if (hasRankKey()) {
            return CoupangSharedPref.getInstance().getString(getModel().getSection().getRankKey(), "");
        }
        return "";
    }

    /**
     * Returns the REFRESH_BUTTON entry as styled text when it is a TextAttributeVO, otherwise
     * null.
     */
    private SpannableString getRefreshButtonText() {
        final Map<String, Object> extraDataMap = getModel().getExtraDataMap();

        if (CollectionUtil.isNotEmptyMap(extraDataMap)) {
            final Object refreshButtonText = extraDataMap.get(ExtraDataType.REFRESH_BUTTON.getValue());

            if (refreshButtonText instanceof TextAttributeVO) {
                return SpannedUtil.toSpannable((TextAttributeVO) refreshButtonText);
            }
        }
        return null;
    }

    /**
     * Joins prefix, title and suffix with no separator, skipping empty parts: a prefix "[", title
     * "Shoes" and suffix "]" give "[Shoes]".
     */
    private String buildShareText() {
        final String prefix = getModel().getSharePrefix();
        final String suffix = getModel().getShareSuffix();
        final String title = getShareTitle();

        final StringBuilder textBuilder = new StringBuilder();

        if (StringUtil.isNotEmpty(prefix)) {
            textBuilder.append(prefix);
        }

        if (StringUtil.isNotEmpty(title)) {
            textBuilder.append(title);
        }

        if (StringUtil.isNotEmpty(suffix)) {
            textBuilder.append(suffix);
        }

        return textBuilder.toString();
    }

    private List<Filter> getSortFilters() {
        final FilterData filterData = getModel().getFilterData();
        return FilterUtils.getFilters((filterData != null ? filterData.getFilterGroupList() : null), FilterValueType.SORT_KEY);
    }

    /**
     * On promotion pages the code is the categories string followed by "?promotionId=" and the
     * section id, so section id 77 gives "<categories>?promotionId=77". Otherwise the section's
     * view tracking code is used. Without a section, or without tracking data, the result is "".
     */
    private String getTrackingCode(SectionVO section, PlpType categoryType) {
        if (section != null) {
            if (categoryType == PlpType.PROMOTION) {
                return resourceWrapper.getString(R.string.categories) + "?promotionId=" + section.getId();
            } else if (section.getTracking() != null && section.getTracking().getView() != null) {
                return section.getTracking().getView().getCode();
            }
        }

        return "";

    }

    /**
     * Falls back to the category name when the model title is empty.
     */
    private String getShareTitle() {
        String title = getModel().getTitle();
        if (StringUtil.isEmpty(title)) {
            title = getModel().getCategoryName();
        }
        return title;
    }

    /**
     * Prefers the section title, then the category name, and returns "" when neither exists.
     */
    private String getPageTitle() {
        if (getModel().getSection() != null) {
            return getModel().getSection().getTitle();
        } else if (getModel().getCategory() != null) {
            return getModel().getCategory().getName();
        }
        return "";
    }

    /**
     * Shows the survey only when both the survey model and the sponsored properties are present.
     */
    private void showSurvey(SurveyInfoModuleEntityVO model,
                            SponsoredPropertiesVO sponsoredPropertiesVO,
                            String pageTitle,
                            String widgetName) {
        if (model != null && sponsoredPropertiesVO != null) {
            getView().showAdFeedbackSurvey(sponsoredPropertiesVO, model, pageTitle, widgetName);
        }
    }

    /**
     * Uses only the first row of the response, and only when it is a MixedProductGroupEntity. The
     * old group is removed and its removal notified before the new one is inserted, so the index
     * the model returns for the insert matches the view.
     */
    private void handleMixedGroup(@NonNull final DealListVO dealListVO) {
        if (dealListVO.getEntityList() != null
                && !dealListVO.getEntityList().isEmpty()
                && dealListVO.getEntityList().get(0) instanceof MixedProductGroupEntity) {

            final MixedProductGroupEntity entity = (MixedProductGroupEntity) dealListVO.getEntityList().get(0);

            int foundIndex = getModel().removeSimilarProductGroup();
            if (foundIndex != NO_POSITION) {
                getView().notifyItemRemoved(foundIndex);
            }
            getView().notifyItemInserted(getModel().insertSimilarProductGroup(entity));
        }
    }

    /**
     * Without sponsored properties the plain ad info is shown. With them, a feedback survey is
     * requested instead.
     */
    private void handleSponsoredAd(@NonNull final String bottomButton,
                                   @Nullable final SponsoredPropertiesVO properties,
                                   @Nullable final String pageTitle,
                                   @Nullable final String widgetName) {
        if (properties == null) {
            getView().showAdInfo(bottomButton);
        } else {
            requestAdFeedbackSurvey(properties, pageTitle, widgetName);
        }
    }

    /**
     * The error is always shown. It is logged only when it overwrites earlier state.
     */
    private void showAddCartResult(@NonNull ProductVitaminEntity productVitaminEntity,
                                   @Nullable String message,
                                   boolean isOverwriteError) {
        getView().showAddCartError(message, isOverwriteError);
        if (isOverwriteError) {
            trackerLogger.logAddCartError(productVitaminEntity);
        }
    }

    /**
     * Does nothing unless the navigators include the CATEGORY code. Promotion pages take their
     * entries from the CATEGORY extra and also set the title and header. Other pages use the
     * category's children, so a category must be set on the model.
     */
    private void showCategoryNavigation() {
        if (getModel().getNavigators().contains(NavigatorType.CATEGORY.getCode())) {
            if (PromotionHelper.isPromotion(CategoryType.fromString(getModel().getCategoryType())) || getModel().getPlpType() == PlpType.PROMOTION) {
                final ExtraVO extraVO = findCategoryExtra(getModel().getExtraVOs());
                getView().showExtraCategories(getModel().getPlpType(), getSortFilters(), extraVO != null ? extraVO.getEntities() : null, selectedExtraCategoryIndex, getModel().getTitle());
                getView().setTitle(getModel().getTitle(), getModel().getCategory());
                getView().setHeader(getModel().getCategory());
            } else {
                getView().showExtraCategories(getModel().getPlpType(), getSortFilters(), getModel().getCategory().getChildren(), selectedExtraCategoryIndex, getModel().getTitle());
            }
        }
    }

    /**
     * When no category exists, a placeholder that carries only the section is given to the
     * impression interactor.
     */
    private void initImpressionTracking() {
        CategoryVO categoryVO = getModel().getCategory();
        if (categoryVO == null) {
            categoryVO = new CategoryVO();
            categoryVO.setSection(getModel().getSection());
        }
        impressionInteractor.init(getModel().getPlpType(), categoryVO);
    }

    /**
     * Resets the latency tracker before setting the code and starting, so each start measures from
     * a clean state.
     */
    public void initTracker() {
        latencyInteractor.reset();
        latencyInteractor.setTrackingCode(getTrackingCode(getModel().getSection(), getModel().getPlpType()));
        latencyInteractor.start();
    }

    /**
     * Builds the initial model from the intent. The list type defaults to CATEGORY, and the filter
     * query is built from the intent's category id and filter parameters. A non-empty query raises
     * initialFilterPending, and PROMOTION lists also get the PROMOTION category type.
     */
    private ProductListModel createProductListModel() {
        final ProductListModel productListModel = new ProductListModel();

        productListModel.setCartData(cartDataStore.getCartData());
        productListModel.setSection(intentData.getSection());
        productListModel.setCategory(intentData.getCategory());
        productListModel.setPlpType(intentData.getPlpType() == null ? PlpType.CATEGORY : intentData.getPlpType());
        productListModel.setExtraQuery(intentData.getExtraQuery());

        if (intentData.getCategory() != null) {
            final String subtitle = FilterUtil.getFilterQuery(intentData.getCategory().getId(), intentData.getFilterParams());

            productListModel.setFilterQuery(subtitle);

            if (StringUtil.isNotEmpty(subtitle)) {
                initialFilterPending = true;
            }
        }

        if (productListModel.getPlpType() == PlpType.PROMOTION) {
            productListModel.setCategoryType(CategoryType.PROMOTION.name());
        }

        return productListModel;
    }

    /**
     * True only for a DummyEntity rendered as the SEARCH_FILTER_SHORTCUT type.
     */
    private boolean isSearchFilterShortcut(CommonListEntity listEntity) {
        return (listEntity instanceof DummyEntity)
                && listEntity.getCommonViewType() == CommonViewType.SEARCH_FILTER_SHORTCUT;
    }

    /**
     * Re-enables every product disabled by an earlier add-to-cart. Each one gets a copy of its
     * state with the same quantities and the enabled flag set, and its row is refreshed. The
     * disabled list is emptied afterwards. It runs on resume.
     */
    public void refreshCartQuantities() {
        for (final ProductVitaminEntity product : getModel().getDisabledProducts()) {
            final ListAddToCartVO addToCartVO = product.getState(StateKey.LIST_ADD_TO_CART);

            if (addToCartVO != null) {
                product.addState(StateKey.LIST_ADD_TO_CART, addToCartVO.copy(addToCartVO.getCurrentQuantity(), addToCartVO.getMaxQuantity(), true));
                final CommonListEntity foundEntity = findMatchingEntity(getModel().getEntityList(), product);
                if (foundEntity != null) {
                    getView().updateItem(foundEntity);
                }
            }
        }
        getModel().getDisabledProducts().clear();

    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Uses the same factory as the constructor, so a model the base class recreates starts from
     * the intent as well.
     */
    @Override
    protected ProductListModel createModel() {
        return createProductListModel();
    }

    /**
     * Handles a first-page response in order: model update, render, impression data, a toast for a
     * user-started reload, empty and shortcut states, and finally the refresh-complete signal for
     * a loyalty refresh.
     */
    @Override
    public void onListLoaded(DealListVO dealListVO) {
        applyDealListResponse(dealListVO);
        renderDealList(dealListVO);
        impressionInteractor.addDealList(dealListVO);
        impressionInteractor.setLogging(dealListVO.getLoggingVO());

        if (isDealRefreshPending()) {
            getView().showToast(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_deal_list_update));
            setDealRefreshPending(false);
        }
        handleDealListEntities(dealListVO);

        // Set by handleLoyaltyRefresh. It is cleared once the refreshed list has rendered.
        if (getModel().isRefreshPending()) {
            getView().showRefreshComplete();
            getModel().setRefreshPending(false);
        }
    }

    /**
     * Appends a next page. Unlike the first page, it runs no product tracking, filter loading or
     * repositioning. The threshold is recomputed so paging can continue.
     */
    @Override
    public void onNextPageLoaded(DealListVO dealListVO) {
        getModel().setNextPageKey(dealListVO.getNextPageKey());
        getModel().addEntities(buildEntityList(dealListVO));

        impressionInteractor.addDealList(dealListVO);
        trackerLogger.trackEntities(dealListVO.getEntityList());
        updateLoadMoreIndex(dealListVO);

        getView().notifyDataSetChanged();
    }

    /**
     * Hides the progress shown by requestAdFeedbackSurvey and shows a generic failure toast.
     */
    @Override
    public void onSurveyInfoFailed(@NotNull Throwable e) {
        getView().hideProgress();
        getView().showToast(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.request_fail));
    }

    @Override
    public void onFilterLoadFailed() {
        showFilterLoadFailure();
    }

    /**
     * Records a user switch only when the new layout differs from the server's. Any exception
     * during conversion is swallowed, and the filter controller is refreshed either way.
     */
    @Override
    public void onViewTypeChanged(@NonNull CommonViewType targetViewType) {
        try {
            if (getModel().getListViewType() != targetViewType) {
                markViewTypeChanged();
            }
            applyViewType(targetViewType, null);
        } catch (Exception ignore) {
        }
        filterViewController.refresh();
    }

    /**
     * Stores the async groups so updateFilterUi can merge them again after filter data is rebuilt,
     * then merges them now. Missing groups, an empty group list or absent filter data mark the
     * filter load as failed.
     */
    @Override
    public void onAsyncFilterLoaded(OnlySearchFilterVO vo) {
        final SearchFilterVO bySearchFilter = vo.getNewFilters();
        FilterData data = getModel().getFilterData();
        if (bySearchFilter != null && data != null) {
            final List<FilterGroup> groups = bySearchFilter.getFilterList();
            if (CollectionUtil.isEmpty(groups)) {
                showFilterLoadFailure();
                return;
            }
            getModel().setAsyncFilterGroups(groups);
            mergeAsyncFilterGroups(data, groups);
            filterViewController.refresh();
        } else {
            showFilterLoadFailure();
        }
    }

    /**
     * Builds new filter data from the response. Whether filters existed before is captured before
     * setFilterData overwrites it; the list is repositioned only in that case, since the first
     * render already positioned it. The brand shortcut is inserted here when renderDealList
     * skipped it. A response without a filter list counts as a failure.
     */
    @Override
    public void onFilterLoaded(OnlySearchFilterVO vo) {
        SearchFilterVO newFilters = vo.getNewFilters();
        if (newFilters != null && newFilters.getFilterList() != null) {
            final boolean filterShowedInitial = (getModel().getFilterData() != null);
            final List<FilterShortcutBar> shortcutList = newFilters.getShortcutBarList();
            final FilterData filterData = FilterUtils.createFilterData(newFilters.getFilterList());


            getModel().setShortcutBars(shortcutList);
            getModel().setFilterData(filterData);
            getModel().setFilterLoadingStatus(FilterLoadingStatus.DONE);
            if (getModel().isBrandShortcutVisible()) {
                ProductFilterUtil.insertFilterShortcut(getModel().getEntityList(), getModel().getFilterData().getFilterGroupList(), getModel().getTotalCount(), getModel().getNavigators(), findFirstProductIndex());
            }
            if (filterShowedInitial) {
                firstProductIndex = findFirstProductIndex();
                setSelectedTab(firstProductIndex, false);
            }
            updateFilterUi();
        } else {
            onFilterLoadFailed();
        }
    }

    @Override
    public void onViewPagerUpdated(@NotNull ViewPagerDummyEntity viewPager, int position) {
        scrollToViewPager(viewPager);
    }

    /**
     * Reads the ad description, sponsored properties, page title and widget name from the raw
     * display item. A null map does nothing.
     */
    public void handleDisplayItemMap(@Nullable HashMap<String, Object> displayItem) {
        if (displayItem == null) return;
        final DisplayItemModel displayItemModel = new DisplayItemModel(displayItem);
        handleSponsoredAd(displayItemModel.getAdDescription(), displayItemModel.getSponsoredProperties(),
                displayItemModel.getPageTitle(), displayItemModel.getWidgetName());
    }

    /**
     * Hides the progress before showing the survey; title, request URI and widget products are not
     * used here.
     */
    @Override
    public void onSurveyInfoLoaded(@NotNull SurveyInfoModuleEntityVO model,
                                   @NotNull SponsoredPropertiesVO properties,
                                   @Nullable String title,
                                   @Nullable String requestUri,
                                   @Nullable String pageTitle,
                                   @Nullable String widgetName,
                                   @Nullable List<? extends CommonListEntity> widgetProducts) {
        getView().hideProgress();
        showSurvey(model, properties, pageTitle, widgetName);
    }

    /**
     * Selects page in the link group with this async key and refreshes the view pager with the
     * same key. The loop stops once both are found. Example: links [A selected, B, C] and page 2
     * leave only C selected. An out-of-range or already selected page changes nothing, but the
     * group still counts as found.
     */
    @Override
    public void requestPageAsync(int page, @Nullable String asyncKey) {
        if (asyncKey == null) {
            return;
        }

        boolean linkUpdated = false, viewpagerUpdated = false;

        for (int itemIndex = 0; itemIndex < getModel().getEntityList().size(); itemIndex++) {
            final CommonListEntity listEntity = getModel().getEntityList().get(itemIndex);
            if (listEntity instanceof LinkGroupEntity) {
                final LinkGroupEntity pageEntity = (LinkGroupEntity) listEntity;
                if (asyncKey.equals(pageEntity.getAsyncUrlKey())) {
                    final List<LinkVO> pages = pageEntity.getLinks();
                    if (pages != null && CollectionUtil.isValidIndex(pages, page) && !pages.get(page).isSelected()) {
                        for (int pageIndex = 0; pageIndex < pages.size(); pageIndex++) {
                            pages.get(pageIndex).setSelected(pageIndex == page);
                        }
                        getView().notifyItemChanged(itemIndex);
                    }
                    linkUpdated = true;
                    if (viewpagerUpdated) {
                        return;
                    }
                }
            } else if (listEntity instanceof ViewPagerDummyEntity
                    && asyncKey.equals(((ViewPagerDummyEntity) listEntity).getAsyncUrlKey())) {
                getView().notifyItemChanged(itemIndex);
                viewpagerUpdated = true;
                if (linkUpdated) {
                    return;
                }
            }
        }
    }

    /**
     * Changes the current page of the first view pager with this key, and refreshes it only when
     * the page really changes.
     */
    @Override
    public void requestCategoryAsync(int category, @NotNull String key) {
        for (int itemIndex = 0; itemIndex < getModel().getEntityList().size(); itemIndex++) {
            final CommonListEntity listEntity = getModel().getEntityList().get(itemIndex);

            if (listEntity instanceof ViewPagerDummyEntity) {
                final ViewPagerDummyEntity entity = (ViewPagerDummyEntity) listEntity;
                if (key.equals(entity.getAsyncUrlKey())) {
                    if (entity.getCurrentPage() != category) {
                        entity.setCurrentPage(category);
                        getView().notifyItemChanged(itemIndex);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Removes a lazy placeholder whose load failed. A placeholder no longer in the list is
     * ignored.
     */
    @Override
    public void onLoadFailed(@NonNull DummyEntity dummyEntity) {
        final int index = getModel().getEntityList().indexOf(dummyEntity);
        if (index >= 0) {
            getModel().getEntityList().remove(index);
            getView().notifyItemRemoved(index);
        }
    }

    /**
     * A placeholder that has received data and is meant to be replaced gives way to its loaded
     * rows at the same index. A non-replaced, always-update placeholder takes the logging of its
     * first loaded row. The view is told either way. When loadAsyncProducts asked to restore the
     * position, the list scrolls back to the first product if a rank change is pending. With an
     * active filter query it shows no products, or moves to the first product.
     */
    @Override
    public void onLazyItemLoaded(@NonNull DummyEntity dummyEntity) {
        final int index = getModel().getEntityList().indexOf(dummyEntity);
        if (index >= 0 && CollectionUtil.isNotEmpty(dummyEntity.getEntityList())) {
            if (dummyEntity.isDataReceived() && dummyEntity.isReplaceEntity()) {
                getModel().getEntityList().remove(index);
                getModel().getEntityList().addAll(index, dummyEntity.getEntityList());
            } else if (!dummyEntity.isReplaceEntity() && dummyEntity.isAlwaysUpdate()) {
                dummyEntity.setLogging(dummyEntity.getEntityList().get(0).getLoggingVO());
            }
        }

        getView().updateLazyItem(dummyEntity);

        if (getModel().isRestorePosition()) {
            if (pendingScrollIndex > 0) {
                firstProductIndex = findFirstProductIndex();
                getView().scrollToPosition(firstProductIndex);
            }
            if (StringUtil.isNotEmpty(getModel().getFilterQuery())) {
                if (getModel().getTotalCount() <= 0) {
                    getView().showNoProducts();
                } else {
                    firstProductIndex = findFirstProductIndex();
                    getView().moveToPosition(firstProductIndex);
                }
            }
        }
    }

    /**
     * Only ActionVO items react. Banners open directly, and other items go to the dispatcher with
     * extra data built from the clicked view. When the model asks for a similar-product check, the
     * item is cast to ProductVitaminEntity, so such items must be of that type.
     */
    public void onItemClick(View view, CommonListEntity item) {
        if (intentDispatcher != null && (item instanceof ActionVO)) {
            final ExtraDTO extraDTO = buildExtraDTO(view);

            if (item instanceof ProductBannerEntity) {
                getView().openProductBanner((ProductBannerEntity) item, extraDTO);
            } else {
                if (getModel().shouldCheckSimilarProducts(item)) {
                    similarProductsAddToCartChecker.register(new DisplayItemData(((ProductVitaminEntity) item).getDisplayItem()).getProductId());
                }
                intentDispatcher.dispatch((ActionVO) item, extraDTO);
            }

            logItemClick(item);
        }
    }

    @Override
    public void onLogResume() {
        //Do nothing
    }

    @Override
    public void onLogStart() {
        //Do nothing
    }

    /**
     * Action items follow the same path as onItemClick. Keyword items open the custom scheme of
     * the related keyword at linkIndex, and only when CollectionUtil reports a valid index above
     * NO_POSITION. Other item types are ignored.
     */
    public void onKeywordOrActionClick(@NonNull View view, @NonNull CommonListEntity item, int linkIndex) {
        if (intentDispatcher == null) {
            return;
        }

        final ExtraDTO extraDTO = buildExtraDTO(view);

        if (item instanceof ActionVO) {
            if (item instanceof ProductBannerEntity) {
                getView().openProductBanner((ProductBannerEntity) item, extraDTO);
            } else {
                if (getModel().shouldCheckSimilarProducts(item)) {
                    similarProductsAddToCartChecker.register(new DisplayItemData(((ProductVitaminEntity) item).getDisplayItem()).getProductId());
                }
                intentDispatcher.dispatch((ActionVO) item, extraDTO);
            }
            logItemClick(item);
        } else if (item instanceof KeywordLinkEntity) {
            final KeywordLinkEntity keywordLinkEntity = (KeywordLinkEntity) item;
            final int position = CollectionUtil.getValidIndex(keywordLinkEntity.getRelatedKeywordList(), linkIndex);
            if (position > NO_POSITION) {
                final KeywordLinkVO keywordLinkVO = keywordLinkEntity.getRelatedKeywordList().get(position);
                getView().openScheme(keywordLinkVO.getCustomScheme());
                logItemClick(item);
            }
        }
    }

    /**
     * Adds the page's extra data to the video DTO before dispatching. A null entity or dispatcher
     * does nothing.
     */
    @Override
    public void openVideo(@NonNull View view, @Nullable ProductWithVideoEntity entity, @NonNull ProductWithVideoExtraDTO extraDTO) {
        if (intentDispatcher != null && entity != null) {
            extraDTO.setExtraDTO(buildExtraDTO(view));
            intentDispatcher.dispatchVideo(entity, extraDTO);
        }
    }

    /**
     * Goes straight to addToCart, without the in-flight check or logging of
     * addToCartWithContribution.
     */
    public void addToCartFromView(@NonNull ProductVitaminEntity product) {
        addToCart(product);
    }

    @Override
    public void onWidgetMessage(String widgetName, String message) {
        getView().showToast(message);
    }

    /**
     * Hands the widget to the impression handler, which onLogPause and resetListState flush.
     */
    @Override
    public void onWidgetImpression(@NonNull CommonListEntity item) {
        widgetImpressionHandler.addWidget(item);
    }

    @Override
    public void onItemImpression(@NonNull CommonListEntity item, @NonNull String impressionType) {
        trackerLogger.logItemImpression(item, impressionType);
    }

    /**
     * Loads the chosen page of the link group into the entity list. Completion comes back through
     * onPageLoaded.
     */
    @Override
    public void onLinkGroupSelected(@NonNull LinkGroupEntity linkGroupEntity, int index) {
        lazyPageLoadInteractor.loadPage(getModel().getEntityList(), linkGroupEntity, index, this);
    }

    /**
     * Without share info or a help URL, a plain share opens at once. Otherwise the click is logged
     * and an affiliate link is requested, answered by onSuccess2 or onAffiliateLinkFailed.
     */
    public void onShareClick() {
        final ShareInfoVO shareInfoVO = getModel().getShareInfo();
        if (shareInfoVO == null || StringUtil.isEmpty(shareInfoVO.getHelpUrl())) {
            shareProduct(null, null);
        } else {
            ComponentLogFacade.sendClickLog(shareInfoVO.getLogging());
            affiliateMarketing.requestLink(shareInfoVO.getHelpUrl(), shareInfoVO.getRequestParams(), getShareTitle(), this);
        }
    }

    /**
     * Updates the latency page info, and the campaign id when present, before attaching the
     * interceptors, so the timed request carries them. The response arrives in onListLoaded or
     * onListLoadFailed.
     */
    public void loadProducts(String productUrl) {
        latencyInteractor.setPageInfo(latencyInteractor.getPageName(), getModel().getCategoryType());
        if (StringUtil.isNotEmpty(getModel().getCampaignId())) {
            latencyInteractor.setCampaignId(getModel().getCampaignId());
        }
        listLoadInteractor.setInterceptors(latencyInteractor.getInterceptors());
        listLoadInteractor.load(productUrl, this);
    }

    /**
     * The restore flag and request URIs are recorded before the early return, so they are current
     * even when nothing is loaded. Lazy loading starts only with rows and async product URIs
     * present, and its results arrive in onLazyItemLoaded or onLoadFailed.
     */
    public void loadAsyncProducts(boolean updatePosition) {
        final RequestUrisVO uris = getModel().getRequestUris();
        getModel().setRestorePosition(updatePosition);
        requestUriAdapter.setRequestUris(uris);

        if (CollectionUtil.isEmpty(getModel().getEntityList()) || uris == null || CollectionUtil.isNullOrEmpty(uris.getAsyncProductUris())) {
            return;
        }
        lazyListLoadInteractor.loadLazyItems(getModel().getEntityList(), uris.getAsyncProductUris(), this);
    }

    /**
     * Needs an async search filter URI. The answer comes back through onAsyncFilterLoaded, and
     * without the URI the filter load is marked failed.
     */
    @Override
    public void requestAsyncFilter(@NonNull List<FilterGroup> groups) {
        RequestUrisVO uris = getModel().getRequestUris();
        if (uris != null && uris.getAsyncSearchFilter() != null) {
            filterInteractor.loadAsyncFilter(uris.getAsyncSearchFilter(), this);
        } else {
            showFilterLoadFailure();
        }
    }

    /**
     * A scroll state of 0 shows the floating buttons and any other state hides them, unless the
     * header is fixed. The model flag prevents repeated view calls. A page is requested once the
     * visible range passes loadMoreIndex: threshold 35, first visible 28 and 8 visible rows give
     * 36, which loads.
     */
    public void onScrolled(int visibleItemCount, int firstVisibleItem, int scrollState) {
        if (scrollState == 0 && getModel().isFloatingButtonsHidden() && !getModel().isFixedHeader()) {
            getModel().setFloatingButtonsHidden(false);
            getView().showFloatingButtons();
        } else if (scrollState != 0 && !getModel().isFloatingButtonsHidden() && !getModel().isFixedHeader()) {
            getModel().setFloatingButtonsHidden(true);
            getView().hideFloatingButtons();
        }
        if (StringUtil.isNotEmpty(getModel().getNextPageKey()) && visibleItemCount + firstVisibleItem > loadMoreIndex) {
            loadNextPage(buildProductUrl());
        }
    }

    /**
     * Handles a tapped filter link. An unselected filter found in the filter map is selected and
     * its group opened. The reset type becomes PORTION for refetchable groups and NONE otherwise,
     * and the list reloads with the rebuilt query. An already selected filter only opens its
     * group. The method returns true and logs whenever the link names a group. It returns false
     * without filter data or for non-link items.
     */
    public boolean handleFilterLink(Object clickItem) {
        FilterData filterData = getModel().getFilterData();
        if (clickItem == null || filterData == null) {
            return false;
        }

        if (clickItem instanceof LinkVO) {
            LinkVO linkVO = (LinkVO) clickItem;
            final FilterGroup targetGroup = linkVO.getNewFilterGroup();
            final Filter targetFilter = linkVO.getNewFilter();

            if (targetGroup != null && targetFilter != null) {
                final Map<String, Filter> filterMap = filterData.getFilterMap();
                if (CollectionUtil.isNotEmptyMap(filterMap)) {
                    Filter filter = filterMap.get(targetFilter.getId());
                    if (filter != null && !filter.isSelected()) {
                        // filter select
                        FilterUtils.setSelected(filter, true);
                        filterViewController.openFilterGroup(targetGroup, null);

                        if (targetGroup.isRefetchable()) {
                            getModel().setFilterResetType(FilterResetType.PORTION);
                        } else {
                            getModel().setFilterResetType(FilterResetType.NONE);
                        }
                        filterViewController.updateFilterGroup(targetGroup);

                        String selectedFilters;
                        selectedFilters = ProductFilterUtil.buildFilterQuery(getModel().getNavigators(), filterData.getFilterGroupList());
                        reloadProducts(selectedFilters);

                    } else if (filter != null && filter.isSelected()) {
                        FilterUtils.setSelected(filter, true);
                        filterViewController.openFilterGroup(targetGroup, null);
                    }
                }

                trackerLogger.logFilterLinkClick(getModel().getSection(), targetFilter, targetGroup.getValue(), resourceWrapper.getString(R.string.impression_type_plp));
                return true;
            } else if (targetGroup != null) {

                filterViewController.openFilterGroup(targetGroup, null);
                trackerLogger.logFilterLinkClick(getModel().getSection(), null, targetGroup.getValue(), resourceWrapper.getString(R.string.impression_type_plp));
                return true;
            }
        }

        return false;
    }

    /**
     * Clears paging, ranking and rows, and notifies the view before the reload so no stale rows
     * stay visible. It then requests the first page and flushes pending impressions of the old
     * list.
     */
    public void resetListState() {
        getModel().setNextPageKey(null);
        getModel().setRankingIndex(null);
        getModel().getEntityList().clear();
        getView().notifyDataSetChanged();
        loadProducts(buildProductUrl());

        widgetImpressionHandler.flush();
        trackerLogger.flushImpressions();
    }

    /**
     * Cancels every running loader and the affiliate request, then handles the collected
     * subscriptions, so no callback touches a detached view.
     */
    @Override
    public void detachView() {
        super.detachView();

        if (listLoadInteractor != null) listLoadInteractor.cancel();
        if (filterInteractor != null) filterInteractor.cancel();
        if (widgetImpressionHandler != null) widgetImpressionHandler.cancel();
        if (lazyPageLoadInteractor != null) lazyPageLoadInteractor.cancelAll();
        if (adFeedbackInteractor != null) adFeedbackInteractor.cancel();

        affiliateMarketing.cancel();

        disposables.i();
    }

    /**
     * Stores the reset type and rebuilds the query from all filter groups, not only from the
     * changed one.
     */
    @Override
    public void onFilterChanged(@Nullable FilterGroup group, @Nullable Filter filter, @NonNull FilterResetType filterResetType) {
        getModel().setFilterResetType(filterResetType);
        FilterData data = getModel().getFilterData();
        reloadProducts(ProductFilterUtil.buildFilterQuery(getModel().getNavigators(), (data != null ? data.getFilterGroupList() : null)));
    }

    @Override
    public void onLogStop() {
        latencyInteractor.sendLog();
    }

    @Override
    public void onMoveToTop() {
        getView().moveToTop();
    }

    /**
     * Clears only sort-key selections, but sets CLEAR_ALL so filters are fetched again after the
     * reload.
     */
    public void clearSortFilter() {
        FilterData data = getModel().getFilterData();
        List<FilterGroup> list = data != null ? data.getFilterGroupList() : null;
        FilterUtils.clearByType(list, FilterValueType.SORT_KEY);
        getModel().setFilterResetType(FilterResetType.CLEAR_ALL);
        reloadProducts(ProductFilterUtil.buildFilterQuery(getModel().getNavigators(), list));
    }

    /**
     * Pushes the category, page title and header right after the base attach, since getView is
     * only valid from then on.
     */
    @Override
    public void attachView(@NonNull ProductListContract.View view) {
        super.attachView(view);
        view.setCategory(getModel().getCategory());
        view.setTitle(getPageTitle(), getModel().getCategory());
        view.setHeader(getModel().getCategory());
    }

    /**
     * Fills the categoryNavigation template. A "{campaignId}" placeholder takes precedence over
     * "{componentId}": ".../{componentId}/nav" with id 123 becomes ".../123/nav". The top
     * navigator is then loaded without a forced reset.
     */
    public void loadCategoryNavigationFromSection() {
        final CategoryVO categoryVO = getModel().getCategory();
        if (categoryVO != null) {
            final SectionVO sectionVO = categoryVO.getSection();
            if (sectionVO != null && CollectionUtil.isNotEmptyMap(sectionVO.getExtraRequestUris())) {
                final Map<String, String> requestUris = sectionVO.getExtraRequestUris();
                final String requestUrl = requestUris.get("categoryNavigation");

                if (StringUtil.isNotEmpty(requestUrl)) {
                    String requestUri;

                    if (requestUrl.contains("{campaignId}")) {
                        requestUri = StringUtil.replace(requestUrl,
                                "{campaignId}",
                                categoryVO.getCampaignId());
                    } else {
                        requestUri = StringUtil.replace(requestUrl,
                                "{componentId}",
                                categoryVO.getId());
                    }

                    loadCategoryNavigation(requestUri, true, false);
                }
            }
        }
    }

    @Override
    public void onLogDestroy() {
        impressionInteractor.onDestroy();
    }

    /**
     * Pairs with registerWebEvents, using the same stored id.
     */
    public void unregisterWebEvents() {
        WebEventManager.getStore().unregister(getModel().getWebEventId());
    }

    /**
     * Logs the page view with the current category, or a placeholder carrying the section. It also
     * sends the filter groups, list type, selected tab source type, source tag and search id and
     * keyword.
     */
    public void logCategoryView() {
        CategoryVO categoryVO;
        if (getModel().getCategory() == null) {
            categoryVO = new CategoryVO();
            categoryVO.setSection(getModel().getSection());
        } else {
            categoryVO = getModel().getCategory();
        }

        FilterData data = getModel().getFilterData();
        List<FilterGroup> filterList = null;
        if (data != null) {
            filterList = data.getFilterGroupList();
        }

        CategoryTabVO categoryTabVO = getModel().getCategoryTab();
        String selectedTabSourceType = null;

        if (categoryTabVO != null) {
            selectedTabSourceType = categoryTabVO.getSourceType();
        }

        trackerLogger.logPageView(categoryVO,
                filterList,
                getModel().getPlpType(),
                selectedTabSourceType,
                sourceTag,
                getModel().getSearchId(),
                getModel().getSearchKeyword());
    }

    public void setFilterVisible(boolean visible) {
        getModel().setFilterVisible(visible);
    }

    @Override
    public void onLogCreate() {
        //do nothing
    }

    /**
     * Drops the request while an earlier add-to-cart is still running. The contribution is logged
     * only when asked and a request actually starts.
     */
    public void addToCartWithContribution(@NonNull ProductVitaminEntity product,
                                          ContributionVO contribution,
                                          boolean shouldLog) {
        if (addToCartDisposable == null || addToCartDisposable.isDisposed()) {
            addToCart(product);

            if (shouldLog) {
                trackerLogger.logAddToCart(product, contribution, getModel().getCampaignId());
            }
        }
    }

    /**
     * Acts only when the current category's header has a logo entry. With updatePosition the list
     * scrolls to the top and the logo's source category is stamped again. Otherwise a new category
     * is built from the logo's component and request URI, given the header through
     * applyCategoryHeader with the current id as source, and opened. The click is logged in both
     * cases.
     */
    public void showHeaderLogo(boolean updatePosition) {
        final CategoryVO categoryVO = getModel().getCategory();

        if (categoryVO != null) {
            HeaderVO headerVO = categoryVO.getHeader();
            if (headerVO != null) {

                HeaderEntryVO leftEntry = headerVO.getPlpHeaderLogo();

                if (leftEntry != null) {
                    if (updatePosition) {
                        getView().scrollToTop();
                        setHeaderSourceCategory(categoryVO.getId(), categoryVO.getHeader());
                    } else {
                        CategoryVO newCategoryVO = new CategoryVO();
                        SectionVO sectionVO = new SectionVO();

                        sectionVO.setComponentId(leftEntry.getComponentId());
                        sectionVO.setRequestUri(leftEntry.getRequestUri());

                        newCategoryVO.setId(leftEntry.getComponentId());
                        newCategoryVO.setSection(sectionVO);

                        applyCategoryHeader(newCategoryVO, categoryVO.getId());
                        getView().openCategory(newCategoryVO);
                    }
                    ComponentLogFacade.sendClickLog(leftEntry.getLogging());
                }
            }
        }
    }

    /**
     * For a mixed product group, the first sighting starts widget tracking with the list top and
     * every child's top. While a widget is current, later calls only update its top. Other objects
     * are ignored.
     */
    public void updateTopInformer(GridListItemTopInformer informer, Object obj) {
        final GridListItemTopInformer gridListItemTopInformer = informer;

        if (obj instanceof MixedProductGroupEntity) {
            final MixedProductGroupEntity mixedProductGroupEntity = (MixedProductGroupEntity) obj;

            if (widgetImpressionHandler.getCurrentWidget() == null) {
                widgetImpressionHandler.start(mixedProductGroupEntity, gridListItemTopInformer.getListTop());

                for (int i = 0; i < gridListItemTopInformer.getListItemCount(); i++) {
                    int childPosition = gridListItemTopInformer.getChildTop(i);
                    widgetImpressionHandler.addChildPosition(mixedProductGroupEntity, childPosition);
                }

            } else {
                widgetImpressionHandler.update(mixedProductGroupEntity, gridListItemTopInformer.getListTop());
            }
        }
    }

    /**
     * The pending scroll is cleared before lazy loading so onLazyItemLoaded does not scroll on
     * resume. A loyalty refresh, re-enabled cart buttons and a similar-product lookup follow.
     */
    public void onResume() {
        resetPendingIndex();
        loadAsyncProducts(false);
        logCategoryView();

        onLogResume();
        handleLoyaltyRefresh();
        refreshCartQuantities();
        loadSimilarProducts();
    }

    public void onStop() {
        onLogStop();
    }

    /**
     * Without a popup URL the plain share is used, with the landing URL, else the unaccepted URL,
     * else a built URL. With a popup URL the result is stored for shareAffiliate. An UNACCEPTED
     * agreement opens the agreement page, a blacklisted account shares with its notice, and any
     * other case shares through the affiliate link as agreed.
     */
    @Override
    public void onSuccess2(@Nullable AffiliateMarketingVO marketingVO) {
        if (marketingVO == null || StringUtil.isEmpty(marketingVO.getPopupUrl())) {
            if (marketingVO != null) {
                String landingUrl = marketingVO.getLandingUrl();
                if (StringUtil.isEmpty(landingUrl)) {
                    landingUrl = marketingVO.getLandingUrlForUnaccepted();
                }
                shareProduct(landingUrl, null);
            } else {
                shareProduct(null, null);
            }
        } else {
            getModel().setAffiliateMarketing(marketingVO);
            if ("UNACCEPTED".equals(marketingVO.getAgreementDetailStatus())) {
                getView().openMarketingAgreement(marketingVO.getPopupUrl(), 562);
            } else if (Boolean.TRUE.equals(marketingVO.isBlacklist())) {
                shareProduct(marketingVO.getLandingUrl(), marketingVO.getBlacklistNoticeInfo());
            } else {
                shareWithAffiliate(marketingVO.getLandingUrl(), marketingVO.getLandingUrlForUnaccepted(), marketingVO.getAgreementDetailStatus(), marketingVO.getOptions(), true);
            }
        }
    }

    /**
     * Clears the pending scroll index, so onLazyItemLoaded does not scroll back to the first
     * product.
     */
    public void resetPendingIndex() {
        pendingScrollIndex = 0;
    }

    /**
     * Clears the sub-category and its search bar entry, closes the panel, and reloads the list.
     */
    public void clearCategory() {
        getModel().setSubCategoryTab(null);
        getView().setSearchBarCategory(null);
        getView().closeCategoryPanel();
        resetListState();
    }

    /**
     * Registers for both loyalty refresh events under a fresh id kept in the model.
     * handleLoyaltyRefresh reads events by that id.
     */
    public void registerWebEvents() {
        final IWebEventStore store = WebEventManager.getStore();
        final IWebEventId id = store.createId();
        store.register(id,
                LoyaltyWebEventType.LOYALTY_REFRESH.getName(),
                LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getName());
        getModel().setWebEventId(id);
    }

    /**
     * Impressions are cleared first in every case. A non-null tab becomes the sub tab and
     * category, filters are reset and dropped, and the list reloads. The search bar shows the
     * category only when updatePosition is set, and the page view is logged even for a null tab.
     */
    public void applyCategoryTabAndReset(@Nullable CategoryTabVO tabVO, boolean updatePosition) {
        impressionInteractor.clear();

        if (tabVO != null) {
            CategoryVO categoryVO = buildCategoryVO(tabVO);
            getModel().setSubCategoryTab(tabVO);
            getModel().setCategory(categoryVO);
            if (updatePosition) {
                getView().setSearchBarCategory(getModel().getCategory());
            }
            impressionInteractor.setCategory(categoryVO);
            resetFilters();
            getModel().setFilterData(null);
            resetListState();
        }
        logCategoryView();
    }

    /**
     * The list reloads only when updatePosition is false. The search bar takes the given category,
     * and the panel closes regardless of the tab.
     */
    public void applyCategoryTabWithVO(@Nullable CategoryTabVO tabVO, @Nullable CategoryVO categoryVO, boolean updatePosition) {
        if (tabVO != null) {
            getModel().setSubCategoryTab(tabVO);
            getModel().setCategory(buildCategoryVO(tabVO));
            if (!updatePosition) {
                resetListState();
            }
        }
        getView().setSearchBarCategory(categoryVO);
        getView().closeCategoryPanel();
    }

    /**
     * Rebuilds the URL from the current model state and requests the first page again.
     */
    public void reloadWithCurrentUrl() {
        loadProducts(buildProductUrl());
    }

    /**
     * Cancels the running load first so an older response cannot render over the new ranking. The
     * first product index is saved and a reset scroll requested for the next render. The rank is
     * stored for getRankKey2, and paging and the URI filter are cleared before the URL is built.
     * The reload flag is raised after loadProducts is called.
     */
    public void applyRank(String rankValue) {
        listLoadInteractor.cancel();
        pendingScrollIndex = findFirstProductIndex();
        setResetPositionPending(true);
        saveRankPreference(rankValue);
        getModel().setNextPageKey(null);
        stripFilterFromRequestUri();
        loadProducts(buildProductUrl());
        setDealRefreshPending(true);
    }

    /**
     * Switches the selected tab, category, filters and list type without reloading. A source type
     * that maps to no list type falls back to CATEGORY.
     */
    public void applyCategoryChange(@Nullable CategoryTabVO tabVO) {
        impressionInteractor.clear();
        if (tabVO != null) {
            CategoryVO categoryVO = buildCategoryVO(tabVO);
            getModel().setCategoryTab(tabVO);
            getModel().setCategory(categoryVO);
            impressionInteractor.setCategory(categoryVO);
            resetFilters();
            getModel().setFilterData(null);
            PlpType categoryType = PlpType.fromSourceType(tabVO.getSourceType());
            getModel().setPlpType(categoryType == null ? PlpType.CATEGORY : categoryType);
        }
        logCategoryView();
    }

    /**
     * With no affiliate link available, the plain share is used instead.
     */
    @Override
    public void onAffiliateLinkFailed() {
        shareProduct(null, null);
    }

    public void setSearchKeyword(String keyword) {
        getModel().setSearchKeyword(keyword);
    }

    @Override
    public void onLogViewCreated() {
        latencyInteractor.markViewCreated();
    }

    /**
     * Uses the stored affiliate result from onSuccess2. A blacklisted account shares with its
     * notice, and otherwise the affiliate share uses the user's decision. Without a stored result,
     * a built share page URL is used.
     */
    public void shareAffiliate(boolean isAgreed) {
        final AffiliateMarketingVO marketingVO = getModel().getAffiliateMarketing();

        if (marketingVO != null) {
            if (Boolean.TRUE.equals(marketingVO.isBlacklist())) {
                shareProduct(marketingVO.getLandingUrl(), marketingVO.getBlacklistNoticeInfo());
            } else {
                shareWithAffiliate(marketingVO.getLandingUrl(), marketingVO.getLandingUrlForUnaccepted(), marketingVO.getAgreementDetailStatus(), marketingVO.getOptions(), isAgreed);
            }
        } else {
            shareWithAffiliate(null, null, null, null, isAgreed);
        }
    }

    /**
     * Removes the first row equal to the given entity and refreshes the whole list.
     */
    public void removeEntity(CommonListEntity commonListEntity) {
        for (int i = 0; i < getModel().getEntityList().size(); i++) {
            if (ObjectUtils.isEqual(getModel().getEntityList().get(i), commonListEntity)) {
                getModel().getEntityList().remove(i);
                break;
            }
        }
        getView().notifyDataSetChanged();
    }

    @Override
    public void onListLoadFailed() {
        getView().setLoadStatus(ListEmptyView.LoadStatus.FAIL);
    }

    /**
     * A LOYALTY_REFRESH event clears filters and stops the scan. It then triggers a full reload
     * with the scroll reset, and marks a pending refresh that onListLoaded reports. Each optional
     * refresh event seen before it shows the refresh button, with server text when present, and
     * logs its impression.
     */
    public void handleLoyaltyRefresh() {
        boolean needsRefresh = false;
        for (WebEvent event : WebEventManager.getStore().getEvents(getModel().getWebEventId())) {
            if (LoyaltyWebEventType.LOYALTY_REFRESH.getName().equals(event.getEventName())) {
                needsRefresh = true;
                getModel().setFilterResetType(FilterResetType.CLEAR_ALL);
                getModel().setFilterQuery(null);
                break;
            } else if (LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getName().equals(event.getEventName())) {
                SpannableString refreshButtonText = getRefreshButtonText();
                if (StringUtil.hasText(refreshButtonText)) {
                    getView().setRefreshButtonText(refreshButtonText);
                }
                getView().showRefreshButton();
                trackerLogger.logRefreshButtonImpression(resourceWrapper.getString(R.string.impression_refresh_button));
            }
        }

        if (needsRefresh) {
            resetListState();
            getView().resetScroll();
            getModel().setRefreshPending(true);
        }
    }

    /**
     * Flushes impressions when the screen pauses, so views seen so far are sent.
     */
    @Override
    public void onLogPause() {
        impressionInteractor.onPause();
        widgetImpressionHandler.flush();
        trackerLogger.flushImpressions();
    }

    @Override
    public void onFilterError() {
        filterViewController.showError();
    }

    /**
     * Builds a message with the quoted section title, or the keyword when there is no section,
     * then the first message string. Two line breaks follow, then the selected filter names, and
     * after two more the second message string. The quoted title and the filter names use their
     * own colors.
     */
    public SpannableString buildSearchResultText(String keyword, Resources resources) {
        FilterData filterData = getModel().getFilterData();
        String selectedFilters = ProductFilterUtil.getSelectedFilterNames(filterData != null ? filterData.getFilterGroupList() : null);
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        builder.append("'", "#222222", true);
        builder.append(getTitleOr(keyword), "#222222", true);
        builder.append("'", "#222222", true);
        builder.append(resources.getString(com.telvilia.mobile.commonui.R.string.msg_search_text02), "#222222", false);
        builder.newLine();
        builder.newLine();
        builder.append(selectedFilters, "#0073E9", false);
        builder.newLine();
        builder.newLine();
        builder.append(resources.getString(com.telvilia.mobile.commonui.R.string.msg_search_text03), "#222222", false);
        return builder.build();
    }

    /**
     * The index must be valid for the tab list, since get is unchecked. The new tab becomes the
     * category with filters cleared. If it has sub-categories, the previous tab's sub-category
     * selection goes back to its keep-position tab, or the first tab. The sub-categories are then
     * loaded with resetPosition true, which reloads the list. Without sub-categories, the sub UI
     * is cleared and the list reloads directly.
     */
    public void selectCategoryTab(int index) {
        CategoryTabVO prevTabVO = getModel().getCategoryTab();
        impressionInteractor.clear();
        CategoryTabEntityVO tabEntityVO = getModel().getCategoryTabEntity();

        if (tabEntityVO != null && CollectionUtil.isNotEmpty(tabEntityVO.getCategoryLinks())) {
            CategoryTabVO categoryTabVO = tabEntityVO.getCategoryLinks().get(index);

            if (categoryTabVO != null) {
                getModel().setCategoryTab(categoryTabVO);
                getModel().setCategory(toCategoryVO(categoryTabVO));
                impressionInteractor.setCategory(getModel().getCategory());
                resetFilters();
                getModel().setFilterData(null);
                PlpType categoryType = PlpType.fromSourceType(categoryTabVO.getSourceType());
                getModel().setPlpType(categoryType == null ? PlpType.CATEGORY : categoryType);

                if (StringUtil.isNotEmpty(categoryTabVO.getSubCategoryRequestUri())) {
                    if (prevTabVO != null) {
                        CategoryTabEntityVO prevTabEntity = getModel().getCategoryTabEntityMap().get(NumberUtil.parseLong(prevTabVO.getCategoryId(), 0L));
                        if (prevTabEntity != null) {

                            CategoryTabVO selectedTab = findSelectedTab(prevTabEntity.getCategoryLinks());
                            if (selectedTab != null) {
                                selectedTab.setSelected(false);
                            }

                            List<CategoryTabVO> categoryLinks = prevTabEntity.getCategoryLinks();
                            if (CollectionUtil.isNotEmpty(categoryLinks)) {
                                CategoryTabVO keepPositionTab = findKeepPositionTab(categoryLinks);

                                if (keepPositionTab != null) {
                                    keepPositionTab.setSelected(true);
                                } else {
                                    CategoryTabVO firstTab = categoryLinks.get(0);
                                    if (firstTab != null) {
                                        firstTab.setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                    loadCategoryNavigation(categoryTabVO.getSubCategoryRequestUri(), false, true);
                } else {
                    getModel().setSubCategoryTab(null);
                    getView().setSearchBar(null);
                    getView().setSearchBarCategory(null);
                    getView().showSubCategories(null);
                    resetListState();
                }

                ComponentLogFacade.sendClickLog(categoryTabVO.getLoggingVO());
            }
        }

        logCategoryView();
    }

    /**
     * Updates the tab and the category (depth 1) or only the name, without reloading. The flag
     * decides whether later sub-category picks update the search bar.
     */
    public void applyCategoryTab(@Nullable CategoryTabVO tabVO, boolean updatePosition) {
        getModel().setUpdateSearchBarCategory(updatePosition);
        if (tabVO != null) {
            getModel().setCategoryTab(tabVO);
            if (tabVO.getDepthLevel() == 1) {
                CategoryVO categoryVO = buildCategoryVO(tabVO);
                getModel().setCategory(categoryVO);
            } else {
                updateCategoryName(tabVO);
                getModel().setSubCategoryTab(null);
            }
        }
        getView().setSearchBarCategory(null);
        getView().closeCategoryPanel();
    }

    public void logPlpAddEvent() {
        trackerLogger.logAddEvent("plp", getModel().getCategoryId(), "add");
    }

    public void logPlpAddEventV2() {
        trackerLogger.logAddEventV2("plp", getModel().getCategoryId(), "add");
    }

    public void sendPendingLogs() {
        trackerLogger.sendPendingLogs();
    }

    /**
     * Stores the pair for buildProductUrl, reloads the list, and always returns true.
     */
    public boolean applyPairFilter(NameValuePair item) {
        getModel().setNameValuePair(item);
        loadProducts(buildProductUrl());
        return true;
    }

    /**
     * With a search filter URI, the filters are reloaded after the status is set to INIT.
     * Otherwise the list itself is reloaded with the current selections.
     */
    @Override
    public void onFilterRefresh() {
        RequestUrisVO uris = getModel().getRequestUris();

        if (uris != null && uris.getSearchFilter() != null) {
            getModel().setFilterLoadingStatus(FilterLoadingStatus.INIT);

            loadSortFilterIfNeeded();
        } else {
            FilterData filterData = getModel().getFilterData();
            reloadProducts(ProductFilterUtil.buildFilterQuery(getModel().getNavigators(), filterData != null ? filterData.getFilterGroupList() : null));
        }
    }

    /**
     * Works only when the selected tab has an id with a cached entity and the index is valid.
     * Selection flags move only when the previous sub-category is found in the same list. The
     * chosen sub-category then becomes the category, filters are reset and the list reloads. The
     * search bar follows only when the model says so.
     */
    public void selectSubCategory(int subCategoryIndex) {
        CategoryTabVO categoryTabVO = getModel().getCategoryTab();

        if (categoryTabVO != null && !StringUtil.isEmpty(categoryTabVO.getCategoryId())) {
            impressionInteractor.clear();

            CategoryTabEntityVO tabEntityVO = getModel().getCategoryTabEntityMap().get(Long.parseLong(categoryTabVO.getCategoryId()));

            if (tabEntityVO != null
                    && CollectionUtil.isNotEmpty(tabEntityVO.getCategoryLinks())
                    && CollectionUtil.isValidIndex(tabEntityVO.getCategoryLinks(), subCategoryIndex)) {
                final CategoryTabVO selectedSubCategory = tabEntityVO.getCategoryLinks().get(subCategoryIndex);

                if (selectedSubCategory != null) {
                    final CategoryTabVO previousSelectedSubCategory = getModel().getSubCategoryTab();
                    if (previousSelectedSubCategory != null) {
                        final CategoryTabVO previousTabVO = findCategoryTabById(tabEntityVO.getCategoryLinks(), previousSelectedSubCategory.getCategoryId());
                        if (previousTabVO != null) {
                            previousTabVO.setSelected(false);
                            selectedSubCategory.setSelected(true);

                            getView().showSubCategories(tabEntityVO.getCategoryLinks());
                        }
                    }
                    getModel().setSubCategoryTab(selectedSubCategory);
                    getModel().setCategory(toCategoryVO(selectedSubCategory));

                    if (getModel().isUpdateSearchBarCategory()) {
                        getView().setSearchBarCategory(getModel().getCategory());
                    }

                    impressionInteractor.setCategory(getModel().getCategory());
                    resetFilters();
                    getModel().setFilterData(null);
                    resetListState();

                    ComponentLogFacade.sendClickLog(selectedSubCategory.getLoggingVO());
                }
            }

            logCategoryView();
        }

    }

    /**
     * True only for a category whose additional header is "EGIFT_LINK".
     */
    public boolean isEgiftLink() {
        return (getModel().getCategory() != null && "EGIFT_LINK".equals(getModel().getCategory().getAdditionalHeader()));
    }

    /**
     * Sends the same view event to both the impression interactor and the tracker logger.
     */
    public void logEntityView(@Nullable CommonListEntity entity) {
        impressionInteractor.logView(entity);
        trackerLogger.logEntityView(entity);
    }

    /**
     * Only product entities supply a link URL; any other entity is read from an empty map. A
     * non-empty URL gets the device user's "sid" parameter before the web view opens.
     */
    public void openLinkUrl(@NonNull ListItemEntity entity) {
        final LinkUrlVO linkUrlVO = (entity instanceof ProductBaseEntity ? new DisplayItemData((ProductBaseEntity) entity)
                : new DisplayItemData(new HashMap())).getLinkUrl();
        if (linkUrlVO != null && !StringUtil.isEmpty(linkUrlVO.getUrl())) {
            final SimpleUrlParamsBuilder builder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(SimpleUrlParamsBuilder.class);
            builder.setUrl(linkUrlVO.getUrl());
            builder.addParam("sid", ModuleManager.getModule(DeviceUser.class).getSid());
            getView().openWebView(builder.build());
        }
    }

    /**
     * Opens the network's web view URL through the dispatcher. Without a dispatcher nothing
     * happens.
     */
    public void openWebView() {
        if (intentDispatcher != null) {
            final WebViewDTO wvDTO = new WebViewDTO();
            wvDTO.setUrl(network.getWebViewUrl());
            intentDispatcher.dispatchByType(DispatchType.WEB_VIEW, wvDTO);
        }
    }

    public void showEntityDetail(CommonListEntity commonListEntity) {
        getView().showItemDetail(commonListEntity);
    }

    /**
     * Page loads from onLinkGroupSelected end here and refresh the matching view pager row.
     */
    @Override
    public void onPageLoaded(@NotNull ViewPagerDummyEntity viewpager, int position) {
        scrollToViewPager(viewpager);
    }

    /**
     * The index is stored even when the object is not an ExtraCategoryVO. An ExtraCategoryVO
     * replaces the section and clears paging. The list reloads in every case.
     */
    public void selectExtraCategory(int selectedIndex, Object object) {
        selectedExtraCategoryIndex = selectedIndex;
        if (object instanceof ExtraCategoryVO) {
            final ExtraCategoryVO extraCategoryVO = (ExtraCategoryVO) object;
            getModel().setSection(new SectionVO(extraCategoryVO.getId(),
                    extraCategoryVO.getTitle(),
                    extraCategoryVO.getRequestUrl(),
                    extraCategoryVO.getPromotionId()));
            getModel().setNextPageKey(null);
        }
        loadProducts(buildProductUrl());
        trackerLogger.logExtraCategoryClick(getModel().getCategoryId());
    }

    /**
     * Forwards the label and logging unchanged to the tracker.
     */
    public void logClick(@NonNull String logLabel, @Nullable LoggingVO loggingVO) {
        trackerLogger.logEvent(logLabel, loggingVO);
    }

    /**
     * Opens the empty-display "more" link and logs its click. A missing empty display or link does
     * nothing.
     */
    public void openEmptyDisplayMoreLink() {
        final EmptyDisplayVO emptyDisplayVO = getEmptyDisplay();
        if (emptyDisplayVO == null) {
            return;
        }
        final LinkUrlVO moreLink = emptyDisplayVO.getMoreLink();
        if (moreLink == null) {
            return;
        }
        getView().openScheme(moreLink.getUrl());
        logClick("click", moreLink.getLoggingVO());
    }

    /**
     * Pops history when a fresh cached category or history-enabled state exists with entries, and
     * finishes the screen otherwise.
     */
    public void handleBackPressed() {
        if (isCategoryCacheValid() || canLoadMore()) {
            getView().popHistory(0);
        } else {
            getView().finish();
        }
    }


}
