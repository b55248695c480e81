/*
 * Presents a paged list of frequently bought products. It builds the request URL from the model's
 * filter state and hands it to ListLoadInteractor, and the pages come back through the
 * ListLoadInteractor.Callback methods, which merge them into FbiListModel and push the result to
 * FbiListView. The model's category code doubles as the next-page key, and scroll callbacks
 * compare the visible position with the model's page number to request the next page. Add-to-cart
 * clicks go either through the cart service or through the add-to-cart use case, and their results
 * update the entity and drive the view's cart messages. Products can be marked for deletion and
 * removed in bulk, and impressions and clicks are logged throughout with pageName and fbiSource.
 */
package com.telvilia.mobile.domain.fbi.presenter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO;
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO;
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetVO;
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO;
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.data.sharedpref.FBIDataSharedPref;
import com.telvilia.mobile.common.domain.SingleUseCase;
import com.telvilia.mobile.common.domainmodel.product.dispatch.DispatchType;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.WebViewDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.action.OpenLoyaltyWebAndSaveReloadContextActionData;
import com.telvilia.mobile.common.dto.cart.AddQuantityToCartVO;
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.OptionPickerVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO;
import com.telvilia.mobile.common.dto.rds.ProductUnitVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndGoToOneClickPurchaseVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndNextVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndOpenPacVO;
import com.telvilia.mobile.common.dto.rds.action.RemoveFromCartVO;
import com.telvilia.mobile.common.dto.rds.action.SendRequestDataVO;
import com.telvilia.mobile.common.dto.rds.action.SubtractFromCartVO;
import com.telvilia.mobile.common.dto.search.SearchBoxVO;
import com.telvilia.mobile.common.dto.widget.AddToCartInfoVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SizeVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.wish.AddToWishActionData;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonFeatureFlag;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.commonui.rds.productunit.DisplayItemDataToProductUnitVOAdapterKt;
import com.telvilia.mobile.commonui.rds.productunit.extension.DisplayItemVOExtensionsKt;
import com.telvilia.mobile.commonui.sharedpreferences.ToolTipSharedPref;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.fbi.abtest.FbiABTestMap;
import com.telvilia.mobile.domain.fbi.common.model.FbiEditModeVO;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterData;
import com.telvilia.mobile.domain.fbi.common.model.FbiListModel;
import com.telvilia.mobile.domain.fbi.common.util.FbiTracking;
import com.telvilia.mobile.domain.fbi.featureflag.FbiFeatureFlag;
import com.telvilia.mobile.domain.fbi.url.FbiUrlParamsBuilder;
import com.telvilia.mobile.domain.fbi.usecases.FbiUseCaseProvider;
import com.telvilia.mobile.domain.fbi.usecases.LoadAsyncDummyEntityUseCase;
import com.telvilia.mobile.domain.fbi.util.FbiListModelUtil;
import com.telvilia.mobile.domain.fbi.util.FbiLogHelper;
import com.telvilia.mobile.domain.fbi.view.FbiListView;
import com.telvilia.mobile.domain.fbi.view.NewFbiListFragment;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.foundation.arch.LiveDataReactiveStreamsKt;
import com.telvilia.mobile.foundation.arch.UseCaseContract;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Passes itself as the callback to listLoadInteractor, so the onList* methods below run for every
 * page it requests. Of the proxy methods, only moveToProductDetailPage and
 * hasUserOptedForAdultImages carry behaviour in this class.
 */
public class FbiListPresenter extends MvpBasePresenterModel<FbiListView, FbiListModel> implements
        ListLoadInteractor.Callback, AddCartInteractor.Callback, LegoActionProxy, AdultImageOptInProxy {
    private final ListLoadInteractor listLoadInteractor;
    private final AddCartInteractor addCartInteractor;
    private final CoupangNetwork network;
    private final ProductListIntentDispatcher intentDispatcher;
    private final FbiTracking tracking;
    private final ResourceWrapper resourceWrapper;
    private final UrlParamsBuilderProvider urlParamsBuilderProvider;
    /**
     * Page name sent with every tracking call and as a URL parameter; it starts as a fixed
     * default, and the constructor replaces it in only one branch.
     */
    private String pageName;
    private String fbiSource = "MYCOUPANG_FBI"; // sourceType 파라미터를 내려주지 않을 경우의 기본 소스값
    private final CartModelProvider cartModelProvider;
    private final CrashlyticsWrapper crashlytics;
    private final SingleUseCase addToCartUseCase;
    private final BadgeSharedPref badgeSharedPref;
    private final CompositeDisposableHelper disposableHelper;
    /**
     * True until the first onListLoad, which uses it to skip impression logging when no earlier
     * list has been shown yet.
     */
    private boolean firstLoad = true;
    /**
     * Latest scroll offsets reported by onScrollPositionChanged; they are sent with the impression
     * log and reset to 0 after each reload that logs them.
     */
    private int topOffset = 0;
    private int bottomOffset = 0;
    private final FbiUseCaseProvider useCaseProvider;
    /**
     * Page UUID of the most recently loaded response, passed to the impression log; onListLoad
     * replaces it only after the previous list's impressions have been logged.
     */
    private String pageUuid = null;
    private String referrerKey = null;
    /**
     * Extra query parameters merged into the request when the URL is built from filter data; they
     * are not used when baseUrl is set.
     */
    private Map extraParams = null;
    private final LinkParser linkParser;
    private final FbiLogHelper logHelper;
    /**
     * When non-null, replaces the filter-driven request: buildListUrl then sends only this URL,
     * the next-page key and the query.
     */
    private final String baseUrl;
    private final ICartService cartService;
    private final DefaultLayoutMapRepository layoutMapRepository;
    private final LayoutMapConfigurationStore layoutMapConfigStore;
    /**
     * Exposes the add-to-cart use case's result channel as LiveData for observers in the view
     * layer.
     */
    public final LiveData addToCartResult;
    private final FBIDataSharedPref fbiDataPref;


    public FbiListPresenter(ListLoadInteractor listLoadInteractor,
                            AddCartInteractor addCartInteractor,
                            CoupangNetwork network,
                            ProductListIntentDispatcher intentDispatcher,
                            FbiTracking tracking,
                            ResourceWrapper resourceWrapper,
                            UrlParamsBuilderProvider urlParamsBuilderProvider,
                            String pageName,
                            CartModelProvider cartModelProvider,
                            CrashlyticsWrapper crashlytics,
                            SingleUseCase addToCartUseCase,
                            BadgeSharedPref badgeSharedPref,
                            CompositeDisposableHelper disposableHelper,
                            String sourceType,
                            String referrerKey,
                            Map extraParams,
                            FbiUseCaseProvider useCaseProvider,
                            LinkParser linkParser,
                            FbiLogHelper logHelper,
                            final String baseUrl,
                            ICartService cartService,
                            DefaultLayoutMapRepository layoutMapRepository,
                            LayoutMapConfigurationStore layoutMapConfigurationStore,
                            AddToCartUseCase addToCartResultUseCase,
                            FBIDataSharedPref fbiDataPref) {
        // Set before the arguments are examined; the pageName argument replaces it only in the
        // final else branch, so a non-empty sourceType or one of the four recognised page names
        // leaves this default in place.
        this.pageName = "MyCoupang";
        this.listLoadInteractor = listLoadInteractor;
        this.addCartInteractor = addCartInteractor;
        this.network = network;
        this.intentDispatcher = intentDispatcher;
        this.tracking = tracking;
        this.resourceWrapper = resourceWrapper;
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
        this.listLoadInteractor.setRetryCount(0);
        this.cartModelProvider = cartModelProvider;
        this.crashlytics = crashlytics;
        this.addToCartUseCase = addToCartUseCase;
        this.badgeSharedPref = badgeSharedPref;
        this.disposableHelper = disposableHelper;
        this.referrerKey = referrerKey;
        this.extraParams = extraParams;
        this.useCaseProvider = useCaseProvider;
        this.linkParser = linkParser;
        this.logHelper = logHelper;
        this.baseUrl = baseUrl;
        this.cartService = cartService;
        this.layoutMapRepository = layoutMapRepository;
        this.layoutMapConfigStore = layoutMapConfigurationStore;
        // Converted once at construction, so every observer shares the same LiveData instance.
        this.addToCartResult = LiveDataReactiveStreamsKt.toLiveData(addToCartResultUseCase.getResultChannel());
        this.fbiDataPref = fbiDataPref;

        // sourceType 파라미터 값이 내려오면 해당 파라미터로 셋팅, 내려오지 않으면 아래와 같이 pageName 별 디폴트 셋팅
        if (sourceType != null && !sourceType.isEmpty()) {
            this.fbiSource = sourceType;
        } else {
            if ("plp".equals(pageName)) {
                this.fbiSource = "fresh_plp_fbi";
            } else if ("home".equals(pageName)) {
                this.fbiSource = "HOME_FBI";
            } else if ("WebViewActivityMVP".equals(pageName)) {
                this.fbiSource = "ORDER_HISTORY_BANNER";
            } else if ("CartActivity".equals(pageName)) {
                this.fbiSource = "cart_fbi";
            } else {
                // A null or empty argument keeps the default page name.
                if (!StringUtil.isEmpty(pageName)) {
                    this.pageName = pageName;
                }
            }
        }
    }

    /**
     * None of the constructor's defaults produce this value, so it is true only when the caller
     * passed it as sourceType; onListLoad uses it to pick the EMPTY_FBI empty state.
     */
    private boolean isHomeTopNavigation() {
        return Objects.equals(fbiSource, "home_top_navigation_fbi");
    }

    /**
     * Finds the first product among the model's top-level items whose id matches and sets its
     * MARKED_TO_DELETE state. The id compared is the unique id, or the display item id under
     * delete-item variant B, which matches the id chosen in onOptionPickerClicked. Only the first
     * match is marked, and products nested inside other entity types, such as mixed groups, are
     * not searched here.
     */
    private void updateItemMarkedState(@NotNull String itemId, boolean isMarked, boolean isSingleWidgetUpdate) {
        // With cart-id logging enabled, a model that has no items yet returns before the view is
        // touched.
        if (FbiABTestMap.isApplyCartIdLogging()) {
            if (getModel().getItems() == null) {
                return;
            }
        }
        CommonListEntity updatedEntity = null;

        for (CommonListEntity entity : getModel().getItems()) {
            if (entity instanceof ProductVitaminEntity) {
                ProductVitaminEntity vitaminEntity = (ProductVitaminEntity) entity;

                // Entities without a display item are skipped, since under variant B their id
                // would be read from it.
                if (vitaminEntity.getDisplayItemVO() == null) {
                    continue;
                }

                String entityId = vitaminEntity.getUniqueId();
                if (FbiFeatureFlag.isDeleteItemNotWorkVariantB()) {
                    entityId = vitaminEntity.getDisplayItemVO().getId();
                }

                if (itemId.equals(entityId)) {
                    vitaminEntity.addState(StateKey.MARKED_TO_DELETE, isMarked);
                    updatedEntity = vitaminEntity;
                    break;
                }
            }
        }

        // A single-widget refresh needs a matched entity; when nothing matched, or the caller
        // asked for a full update, the whole list is redrawn.
        if (isSingleWidgetUpdate && updatedEntity != null) {
            getView().updateSingleWidget(updatedEntity);
        } else {
            getView().updateItemList();
        }
    }

    /**
     * The next-page key is stored in the category code, and the page number becomes a prefetch
     * threshold of product count minus 10. For 40 products the threshold is 30, so
     * onScrollPositionChanged requests the next page once first visible plus visible count exceeds
     * 30, about ten rows before the end.
     */
    private void applyNextPageKey(@NotNull DealListVO deal) {
        getModel().setCategoryCode(deal.getNextPageKey());
        int calculateNextPage = CollectionUtil.size(getModel().getProductList()) - 10;
        getModel().setPageNumber(calculateNextPage);
    }

    /**
     * Like isHomeTopNavigation, true only for an explicit sourceType; it gates the cart id in the
     * URL and the sub-source in the page-view log.
     */
    private boolean isCartTabFbi() {
        return "cart_tab_fbi".equals(fbiSource);
    }
    private static void handleMarkDeleteError(Throwable throwable) {
    }

    /**
     * Completion handler for the tracked delete in deleteMarkedProducts; the marked items leave
     * the list only under delete-item variant B.
     */
    private void onMarkedItemsDeleted() {
        if (FbiFeatureFlag.isDeleteItemNotWorkVariantB()) {
            removeMarkedItems();
        }
    }

    /**
     * Reapplies persisted marks after a page is merged in, so items marked before a reload or an
     * appended page still show as marked. Each key triggers a full list redraw because
     * isSingleWidgetUpdate is false, and a key with no matching item still redraws without marking
     * anything.
     */
    private void updateMarkedProductStates() {
        Map<String, ?> markedItems = useCaseProvider.getGetMarkedFbiProductToDeleteUseCase().invoke();
        for (String key : markedItems.keySet()) {
            updateItemMarkedState(key, true, false);
        }
    }
    private static void handleDeleteError(Throwable throwable) {
    }

    /**
     * Backs hasUserOptedForAdultImages; the result is always TRUE.
     */
    private static Boolean alwaysTrue() {
        return Boolean.TRUE;
    }

    /**
     * Feature-on variant of the request parameters. Compared with buildUrlParams, it adds the
     * selected category, the last visited product type from preferences and the cart id. It also
     * sets remove-OOS from the rocket-fresh filter value when one was chosen, and it does not set
     * the selected flag. The cart id is sent only for the cart-tab source and is null otherwise.
     */
    private FbiUrlParamsBuilder buildUrlParamsWithCart(FbiFilterData filterData, String cartId) {
        FbiUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(FbiUrlParamsBuilder.class);
        builder
                .setBaseUrl("/modular/v1/endpoints/1257173/frequent-bought-item/list")
                .setNextPageKey(getModel().getCategoryCode())
                .setRocket(filterData.isRemoveOosItem())
                .setGlobal(filterData.isOosEnabled())
                .setRocketFresh(filterData.getPageName())
                .setRocketWow(filterData.isDeliveryFilter())
                .setSourceType(fbiSource)
                .setSelectedDataRange(filterData.getHeaderTitle())
                .setUseFreshFilter(true)
                .addEntries(filterData.getParams())
                .setFeedId(referrerKey)
                .addParams(extraParams)
                .setSelectedCategory(filterData.getFeedId())
                .setLastVisitedProductType(fbiDataPref.getLastVisitedFBIProductType())
                .setCartId(isCartTabFbi() ? cartId : null)
                .setPageName(pageName)
                .setPriceDropSelected(filterData.isRemoveOos());
        // With no rocket-fresh value chosen, no remove-OOS value is set on the builder.
        if (filterData.getRocketFresh() != null) {
            builder.setRemoveOos(Boolean.TRUE.equals(filterData.getRocketFresh()));
        }
        return builder;
    }

    /**
     * Feature-off variant: the same shared parameters plus the filter's selected flag, without the
     * cart id, the selected category or the last visited product type.
     */
    private FbiUrlParamsBuilder buildUrlParams(FbiFilterData filterData) {
        FbiUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(FbiUrlParamsBuilder.class);
        builder
                .setBaseUrl("/modular/v1/endpoints/1257173/frequent-bought-item/list")
                .setNextPageKey(getModel().getCategoryCode())
                .setRocket(filterData.isRemoveOosItem())
                .setGlobal(filterData.isOosEnabled())
                .setRocketFresh(filterData.getPageName())
                .setRocketWow(filterData.isDeliveryFilter())
                .setSelected(filterData.isSelected())
                .setSourceType(fbiSource)
                .setSelectedDataRange(filterData.getHeaderTitle())
                .setUseFreshFilter(true)
                .addEntries(filterData.getParams())
                .setFeedId(referrerKey)
                .addParams(extraParams)
                .setPageName(pageName)
                .setPriceDropSelected(filterData.isRemoveOos());

        return builder;
    }

    private void handleAddCartResponse(ProductVitaminEntity entity, CartResponseDTO response) {
        showAddCartResult(entity, response);
    }

    /**
     * Overwrite conflicts keep the service's message and are flagged as overwrites, which
     * onAddCartRequestError sends to tracking; any other failure passes a null message.
     */
    private void handleAddCartError(ProductVitaminEntity entity, Throwable throwable) {
        if (throwable instanceof ICartService.CartOverwriteException) {
            onAddCartRequestError(entity, throwable.getMessage(), true);
        } else {
            onAddCartRequestError(entity, null, false);
        }
    }

    /**
     * Only the success and error results are handled, and any other response type is ignored. On
     * error the placeholder is replaced by an empty list, which removes it from the model, and the
     * view drops that row.
     */
    private void handleAsyncDummyResponse(@NotNull UseCaseContract.Response response) {
        if (response instanceof LoadAsyncDummyEntityUseCase.Result.LoadAsyncListSuccess) {
            handleAsyncListSuccess((LoadAsyncDummyEntityUseCase.Result.LoadAsyncListSuccess) response);
        } else if (response instanceof LoadAsyncDummyEntityUseCase.Result.LoadAsyncListError) {
            DummyEntity dummyEntity = ((LoadAsyncDummyEntityUseCase.Result.LoadAsyncListError) response).getDummyEntity();
            int index = FbiListModelUtil.replaceDummyEntity(getModel(), dummyEntity, new ArrayList());
            getView().updateItemRemoved(index);
        }
    }

    private static void handleDummyLoadError(Throwable throwable) {
    }

    /**
     * Order matters: the response is merged first, marks are then reapplied to the new items, and
     * the next-page key and threshold are computed from the merged product count.
     */
    private void applyLoadedList(DealListVO deal) {
        FbiListModelUtil.applyListResponse(getModel(), deal);

        if (FbiFeatureFlag.isDeleteItemNotWorkVariantB()) {
            updateMarkedProductStates();
        }

        applyNextPageKey(deal);
    }

    /**
     * Runs only while a next-page key exists. Clearing the key right after the request starts
     * stops further scroll events from issuing a duplicate load until onListLoadNext stores the
     * next key; an empty key from the server ends paging.
     */
    private void loadNextPage(String url) {
        if (!StringUtil.isEmpty(getModel().getCategoryCode())) {
            listLoadInteractor.loadNextData(url, FbiListPresenter.this);
            getModel().setCategoryCode("");
        }
    }

    private void showLoadFailed() {
        getView().onLoadFail(ListEmptyView.LoadStatus.FAIL);
    }

    /**
     * Pushes the freshly merged model to the view: the empty footer, filters, fresh message,
     * optional message box, cart header and empty area, then the adapter and the list. Sub view
     * types from the response extras are registered before the product list is set. The list is
     * then reset and its alpha restored to 1, undoing the 0.1 dimming applied when a filter or
     * search started the reload.
     */
    private void refreshListView() {
        SearchBoxVO searchBoxVO = getModel().getFilterData().getSearchBox();
        getView().changeFooterEmptyView(getModel().getProductList().size());
        getView().initFilterView(getModel().getFilterData());
        getView().setRocketFreshMessage(getModel().getFilterData().isVisible(),
                getModel().getFilterData().getFlexBox(),
                getModel().getProductList().size());
        if (getModel().getFilterData().getMessageBox() != null) {
            getView().setRdsMessageBoxHeader(getModel().getFilterData().getMessageBox());
        }
        getView().updateCartFBIEmptyArea(getModel().getEmptyArea());
        getView().updateCartFBIHeader(getModel().getHeader());

        // collectSubViewTypes is evaluated twice here, and each call also stores the extras'
        // configurations in layoutMapConfigStore.
        if (!collectSubViewTypes().isEmpty()) {
            getView().setupProductListAdapterForPUP(collectSubViewTypes());
        }
        getView().setProductListResult(getModel().getProductList());
        getView().updateTitleBar(getModel().getPageTitle());
        getView().updateItemList();
        getView().resetListView();
        getView().listViewSetAlpha(1f);
        getView().updateSearchBox(searchBoxVO);
        getView().adjustViewShowProductOnlyOnListLoad();
    }

    /**
     * Chooses between three parameter sets. With baseUrl, only the base and the next-page key are
     * used; otherwise FeatureControl runs the first supplier when the named feature is on and the
     * second by default. The cart id is read from shared preferences, defaulting to empty, before
     * the choice, though only the first supplier uses it. The query is URL-encoded from the
     * filter's second page name and added in every case.
     */
    private String buildListUrl() {
        FbiFilterData fbiFilterData = getModel().getFilterData();

        final FbiUrlParamsBuilder builder;
        if (baseUrl != null) {
            builder = urlParamsBuilderProvider.newUrlParamsBuilder(FbiUrlParamsBuilder.class);
            builder
                    .setBaseUrl(baseUrl)
                    .setNextPageKey(getModel().getCategoryCode());
        } else {
            String cartId = CoupangSharedPref.getDefaultInstance().getString("CART_ID_SP", "");
            builder = (FbiUrlParamsBuilder) FeatureControl.runFeatureOrDefault(
                    "ECFS-52959",
                    () -> buildUrlParamsWithCart(fbiFilterData, cartId),  // 실험군
                    () -> buildUrlParams(fbiFilterData)    // 대조군
            );
        }
        builder.setQuery(linkParser.encodeURL(fbiFilterData.getPageName2()));
        return builder.getUrl();
    }

    /**
     * Success path for the cart service request. It labels the display item as in the cart only if
     * it had no label yet, then shows either the common popup page or the plain success snackbar.
     * The message falls back to a string resource when the response has none, and the action text
     * is set only when the response asks for the button.
     */
    private void showAddCartResult(ProductVitaminEntity vitaminEntity, CartResponseDTO response) {
        DisplayItemVO displayItemVO = vitaminEntity.getDisplayItemVO();

        if (displayItemVO != null && displayItemVO.getIncludedInCart() == null) {
            displayItemVO.setIncludedInCart(resourceWrapper.getString(R.string.item_default_v2_list_cart_added));
            getView().updateItemList();
        }
        getView().setAddCartFinish(true, vitaminEntity);
        String actionName = response.isShowSnackBarActionButton()
                ? resourceWrapper.getString(R.string.move) : "";
        String commonPopupPage = null != displayItemVO && null != displayItemVO.getAddToCartInfo() ?
                displayItemVO.getAddToCartInfo().getCommonPopupPage() : null;
        String snackBarMessage = StringUtil.isNotEmpty(response.getSnackBarMessage()) ? response.getSnackBarMessage()
                : resourceWrapper.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup);

        // The popup page is cleared before it is shown, so a later add of the same item takes the
        // plain snackbar branch.
        if (StringUtil.isNotEmpty(commonPopupPage)) {
            clearCommonPopupPage(vitaminEntity.getDisplayItemVO());
            getView().showCommonPopupAction(commonPopupPage, snackBarMessage, actionName);
        }
        else {
            getView().showAddCartSuccessMsg(snackBarMessage, actionName);
            if (vitaminEntity.getDisplayItemVO() != null) {
                tracking.logAddToCartMessageImpression(pageName, vitaminEntity.getDisplayItemVO().getSourceType());
            }
        }
        getView().resetNormalCartTabInCartPage();
    }

    /**
     * A blocked add still stores any returned add-to-cart state and redraws the row, then shows
     * the block message with its icon. The source type for tracking is null when any link in the
     * entity chain is missing.
     */
    private void handleAddToCartBlock(@NotNull com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Block block) {
        if (block.getAddToCartVO() != null) {
            block.getVitaminEntity().addState(StateKey.LIST_ADD_TO_CART, block.getAddToCartVO());
        }
        getView().updateSingleWidget(block.getVitaminEntity());
        getView().showAddToCartMessage(block.getSnackBarMessage(), block.getShouldShowSnackBarActionButton(), block.getIconRes());

        String sourceType = block.getVitaminEntity() != null
                && block.getVitaminEntity().getDisplayItemVO() != null
                && block.getVitaminEntity().getDisplayItemVO().getSourceType() != null
                ? block.getVitaminEntity().getDisplayItemVO().getSourceType() : null;

        tracking.logAddToCartMessageImpression(pageName, sourceType);
    }

    /**
     * Dispatches on the use case's response subtype; a response that is not Success, Block or Fail
     * is ignored.
     */
    private void handleAddToCartResponse(@NotNull com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response response) {
        if (response instanceof com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Success) {
            handleAddToCartSuccess((com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Success) response);
        } else if (response instanceof com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Block) {
            handleAddToCartBlock((com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Block) response);
        } else if (response instanceof com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Fail) {
            handleAddToCartFail((com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Fail) response);
        }
    }

    /**
     * Overwrite errors use the message call without an icon; other failures pass the response's
     * icon resource.
     */
    private void handleAddToCartFail(@NotNull com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Fail response) {
        if (response.getOverwriteError()) {
            getView().showAddToCartMessage(response.getMessage(), false);
        } else {
            getView().showAddToCartMessage(response.getMessage(), false, response.getIconRes());
        }
    }

    /**
     * The stored LIST_ADD_TO_CART state is read back by addToCart on the next request for this
     * entity. The success message is shown with icon 0 and the source type, and the cart tab is
     * reset afterwards.
     */
    private void handleAddToCartSuccess(@NotNull com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response.Success response) {
        if (response.getAddToCartVO() != null) {
            response.getVitaminEntity().addState(StateKey.LIST_ADD_TO_CART, response.getAddToCartVO());
        }
        String sourceType = response.getVitaminEntity() != null
                && response.getVitaminEntity().getDisplayItemVO() != null
                && response.getVitaminEntity().getDisplayItemVO().getSourceType() != null
                ? response.getVitaminEntity().getDisplayItemVO().getSourceType() : null;

        getView().updateSingleWidget(response.getVitaminEntity());
        getView().showAddToCartMessage(response.getSnackBarMessage(), response.getShouldShowSnackBarActionButton(), 0, sourceType);
        tracking.logAddToCartMessageImpression(pageName, sourceType);
        getView().resetNormalCartTabInCartPage();
    }

    /**
     * Replaces the dummy placeholder with the loaded entities and chooses the adapter notification
     * from their count: 1 means the row changed in place, 0 means it was removed, and n greater
     * than 1 inserts n rows starting at the returned index. For example, 3 entities lead to
     * updateItemRangeInserted(index, 3).
     */
    private void handleAsyncListSuccess(LoadAsyncDummyEntityUseCase.Result.LoadAsyncListSuccess response) {
        DummyEntity targetEntity = response.getTargetEntity();
        List<CommonListEntity> asyncEntityList = response.getAsyncEntityList();

        int index = FbiListModelUtil.replaceDummyEntity(getModel(), targetEntity, asyncEntityList);
        if (asyncEntityList.size() == 1) {
            getView().updateItemChanged(index);
        } else if (asyncEntityList.size() == 0) {
            getView().updateItemRemoved(index);
        } else {
            getView().updateItemRangeInserted(index, asyncEntityList.size());
        }
    }

    /**
     * Add-to-cart path through the cart service, used when the independent handle bar flag is off.
     * Without a display item it returns before any request. Ids are converted with String.valueOf,
     * so a null id is sent as the text "null".
     */
    private void addToCartRequest(ProductVitaminEntity vitaminEntity) {
        if (vitaminEntity.getDisplayItemVO() == null) {
            return;
        }

        String productId = String.valueOf(vitaminEntity.getDisplayItemVO().getId());
        String vendorItemId = String.valueOf(vitaminEntity.getDisplayItemVO().getVendorItemId());
        // The subscription joins the shared composite, so unbindView disposes it.
        disposableHelper
                .getDisposable()
                .add(cartService.addToCart(productId, cartService.initRequestParamsJava(productId, vendorItemId), true)
                        .subscribe(
                                response -> handleAddCartResponse(vitaminEntity, response),
                                throwable -> handleAddCartError(vitaminEntity, throwable))
                );
    }

    /**
     * Reports the add as finished right away, then either opens the handle bar when isMultiVI is
     * TRUE or adds to cart directly; a null isMultiVI takes the direct path. For the handle bar,
     * the keys are copied from the mandatory map of the first click schema in the add-to-cart
     * bypass logging. Missing logging or an empty schema list leaves the map empty.
     */
    private void startAddToCart(ProductVitaminEntity vitaminEntity) {
        getView().setAddCartFinish(true, vitaminEntity);
        if (Boolean.TRUE.equals(vitaminEntity.isMultiVI())) { // handle bar 표시를 위해 trAid, trCid, feedId 를 넘겨줌
            final Map<String, String> loggingKeys = new HashMap<>();
            final DisplayItemVO displayItemVO = vitaminEntity.getDisplayItemVO();
            final LoggingItemVO loggingItemVO;
            if (displayItemVO != null && displayItemVO.getAddToCartInfo() != null
                    && displayItemVO.getAddToCartInfo().getLogging() != null) {
                loggingItemVO = displayItemVO.getAddToCartInfo().getLogging().getLoggingBypass();
            } else {
                loggingItemVO = null;
            }
            if (loggingItemVO != null && loggingItemVO.getClickSchemas() != null) {
                final EventModel data =
                        !loggingItemVO.getClickSchemas().isEmpty()
                                ? (EventModel) loggingItemVO.getClickSchemas().get(0) : null;
                putLoggingKey(loggingKeys, data, "trAid");
                putLoggingKey(loggingKeys, data, "trCid");
                putLoggingKey(loggingKeys, data, "feedId");
            }
            getView().showHandleBar(vitaminEntity, loggingKeys);
        } else { // handlebar 를 쓰지 않으면, addToCart
            addToCart(vitaminEntity);
        }
    }

    /**
     * Asks the use case to resolve the list's dummy placeholders; results arrive in
     * handleAsyncDummyResponse, which patches the model and the adapter at the returned index.
     */
    private void updateAsyncDummyEntities(List<CommonListEntity> items) {
        disposableHelper
                .getDisposable()
                .add(useCaseProvider.getUpdateAsyncDummyEntityUseCase().invoke(new LoadAsyncDummyEntityUseCase.Param(items))
                        .subscribe(
                                response -> handleAsyncDummyResponse(response),
                                throwable -> handleDummyLoadError(throwable))
                );
    }

    /**
     * Drops every product whose MARKED_TO_DELETE state is Boolean true. Products inside mixed
     * product groups are always checked, and top-level products only while the filter has edit
     * mode data. Iterator.remove deletes entries during the walk without a
     * ConcurrentModificationException, and a missing or non-Boolean state counts as unmarked.
     */
    private void removeMarkedItems() {
            List<CommonListEntity> items = getModel().getProductList();
            for (CommonListEntity entity : items) {
                if (entity instanceof MixedProductGroupEntity) {
                    MixedProductGroupEntity mixedEntity = (MixedProductGroupEntity) entity;
                    List<CommonListEntity> productEntities = mixedEntity.getProductEntities();

                    if (productEntities != null) {
                        Iterator<CommonListEntity> innerIterator = productEntities.iterator();
                        while (innerIterator.hasNext()) {
                            CommonListEntity innerItem = innerIterator.next();
                            if (innerItem instanceof ProductVitaminEntity) {
                                ProductVitaminEntity vitaminItem = (ProductVitaminEntity) innerItem;
                                Object state = vitaminItem.getState(StateKey.MARKED_TO_DELETE);
                                if (state instanceof Boolean && (Boolean) state) {
                                    innerIterator.remove();
                                }
                            }
                        }
                    }
                }
            }

        // Without edit mode data, only grouped items are removed before the redraw.
        if (getModel().getFilterData().getEditMode() != null) {
            items = getModel().getProductList();
            Iterator<CommonListEntity> iterator = items.iterator();
            while (iterator.hasNext()) {
                CommonListEntity item = iterator.next();
                if (item instanceof ProductVitaminEntity) {
                    ProductVitaminEntity vitaminItem = (ProductVitaminEntity) item;
                    Object state = vitaminItem.getState(StateKey.MARKED_TO_DELETE);
                    if (state instanceof Boolean && (Boolean) state) {
                        iterator.remove();
                    }
                }
            }
        }
        getView().updateItemList();
    }

    /**
     * Copies one mandatory logging value into the map; a null event model, or a missing or
     * non-string value, leaves the map unchanged.
     */
    private void putLoggingKey(final Map loggingKeys, final EventModel data, final String key) {
        if (data == null) return;
        final Object value = data.getMandatory().get(key);
        if (value instanceof String) {
            loggingKeys.put(key, (String) value);
        }
    }

    /**
     * Any exception raised while clearing the popup page is reported to Crashlytics and swallowed,
     * so the success message is still shown.
     */
    private void clearCommonPopupPage(DisplayItemVO displayItemVO) {
        try {
            if(null != displayItemVO && null != displayItemVO.getAddToCartInfo()) {
                displayItemVO.getAddToCartInfo().setCommonPopupPage(null);
            }
        } catch (Exception e) {
            crashlytics.logException(e);
        }
    }

    /**
     * 로그를 즉시 전송
     */
    public void flushImpressionLogs() {
        tracking.flushImpressionLogList();
    }

    public LegoPieceVO getProductUnitGridConfig() {
        // Looks up the grid layout configuration from the repository by its common view type.
        return layoutMapRepository.getConfiguration(CommonViewType.BRICK_PRODUCT_UNIT_GRID);
    }

    /**
     * 마킹 해제
     */
    public void unmarkProductToDelete(final String itemId, final boolean isSingleViewUpdate) {
        // Persists the unmark through the use case before updating the in-memory state and
        // redrawing.
        useCaseProvider.getUnmarkFbiProductToDeleteUseCase().invoke(itemId);
        updateItemMarkedState(itemId, false, isSingleViewUpdate);
    }

    public LegoPieceVO getSubViewConfiguration(SubViewType type) {
        return layoutMapConfigStore.getConfiguration(type);
    }

    /**
     * Builds the empty-search text: the query wrapped in single quotes, then the first message
     * resource, two line breaks and the second message resource, all in colour #222222. Only the
     * quoted query pieces pass true as the third argument. For the query milk, the text begins
     * with 'milk'.
     */
    public SpannableString buildSearchEmptyMessage(SpannedUtil.SpannableBuilder builder, String query, Resources res) {
        builder
                .appendText("'", "#222222", true)
                .appendText(query, "#222222", true)
                .appendText("'", "#222222", true)
                .appendText(res.getString(R.string.msg_search_text02), "#222222", false)
                .appendNewline()
                .appendNewline()
                .appendText(res.getString(R.string.msg_search_text03), "#222222", false);
        return builder.build();
    }

    /**
     * A non-empty filter title means a filter was chosen. The next-page key is cleared so the load
     * starts from the first page, the list is dimmed to 0.1 until refreshListView restores it, and
     * the selection is logged. With no title, only the dropdown click is logged and nothing
     * reloads.
     */
    public void onDropdownFilterSelected() {
        FbiFilterData filterData = getModel().getFilterData();
        if (StringUtil.isNotEmpty(filterData.getFilterTitle())) {
            getModel().setCategoryCode(null);
            loadProductList();

            getView().listViewSetAlpha(0.1f);

            tracking.loggingDropdownFilterSelect(getModel(), pageName);
        } else {
            tracking.loggingDropdownFilterClick(pageName);
        }
    }

    /**
     * Always reloads from the first page and dims the list; the click is logged only when the
     * filter type has a non-empty event name, so getFilterType() must not be null here.
     */
    public void onFilterItemClicked() {
        getModel().setCategoryCode(null);
        loadProductList();

        getView().listViewSetAlpha(0.1f);

        if (StringUtil.isNotEmpty(getModel().getFilterData().getFilterType().getEventName())) {
            tracking.loggingFilterItemClick(getModel(), pageName);
        }
    }

    /**
     * ab 기반 로그
     */
    public void logCartId(final Object item) {
        // Adds the cart id to the logging object before its click logs are sent.
        logHelper.addCartId(item);
        ComponentLogFacade.sendClickLogsForObject(item);
    }

    public void logEditMode(boolean isEditTextClicked) {
        FbiEditModeVO editModeVO = getModel().getFilterData().getEditMode();
        // Nothing is logged unless edit mode, its placeholder and its edit-mode text are all
        // present; the flag picks which of the two logging objects is sent.
        if (editModeVO == null || editModeVO.getPlaceholder() == null || editModeVO.getEditModeText() == null) return;
        final Object item;
        if (isEditTextClicked) {
            item = editModeVO.getEditModeText().getLogging();
        } else {
            item = editModeVO.getPlaceholder().getLogging();
        }
        logCartId(item);
    }

    public void logImpression() {
        // Sends the impression log with the current scroll offsets and page UUID, then flushes the
        // buffered list.
        tracking.loggingFbiImpression(getModel(), pageName, bottomOffset, topOffset, pageUuid);
        flushImpressionLogs();
    }

    public void logPageView(String originClassName, String fbiSubSource) {
        // The sub-source reaches the page-view log only for the cart-tab source; otherwise null is
        // passed.
        String cartSource = isCartTabFbi() ? fbiSubSource : null;
        tracking.loggingFbiPage(pageName, originClassName, cartSource);
    }

    public void logRocketFreshSeeAll() {
        tracking.loggingRocketFreshSeeAllClick(pageName);
    }

    public void logShortcutFilter() {
        FbiFilterData filterData = getModel().getFilterData();
        if (StringUtil.isNotEmpty(filterData.getFilterTitle())) {
            tracking.loggingShortcutFilterClick(getModel(), pageName);
        }
    }

    public void logSnackBarToCart() {
        tracking.loggingSnackBarToCart(pageName);
    }

    /**
     * 장바구니 보관함 마킹 추가
     */
    public void markProductToDelete(final String itemId, final Pair selectedState, final boolean isSingleViewUpdate) {
        // Persists the mark together with the selected state pair, then marks the matching item in
        // memory.
        useCaseProvider.getMarkFbiProductToDeleteUseCase().invoke(itemId, selectedState);
        updateItemMarkedState(itemId, true, isSingleViewUpdate);
    }

    public void openWebView() {
        final WebViewDTO extra = new WebViewDTO();
        // The web view opens at the mobile web server address taken from the network's service
        // info.
        final String webServerFromServiceInfo = this.network.getMobileWebServerFromServiceInfo();
        extra.setUrl(webServerFromServiceInfo);
        intentDispatcher.dispatchByType(DispatchType.WEB_VIEW, extra);
    }

    /**
     * Reports the add as in progress, then takes the handle-bar path when the independent handle
     * bar flag is on, or the cart-service request otherwise. The click is logged in both cases
     * after the request starts.
     */
    public void onAddCartClick(final ProductVitaminEntity vitaminEntity) {
        getView().setAddCartFinish(false, vitaminEntity);
        if (CommonFeatureFlag.isIndependentHandleBarForMultiViProductEnabled()) {
            startAddToCart(vitaminEntity);
        } else {
            addToCartRequest(vitaminEntity);
        }
        tracking.loggingFbiAddCartClick(getModel(), vitaminEntity, pageName, fbiSource);
    }

    public void onAddCartClickMultiVi(final ProductVitaminEntity vitaminEntity) {
        // Always takes the handle-bar path regardless of the flag, and does not report an
        // in-progress state first.
        startAddToCart(vitaminEntity);
        tracking.loggingFbiAddCartClick(getModel(), vitaminEntity, pageName, fbiSource);
    }

    @Override
    public void addToCart(@NonNull AddToCartVO addToCartVO, @NonNull LoggingVO loggingVO) {

    }

    @Override
    public void handleAction(ActionVO action) {

    }

    @Override
    public void openBottomSheetWithoutContent(ActionVO data) {
    }

    @Override
    public boolean canHandleAction(@NonNull ActionVO action) {
        return false;  // see handleAction(LegoProductEntity, ActionVO)
    }

    @Override
    public void handleAction(LegoProductEntity productEntity, final ActionVO actionVO) {

    }

    @Override
    public void sendRequest(@NonNull SendRequestDataVO sendRequestDataVO, @Nullable LegoProductEntity legoDTO) {

    }

    @Override
    public void moveToProductDetailPage(final MoveToProductDetailVO actionVO, final LegoProductEntity legoProductEntity, final SizeVO imageSize) {
        // Builds navigation extras that name the list fragment as the click origin, with the
        // entity's sub view type, the image size and the content type as the sub-source, and lets
        // the view open the detail page.
        final ExtraDTO extraDTO = new ExtraDTO.Builder()
        .withNameOfScreenWhereProductIsClicked(NewFbiListFragment.class.getSimpleName())
        .withViewTypeOfClickedProduct(legoProductEntity.getSubViewTypeValue())
        .withProductImageSize(imageSize)
        .withSubSourceType(legoProductEntity.getContentType())
        .build();
        getView().moveToProductDetailPage(extraDTO, actionVO);
    }

    @Override
    public void openBottomSheetWithoutContent(@NonNull ActionVO actionVO, @NonNull Map actionMap) {

    }

    @Override
    public void openQatcOptionTableBottomSheet(@NonNull OptionTableBottomSheetVO optionTableBottomSheetVO, @Nullable AddToCartVO addToCartVO, @NonNull ActionVO buyModuleAction, @NonNull LegoProductEntity legoDTO) {

    }

    @Override
    public void addToWish(AddToWishActionData addToWishActionData, LoggingVO loggingVO) {

    }

    @Override
    public void openLoyaltyWebAndSaveReloadContext(OpenLoyaltyWebAndSaveReloadContextActionData action) {
    }

    public void refreshImpressionLog() {
        // Delegates to logImpression, so it also flushes the buffered impressions.
        logImpression();
    }

    @Override
    public void copyToClipboard(CopyToClipboardVO copyToClipboardVO) {
    }

    @Override
    public void addQuantityToCart(@NonNull final AddQuantityToCartVO data) {

    }

    @Override
    public void removeFromCart(@NonNull final RemoveFromCartVO data) {
    }

    @Override
    public void subtractFromCart(@NonNull final SubtractFromCartVO data) {

    }

    @Override
    public void upRankProductAndMoveToCart(@NonNull UpRankProductAndMoveToCartVO data) {

    }

    @Override
    public void addToCartAndFreshThreshold(@NonNull final QATCAndFreshThresholdVO data, @NonNull final LoggingVO loggingVO) {

    }

    @Override
    public void addToCartAndOpenPac(@NonNull final QATCAndOpenPacVO data, @NonNull final LoggingVO loggingVO) {

    }

    @Override
    public void addToCartAndGoToOneClickPurchase(@NonNull final QATCAndGoToOneClickPurchaseVO data, @NonNull final LoggingVO loggingVO, @NonNull final LegoProductEntity legoDTO) {

    }

    @Override
    public void addToCartAndNextAction(@NonNull final QATCAndNextVO data, @NonNull final LoggingVO loggingVO, @NonNull final LegoProductEntity legoDTO) {

    }

    @Override
    public void onAddCartRequestError(ProductVitaminEntity vitaminEntity, String errorMessage, boolean isOverwriteError) {
        // Ends the in-progress state and shows the error; only overwrite errors are sent to
        // error-page tracking.
        getView().setAddCartFinish(true, vitaminEntity);
        getView().showAddCartErrorMsg(errorMessage, isOverwriteError);
        if (isOverwriteError) {
            tracking.loggingAddToCartErrorPage(vitaminEntity);
        }

    }

    @Override
    public void onAddCartRequestSuccess(ProductVitaminEntity vitaminEntity, CartResponseDTO cartResponseDTO) {
        // Interactor success path. Besides the UI updates it shares with showAddCartResult, it
        // stores the new session id and cart count, flags the cart as changed, queues a
        // cart.refresh web event stamped with the current time, and requests fresh cart and
        // subscription counts for that session id. Unlike showAddCartResult, it does not log the
        // message impression.
        CartDataStore data = cartModelProvider.getCartDataStore();
        data.setSid(cartResponseDTO.getSid());

        badgeSharedPref.setCartCount(cartResponseDTO.getCartItemCount());
        data.setCartItemChanged(true);

        WebEvent cartRefreshEvent = new WebEvent("cart.refresh", null, System.currentTimeMillis());
        WebEventManager.getEventQueue().addEvent(cartRefreshEvent);

        DisplayItemVO displayItemVO = vitaminEntity.getDisplayItemVO();

        if (displayItemVO != null && displayItemVO.getIncludedInCart() == null) {
            displayItemVO.setIncludedInCart(resourceWrapper.getString(R.string.item_default_v2_list_cart_added));
            getView().updateItemList();
        }

        getView().setAddCartFinish(true, vitaminEntity);
        String actionName = cartResponseDTO.isShowSnackBarActionButton() ? resourceWrapper.getString(R.string.move) : "";
        String commonPopupPage = null != displayItemVO && null != displayItemVO.getAddToCartInfo() ?
                displayItemVO.getAddToCartInfo().getCommonPopupPage() : null;

        cartModelProvider.newCartHandler().requestCartCountAndSubscriptionCount(cartResponseDTO.getSid());
        String snackBarMessage = StringUtil.isNotEmpty(cartResponseDTO.getSnackBarMessage()) ? cartResponseDTO.getSnackBarMessage()
                : resourceWrapper.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup);
        if (StringUtil.isNotEmpty(commonPopupPage)) {
            clearCommonPopupPage(vitaminEntity.getDisplayItemVO());
            getView().showCommonPopupAction(commonPopupPage, snackBarMessage, actionName);
        } else {
            getView().showAddCartSuccessMsg(snackBarMessage, actionName);
        }
        getView().resetNormalCartTabInCartPage();
    }

    @Override
    public void onInvalidCategoryError(String categoryCode, String errorMessage) {
        // Shows only the server's message; the category code is not used.
        getView().showToastMessage(errorMessage);
    }

    @Override
    public void onListCancel() {

    }

    @Override
    public void onListError() {
        showLoadFailed();
    }

    @Override
    public void onListLoad(DealListVO deal) {
        // On every load after the first, the impressions of the list being replaced are logged
        // with the old offsets and page UUID before the offsets are reset and the new UUID stored.
        // The new page is then merged and drawn, the empty state chosen, and the dummy
        // placeholders resolved.
        if (!firstLoad) {
            logImpression();
            bottomOffset = 0;
            topOffset = 0;
        } else {
            firstLoad = false;
        }
        pageUuid = deal != null ? deal.getPageUUID() : null;
        applyLoadedList(deal);
        refreshListView();
        final SearchBoxVO searchBoxVO = getModel().getFilterData().getSearchBox();
        String query = searchBoxVO != null ? searchBoxVO.getQuery() : null;
        // Empty-state choice: with no search box query, the home top navigation source shows
        // EMPTY_FBI and any other source shows NO_DATA; any non-null query, even an empty one,
        // shows NO_DATA_SEARCH_TERMS.
        if (CollectionUtil.isEmpty(deal.getDealList())) {
            if (query == null) {
                if (isHomeTopNavigation()) {
                    getView().onLoadFail(ListEmptyView.LoadStatus.EMPTY_FBI);
                } else {
                    getView().onLoadFail(ListEmptyView.LoadStatus.NO_DATA);
                }
            } else {
                getView().onLoadFail(ListEmptyView.LoadStatus.NO_DATA_SEARCH_TERMS);
            }
        }
        updateAsyncDummyEntities(getModel().getProductList());

        // A click log carried in the response is replayed as an immediate impression.
        if (getModel().getClickLog() != null) {
            tracking.handleByPassLogAsType("impression_instant", getModel().getClickLog());
        }
    }

    @Override
    public void onListLoadNext(DealListVO deal) {
        // Appends a following page in the same order as applyLoadedList, so marks cover the
        // appended items and the threshold uses the new count. The view then gets a full redraw
        // rather than a range insert.
        FbiListModelUtil.appendListResponse(getModel(), deal);
        applyNextPageKey(deal);

        if (FbiFeatureFlag.isDeleteItemNotWorkVariantB()) {
            updateMarkedProductStates();
        }

        getView().updateItemList();
        updateAsyncDummyEntities(getModel().getProductList());
    }

    @Override
    public void onListStart() {

    }

    public void onOptionPickerClicked(ProductVitaminEntity vitaminEntity) {
        // Opens the delete bottom sheet for a product's option picker. Each step of the chain from
        // product unit to bottom sheet data may be null, and the method returns silently unless
        // the bottom sheet, delete URL and delete data are all present. The casts assume the
        // picker's action is an OpenBottomSheetActionVO whose data is an OpenBottomSheetVO.
        ProductUnitVO productUnit = DisplayItemDataToProductUnitVOAdapterKt.getProductUnit(vitaminEntity);
        ProductUnitDataVO productUnitDataVO = productUnit != null ? productUnit.getData() : null;

        DisplayItemVO displayItemVO = productUnitDataVO != null ? productUnitDataVO.getDisplayItem() : null;
        OptionPickerVO optionPickerVO = displayItemVO != null ? displayItemVO.getOptionPicker() : null;
        OpenBottomSheetActionVO openBottomSheetActionVO = optionPickerVO != null ? (OpenBottomSheetActionVO) optionPickerVO.getAction() : null;
        OpenBottomSheetVO openBottomSheetVO = openBottomSheetActionVO != null ? (OpenBottomSheetVO) openBottomSheetActionVO.getData() : null;

        String deleteProductUrl = optionPickerVO != null ? optionPickerVO.getDeleteProductUrl() : null;
        Map deleteProductUrlData = optionPickerVO != null ? optionPickerVO.getDeleteProductData() : null;

        if (openBottomSheetVO == null || deleteProductUrl == null || deleteProductUrlData == null) return;

        String productId = vitaminEntity.getUniqueId();

        // Uses the same id rule as updateItemMarkedState, so marking this id later finds the same
        // entity; a null display item id keeps the unique id.
        if (FbiFeatureFlag.isDeleteItemNotWorkVariantB()) {
            if (vitaminEntity.getDisplayItemVO() != null && vitaminEntity.getDisplayItemVO().getId() != null) {
                productId = vitaminEntity.getDisplayItemVO().getId();
            }
        }

        // The container's click logs are sent only when the picker has its own logging, which the
        // bypass click log below also needs.
        if (optionPickerVO != null && optionPickerVO.getLogging() != null) {
            ComponentLogFacade.sendClickLogsForObject(openBottomSheetVO.getContainer().getLogging());
        }
        // The delete data is copied into a new HashMap before it goes to the view, so changes to
        // that map do not reach the picker's own map.
        getView().openDeleteFbiProductBottomSheet(openBottomSheetVO, productUnitDataVO, productId, deleteProductUrl, new HashMap(deleteProductUrlData));

        // 툴팁 카운트를 최대값으로 설정
        ToolTipSharedPref.INSTANCE.setFbiSeeMoreOptionTooltipCount(Integer.MAX_VALUE);

        LoggingVO logging = optionPickerVO.getLogging();
        if (logging != null) {
            if (FbiABTestMap.isApplyCartIdLogging()) {
                logHelper.addCartId(logging);
            }
            tracking.handleByPassLogAsType("click", logging);
        }
    }

    public void setSearchQuery(String query) {
        // Stores the query in the filter's page name field; no reload is triggered here.
        getModel().getFilterData().setPageName(query);
    }

    public void onSearchQueryChanged(String query) {
        // Null or empty queries are ignored; otherwise the query is stored as the filter's feed
        // id, and the list reloads from the first page, dimmed until it is drawn.
        if (!StringExtentionsKt.isNullOrEmpty(query)) {
            getModel().getFilterData().setFeedId(query);
            getModel().setCategoryCode(null);
            loadProductList();
            getView().listViewSetAlpha(0.1f);
        }
    }

    public List collectSubViewTypes() {
        // Converts each key of the model's extras to a SubViewType, using the known type when find
        // matches and interning a new one when find returns NONE, and registers that extra's
        // layout configuration under the type. Returns an empty list when there are no extras.
        List result = new ArrayList();
        Map<String, LegoPieceVO> extras = getModel().getExtras();
        if (extras != null && !extras.isEmpty()) {
            for (Map.Entry<String, LegoPieceVO> entry : extras.entrySet()) {
                SubViewType type = SubViewType.find(entry.getKey()) == SubViewType.NONE
                        ? SubViewType.intern(entry.getKey()) : SubViewType.find(entry.getKey());
                result.add(type);
                layoutMapConfigStore.addConfiguration(type, entry.getValue());
            }
        }
        return result;
    }

    public void setLogInterceptors(List interceptors) {
        listLoadInteractor.setLogInterceptorList(interceptors);
    }

    public void loadProductList() {
        // Starts a fresh load with the current filter state, and the interactor reports back
        // through onListLoad or onListError. The filter and search handlers here clear the
        // category code first, so no next-page key is sent.
        listLoadInteractor.loadData(buildListUrl(), FbiListPresenter.this);
    }


    public void markImpressionLog(CommonListEntity entity) {
        // AB tracking entities get the cart id added to their logging before the impression is
        // marked.
        if (entity != null && entity.getCommonViewType() == CommonViewType.AB_TRACKING) {
            logHelper.addCartId(entity.getLoggingVO());
        }
        tracking.markImpressionLog(entity);
    }

    public void notifyScrollDistance(int dy) {
        getView().onScrollDistance(dy);
    }

    public void onAlsoViewedClick(ProductVitaminEntity vitaminEntity) {
        // Pulls the url and title query parameters out of the also-viewed link. Navigation happens
        // only for a non-empty url, but the click is logged either way, including when there is no
        // display item.
        String alsoViewedLink = null;
        if (vitaminEntity.getDisplayItemVO() != null) {
            alsoViewedLink = vitaminEntity.getDisplayItemVO().getAlsoViewedLink();
        }
        String webUrl = SchemeUtil.getQueryParameter2(alsoViewedLink, "url");
        String title = SchemeUtil.getQueryParameter2(alsoViewedLink, "title");
        if (StringUtil.isNotEmpty(webUrl)) {
            getView().moveToWebViewActivity(webUrl, title);
        }
        tracking.loggingFbiAlsoViewedClick(getModel(), vitaminEntity, pageName);
    }

    public void onEntityClick(View v, ListItemEntity entity) {
        // Only EntityAction entities are dispatched, with source type fbi and the clicked view; of
        // those, only products are click-logged.
        if (entity instanceof EntityType.EntityAction) {
            ExtraDTO extra = new ExtraDTO(null, null, v);
            extra.setSourceType("fbi");

            intentDispatcher.dispatch((EntityType.EntityAction) entity, extra);
            if (entity instanceof ProductVitaminEntity) {
                tracking.loggingFbiClick(getModel(), (ProductVitaminEntity) entity, pageName, fbiSource);
            }
        }
    }

    /**
     * 필터 편집모드 값 세팅
     */
    public void setFilterEditMode(boolean selectedState) {
        FbiFilterData filterData = getModel().getFilterData();
        filterData.setSelectedState(selectedState);
    }

    public void setFilterValue(Boolean isRocketFresh) {
        // A null value is allowed; buildUrlParamsWithCart then skips setting remove-OOS.
        FbiFilterData filterData = getModel().getFilterData();
        filterData.setRocketFresh(isRocketFresh);
    }

    /**
     * 필터 토글 상태값 세팅
     */
    public void setFilterToggle(boolean isSelected) {
        // Stores the toggle as the filter's stock filter flag; the list is not reloaded here.
        FbiFilterData filterData = getModel().getFilterData();
        filterData.setStockFilter(isSelected);
    }

    public void onScrollPositionChanged(int firstVisibleItem, int visibleItemCount, int scrollOffset, boolean isTopOffset) {
        // Records the latest top or bottom offset for impression logging and shows the top
        // selector once the first visible row is past index 0. It requests the next page when a
        // key exists and the rows seen pass the threshold. Example: with threshold 30, first
        // visible 25 and 6 visible give 31, so the next page loads; the key is then cleared, so
        // later calls wait.
        if (isTopOffset) {
            topOffset = scrollOffset;
        } else {
            bottomOffset = scrollOffset;
        }
        getView().topSelectViewVisibility(firstVisibleItem >= 1 ? View.VISIBLE : View.GONE);
        if (StringUtil.isNotEmpty(getModel().getCategoryCode()) && (visibleItemCount + firstVisibleItem) > getModel().getPageNumber()) {
            loadNextPage(buildListUrl());
        }
    }

    @Override
    protected FbiListModel createModel() {
        return new FbiListModel();
    }

    public void logGoToCartClick(final String templateId) {
        tracking.logAddToCartMessageGoToCartClick(pageName, templateId);
    }

    /**
     * 보관함 저장
     */
    public void deleteMarkedProducts() {
        // With cart-id logging, a completed delete removes the marked items directly; otherwise
        // completion goes through onMarkedItemsDeleted, which removes them only under delete-item
        // variant B.
        if (FbiABTestMap.isApplyCartIdLogging()) {
            useCaseProvider.getDeleteMarkedFbiProductsUseCase()
                    .invoke()
                    .subscribe(this::removeMarkedItems,
                            FbiListPresenter::handleMarkDeleteError);
        } else {
            disposableHelper
                    .getDisposable()
                    .add(useCaseProvider.getDeleteMarkedFbiProductsUseCase().invoke()
                            .subscribe(
                                    this::onMarkedItemsDeleted,
                                    FbiListPresenter::handleDeleteError)
                    );
        }
    }

    public void addToCart(final ProductVitaminEntity vitaminEntity) {
        // Builds the use case request from the display item. Empty strings stand in for missing
        // ids, popup page and button type, the stored LIST_ADD_TO_CART state from the last result
        // is passed along, and the source is always HOME.
        DisplayItemVO displayItemVO = vitaminEntity.getDisplayItemVO();
        final com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Params params =
                new com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Params(
                displayItemVO != null && displayItemVO.getId() != null ? displayItemVO.getId() : "",
                displayItemVO != null && displayItemVO.getItemId() != null ? displayItemVO.getItemId() : "",
                displayItemVO != null && displayItemVO.getVendorItemId() != null ? displayItemVO.getVendorItemId() : "",
                vitaminEntity,
                (ListAddToCartVO) vitaminEntity.getState(StateKey.LIST_ADD_TO_CART),
                displayItemVO != null && null != displayItemVO.getAddToCartInfo()
                        && null != displayItemVO.getAddToCartInfo().getCommonPopupPage() ?
                        displayItemVO.getAddToCartInfo().getCommonPopupPage() : "",
                displayItemVO != null && null != displayItemVO.getAddToCartInfo()
                        && null != displayItemVO.getAddToCartInfo().getButtonType() ?
                        displayItemVO.getAddToCartInfo().getButtonType() : "",
                com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Source.HOME,
                DisplayItemVOExtensionsKt.getSalesPriceDouble(displayItemVO),
                null,
                displayItemVO != null ? displayItemVO.getCategoryId() : null);
        // Runs on the use case's schedulers and joins the shared composite, so unbindView disposes
        // it.
        disposableHelper.getDisposable().add(
                addToCartUseCase
                        .executeOnSchedulers(params)
                        .subscribe((Consumer<com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response>) this::handleAddToCartResponse)
        );
    }

    /**
     * 전달 받은 vendorItemId, 수량, 총 가격으로 장바구니 담기
     */
    @SuppressLint("CheckResult")
    public void addToCartWithParams(final ProductVitaminEntity vitaminEntity,
                                    final String vendorItemId,
                                    final int quantity,
                                    final double totalPrice) {
        // Unlike addToCart, the vendor item id, quantity and total price come from the caller. The
        // longer constructor's remaining trailing arguments are passed as null or false.
        DisplayItemVO displayItemVO = vitaminEntity.getDisplayItemVO();
        AddToCartInfoVO addToCartInfo = displayItemVO != null ? displayItemVO.getAddToCartInfo() : null;
        final com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Params params =
                new com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Params(
                displayItemVO != null && displayItemVO.getId() != null ? displayItemVO.getId() : "",                  // Id of DisplayItemVO
                displayItemVO != null && displayItemVO.getItemId() != null ? displayItemVO.getItemId() : "",          // Item Id of DisplayItemVO
                vendorItemId,                                           // 전달 받은 Vendor Item Id
                vitaminEntity,
                (ListAddToCartVO) vitaminEntity.getState(StateKey.LIST_ADD_TO_CART),
                displayItemVO != null && addToCartInfo != null && addToCartInfo.getCommonPopupPage() != null ?
                        addToCartInfo.getCommonPopupPage() : "",
                displayItemVO != null && addToCartInfo != null && addToCartInfo.getButtonType() != null ?
                        addToCartInfo.getButtonType() : "",
                com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Source.HOME,
                DisplayItemVOExtensionsKt.getSalesPriceDouble(displayItemVO),
                totalPrice,
                quantity,
                displayItemVO != null ? displayItemVO.getCategoryId() : null,
                null,
                null,
                null,
                false,
                null);
        disposableHelper.getDisposable().add(
                addToCartUseCase
                        .executeOnSchedulers(params)
                        .subscribe((Consumer<com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response>) response -> handleAddToCartResponse(response))
        );
    }

    @Override
    public void bindView(FbiListView view) {
        super.bindView(view);
        // The view's own bindView runs after the base class has stored the view.
        view.bindView();
    }

    @Override
    public void unbindView() {
        // Cancels any pending list load and interactor add-to-cart, and disposes every
        // subscription tracked in disposableHelper.
        super.unbindView();
        listLoadInteractor.cancelLoadData();
        addCartInteractor.cancel();
        disposableHelper.disposeAll();
    }

    @Nullable
    @Override
    public Function0<Boolean> hasUserOptedForAdultImages() {
        // Returns a function that reports the user as opted in on every call.
        return FbiListPresenter::alwaysTrue;
    }

    @Override
    public void showAdultImageOptInPrompt() {
    }

    @Override
    public void openSimilarProductBottomSheet(@NonNull ShowRdsBottomSheetWithRemoteEntityListVO showRdsBottomSheetWithRemoteEntityListVO, @NonNull LegoProductEntity legoDTO) {

    }


    @Override
    public void showSimilarWidget(@NonNull ShowSimilarProductsWidgetVO showSimilarProductsWidgetVO, @NonNull LegoProductEntity legoDTO) {

    }
}
