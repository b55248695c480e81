/*
 * Drives a list popup from either a preloaded DealListVO or a request URL. It loads deals through
 * CommonListPopupInteractorImpl when needed, copies the result into the navigation model and shows
 * it from there. Attaching a view triggers loadOrRefresh, so setDealList or setRequestUrl must be
 * called before attachView to have any effect. Entities reported by the log interactor become
 * impressions, and exposure values are written into logging schemas before impressions are sent.
 * Add-to-cart goes through CartService or AddCartInteractor depending on an A/B flag, and
 * detachView releases impressions and cancels cart work.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.PacBehaviorVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.common.service.CartService;
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements all three callback interfaces so the same instance can be passed as the listener to
 * the deal loader, the log interactor and the add-cart interactor.
 */
public class CommonListPopupPresenter
        extends MvpBasePresenterModel<CommonListPopupInterface, CommonListPopupNavigationModel>
        implements CommonListPopupInteractor.Callback, CommonListPopupLogInteractor.CallBack, AddCartInteractor.Callback {
    @NonNull
    private CommonListPopupInteractorImpl interactor;
    @NonNull
    private HorizontalWidgetImpressionHandler impressionHandler;
    @Nullable
    private CommonListPopupLogInteractorImpl logInteractor;
    @NonNull
    private final AddCartInteractor addCartInteractor;
    @Nullable
    private String requestUrl;
    @Nullable
    private DealListVO dealList;
    @Nullable
    private ICommonListPopupEventHandler eventHandler;
    @NonNull
    private final ResourceWrapper resourceWrapper;
    /**
     * Read only through get() in onAddCartSuccess and buildCartParams.
     */
    @NonNull
    private final ModuleLazy<CartModelProvider> cartModelProvider = new ModuleLazy<>(CartModule.CART_MODEL_PROVIDER);
    /**
     * Holds only the latest CartService subscription, because each addToCart call reassigns it.
     * detachView disposes just that one.
     */
    @Nullable
    private Disposable cartDisposable;

    CommonListPopupPresenter(@NonNull final CommonListPopupInteractorImpl interactor,
                             @NonNull final HorizontalWidgetImpressionHandler impressionHandler,
                             @NonNull final CommonListPopupLogInteractorImpl logInteractor,
                             @NonNull final AddCartInteractor addCartInteractor,
                             @NonNull final ResourceWrapper resourceWrapper) {
        this.interactor = interactor;
        this.impressionHandler = impressionHandler;
        this.logInteractor = logInteractor;
        this.addCartInteractor = addCartInteractor;
        this.resourceWrapper = resourceWrapper;
        // After this call, every entity the log interactor handles is forwarded to onEntityLogged
        // and added to the impression handler.
        logInteractor.setCallBack(this);
    }

    @Override
    protected CommonListPopupNavigationModel createModel() {
        return new CommonListPopupNavigationModel();
    }

    @Override
    public void attachView(@NonNull final CommonListPopupInterface view) {
        super.attachView(view);
        // Loading starts at attach time, so the deal list or request URL must already be set.
        loadOrRefresh();
    }

    /**
     * Writes the expose value into the group exposure schemas first, so the impression logs sent
     * next carry it.
     */
    public void sendExposureLogs(final int expose) {
        updateExposureLogs(expose);

        impressionHandler.sendImpressionLogs();
    }

    /**
     * Does the same as sendExposureLogs, then detaches the view and hands the model to the event
     * handler. Impressions are sent before detachView calls impressionHandler.release().
     */
    public void refreshView(final int expose) {
        updateExposureLogs(expose);
        impressionHandler.sendImpressionLogs();
        detachView();
        if (eventHandler != null) {
            eventHandler.onModelUpdated(getModel());
        }
    }

    /**
     * A cached deal list is shown directly, without a network call. If there is no cached list and
     * no URL, nothing happens and no progress indicator appears.
     */
    protected void loadOrRefresh() {
        if (dealList != null) {
            renderDealList(dealList);
        } else if (!StringUtil.isEmpty(requestUrl)) {
            // The progress indicator shown here is hidden again in renderDealList or onLoadFailed,
            // whichever callback arrives.
            getView().setProgressVisible(true);
            interactor.loadDeals(requestUrl, this);
        }
    }

    @Override
    public void detachView() {
        super.detachView();

        impressionHandler.release();
        // Both cart paths are stopped on detach: the legacy interactor is cancelled and the Rx
        // subscription of the CartService path is disposed.
        addCartInteractor.cancel();
        if (cartDisposable != null) {
            cartDisposable.dispose();
        }
    }

    /**
     * A non-null list also sets the model status from its source type. Null clears the cached list
     * but leaves the status as it was, so the next attach falls back to the request URL.
     */
    public void setDealList(@Nullable DealListVO dealList) {
        this.dealList = dealList;
        if (this.dealList != null) {
            setSourceType(dealList.getSourceType());
        }
    }

    public void setEventHandler(@Nullable final ICommonListPopupEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setRequestUrl(@Nullable final String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setSourceType(@Nullable final String sourceType) {
        // A null source type falls back to "sdp", and the result becomes the model status.
        final String s = StringUtil.getOrDefault(sourceType, "sdp");
        getModel().setStatus(s);
    }

    /**
     * Only ProductVitaminEntity and ProductBannerEntity can navigate. Any other type, a null
     * entity or a null display item returns without logging or calling back.
     */
    public void moveToProductDetail(@Nullable final CommonListEntity entity, @Nullable final IMoveToProductDetailActivity callback) {
        if (entity == null) {
            return;
        }

        final HashMap<String, Object> displayItem;
        if (entity instanceof ProductVitaminEntity) {
            displayItem = ((ProductVitaminEntity) entity).getDisplayItem();
        } else if (entity instanceof ProductBannerEntity) {
            displayItem = ((ProductBannerEntity) entity).getDisplayItem();
        } else {
            return;
        }

        if (displayItem == null) {
            return;
        }

        final LoggingVO logging = getEntityLogging(entity);
        // The model status is the default and is replaced by the entity logging source type when
        // logging exists. For example, status "sdp" with logging source "x" passes "x" to the
        // callback.
        String status = getModel().getStatus();
        if (logging != null) {
            // Component and ad logs are sent before navigation, and only when the entity carries
            // logging.
            ComponentLogFacade.sendLog(logging);
            AdzerkTrackingLogFacade.sendAdLog(logging.getAdLog());
            status = logging.getSourceType();
        }

        if (callback!= null) {
            callback.moveToProductDetail(status, displayItem);
        }
    }

    /**
     * Wraps the entity's display item in DisplayItemData to read its LoggingVO. The first matching
     * type check wins, and any other entity type yields null.
     */
    @Nullable
    private LoggingVO getEntityLogging(CommonListEntity commonListEntity) {
        if (commonListEntity instanceof ProductEntity) {
            ProductEntity productEntity = (ProductEntity) commonListEntity;
            DisplayItemData displayItemData = new DisplayItemData(productEntity.getDisplayItem());
            return displayItemData.getLoggingVO();
        }

        if (commonListEntity instanceof ProductBannerEntity) {
            ProductBannerEntity productBannerEntity = (ProductBannerEntity) commonListEntity;
            DisplayItemData displayItemData = new DisplayItemData(productBannerEntity.getDisplayItem());
            return displayItemData.getLoggingVO();
        }

        if (commonListEntity instanceof ProductVitaminEntity) {
            ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) commonListEntity;
            DisplayItemData displayItemData = new DisplayItemData(productVitaminEntity.getDisplayItem());
            return displayItemData.getLoggingVO();
        }

        return null;
    }

    /**
     * Marks each footer click schema with expose 0 when expose is 4 and 1 otherwise. For example,
     * expose 4 gives "expose"=0 and expose 2 gives "expose"=1. The footer logging is sent even
     * when it has no bypass click schemas.
     */
    public void logClick(final int expose) {
        final LoggingVO logging = getModel().getFooterLogging();
        if (logging != null) {
            if (logging.getLoggingBypass() != null && CollectionUtil.isNotEmpty(logging.getLoggingBypass().getClickSchemas())) {
                for (final EventModel model : logging.getLoggingBypass().getClickSchemas()) {
                    if (model != null) {
                        // An empty extra map is replaced with a new map. A non-empty one is
                        // updated in place and keeps its other keys.
                        if (CollectionUtil.isEmpty(model.getExtra())) {
                            final Map<String, Object> map = new HashMap<>();
                            map.put("expose", expose == 4 ? 0 : 1);
                            model.setExtra(map);
                        } else {
                            model.getExtra().put("expose", expose == 4 ? 0 : 1);
                        }
                    }
                }
            }

            ComponentLogFacade.sendLog(logging);
        }
    }

    public void onAddToCartClicked(@NonNull ProductVitaminEntity viewModel) {
        addToCart(viewModel);
    }

    /**
     * Opens the scheme before logging, and passes the logging on even when it is null.
     */
    public void showMessageAndLog(@NonNull String schemaUrl, @Nullable LoggingVO logging) {
        getView().openScheme(schemaUrl);
        ComponentLogFacade.sendLog(logging);
    }

    //region CommonListPopupLogInteractor.CallBack

    @Override
    public void onEntityLogged(@NonNull final CommonListEntity entity) {
        // Each entity the log interactor reports becomes a pending impression, which is sent later
        // by sendExposureLogs or refreshView.
        impressionHandler.addImpression(entity);
    }
    //endregion

    //region CommonListPopupInteractor.Callback

    @Override
    public void onDealListLoaded(@NonNull final DealListVO dealListVO) {
        renderDealList(dealListVO);
    }

    @Override
    public void onLoadFailed(@Nullable final HttpNetworkError error) {
        // On failure, the model is reset and its contents are still pushed to the view before the
        // error is shown. The event handler is also told, with the reset list items.
        getView().setProgressVisible(false);

        getModel().reset();
        getView().showPopupContent(
                getModel().getHeaderData(),
                getModel().getFooterData(),
                getModel().getListItems(),
                getModel().getExpandState(),
                getModel().getThumbnailRatio(),
                getModel().isUseHandleBar(),
                getModel().getPacBehavior());
        getView().showNetworkError(error);

        if (eventHandler != null) {
            eventHandler.onItemsLoaded(getModel().getListItems());
        }
    }
    //endregion

    //region AddCartInteractor.Callback
    @Override
    public void onAddCartSuccess(@NonNull ProductVitaminEntity viewModel, @NonNull CartResponseDTO parseCartResponseDTO) {
        // Updates cart state in order: store the sid, set the badge count, flag the cart as
        // changed, send a "cart.refresh" web event, then push the sid to the sid updater.
        final CartDataStore dataStore = cartModelProvider.get().getCartDataStore();
        dataStore.setSid(parseCartResponseDTO.getSid());
        BadgeSharedPref.setCartCount(parseCartResponseDTO.getCartItemCount());
        dataStore.setCartChanged(true);
        final WebEvent event = new WebEvent("cart.refresh", null, System.currentTimeMillis());
        WebEventManager.getInstance().sendEvent(event);
        cartModelProvider.get().getSidUpdater().updateSid(parseCartResponseDTO.getSid());

        final String message;
        // A non-empty server snack bar message wins; otherwise the local add-to-cart string is
        // shown.
        if (StringUtil.isNotEmpty(parseCartResponseDTO.getSnackBarMessage())) {
            message = parseCartResponseDTO.getSnackBarMessage();
        } else {
            message = resourceWrapper.getString(R.string.coupang_detail_text_add_cart_popup);
        }

        getView().showMessage(message);
    }

    @Override
    public void onAddCartFailure(@NonNull ProductVitaminEntity viewModel, @Nullable String errorMessage, boolean isVendorsOverwrite) {
        // Passes the error text and the vendors-overwrite flag straight to the view.
        getView().showErrorMessage(errorMessage, isVendorsOverwrite);
    }
    //endregion

    private void updateExposureLogs(final int expose) {
        final List<CommonListEntity> entities = getModel().getListItems();
        if (entities != null) {
            for (final CommonListEntity entity : entities) {
                if (entity instanceof MixedProductGroupEntity) {
                    final LoggingVO logging = entity.getLoggingVO();
                    if (logging == null || logging.getLoggingBypass() == null) {
                        continue;
                    }

                    final EventModel model = logging.getLoggingBypass().getExposureSchema();
                    if (model != null && "238".equals(model.getId())) {
                        if (CollectionUtil.isEmpty(model.getMandatory())) {
                            final Map<String, Object> map = new HashMap<>();
                            map.put("expose", expose == 4 ? 0 : 1);
                            model.setMandatory(map);
                        } else {
                            model.getMandatory().put("expose", expose == 4 ? 0 : 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Success handler for the CartService path. It only chooses and shows the snack bar message,
     * using the same fallback as onAddCartSuccess.
     */
    private void showCartSnackBar(@NonNull CartResponseDTO cartResponseDTO) {
        final String message;
        if (StringUtil.isNotEmpty(cartResponseDTO.getSnackBarMessage())) {
            message = cartResponseDTO.getSnackBarMessage();
        } else {
            message = resourceWrapper.getString(R.string.coupang_detail_text_add_cart_popup);
        }

        getView().showMessage(message);
    }

    /**
     * Every field is first copied into the model and the view is then fed from the model, so
     * refreshView and onModelUpdated see exactly what was shown. PacBehaviorVO is derived from the
     * list's extra data map.
     */
    private void renderDealList(@NonNull final DealListVO dealListVO) {
        getView().setProgressVisible(false);
        getModel().setListItems(dealListVO.getEntityList());
        getModel().setHeaderData(dealListVO.getTopBanner());
        getModel().setFooterData(dealListVO.getBottomButton());
        getModel().setThumbnailRatio(dealListVO.getThumbnailRatio());
        getModel().setHeaderLogging(dealListVO.getLoggingVO());
        getModel().setExpandState(dealListVO.getStatus());
        getModel().setFooterLogging(dealListVO.getArrowLogging());
        getModel().setUseHandleBar(dealListVO.isUseHandleBar());
        getModel().setPacBehavior(PacBehaviorVO.Companion.from(dealListVO.getExtraDataMap()));
        getView().showPopupContent(
                getModel().getHeaderData(),
                getModel().getFooterData(),
                getModel().getListItems(),
                getModel().getExpandState(),
                getModel().getThumbnailRatio(),
                getModel().isUseHandleBar(),
                getModel().getPacBehavior());

        if (eventHandler != null) {
            eventHandler.onItemsLoaded(getModel().getListItems());
        }
    }

    /**
     * The A/B flag picks the path. The CartService path stores its subscription for disposal and
     * sends errors to onAddCartError, while the legacy path builds the path and parameters and
     * reports back through this presenter's AddCartInteractor.Callback methods.
     */
    private void addToCart(@NonNull ProductVitaminEntity viewModel) {
        final DisplayItemData displayItem = new DisplayItemData(viewModel);

        if (CommonABTest.isCartServiceEnabled()) {
            cartDisposable = CartService.addToCart(displayItem.getProductId(), CartService.createDefaultCartRequestParams(displayItem.getProductId(), displayItem.getOptionId()))
                    .subscribe(this::showCartSnackBar,
                            ex -> onAddCartError(viewModel, ex));
        } else {
            final String path = buildCartPath(displayItem);
            final List<Map.Entry<String, String>> params = buildCartParams(displayItem);
            addCartInteractor.addCart(path, params, viewModel, this);
        }
    }

    private void onAddCartError(ProductVitaminEntity viewModel, Throwable ex) throws Exception {
        // The overwrite flag is true only when the error is a CartService.CartOverwriteException;
        // every other error passes false.
        onAddCartFailure(viewModel, ex.getMessage(), ex instanceof CartService.CartOverwriteException);
    }

    @NonNull
    private String buildCartPath(@NonNull DisplayItemData displayItem) {
        // For example, product id "123" gives "/v3/cart/products/123/add".
        return String.format("/v3/cart/products/%s/add", displayItem.getProductId());
    }

    @NonNull
    private List<Map.Entry<String, String>> buildCartParams(@NonNull DisplayItemData displayItem) {
        // Sends the stored sid, the product id, type "PRODUCT" and options formatted as
        // optionId:1, for example "55:1". The entries come from a HashMap, so their order in the
        // list is not fixed.
        CartDataStore dataStore = cartModelProvider.get().getCartDataStore();

        final Map<String, String> params = new HashMap<>();
        params.put("sid", dataStore.getSid());
        params.put("coupangSrl", displayItem.getProductId());
        params.put("type", "PRODUCT");
        params.put("options", String.format("%s:%s", displayItem.getOptionId(), 1));

        return new ArrayList<>(params.entrySet());
    }
}
