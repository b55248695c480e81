/*
 * Drives the product detail screen: it starts the product landing request from the init params,
 * stores each loaded product, vendor item, option, quantity, coupon and bundle response in the
 * shared SdpModel, and turns them into view calls and further rxBus actions. Most behaviour is
 * wired in bindActions, where each Action handler either updates the view or starts a request
 * through an interactor, and the interactor callbacks below dispatch follow-up actions such as
 * VI_UPDATED. Vendor item and coupon responses are stored under their key but only shown when that
 * key equals the model's selectedKey. The landing views are built only after both onLandingStarted
 * and onProductLoaded have run, in either order, and registerWebEvents must run before onResume
 * and onDestroy read the stored web event id.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.MessageDescriptionVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.malfunction.MalfunctionManager;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.AdFeedbackSurveyInfoInteractor;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingResponse;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.model.SdpCheckout;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVOKt;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductPostDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductPostItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.InterstitialLandingUrlInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.InterstitialLandingVendorItemDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.LinkedVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.LinkedVendorItemsDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SDPRequestVendorItemDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAdultInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpApiUrlVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfigVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpInterstitialLandingRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNavigationVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpOptionDetails;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpRestockVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeConversionChartVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit;
import com.telvilia.mobile.domain.sdp.common.model.dto.UserDefinedAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.WarrantyNudge;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeLogData;
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractor;
import com.telvilia.mobile.domain.sdp.interstellar.model.FavoriteParam;
import com.telvilia.mobile.domain.sdp.interstellar.model.OneClickPurchaseEventDto;
import com.telvilia.mobile.domain.sdp.interstellar.model.OneClickPurchaseEventDtoV2;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpMainInteractor;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpMainView;
import com.telvilia.mobile.domain.sdp.interstellar.vo.NewSdpCartVO;
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpCartVO;
import com.telvilia.mobile.domain.sdp.interstellar.vo.VideoConfigVO;
import com.telvilia.mobile.domain.sdp.interstellar.widget.snackbar.SnackBarPrams;
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipParams;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.model.SdpLandingParam;
import com.telvilia.mobile.domain.sdp.model.SdpLatencyTracker;
import com.telvilia.mobile.domain.sdp.util.BundleOptionParams;
import com.telvilia.mobile.domain.sdp.util.BundleSetParams;
import com.telvilia.mobile.domain.sdp.util.SDPMalfunctionUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.util.ShareVOBuilder;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.vo.SdpQuantityBasedInfo;
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.logger.SchemaModel;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the callback for the main, affiliate, ad-feedback and bundle-set interactors, so each
 * network result re-enters through one of the overridden methods below and is routed back onto the
 * rxBus under getLogTag().
 */
public class SdpMainPresenter extends SdpPresenter<SdpMainView, SdpModel>
        implements LogLifeCycle, SdpMainInteractor.Callback, AffiliateMarketingInterface.Callback,
        AdFeedbackSurveyInfoInteractor.Callback,
        BundleSetInteractor.BundleSetListCallback,
        BundleSetInteractor.BundleSetItemSelectCallback {
    @NonNull
    private final SdpMainInteractor mainInteractor;
    @NonNull
    private final AffiliateMarketingInterface affiliateMarketing;
    @NonNull
    private final SdpLatencyTracker latencyTracker;
    @NonNull
    private final AdFeedbackSurveyInfoInteractor adFeedbackInteractor;
    @NonNull
    private final BundleSetInteractor bundleSetInteractor;
    @NonNull
    private final DeviceUser deviceUser;
    @NonNull
    private final CartDataStore cartDataStore;
    @NonNull
    private final CartHandler cartHandler;
    @NonNull
    private final FindSimilarProductsAddToCartChecker findSimilarChecker;
    /**
     * Set by onLandingStarted. onProductLoaded calls updateViewsOnLanding only once this is true,
     * and onLandingStarted calls it itself when a product is already stored, so the landing views
     * are built by whichever of the two runs second.
     */
    private boolean hasStarted;
    /**
     * Becomes true the first time onProductLoaded logs FLEXIBLE_PRODUCT while the model has no
     * nudge flag; after that onProductLoaded skips the log and onResume re-sends it with the nudge
     * marked invisible.
     */
    private boolean flexibleProductLogged;
    /**
     * Consumed by resetStatus. START_VI_UPDATE_WITHOUT_SCROLL_RESET and START_LINKED_VI_UPDATE set
     * it to false before dispatching RESET_STATUS, so showCheckoutError is skipped for that one
     * reset, and resetStatus sets it back to true. When the model has bundle option info,
     * RESET_STATUS does not call resetStatus, so the false value stays until a later reset does
     * run.
     */
    private boolean scrollResetEnabled = true;
    @NonNull
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

    public SdpMainPresenter(@NonNull InitParams initParams,
                            @NonNull SdpMainInteractor mainInteractor,
                            @NonNull AffiliateMarketingInterface affiliateMarketing,
                            @NonNull SdpLatencyTracker latencyTracker,
                            @NonNull AdFeedbackSurveyInfoInteractor adFeedbackInteractor,
                            @NonNull BundleSetInteractor bundleSetInteractor,
                            @NonNull DeviceUser deviceUser,
                            @NonNull CartDataStore cartDataStore,
                            @NonNull CartHandler cartHandler,
                            @NonNull FindSimilarProductsAddToCartChecker findSimilarChecker) {
        // Tracking is reset and started inside the constructor, before the model receives its init
        // params, so each new presenter begins a fresh latency measurement.
        super(initParams.instanceId);

        this.mainInteractor = mainInteractor;
        this.affiliateMarketing = affiliateMarketing;
        this.latencyTracker = latencyTracker;
        this.adFeedbackInteractor = adFeedbackInteractor;
        this.bundleSetInteractor = bundleSetInteractor;
        this.deviceUser = deviceUser;
        this.cartDataStore = cartDataStore;
        this.cartHandler = cartHandler;
        this.findSimilarChecker = findSimilarChecker;
        initTracking();

        // Init params are kept on the model; onViewAttachedExtra, logTtiInfo, the share builders
        // and checkBtfBlank all read them back from there rather than from a field of this class.
        getModel().setInitParams(initParams);
    }

    /**
     * Goes through CHECK_OUT instead of opening checkout directly, so the handler can first try a
     * download-coupon request. A null url becomes an empty string because that handler's data is
     * declared non-null.
     */
    public void checkout(@Nullable String url) {
        rxBus.dispatchWithData(getLogTag(), Action.CHECK_OUT, StringUtil.emptyIfNull(url));
    }

    @NonNull
    public ArrayList<CartInterstitialItemVO> getCartInterstitialItems() {
        return getModel().getCartInterstitialItems();
    }

    /**
     * cartParams.first is the add-to-cart URL and cartParams.second the post body. The mismatch
     * report compares the body against the currently selected vendor item before submitting, and
     * this presenter is passed as the callback; onCartOverwriteRequired later receives the same
     * Pair so onCartOverwrite can resubmit it unchanged.
     */
    private void addToCart(@NonNull Pair<String, Map<String, Object>> cartParams) {
        SDPMalfunctionUtil.reportAddToCartMismatch(cartParams.second, cartParams.first, getSelectedVendorItemId());
        mainInteractor.submitForm(cartParams.first, cartParams.second, this);
    }

    /**
     * Records what was just added so getCartInterstitialItems can supply it later. Only the cart
     * item id comes from the response; the product id, vendor item id, item id and quantity are
     * read from the model's selection at the moment the response is handled, and the int quantity
     * is widened to long.
     */
    private void addCartItemToInterstitial(@NonNull CartResponseDTO cartResponsedDto) {
        final Long cartItemId = cartResponsedDto.getCartItemId();
        final Long productId = getModel().getProductId();
        final Long vendorItemId = getModel().getAttributeModel().getSelectedOption().getVendorItemId();
        final Long itemId = getModel().getAttributeModel().getSelectedOption().getItemId();
        final Long quantity = (long) getModel().getAttributeModel().getSelectedOption().getQuantity();

        getModel().getCartInterstitialItems().add(new CartInterstitialItemVO(cartItemId, quantity, vendorItemId, itemId, productId));
    }

    /**
     * A cached DTO is rebroadcast at once with no network call. LOGIN_SUCCESS and
     * handleLoyaltyRefresh set that cache to null, so the request after them goes to the network.
     */
    private void requestCouponDownload() {
        CouponDownloadDTO cachedCouponDownloadDto = getModel().getVendorItem().getCouponDownloadDto();

        if (cachedCouponDownloadDto != null) {
            rxBus.dispatchWithData(getLogTag(), Action.COUPON_DOWNLOAD_UPDATED, cachedCouponDownloadDto);
            return;
        }

        String requestUrl = getModel().getVendorItem().getApiUrl().getCouponDownloadList();
        // The separator from UrlUtil.getParamSeparator is appended only to a non-empty URL; an
        // empty or null URL is passed to requestProductDetail unchanged, together with the
        // selected key.
        if (StringUtil.isNotEmpty(requestUrl)) {
            String postParam = UrlUtil.getParamSeparator(requestUrl);
            requestUrl = new StringBuilder(requestUrl).append(postParam).toString();
        }
        mainInteractor.requestProductDetail(requestUrl, getModel().selectedKey, this);
    }

    /**
     * Sends the favourite change to the server's wish-list URL, with this presenter as callback;
     * the param object travels with the request and comes back in onFavoriteUpdated.
     */
    private void requestFavorite(@NonNull FavoriteParam favoriteParam) {
        String requestUrl = getModel().getActionUrls().getWishList();
        // When the server sent no wish-list URL, one is built from the ids, but only when product,
        // item and vendor item ids are all non-zero. For example, a product id of 0 leaves the URL
        // empty, and the check below then skips the update.
        if (StringUtil.isEmpty(requestUrl) && getModel().getProductId() != 0L && getModel().getItemId(null) != 0L
                && getModel().getVendorItemId(null) != 0L) {
            requestUrl = String.format(Locale.getDefault(),
                    "/v3/products/wish-list?vendorItemId=%d&productId=%d&itemId=%d",
                    getModel().getVendorItem().getVendorItemId(), getModel().getProductId(),
                    getModel().getItemId(null));
        }

        if (StringUtil.isEmpty(requestUrl)) {
            // don't request favorite update.
            return;
        }

        mainInteractor.updateFavorite(requestUrl, favoriteParam, this);
    }

    /**
     * Looks up the vendor item under the product's current key. A null or empty map yields null,
     * and a key with no entry falls back to a freshly constructed SdpVendorItemVO, so getBlockInfo
     * is called on that object instead of on null.
     */
    @Nullable
    private SdpBlockInfoVO findBlockInfo(@NonNull SdpProductVO productVO) {
        Map<String, SdpVendorItemVO> vendorItemMap = productVO.getVendorItemMap();
        if (vendorItemMap == null || vendorItemMap.size() == 0) return null;
        SdpVendorItemVO sdpVendorItemVO = vendorItemMap.get(productVO.getCurrentKey()) ==
                null ? new SdpVendorItemVO() : vendorItemMap.get(productVO.getCurrentKey());
        return sdpVendorItemVO.getBlockInfo();
    }

    /**
     * Switches between the origin vendor item and a linked bundle vendor item for the selected
     * key. A cached copy that is already completed is put into the model with the isBundle flag
     * and announced at once. Otherwise changeOptionQuantity fetches it with the selected key, the
     * same isBundle flag and this presenter as callback.
     */
    private void handleLinkedVendorItem(@NonNull BundleOptionDetailVO linkedOptionDetail) {
        final LinkedVendorItemVO linkedVendorItemVO = linkedOptionDetail.getLinkedVendorItem();
        if (linkedVendorItemVO == null) return;

        final boolean isBundle = linkedVendorItemVO.isBundle();
        final LinkedVendorItemsDTO linkedVendorItems = getModel().getLinkedVendorItems(((SdpModel) getModel()).selectedKey);
        if (linkedVendorItems != null) {
            final SdpVendorItemVO cachedVendorItem = isBundle
                    ? linkedVendorItems.getBundleVendorItem(linkedVendorItemVO.getVendorItemId())
                    : linkedVendorItems.getOriginVendorItem();
            if (cachedVendorItem != null && cachedVendorItem.isCompleted()) {
                getModel().putVendorItem(getModel().selectedKey, cachedVendorItem, isBundle);
                notifyVendorItemReady(cachedVendorItem);
                return;
            }
        }
        mainInteractor.changeOptionQuantity(linkedVendorItemVO.getApiUrl(), ((SdpModel) getModel()).selectedKey, isBundle, this);
    }

    /**
     * Calls mainInteractor.downloadCoupon with the multi-nudge-bar URL. This presenter is passed
     * as callback only when isDelay is true; with false a null callback is passed.
     * handleVendorItemUpdated uses true only in the multi-nudge B and C variants.
     */
    private void requestMultiNudgeBar(@Nullable String requestUrl, boolean isDelay) {
        mainInteractor.downloadCoupon(requestUrl, isDelay ? this : null);
    }

    /**
     * Without a nudge bar URL the buy button is disabled and no request is made; onNudgeBarLoaded
     * is where the button is enabled again.
     */
    private void requestNudgeBar() {
        SdpApiUrlVO apiUrlVO = getModel().getVendorItem().getApiUrl();
        String requestUrl = apiUrlVO == null ? null : apiUrlVO.getNudgeBarUrl();
        if (StringUtil.isEmpty(requestUrl)) {
            getView().setBuyButtonEnabled(false);
            return;
        }
        mainInteractor.requestRestockAlert(requestUrl, this);
    }

    /**
     * Shows the survey only when both the survey module entity and the sponsored properties are
     * present; otherwise it returns without touching the view.
     */
    private void openSurvey(SurveyInfoModuleEntityVO surveyInfoModuleEntityVO, SponsoredPropertiesVO sponsoredPropertiesVO, String rpCode, String surveyInfoUrl, String vendorItemId, String trackingType) {
        if (surveyInfoModuleEntityVO == null || sponsoredPropertiesVO == null)
            return;
        getView().showSurvey(sponsoredPropertiesVO, surveyInfoModuleEntityVO, rpCode, surveyInfoUrl, vendorItemId, trackingType);
    }

    /**
     * Reads the id from the attribute model's selected option, which is the source addToCart
     * compares the cart body against.
     */
    public long getSelectedVendorItemId() {
        return getModel().getAttributeModel().getSelectedOption().getVendorItemId();
    }

    /**
     * Builds the landing views once a product is stored and landing has started. The order
     * matters: INIT_VIEW is dispatched before the vendor item request, and TTI_FINISHED is
     * dispatched last, which runs applyViewListAndSelector and, through it, the delayed UI and IO
     * tasks.
     */
    private void updateViewsOnLanding() {
        getView().updateEntityTypes(getModel().getProductVO().getViewList());
        // An invalid product keeps the loading indicator visible; notifyVendorItemReady likewise
        // leaves the TTI logger unfinished while the product is invalid.
        if (getModel().getProductVO().isInvalid()) {
            getView().showLoading();
        }

        if (!getModel().isBottomButtonVisible()) {
            getView().showOptionSelector();
        }
        rxBus.dispatch(getLogTag(), Action.INIT_VIEW);
        requestVendorItem(getModel().getVendorItem());
        if (getModel().hasBundleOptionInfo()) {
            rxBus.dispatch(getLogTag(), Action.REQUEST_OPTION_DETAIL);
        }
        rxBus.dispatch(getLogTag(), Action.TTI_FINISHED);
    }

    /**
     * Requests the banner only when the product's API URL object exists and carries a non-empty
     * top banner URL, with this presenter as callback; onBannerLoaded rebroadcasts the result as
     * TOP_BANNER_UPDATED.
     */
    private void requestTopBanner() {
        SdpApiUrlVO apiUrlVO = getModel().getProductVO().getApiUrl();
        if (apiUrlVO != null) {
            String topBanner = apiUrlVO.getTopBanner();
            if (!StringUtil.isEmpty(topBanner)) {
                mainInteractor.requestBanner(topBanner, this);
            }
        }
    }

    /**
     * Attaches landing context to the TTI logger; a null logger is ignored. isSubscribe is true
     * whenever the current vendor item has subscribe info, and previousViewType is the only
     * attribute written without String.valueOf, so it is passed exactly as stored.
     */
    private void logTtiInfo(@Nullable TtiLogger ttiLogger) {
        if (ttiLogger == null) {
            return;
        }
        boolean isSubscribe = getModel().getVendorItem().getSubscribeInfo() != null;
        ttiLogger.putAttribute("type", getModel().getDisplayType().getStyleName());
        ttiLogger.putAttribute("key", "productId");
        ttiLogger.putAttribute("value", String.valueOf(getModel().getProductId()));
        ttiLogger.putAttribute("isSubscribe", String.valueOf(isSubscribe));
        ttiLogger.putAttribute("sdpMvp", String.valueOf(((SdpModel) getModel()).initParams.sdpMvp));
        ttiLogger.putAttribute("previousActivity", String.valueOf(((SdpModel) getModel()).initParams.previousActivity));
        ttiLogger.putAttribute("sdpVisitKey", getModel().getProductVO().getVisitKey());
        ttiLogger.putAttribute("webSchema", String.valueOf(((SdpModel) getModel()).initParams.webSchema));
        ttiLogger.putAttribute("previousViewType", ((SdpModel) getModel()).initParams.previousViewType);
    }

    /**
     * Serialises the init params into a crash report when landing has no product id. An exception
     * from Gson serialisation or from the first report is caught and logged as a separate
     * exception, so onViewAttachedExtra can still go on to finish the view.
     */
    private void reportInitialRisk(InitParams initParams) {
        try {
            String json = new Gson().toJson(initParams);
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(new Exception("SDP initial issue: productId null:" + json));
            logProductIdMissing("updateView productId null");
        } catch (Exception e) {
            ModuleManager.get(CommonModule.CRASHLYTICS)
                    .logException(new Exception("SDP initial issue: reportSDPInitialRisk error", e));
        }
    }

    /**
     * Chooses which quantity-based price block to fetch for the selected option, checking three
     * cases in order, after returning for quantities of 0 or less. A missing block for quantity is
     * fetched from findAvailableQuantity; an existing block flagged for forced update but not yet
     * re-requested is fetched for exactly that quantity; otherwise the code looks ahead by
     * displayMode / 2 with integer division. Example: displayMode 5 and quantity 3 check quantity
     * 5, and with blocks cached up to 4, findAvailableQuantity(5) returns 5.
     */
    private void requestQuantityBase(int quantity) {
        SdpVendorItemVO vo = getModel().getAttributeModel().getSelectedOption();
        if (quantity <= 0) return;
        SdpQuantityBaseVO qbVo = vo.getQuantityBaseVO(quantity);
        if (qbVo == null) {
            requestQuantityBaseInfo(findAvailableQuantity(quantity, vo), vo);
        } else if (qbVo.isForceUpdate() && !qbVo.isRequestedForceUpdate()) {
            requestQuantityBaseInfo(quantity, vo);
        } else if (vo.getQuantityBaseVO(quantity + getModel().displayMode / 2) == null) {
            requestQuantityBaseInfo(findAvailableQuantity(quantity + getModel().displayMode / 2, vo), vo);
        }
    }

    /**
     * No request is made for an empty quantity-base URL, a sold-out item or a stock quantity below
     * 1. The quantity number is concatenated directly onto the end of the base URL string, so
     * quantity 4 yields the base URL followed by the characters 4; selectVendorItem receives vo
     * and this presenter as callback.
     */
    private void requestQuantityBaseInfo(int quantity, @NonNull SdpVendorItemVO vo) {
        if (StringUtil.isEmpty(vo.getApiUrl().getQuantityBase()) || vo.isSoldOut()
                || vo.getQuantity() < 1) return;
        String requestUrl = vo.getApiUrl().getQuantityBase() + quantity;
        mainInteractor.selectVendorItem(requestUrl, vo, this);
    }

    private void showFullScreenVideo(@NonNull VideoConfigVO configVO) {
        getView().playVideo(configVO);
    }

    /**
     * True only when a promotion bundle exists, the bundle set carries handlebar info and at least
     * one bundle product is selected; openProductHandlebar then shows the bundle handlebar in
     * place of the normal option state.
     */
    private boolean hasBundleHandlebar() {
        BundleInfoVO promotionBundle = getModel().getPromotionBundle();
        BundleSetVO bundleSetVO = getModel().getBundleSet();
        return promotionBundle != null && bundleSetVO != null && bundleSetVO.getHandleBarInfo() != null &&
                !promotionBundle.getSelectedBundleProductIds().isEmpty();
    }

    /**
     * Mirrors the current bundle selection on the purchase button. An empty selection sends a
     * default-style flag of false and the plain buy text; one or more selected items send true and
     * the bundle-set buy text. Nothing is dispatched without a promotion bundle.
     */
    private void updatePurchaseButton() {
        BundleInfoVO bundle = getModel().getPromotionBundle();
        if (bundle == null) {
            return;
        }
        Map<Long, BundleProductPostItemVO> selectedBundle = bundle.getSelectedBundleProductIds();
        rxBus.dispatchWithData(getLogTag(), Action.UPDATE_PURCHASE_BUTTON_DEFAULT_STYLE, !selectedBundle.isEmpty());
        rxBus.dispatchWithData(getLogTag(), Action.UPDATE_PURCHASE_BUTTON_TEXT,
                selectedBundle.isEmpty() ? R.string.coupang_detail_buy : R.string.coupang_detail_bundle_set_buy);
    }

    public void logProductIdMissing(String path) {
        sendLumberjackLogWithPairs(LogKey.SDP_PRODUCT_ID_MISSING_CHECK, "type", path);
    }

    /**
     * With show true, the previous selection is discarded and the optional selections are rebuilt
     * from the model's bundle items, keyed by vendor item id, keeping only items for which a
     * matching bundle info is found. A missing bundle-items URL or promotion bundle hides the list
     * instead. handleVendorItemUpdated dispatches this with true after every vendor item update.
     */
    private void requestBundleSetList(boolean show) {
        String url = getModel().getVendorItem().getApiUrl().getBundleItems();
        BundleInfoVO promotionBundle = getModel().getPromotionBundle();
        if (StringUtil.isEmpty(url) || promotionBundle == null) {
            rxBus.dispatch(getLogTag(), Action.HIDE_BUNDLE_SET_LIST);
            return;
        }
        if (show) {
            promotionBundle.getSelectedBundleProductIds().clear();
            promotionBundle.getOptionalSelectProductIds().clear();
            final List<AdditionalBundleOptionItemVO> items = getModel().getBundleItems();
            for (AdditionalBundleOptionItemVO i : items) {
                final BundleInfoVO selectedInfo = BundleInfoVOKt.findBundleInfoForOption(i, getModel().getBundleInfoList());
                if (selectedInfo != null) {
                    promotionBundle.getOptionalSelectProductIds().put(i.getVendorItemId(),
                        BundleSetParams.buildPostItem(selectedInfo, i.getVendorItemId()));
                }
            }
        }
        // The visit key falls back to the product's visit key only when the bundle has none, so a
        // key that is already set is kept across requests. The list is fetched from index 0 with
        // this presenter as BundleSetListCallback.
        if (promotionBundle.getVisitKey() == null) {
            promotionBundle.setVisitKey(getModel().getProductVO().getVisitKey());
        }
        BundleProductPostDTO params = BundleSetParams.buildPostDto(promotionBundle);
        bundleSetInteractor.fetchBundleSetList(url, params, 0, this);
    }

    /**
     * isLastState picks the change-option URL, used by selectBundleSetItemChange, instead of the
     * selection-update URL, used by SELECT_BUNDLE_SET_ITEM. A missing bundle set, URL or promotion
     * bundle means no request and no loading state; otherwise the bottom button shows loading once
     * the request has been started.
     */
    private void selectBundleSetItem(@NotNull BundleSetListItem.BundleListItemVO item, boolean isLastState) {
        final BundleSetVO bundleSetVO = getModel().getBundleSet();
        if (bundleSetVO == null) return;
        final String url = isLastState ? bundleSetVO.getChangeOptionUrl() : bundleSetVO.getSelectionUpdateUrl();
        final BundleInfoVO promotionBundle = getModel().getPromotionBundle();
        if (StringUtil.isEmpty(url) || promotionBundle == null) {
            return;
        }
        BundleProductPostDTO params = BundleSetParams.buildPostDtoForItem(promotionBundle, item);
        bundleSetInteractor.selectBundleItem(url, params, item, this);
        rxBus.dispatch(getLogTag(), Action.SHOW_BOTTOM_BUTTON_LOADING);
    }

    /**
     * Walks down from quantity to the highest quantity whose block is already cached and returns
     * the one above it, the first quantity that still needs fetching. Example: quantity 5 with a
     * block cached at 3 but not at 5 or 4 returns 4; with no cached block the loop ends at 0 and
     * returns 1. A starting quantity of 0 or less skips the loop and returns quantity + 1.
     */
    private int findAvailableQuantity(int quantity, @NonNull SdpVendorItemVO vo) {
        while (quantity > 0) {
            if (vo.getQuantityBaseVO(quantity) != null) {
                return quantity + 1;
            }
            quantity--;
        }
        return quantity + 1;
    }

    /**
     * Replaces the {additionalVids} placeholder of the options-page URL with option params built
     * for quantity 1; with no API URL object or options page, a null page URL is logged. Nothing
     * is opened here: the URLs go to the view's logBundleEvent together with the checkout URL and
     * bundle attribute data.
     */
    private void openPlanOptionView() {
        SdpApiUrlVO apiUrlVO = getModel().getProductVO().getApiUrl();
        String pageUrl = apiUrlVO != null ? apiUrlVO.getOptionsPage() : null;
        if (pageUrl != null) {
            String additionalItems = BundleOptionParams.buildOptionParamsForQuantity(getModel().getBundleItems(), 1);
            pageUrl = pageUrl.replace("{additionalVids}", additionalItems);
        }

        getView().logBundleEvent(getModel().getProductVO().getCoupangSrl(), getModel().getProductId(),
                getModel().getVendorItem().getItemId(), getModel().getVendorItem().getVendorItemId(),
                getModel().hasPreOrder(),
                pageUrl, // Option page url
                getModel().getActionUrls().getCheckout(), // Checkout url
                new BundleAttributeLogData(getModel()), getModel().getVendorItem().getQuantity());
    }

    /**
     * Returns silently when the bundle, the bundle set or its handlebar info is missing; unlike
     * hasBundleHandlebar it does not require any selected bundle product.
     */
    private void updateBundleHandlebar() {
        BundleInfoVO promotionBundle = getModel().getPromotionBundle();
        BundleSetVO bundleSetVO = getModel().getBundleSet();
        if (promotionBundle == null || bundleSetVO == null || bundleSetVO.getHandleBarInfo() == null) {
            return;
        }
        getView().showBundleHandleBar(promotionBundle, bundleSetVO.getHandleBarInfo());
    }

    /**
     * When the model's bundle-checked flag is set, a PDD refresh is dispatched first. A bundle
     * handlebar takes precedence over the regular option state; otherwise the selected option's
     * e-gift info decides the checkbox (checked only when selected by default) and whether a
     * tooltip exists, both false when there is no e-gift info.
     */
    private void openProductHandlebar(@NonNull Integer anchorOffset) {
        if (getModel().isBundleChecked()) {
            rxBus.dispatch(getLogTag(), Action.REFRESH_PDD);
        }

        if (hasBundleHandlebar()) {
            updateBundleHandlebar();
            return;
        }

        EGiftInfoVO eGiftInfoVO = getModel().getAttributeModel().getSelectedOption().getCurrentHandlebarEGiftInfo();
        boolean isChecked = eGiftInfoVO != null && eGiftInfoVO.getSelectedAsDefault();
        boolean hasTooltip = eGiftInfoVO != null && eGiftInfoVO.getTooltip() != null;
        getView().updateOptionState(anchorOffset, hasTooltip, isChecked);
        getView().hideFittingPopup();
    }

    /**
     * Scans the events stored for this screen's web event id and stops at the first loyalty
     * refresh of either kind, setting bundleChecked so the next onOptionDetailsLoaded
     * re-dispatches VI_UPDATED. The reset and reload below run only when the user did not just log
     * in, because onResume has then already dispatched LOGIN_SUCCESS, whose handler clears the
     * coupon cache, resets status and requests option details itself.
     */
    private void handleLoyaltyRefresh(boolean isLoggedInState) {
        boolean isLoyaltyChecked = false;
        for (WebEvent event : WebEventManager.getStore().getEvents(((SdpModel) getModel()).webEventId)) {
            boolean isLoyaltyRefresh = LoyaltyWebEventType.LOYALTY_REFRESH.getEventName().equals(event.getEventName()) ||
                    LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getEventName().equals(event.getEventName());
            if (isLoyaltyRefresh) {
                ((SdpModel) getModel()).bundleChecked = true;
                isLoyaltyChecked = true;
                break;
            }
        }

        if (isLoyaltyChecked && !isLoggedInState) {
            rxBus.dispatch(getLogTag(), Action.RESET_STATUS);
            rxBus.dispatch(getLogTag(), Action.REQUEST_OPTION_DETAIL);
            // The cached coupon DTO is cleared before REQUEST_COUPON_DOWNLOAD, so
            // requestCouponDownload goes to the network instead of replaying the cache.
            getModel().getVendorItem().setCouponDownloadDto(null);
            rxBus.dispatch(getLogTag(), Action.REQUEST_COUPON_DOWNLOAD);
        }
    }

    /**
     * Describes a direct purchase of the selected option: one vendor item entry with the selected
     * quantity, the literal purchase type direct, the user id, and the final price of the quantity
     * block for that quantity. The price stays 0 when no block is cached for the quantity or the
     * block has no price.
     */
    @NonNull
    private SdpInterstitialLandingRequest buildInterstitialLandingRequest() {
        long vendorItemId = getModel().getAttributeModel().getSelectedOption().getVendorItemId();
        int quantity = getModel().getAttributeModel().getSelectedOption().getQuantity();
        SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(quantity);
        long finalPriceValue = 0L;
        if (quantityBaseVO != null) {
            PriceExpressionDTO priceDTO = quantityBaseVO.getPrice();
            if (priceDTO != null) {
                finalPriceValue = priceDTO.getFinalPriceValue();
            }
        }

        return new SdpInterstitialLandingRequest(
                vendorItemId,
                getModel().getAttributeModel().getSelectedOption().getItemId(),
                getModel().getProductId(),
                "direct",
                deviceUser.getUserId(),
                buildVendorItemList(vendorItemId, quantity),
                finalPriceValue);
    }

    /**
     * Always returns a list with a single entry; it carries only the vendor item id and quantity,
     * with a null first field and an empty nested list.
     */
    @NonNull
    private List<InterstitialLandingVendorItemDTO> buildVendorItemList(long vendorItemId, int quantity) {
        ArrayList<InterstitialLandingVendorItemDTO> vendorItemList = new ArrayList<InterstitialLandingVendorItemDTO>();
        InterstitialLandingVendorItemDTO entry = new InterstitialLandingVendorItemDTO(null, vendorItemId, quantity, new ArrayList<>());
        vendorItemList.add(entry);
        return vendorItemList;
    }

    /**
     * Every path ends in either the interstitial or a checkout with the fallback URL. When the
     * helper says to skip, checkout runs without any request; otherwise the response or error is
     * handled by the two methods below.
     */
    private void handleInterstitialLanding(@NonNull InterstitialLandingUrlInfo landingInfo) {
        if (InterstitialLandingHelper.INSTANCE.shouldSkipInterstitial()) {
            checkout(landingInfo.getFallbackUrl());
            return;
        }
        mainInteractor.requestInterstitialLanding(landingInfo.getRequestUrl(), buildInterstitialLandingRequest())
                .subscribe(response -> onInterstitialLandingResponse(landingInfo, response),
                        throwable -> onInterstitialLandingError(landingInfo, throwable));
    }

    /**
     * A cart refresh web event is published for every response, before the code is checked. With
     * the success code and data that has a recommendation URL and a context, the fallback URL is
     * attached and the interstitial shown. Incomplete data falls back to checkout without marking
     * failure, while any other code falls back and marks the helper failed.
     */
    private void onInterstitialLandingResponse(InterstitialLandingUrlInfo landingInfo, InterstitialLandingResponse response) throws Exception {
        WebEventManager.getPublisher().publish(new WebEvent("cart.refresh", null, System.currentTimeMillis()));
        InterstitialLandingInfo interstitialLandingInfo = response.getRdata();
        if ("RET0000".equals(response.getrCode())) {
            if (interstitialLandingInfo == null || interstitialLandingInfo.getFreshRecommendationUrl() == null || interstitialLandingInfo.getContext() == null) {
                checkout(landingInfo.getFallbackUrl());
                return;
            }
            interstitialLandingInfo.setSdpDirectPurchaseFallbackUrl(landingInfo.getFallbackUrl());
            getView().showInterstitial(interstitialLandingInfo);
        } else {
            checkout(landingInfo.getFallbackUrl());
            InterstitialLandingHelper.INSTANCE.markFailed();
        }
    }

    /**
     * A failed request is handled like a non-success code: checkout with the fallback URL, then
     * the helper is marked failed. No cart refresh event is published on this path.
     */
    private void onInterstitialLandingError(InterstitialLandingUrlInfo landingInfo, Throwable throwable) throws Exception {
        checkout(landingInfo.getFallbackUrl());
        InterstitialLandingHelper.INSTANCE.markFailed();
    }

    /**
     * Fills the {itemId} and {vendorItemId} placeholders from the model for selectedKey; a missing
     * API URL object or an empty option-details URL skips the request. requestDelayedIoTasks calls
     * this directly, while landing, LOGIN_SUCCESS, REFRESH_PDD and loyalty refresh reach it
     * through REQUEST_OPTION_DETAIL.
     */
    private void requestOptionDetails() {
        SdpApiUrlVO apiUrlVO = getModel().getProductVO().getApiUrl();
        if (apiUrlVO == null) {
            return;
        }

        String url = apiUrlVO.getOptionDetails();
        if (StringUtil.isEmpty(url)) {
            return;
        }

        url = url.replace("{itemId}", String.valueOf(getModel().getItemId(((SdpModel) getModel()).selectedKey)));
        url = url.replace("{vendorItemId}", String.valueOf(getModel().getVendorItemId(((SdpModel) getModel()).selectedKey)));
        mainInteractor.requestLanding(url, this);
    }

    /**
     * A completed vendor item is announced from memory without a request. An incomplete one with
     * no vendor-item URL is dropped silently, so no VI_UPDATED follows. Otherwise a non-empty
     * selectedAttributes string is added as the selectedAttributes parameter and addToWishlist is
     * called with the item's attribute key and this presenter as callback.
     */
    private void requestVendorItem(@NonNull SdpVendorItemVO vo) {
        if (vo.isCompleted()) {
            notifyVendorItemReady(vo);
            return;
        }
        if (StringUtil.isEmpty(vo.getApiUrl().getVendorItem())) return;

        String url = vo.getApiUrl().getVendorItem();
        String selectedAttr = vo.getSelectedAttributes();
        if (StringUtil.isNotEmpty(selectedAttr)) {
            Map<String, String> params = new HashMap<>();
            params.put("selectedAttributes", selectedAttr);
            url = UrlUtil.appendParams(url, params);
        }
        mainInteractor.addToWishlist(url, vo.getAttributeKey(), this);
    }

    /**
     * Block info stops the flow: it is shown, and neither VI_UPDATED nor the ATF impression log is
     * sent. The TTI logger is finished only for a valid product.
     */
    private void notifyVendorItemReady(@NonNull SdpVendorItemVO vo) {
        if (showBlockInfoIfAny(vo)) return;

        rxBus.dispatchWithData(getLogTag(), Action.VI_UPDATED, vo);
        sendLumberjackLogWithMap(LogKey.ATF_IMPRESSION, vo.getLogInfo());
        if (!getModel().getProductVO().isInvalid()) {
            latencyTracker.getTtiLogger().finish();
        }
    }

    /**
     * Returns true when block info was shown, which callers use to abort; a null vendor item
     * counts as having none.
     */
    private boolean showBlockInfoIfAny(@Nullable SdpVendorItemVO vendorItemVO) {
        if (vendorItemVO == null) return false;
        SdpBlockInfoVO sdpBlockInfoVO = vendorItemVO.getBlockInfo();
        if (sdpBlockInfoVO != null) {
            getView().showBlockInfo(sdpBlockInfoVO);
            return true;
        }
        return false;
    }

    /**
     * Hides loading, clears the nudge flag and, unless scrollResetEnabled was cleared for this
     * update, calls showCheckoutError. The flag is then restored to true, so each suppression
     * covers one reset only.
     */
    private void resetStatus() {
        getView().setLoadingVisible(false);
        if (scrollResetEnabled) {
            getView().showCheckoutError();
        }
        getModel().setHasNudge(false);
        scrollResetEnabled = true;
    }

    /**
     * A scheme with the size-conversion-chart prefix tested here opens the native size chart;
     * every other value, including an empty string, goes to the view's showUrl.
     */
    private void redirectByScheme(@NonNull String scheme) {
        if (StringUtil.isNotEmpty(scheme) && scheme.startsWith("coupang://sdpSizeConversionChart")) {
            openSizeConversionChart(scheme);
        } else {
            getView().showUrl(scheme);
        }
    }

    /**
     * Reads productVO directly and returns when there is no product or no chart. The selected size
     * attribute's name is written into the chart before it is shown; without a selected size, the
     * chart keeps the selection it already holds.
     */
    private void openSizeConversionChart(@NonNull String sizeConversionScheme) {
        SdpProductVO sdpProductVO = ((SdpModel) getModel()).productVO;
        if (sdpProductVO == null || sdpProductVO.getSizeConversionChart() == null) return;
        SdpSizeConversionChartVO sdpSizeConversionChartVO = sdpProductVO.getSizeConversionChart();
        SdpAttributeDetailVO sdpAttributeDetailVO = getModel().getAttributeModel().getSelectedSizeAttribute();
        if (sdpAttributeDetailVO != null) {
            sdpSizeConversionChartVO.setSelectedSize(sdpAttributeDetailVO.getName());
        }
        getView().showSizeChart(sdpSizeConversionChartVO);
    }

    /**
     * A null schema from the converter means nothing is sent. The log's extras are merged into the
     * schema's extra map only when that map exists, so a schema without one is sent without them.
     */
    private void sendFluentLog(LumberJackLog log) {
        SchemaModel schemaModel = log.getSchemaConverter().convert(log);
        if (schemaModel != null) {
            if (schemaModel.getExtra() != null) {
                schemaModel.getExtra().putAll(log.getExtras());
            }
            FluentLogger.getInstance().withSchema(schemaModel).send();
        }
    }

    /**
     * Builds the share payload with the given landing URL and notice, then overwrites product id,
     * item id, vendor item id, visit key and validity from the model. Affiliate options and links
     * are not applied here; openShare is the path that applies them.
     */
    private void shareWithLandingUrl(@Nullable String landingUrl, @Nullable MessageDescriptionVO noticeInfo) {
        ShareVOBuilder builder = new ShareVOBuilder();

        ShareVO shareVO = builder.buildShareVO(
                getModel().getVendorItem(),
                getModel().getProductVO().getTitle() ,
                ((SdpModel) getModel()).initParams.searchKeyword,
                String.valueOf(getModel().getProductId()),
                SdpUtil.formatLongOrEmpty(getModel().getItemId(null)),
                ((SdpModel) getModel()).initParams.searchId,
                ((SdpModel) getModel()).initParams.vendorItemPackageId,
                landingUrl,
                noticeInfo
        );

        shareVO.setProductId(getModel().getProductId());
        shareVO.setItemId(getModel().getItemId(null));
        shareVO.setVendorItemId(getModel().getVendorItem().getVendorItemId());
        shareVO.setSdpVisitKey(getModel().getProductVO().getVisitKey());
        shareVO.setInvalid(getModel().getProductVO().isInvalid());
        getView().shareProduct(shareVO);
    }

    /**
     * With option false, the affiliate's unaccepted landing URL fills all three link fields. With
     * true, share options are copied unless the agreement status is empty or OPT-OUT, and the
     * links are replaced by the landing URL only when it is non-empty; otherwise the builder's
     * links stay. Without affiliate data, the builder's values are used unchanged.
     */
    private void openShare(boolean option) {
        ShareVOBuilder builder = new ShareVOBuilder();

        ShareVO shareVO = builder.buildShareVO(
                getModel().getVendorItem(),
                getModel().getProductVO().getTitle() ,
                ((SdpModel) getModel()).initParams.searchKeyword,
                String.valueOf(getModel().getProductId()),
                SdpUtil.formatLongOrEmpty(getModel().getItemId(null)),
                ((SdpModel) getModel()).initParams.searchId,
                ((SdpModel) getModel()).initParams.vendorItemPackageId,
                "",
                null
        );

        AffiliateMarketingVO affiliate = getModel().getAffiliateMarketing();
        if (affiliate != null) {
            if(!option){
                shareVO.setUrl(affiliate.getLandingUrlForUnaccepted());
                shareVO.setWebUrl(affiliate.getLandingUrlForUnaccepted());
                shareVO.setMarketingLink(affiliate.getLandingUrlForUnaccepted());
            } else {
                if (StringUtil.isNotEmpty(affiliate.getAgreementDetailStatus()) && !"OPT-OUT".equals(affiliate.getAgreementDetailStatus())) {
                    shareVO.setOptions(affiliate.getOptions());
                }
                if (StringUtil.isNotEmpty(affiliate.getLandingUrl())) {
                    shareVO.setUrl(affiliate.getLandingUrl());
                    shareVO.setWebUrl(affiliate.getLandingUrl());
                    shareVO.setMarketingLink(affiliate.getLandingUrl());
                }
            }
        }
        shareVO.setProductId(getModel().getProductId());
        shareVO.setItemId(getModel().getItemId(null));
        shareVO.setVendorItemId(getModel().getVendorItem().getVendorItemId());
        shareVO.setSdpVisitKey(getModel().getProductVO().getVisitKey());
        shareVO.setInvalid(getModel().getProductVO().isInvalid());
        getView().shareProduct(shareVO);
    }

    /**
     * Picks the share path from loaded affiliate data. With a popup URL the data is saved on the
     * model, then status UNACCEPTED shows the agreement popup and stops, a blacklisted affiliate
     * shares with its landing URL and blacklist notice, and anything else goes to openShare(true).
     * Without a popup URL nothing is saved; the share uses the landing URL, else the unaccepted
     * landing URL, or no URL when vo is null.
     */
    private void handleAffiliateMarketing(@Nullable AffiliateMarketingVO vo) {
        if (vo != null && !StringUtil.isEmpty(vo.getPopupUrl())) {
            getModel().setAffiliateMarketing(vo);

            if ("UNACCEPTED".equals(vo.getAgreementDetailStatus())) {
                // show agreement popup when it's 'un accepted' status.
                getView().showAffiliatePopup(vo.getPopupUrl(), 562);
                return;
            }
            if (vo.isBlacklist()) {
                shareWithLandingUrl(vo.getLandingUrl(), vo.getBlacklistNoticeInfo());
                return;
            }
            openShare(true);
        } else {
            if (vo != null) {
                String landingUrl = vo.getLandingUrl();
                if (StringUtil.isEmpty(landingUrl)) {
                    landingUrl = vo.getLandingUrlForUnaccepted();
                }
                shareWithLandingUrl(landingUrl, null);
            } else {
                shareWithLandingUrl(null, null);
            }
        }
    }

    /**
     * Receives the answer from the dialog opened by onCartOverwriteRequired. Only a confirmation
     * restarts the cart animation and resubmits the same URL and body; both answers are logged
     * with type OVERWRITE or CANCEL and the joined bundle item ids.
     */
    public void onCartOverwrite(boolean isCartOverwrite, @NonNull Pair<String, Map<String, Object>> cartParams, @NonNull CartAnimationDialog.CartAnimAction bundleState) {
        if (isCartOverwrite) {
            rxBus.dispatchWithData(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, bundleState);
            addToCart(cartParams);
        }

        String bundleItems = BundleOptionParams.joinItemIds(getModel().getBundleItems());
        String type = isCartOverwrite ? "OVERWRITE" : "CANCEL";
        sendLumberjackLogWithPairs(LogKey.CART_OVER_WRITE_BUTTON_CLICK, "bundleOptionItems", bundleItems, "type", type);
    }

    /**
     * Option details are requested on this path only for products with more than one option. The
     * link and title views both receive the product id converted to a string.
     */
    private void requestDelayedIoTasks() {
        if (getModel().getProductVO().getOptionCount() > 1) {
            requestOptionDetails();
        }
        String productId = String.valueOf(getModel().getProductId());
        getView().showLink(productId);
        getView().showTitle(productId);
    }

    public void updateVideoConfig(@NonNull VideoConfigVO videoConfigVO) {
        rxBus.dispatchWithData(getLogTag(), Action.UPDATE_VIDEO_CONFIGURATION, videoConfigVO);
    }

    /**
     * Runs on TTI_FINISHED. Attributes are processed before the view list is applied at position 1
     * and before the delayed UI and IO tasks are dispatched. The list is applied again at position
     * 100 when the selector is shown or bundle options exist; for a shown selector on a product
     * without multiple attributes, a flexible-option config is applied, otherwise hideInterstitial
     * is called.
     */
    private void applyViewListAndSelector() {
        AttributeModel attributeModel = getModel().getAttributeModel();
        attributeModel.processAttribute();

        getView().updateEntityTypesAt(getModel().getProductVO().getViewList(), 1);
        rxBus.dispatch(getLogTag(), Action.RUN_SINGLE_DELAYED_UI_TASKS);
        rxBus.dispatch(getLogTag(), Action.RUN_SINGLE_DELAYED_IO_TASKS);

        if (attributeModel.shouldShowSelector()) {
            if (!getModel().isMultiplyAttribute()) {
                SdpConfigVO config = getModel().getProductVO().getConfig();
                if (config != null && config.isFlexibleOption()) {
                    getView().applyConfig(config);
                } else {
                    getView().hideInterstitial();
                }
            }
            getView().updateEntityTypesAt(getModel().getProductVO().getViewList(), 100);
        } else if (hasBundleOption()) {
            getView().updateEntityTypesAt(getModel().getProductVO().getViewList(), 100);
        }
    }

    /**
     * Reacts to each VI_UPDATED. Navigation, wow benefit and lightning deal are refreshed, block
     * info hidden, and the bundle set list requested with show true. In multi-nudge variants B and
     * C a cached multi-nudge bar is reused or fetched with a callback; in any other variant the
     * multi-nudge request goes out with no callback and the single nudge bar is reused from the
     * vendor item or requested.
     */
    private void handleVendorItemUpdated(@NonNull SdpVendorItemVO vo) {
        SdpNavigationVO navigation = getModel().getProductVO().getNavigation();
        if (navigation != null) {
            getView().showSelectedOption(getModel().getVendorItem().getVendorItemId(), getModel().getProductVO().getVisitKey());
            getView().showNavigation(navigation);
        }

        SdpWowBenefit wowBenefit = vo.getWowOnlyInstantDiscountBanner();
        LinkUrlVO wowMoreLink = vo.getWowOnlyInstantDiscountBannerMoreLink();
        getView().showWowBenefit(wowBenefit, wowMoreLink);

        getView().hideBlockInfo();
        getView().showLightningDeal(vo.lightningDeal);
        rxBus.dispatchWithData(getLogTag(), Action.REQUEST_BUNDLE_SET_LIST, true);

        if (getModel().getAbFlags().isMultiNudgeBarB() || getModel().getAbFlags().isMultiNudgeBarC()) {
            if (vo.getSdpMultiNudgeBarVOCache() == null) {
                requestMultiNudgeBar(vo.getApiUrl().getMultiNudgeBarUrl(), true);
            } else {
                rxBus.dispatchWithData(getLogTag(), Action.MULTI_NUDGE_BAR_UPDATED, vo.getSdpMultiNudgeBarVOCache());
            }
        } else {
            requestMultiNudgeBar(vo.getApiUrl().getMultiNudgeBarUrl(), false);
            if (vo.getSdpNudgeBarVO() == null) {
                requestNudgeBar();
            } else {
                rxBus.dispatchWithData(getLogTag(), Action.NUDGE_BAR_UPDATED, vo.getSdpNudgeBarVO());
            }
        }
    }

    /**
     * The protection button labels come from the first warranty nudge only; with no nudges, or a
     * null first one, both labels stay empty strings. anchorOffset may be null, since
     * OPEN_RECOMMEND_CE declares its data nullable.
     */
    private void openRecommendCe(@Nullable Integer anchorOffset) {
        List<WarrantyNudge> nudges = getModel().getVendorItem().getWarrantyNudges();
        String addProtectionButtonLabel = "";
        String removeProtectionButtonLabel = "";

        if (CollectionUtil.isNotEmpty(nudges)) {
            WarrantyNudge nudge = nudges.get(0);
            if (nudge != null) {
                addProtectionButtonLabel = nudge.getLeftButtonLabel();
                removeProtectionButtonLabel = nudge.getRightButtonLabel();
            }
        }

        getView().showOptionDialog(anchorOffset, addProtectionButtonLabel, removeProtectionButtonLabel);
        getView().hideFittingPopup();
    }

    /**
     * No share starts while the product id is 0. A share info help URL sends the affiliate
     * marketing request with this presenter as callback and logs the marketing share click;
     * without one the plain share opens at once and the plain share click is logged.
     */
    private void openShareDialog() {
        if (getModel().getProductId() == 0) {
            return;
        }

        ShareInfoVO shareInfo = getModel().getVendorItem().getShareInfo();
        if (shareInfo != null && StringUtil.isNotEmpty(shareInfo.getHelpUrl())) {
            final String url = shareInfo.getHelpUrl();
            affiliateMarketing.requestMarketingLink(url, getModel().getProductId(), getModel().getItemId(null),
                    getModel().getVendorItemId(null), this);
            sendLumberjackLog(LogKey.CLICK_MARKETING_SHARE);
        } else {
            shareWithLandingUrl(null, null);
            sendLumberjackLog(LogKey.CLICK_SHARE);
        }
    }

    /**
     * True when the vendor item has a bundle option carrying at least one of a view type, option
     * details or options.
     */
    private boolean hasBundleOption() {
        BundleOptionVO bundleOptionVO = getModel().getVendorItem().getBundleOption();
        return bundleOptionVO != null &&
                (bundleOptionVO.getViewType() != null ||
                 bundleOptionVO.getOptionDetails() != null ||
                 bundleOptionVO.getOptions() != null);
    }

    /**
     * Returns false when the selected option has no quantity block for its current quantity or the
     * block lacks a download-coupon URL; CHECK_OUT and REQUEST_SUBSCRIPTION then open checkout or
     * subscription directly. With silentDownload true, as on add to cart, a null callback is
     * passed; otherwise this presenter is the callback and the handler opens nothing itself.
     */
    private boolean requestDownloadCoupon(boolean silentDownload, @Nullable String requestSelectedOutOfStock) {
        SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
        if (quantityBaseVO == null || quantityBaseVO.getDownloadCouponRequestUrl() == null)
            return false;

        mainInteractor.requestCartOption(quantityBaseVO.getDownloadCouponRequestUrl(), requestSelectedOutOfStock, silentDownload ? null : this);
        return true;
    }

    /**
     * With shouldOpen true, shares with the saved affiliate landing URL and notice; false, or no
     * saved affiliate data, shares with neither.
     */
    public void openAffiliateLanding(boolean shouldOpen) {
        AffiliateMarketingVO affiliate = getModel().getAffiliateMarketing();
        if (affiliate != null) {
            String landingUrl = affiliate.getLandingUrl();
            MessageDescriptionVO noticeInfo = affiliate.getNoticeInfo();
            if (shouldOpen) {
                shareWithLandingUrl(landingUrl, noticeInfo);
            } else {
                shareWithLandingUrl(null, null);
            }
        } else {
            shareWithLandingUrl(null, null);
        }
    }

    /**
     * A blacklisted affiliate always shares with its landing URL and blacklist notice, whatever
     * isAccepted says; otherwise isAccepted selects the accepted or unaccepted links in openShare.
     */
    public void openAffiliateShare(boolean isAccepted) {
        AffiliateMarketingVO affiliate = getModel().getAffiliateMarketing();
        if (affiliate != null && affiliate.isBlacklist()) {
            shareWithLandingUrl(affiliate.getLandingUrl(), affiliate.getBlacklistNoticeInfo());
        } else {
            openShare(isAccepted);
        }
    }

    /**
     * Registers one handler per Action; the four logging actions use subscribeGlobal and all
     * others subscribeAction. Several handlers only dispatch more actions, so one user event can
     * pass through RESET_STATUS, REQUEST_OPTION_DETAIL and VI_UPDATED before anything reaches the
     * view.
     */
    @Override
    protected void bindActions() {
        subscribeAction(Action.TTI_FINISHED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                applyViewListAndSelector();
            }
        });

        // Status is reset before the vendor item request, so loading and the nudge flag are
        // cleared for the new selection; the e-gift tooltip is hidden only under the A/B flag
        // checked below.
        subscribeAction(Action.START_VI_UPDATE, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO data) {
                rxBus.dispatch(getLogTag(), Action.RESET_STATUS);
                requestVendorItem(data);
                if (SdpABTest.isSdpEgift3TooltipShowTop()) {
                    rxBus.dispatch(getLogTag(), Action.HIDE_EGIFT_TOOLTIP);
                }
            }
        });

        // Same as START_VI_UPDATE, except that scrollResetEnabled is cleared first, so the reset
        // it triggers skips showCheckoutError, and the e-gift tooltip is left alone.
        subscribeAction(Action.START_VI_UPDATE_WITHOUT_SCROLL_RESET, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO data) {
                scrollResetEnabled = false;
                rxBus.dispatch(getLogTag(), Action.RESET_STATUS);
                requestVendorItem(data);
            }
        });

        subscribeAction(Action.RESET_STATUS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                // Products with bundle option info skip the reset entirely, including the
                // scrollResetEnabled restore inside resetStatus.
                if (!getModel().hasBundleOptionInfo()) {
                    resetStatus();
                }
            }
        });

        subscribeAction(Action.OPEN_SHARE_DIALOG, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                openShareDialog();
            }
        });

        subscribeAction(Action.OPEN_PRODUCT_HANDLEBAR, new ActionProcessor<Integer>() {
            @Override
            public void process(@NonNull Integer data) {
                openProductHandlebar(data);
            }
        });

        subscribeAction(Action.HANDLE_ACTION_SCHEME, new ActionProcessor<String>() {
            @Override
            public void process(@NonNull String data) {
                // Only the sdpPlanOptionView scheme is acted on; any other scheme arriving here is
                // ignored.
                Uri uri = Uri.parse(data);
                if (SchemeUtil.matchesScheme(uri, "sdpPlanOptionView")) {
                    openPlanOptionView();
                }
            }
        });

        subscribeAction(Action.CLOSE_PRODUCT_HANDLEBAR, new ActionProcessor<String>() {
            @Override
            public void process(@NonNull String data) {
                getView().showPurchaseDone();
            }
        });

        subscribeAction(Action.CART_COUNT_UPDATED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().hideAll();
            }
        });

        subscribeAction(Action.SET_ADD_CART_ANIM_VISIBLE, new ActionProcessor<CartAnimationDialog.CartAnimAction>() {
            @Override
            public void process(@NonNull CartAnimationDialog.CartAnimAction data) {
                // Bundle items are added as an &bundleItems= parameter onto the common popup page
                // URL; without bundle items the URL is passed unchanged.
                String address = getModel().getActionUrls().getCommonPopupPage();
                if(data.getBundleItems() != null) {
                    address += "&bundleItems=" + data.getBundleItems();
                }
                getView().playCartAnimation(data, address);
            }
        });

        subscribeAction(Action.BTF_REACHED_TOP, new ActionProcessor<Boolean>() {
            @Override
            public void process(@NonNull Boolean data) {
                getView().setLoadingVisible(data);
            }
        });

        subscribeAction(Action.BTF_TOOL_BAR_ZOOM_CLICK, new ActionProcessor<Boolean>() {
            @Override
            public void process(@NonNull Boolean data) {
                String zoom = getModel().getActionUrls().getZoom();
                if (StringUtil.isNotEmpty(zoom)) {
                    getView().showMessage(zoom);
                }
            }
        });

        subscribeAction(Action.BTF_TOOL_BAR_GOTO_TOP_CLICK, new ActionProcessor<Boolean>() {
            @Override
            public void process(@NonNull Boolean data) {
                getView().showCheckoutError();
            }
        });

        subscribeAction(Action.RUN_SINGLE_DELAYED_IO_TASKS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                requestDelayedIoTasks();
            }
        });

        subscribeAction(Action.OPEN_OPTION_LIST, new ActionProcessor<Boolean>() {
            @Override
            public void process(@Nullable Boolean data) {
                getView().hideOptionState();
            }
        });

        subscribeAction(Action.CLOSE_OPTION_LIST, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().hideSizeChart();
            }
        });

        subscribeAction(Action.OPEN_FLEXIBLE_OPTION_LIST, new ActionProcessor<Integer>() {
            @Override
            public void process(@Nullable Integer data) {
                getView().hideOptionState();
            }
        });

        subscribeAction(Action.ATF_IMAGE_SCROLLED, new ActionProcessor<int[]>() {
            @Override
            public void process(@NonNull int[] data) {
                // Arrays with fewer than two values are ignored, since the first two values are
                // both needed.
                if (data.length >= 2) {
                    getView().updateScrollOffset(data[0], data[1]);
                }
            }
        });

        subscribeAction(Action.OPEN_WEB_DIALOG, new ActionProcessor<String[]>() {
            @Override
            public void process(@NonNull String[] data) {
                // Likewise needs at least two strings; shorter arrays show no dialog.
                if (data.length >= 2) {
                    getView().showConfirmDialog(data[0], data[1]);
                }
            }
        });

        subscribeAction(Action.REDIRECT_BY_SCHEME, new ActionProcessor<String>() {
            @Override
            public void process(@NonNull String data) {
                redirectByScheme(data);
            }
        });

        subscribeAction(Action.LOGIN, new ActionProcessor<StringMap>() {
            @Override
            public void process(@NonNull StringMap data) {
                getView().updateStringMap(data);
            }
        });

        subscribeAction(Action.OPEN_DOWNLOAD_BAR, new ActionProcessor<StringMap>() {
            @Override
            public void process(@NonNull StringMap data) {
                getView().showStringMap(data);
            }
        });

        // The param object is passed on to requestFavorite and comes back in onFavoriteUpdated
        // carrying the server's state.
        subscribeAction(Action.REQUEST_FAVORITE, new ActionProcessor<FavoriteParam>() {
            @Override
            public void process(@NonNull FavoriteParam data) {
                requestFavorite(data);
            }
        });

        subscribeAction(Action.REQUEST_QUANTITYBASE_INFO, new ActionProcessor<Integer>() {
            @Override
            public void process(@NonNull Integer data) {
                requestQuantityBase(data);
            }
        });

        // Sends a silent download-coupon request first, with no callback and its boolean result
        // ignored, then submits to the add-to-cart URL with a body built from the cart VO and the
        // model's vendor item params.
        subscribeAction(Action.REQUEST_ADD_TO_CART, new ActionProcessor<SdpCartVO>() {
            @Override
            public void process(@NonNull SdpCartVO data) {
                requestDownloadCoupon(true, null);
                addToCart(new Pair<>(getModel().getActionUrls().getAddToCart(), buildCartPostParams(data)));
            }

            @NonNull
            private LinkedHashMap<String, Object> buildCartPostParams(@NonNull SdpCartVO data) {
                NewSdpCartVO vo = new NewSdpCartVO(data, ((SdpModel) getModel()).getVendorItemParams());
                return vo.buildAddCartPostParams(getModel());
            }
        });

        // Callers supply a ready NewSdpCartVO, so no coupon request precedes the submit.
        subscribeAction(Action.REQUEST_ADD_TO_CART_V2, new ActionProcessor<NewSdpCartVO>() {
            @Override
            public void process(@NonNull NewSdpCartVO data) {
                addToCart(new Pair<>(getModel().getActionUrls().getAddToCart(), data.buildAddCartPostParams(getModel())));
            }
        });

        subscribeAction(Action.REQUEST_COUPON_DOWNLOAD, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                requestCouponDownload();
            }
        });

        subscribeAction(Action.REQUEST_OPTION_DETAIL, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                requestOptionDetails();
            }
        });

        subscribeAction(Action.CANCEL_REQUESTS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                mainInteractor.cancelRequests();
            }
        });

        subscribeAction(Action.REQUEST_OOS_RESTOCK, new ActionProcessor<String>() {
            @Override
            public void process(@NonNull String data) {
                requestOosRestock(data);
            }
        });

        // Publishes the optional loyalty refresh event, one of the two names registerWebEvents
        // listens for, then resets status and reloads option details.
        subscribeAction(Action.REFRESH_PDD, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                WebEvent webEvent = new WebEvent(LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getEventName(), null, System.currentTimeMillis());
                WebEventManager.getPublisher().publish(webEvent);
                rxBus.dispatch(getLogTag(), Action.RESET_STATUS);
                rxBus.dispatch(getLogTag(), Action.REQUEST_OPTION_DETAIL);
                sendLumberjackLog(LogKey.SDP_ATF_PDD_REFRESH_CLICK);
            }
        });

        subscribeAction(Action.MOVE_CART_CLICKED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                sendLumberjackLog(LogKey.CLICK_MOVE_CART);
            }
        });

        // Checkout opens directly only when there was no download-coupon request to send. data is
        // the URL passed to checkout, an empty string for null, and it decides the e-gift flag in
        // buildCheckout.
        subscribeAction(Action.CHECK_OUT, new ActionProcessor<String>() {
            @Override
            public void process(@NonNull String data) {
                if (!requestDownloadCoupon(false, data)) {
                    getView().openCheckout(buildCheckout(data));
                }
            }
        });

        subscribeAction(Action.CHECK_OUT_NO_DOWNLOAD_COUPON, new ActionProcessor<SdpCheckout>() {
            @Override
            public void process(@NonNull SdpCheckout data) {
                getView().openCheckout(data);
            }
        });

        // Does nothing for products without an option-details URL. Otherwise the cached coupon DTO
        // is dropped, status reset, option details requested, and the login-refreshed flag set, so
        // onOptionDetailsLoaded re-dispatches VI_UPDATED and clears the flag.
        subscribeAction(Action.LOGIN_SUCCESS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                final SdpApiUrlVO api = getModel().getProductVO().getApiUrl();
                if (api == null || StringUtil.isEmpty(api.getOptionDetails())) return;

                getModel().getVendorItem().setCouponDownloadDto(null);
                rxBus.dispatch(getLogTag(), Action.RESET_STATUS);
                rxBus.dispatch(getLogTag(), Action.REQUEST_OPTION_DETAIL);
                getModel().setLoginRefreshed(true);
            }
        });

        subscribeAction(Action.RECOMMENDATION_BAR_SHOWED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().dismissTooltip();
            }
        });

        // Hands the view the ids, visit key and coupon data it needs to start the download from
        // the coupon bar.
        subscribeAction(Action.OPEN_COUPON_BAR, new ActionProcessor<CouponDownloadDTO>() {
            @Override
            public void process(@NonNull CouponDownloadDTO data) {
                getView().downloadCoupon(getModel().getProductId(), getModel().getVendorItem().getItemId(),
                        getModel().getVendorItem().getVendorItemId(), getModel().getProductVO().getVisitKey(), data);
            }
        });

        rxBus.subscribeGlobal(Action.SEND_LUMBERJACK_LOG, new ActionProcessor<LumberJackLog>() {
            @Override
            public void process(@NonNull LumberJackLog data) {
                sendFluentLog(data);
            }
        });

        rxBus.subscribeGlobal(Action.SEND_AB_TRACKING_LOG, new ActionProcessor<LoggingVO>() {
            @Override
            public void process(@NonNull LoggingVO data) {
                ComponentLogFacade.sendAbTrackingLog(data);
            }
        });

        rxBus.subscribeGlobal(Action.SEND_BYPASS_CLICK_LOG, new ActionProcessor<LoggingVO>() {
            @Override
            public void process(@NonNull LoggingVO data) {
                ComponentLogFacade.sendClickLog(data);
            }
        });

        rxBus.subscribeGlobal(Action.SEND_BYPASS_IMPRESSION_LOG, new ActionProcessor<LoggingVO>() {
            @Override
            public void process(@NonNull LoggingVO data) {
                ComponentLogFacade.sendImpressionLog(data);
            }
        });

        subscribeAction(Action.TOP_BANNER_READY, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().hidePurchaseDone();
            }
        });

        subscribeAction(Action.TOP_BANNER_ADMARK_CLICK, new ActionProcessor<SdpProductBannerVO>() {
            @Override
            public void process(@NonNull SdpProductBannerVO data) {
                getView().showProductBanner(data);
            }
        });

        subscribeAction(Action.TOP_BANNER_SHOW_ANIMATION_END, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().hideSurvey();
            }
        });

        subscribeAction(Action.ON_FLOATING_COUPON_READY, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().hideOptionSelector();
            }
        });

        subscribeAction(Action.ON_FLOATING_BETTER_VALUE_NUDGE_BAR_READY, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().hideBuyButton();
            }
        });

        subscribeAction(Action.SHOW_BOTTOM_BUTTON_TOOLTIP, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().setOptionVisible(true);
            }
        });

        subscribeAction(Action.HIDE_BOTTOM_BUTTON_TOOLTIP, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().setOptionVisible(false);
            }
        });

        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO data) {
                handleVendorItemUpdated(data);
            }
        });

        // Works like START_VI_UPDATE_WITHOUT_SCROLL_RESET, but the data is a bundle option detail
        // and handleLinkedVendorItem chooses between the origin and a bundle vendor item.
        subscribeAction(Action.START_LINKED_VI_UPDATE, new ActionProcessor<BundleOptionDetailVO>() {
            @Override
            public void process(@NonNull BundleOptionDetailVO data) {
                scrollResetEnabled = false;
                rxBus.dispatch(getLogTag(), Action.RESET_STATUS);
                handleLinkedVendorItem(data);
            }
        });

        subscribeAction(Action.INIT_RDS_TOOLTIP, new ActionProcessor<TooltipParams.Display>() {
            @Override
            public void process(@NonNull TooltipParams.Display data) {
                getView().showTooltip(data);
            }
        });

        subscribeAction(Action.UPDATE_RDS_TOOLTIP, new ActionProcessor<TooltipParams.Position>() {
            @Override
            public void process(@NonNull TooltipParams.Position data) {
                getView().setTooltipPosition(data);
            }
        });

        subscribeAction(Action.HIDE_RDS_TOOLTIP, new ActionProcessor<TooltipParams.Display>() {
            @Override
            public void process(@NonNull TooltipParams.Display data) {
                getView().showTooltipDisplay(data);
            }
        });

        // The literal requestSubscription is passed to requestDownloadCoupon as
        // requestSelectedOutOfStock; onAlertMessage compares against the same literal to open
        // subscription instead of checkout.
        subscribeAction(Action.REQUEST_SUBSCRIPTION, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                if (!requestDownloadCoupon(false, "requestSubscription")) {
                    getView().openSubscription();
                }
            }
        });

        subscribeAction(Action.SHOW_OR_HIDE_GNB, new ActionProcessor<Boolean>() {
            @Override
            public void process(@NonNull Boolean data) {
                getView().setConfigVisible(data);
            }
        });

        subscribeAction(Action.SHOW_FULL_SCREEN_VIDEO, new ActionProcessor<VideoConfigVO>() {
            @Override
            public void process(@NonNull VideoConfigVO vo) {
                showFullScreenVideo(vo);
            }
        });

        subscribeAction(Action.OPEN_BUNDLE_OPTION_DIALOG, new ActionProcessor<AdditionalBundleOptionVO>() {
            @Override
            public void process(@NonNull AdditionalBundleOptionVO data) {
                getView().showAdditionalBundleOption(data);
            }
        });

        subscribeAction(Action.SHOW_SNACK_BAR, new ActionProcessor<SnackBarPrams>() {
            @Override
            public void process(@NonNull SnackBarPrams data) {
                getView().showSnackBar(data);
            }
        });

        subscribeAction(Action.ONE_CLICK_PURCHASE, new ActionProcessor<OneClickPurchaseEventDto>() {
            @Override
            public void process(@NonNull OneClickPurchaseEventDto data) {
                getView().showOneClickPurchase(data);
            }
        });

        subscribeAction(Action.ONE_CLICK_PURCHASE_V2, new ActionProcessor<OneClickPurchaseEventDtoV2>() {
            @Override
            public void process(@NonNull OneClickPurchaseEventDtoV2 data) {
                getView().showOneClickPurchaseV2(data);
            }
        });

        subscribeAction(Action.REQUEST_BUNDLE_SET_LIST, new ActionProcessor<Boolean>() {
            @Override
            public void process(@NonNull Boolean data) {
                requestBundleSetList(data);
            }
        });

        // Needs a bundle set with an option-list URL and a promotion bundle; if any is missing,
        // the view is left untouched.
        subscribeAction(Action.SHOW_BUNDLE_SET_OPTION_LIST, new ActionProcessor<BundleSetListItem.BundleListItemVO>() {
            @Override
            public void process(@NonNull BundleSetListItem.BundleListItemVO data) {
                final BundleSetVO bundleSetVO = getModel().getBundleSet();
                if (bundleSetVO == null) {
                    return;
                }
                final String optionListUrl = bundleSetVO.getOptionListUrl();
                final BundleInfoVO bundleInfoVO = getModel().getPromotionBundle();
                if (StringUtil.isEmpty(optionListUrl) || bundleInfoVO == null) {
                    return;
                }
                getView().showBundleOption(optionListUrl, bundleInfoVO, data.getVendorItemId());
            }
        });

        // Uses the same bundle-items URL that requestBundleSetList fetches from, and passes the
        // action's string on to the dialog unchanged.
        subscribeAction(Action.SHOW_BUNDLE_SET_MORE_LIST, new ActionProcessor<String>() {
            @Override
            public void process(@NonNull String data) {
                final String url = getModel().getVendorItem().getApiUrl().getBundleItems();
                final BundleInfoVO bundleInfoVO = getModel().getPromotionBundle();
                if (StringUtil.isEmpty(url) || bundleInfoVO == null) {
                    return;
                }
                getView().showBundleDialog(url, data, bundleInfoVO);
            }
        });

        subscribeAction(Action.SELECT_BUNDLE_SET_ITEM, new ActionProcessor<BundleSetListItem.BundleListItemVO>() {
            @Override
            public void process(@NonNull BundleSetListItem.BundleListItemVO data) {
                selectBundleSetItem(data, false);
            }
        });

        subscribeAction(Action.INTERSTITIAL_LANDING, new ActionProcessor<InterstitialLandingUrlInfo>() {
            @Override
            public void process(@NonNull InterstitialLandingUrlInfo landingInfo) {
                handleInterstitialLanding(landingInfo);
            }
        });

        subscribeAction(Action.OPEN_RECOMMEND_CE, new ActionProcessor<Integer>() {
            @Override
            public void process(@Nullable Integer data) {
                openRecommendCe(data);
            }
        });

        subscribeAction(Action.RECREATE_BTF_VIEW, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                getView().hideBundleHandleBar();
            }
        });

        subscribeAction(Action.SHOW_ATTRIBUTE_RECOMMENDATION_VIEW, new ActionProcessor<RequestContextVO>() {
            @Override
            public void process(@NonNull RequestContextVO data) {
                getView().setRequestContext(data);
            }
        });
    }

    /**
     * When no product has loaded yet, the view gets the init params and onProductLoaded later
     * builds the landing views because hasStarted is now true; with a product already stored, they
     * are built here.
     */
    public void onLandingStarted() {
        hasStarted = true;
        if (getModel().productVO == null) {
            getView().applyMainInitParams(getModel().initParams);
        } else {
            updateViewsOnLanding();
        }
    }

    /**
     * Sends the exit log, stops the countdown and unregisters the web event id stored by
     * registerWebEvents.
     */
    public void onDestroy() {
        sendLumberjackLog(LogKey.SDP_EXIT);
        rxBus.dispatchWithData(getLogTag(), Action.TIME_COUNT_DOWN_ACTION, "stop");
        WebEventManager.getStore().unregister(((SdpModel) getModel()).webEventId);
    }

    /**
     * Reset comes before start, so a second call discards any measurement in progress and begins a
     * new one.
     */
    public void initTracking() {
        latencyTracker.reset();
        latencyTracker.start();
    }

    @Override
    public void onStop() {
        latencyTracker.stop();
    }

    public void onOptionListClosed() {
        rxBus.dispatch(getLogTag(), Action.OPTION_LIST_CLOSED);
    }

    /**
     * The response is always merged into the model under rpCode, but announced only when rpCode is
     * still the selected key, so a late answer for another option does not change what is
     * displayed.
     */
    @Override
    public void onVendorItemChanged(@NonNull SdpVendorItemVO vo, @NonNull String rpCode) {
        getModel().mergeVendorItem(rpCode, vo);
        if (rpCode.equals(getModel().selectedKey)) notifyVendorItemReady(vo);
    }

    /**
     * Like onVendorItemChanged, but the entry is replaced through putVendorItem with the isBundle
     * flag passed through.
     */
    @Override
    public void onVendorItemSelected(@NonNull SdpVendorItemVO vo, @NonNull String rpCode, boolean isBundle) {
        getModel().putVendorItem(rpCode, vo, isBundle);
        if (rpCode.equals(getModel().selectedKey)) {
            notifyVendorItemReady(vo);
        }
    }

    /**
     * Null entries are skipped. An entry whose quantity already had a block is marked
     * requested-for-force-update before replacing it, so requestQuantityBase will not re-request
     * it as forced. The rest applies only if vo is still the selected option: the update is
     * broadcast, and if the current quantity still has no block the next gap is requested.
     * Example: quantity 6 with blocks for 1 to 4 requests from 5.
     */
    @Override
    public void onQuantityInfoLoaded(@NonNull SdpQuantityBasedInfo quantityBasedInfo, @NonNull SdpVendorItemVO vo) {
        if (CollectionUtil.isEmpty(quantityBasedInfo.getQuantityBaseVoList())) return;
        for (SdpQuantityBaseVO quantityBaseVO : quantityBasedInfo.getQuantityBaseVoList()) {
            if (quantityBaseVO == null) continue;
            if (vo.getQuantityBaseVO(quantityBaseVO.getQuantity()) != null) {
                quantityBaseVO.setRequestedForceUpdate(true);
            }
            vo.setQuantityBaseVO(quantityBaseVO);
        }
        if (getModel().getAttributeModel().getSelectedOption().getVendorItemId() != vo.getVendorItemId())
            return;
        rxBus.dispatch(getLogTag(), Action.QUANTITYBASE_INFO_UPDATED);
        int quantity = vo.getQuantity();
        if (vo.getQuantityBaseVO(quantity) == null) {
            requestQuantityBaseInfo(findAvailableQuantity(quantity, vo), vo);
        }
    }

    /**
     * The DTO is stamped with rpCode and stored for any key, but broadcast only for the selected
     * key; requestCouponDownload later replays this stored DTO instead of refetching.
     */
    @Override
    public void onCouponDownloaded(@NonNull CouponDownloadDTO couponDownloadDTO, @NonNull String rpCode) {
        couponDownloadDTO.setCurrentKey(rpCode);
        getModel().setCouponDownload(couponDownloadDTO);
        if (rpCode.equals(getModel().selectedKey)) {
            rxBus.dispatchWithData(getLogTag(), Action.COUPON_DOWNLOAD_UPDATED, couponDownloadDTO);
        }
    }

    /**
     * Counts landings whose BTF check runs more than two whole seconds after landing start, using
     * integer division: 2999 ms gives 2 and is not counted, 3000 ms gives 3 and is. The count
     * persists in shared preferences, and the blank log is sent on every call once the stored
     * count exceeds 5, even when this call added nothing. A landing start time of 0 or less is not
     * counted.
     */
    @Override
    public void checkBtfBlank() {
        latencyTracker.trackBtf(((SdpModel) getModel()).initParams);
        long currentTimeMillis = System.currentTimeMillis();
        int blankCount = SdpSharedPref.getInt("SDP_BTF_BLANK", 0);
        if (getModel().getLandingStartTime() > 0L && (currentTimeMillis - getModel().getLandingStartTime()) / 1000L > 2L) {
            blankCount++;
            SdpSharedPref.putInt("SDP_BTF_BLANK", blankCount);
        }
        if (blankCount > 5) {
            sendLumberjackLog(LogKey.SDP_BTF_BLANK);
        }
    }

    public void popFragment() {
        rxBus.dispatch(getLogTag(), Action.POP_FRAGMENT);
    }

    public void pushFragment() {
        rxBus.dispatch(getLogTag(), Action.PUSH_FRAGMENT);
    }

    /**
     * Adult check and block info both return before the product is stored, so productVO stays
     * unset on those paths. Otherwise the product is stored, the top banner requested, and the
     * landing views built if onLandingStarted already ran. FLEXIBLE_PRODUCT is logged at most once
     * per presenter here, only when the model has no nudge flag, and the nudge is marked visible
     * first.
     */
    @Override
    public void onProductLoaded(@NonNull SdpProductVO productVO) {
        SdpAdultInfoVO adult = productVO.getAdultInfo();
        if (adult != null) {
            getView().showAdultCheck(adult);
            return;
        }
        SdpBlockInfoVO blockInfo = findBlockInfo(productVO);
        if (blockInfo != null) {
            getView().showBlockInfo(blockInfo);
            return;
        }
        getModel().setProductVO(productVO);
        getView().showProduct();
        requestTopBanner();
        if (hasStarted) {
            updateViewsOnLanding();
        }
        getView().showFittingPopup(productVO.getWowHomeFittingPopupVO());
        logTtiInfo(latencyTracker.getTtiLogger());

        // A non-empty server debug value adds a data-track log before the landing success log.
        if (StringUtil.isNotEmpty(getModel().getProductVO().getServerDebug())) {
            sendLumberjackLog(LogKey.SDP_DATA_TRACK);
        }

        sendLumberjackLog(LogKey.SDP_LANDING_SUCCESS);
        if (getModel().hasNudgeFlag() || flexibleProductLogged) {
            return;
        }
        flexibleProductLogged = true;
        getModel().setNudgeVisible(true);
        sendLumberjackLog(LogKey.FLEXIBLE_PRODUCT);
    }

    @Override
    public void onRequestError(@NonNull Throwable t) {
        getView().hideTooltipDisplay();
        getView().showMessageRes(com.telvilia.mobile.commonui.R.string.request_fail);
    }

    /**
     * Shows the URL as a text message, cancels the cart animation and logs the bundle-over error
     * popup impression.
     */
    @Override
    public void onRedirect(@Nullable String url) {
        getView().showTextMessage(url);
        rxBus.dispatchWithData(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, new CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.CANCEL));

        sendLumberjackLogWithPairs(LogKey.BUNDLE_SET_HANDLE_ERROR_POP_UP_IMPRESSION, "errorType", "bundleOver");
    }

    @Override
    public void onNetworkError() {
        rxBus.dispatch(getLogTag(), Action.COUPON_DOWNLOAD_FAILURE);
    }

    /**
     * The wow register URL is passed along when the product has an API URL object, otherwise null.
     */
    @Override
    public void onToastMessage(@Nullable String msg) {
        SdpApiUrlVO api = getModel().getProductVO().getApiUrl();
        String wowUrl = api != null ? api.getWowRegisterUrl() : null;
        getView().showErrorDialog(msg, wowUrl);
    }

    @Override
    public void onAdLoaded() {
        getView().setBuyButtonEnabled(false);
    }

    public void onSystemUiChanged(int visibility) {
        rxBus.dispatchWithData(getLogTag(), Action.SYSTEM_UI_CHANGED, visibility);
    }

    @Override
    public void onMessageShown(@Nullable String data, @Nullable String errorType) {
        getView().hideNavigation();
    }

    /**
     * Cancels outstanding work on all three interactors before the base class detach runs.
     */
    @Override
    public void onDetach() {
        mainInteractor.cancelRequests();
        affiliateMarketing.cancel();
        adFeedbackInteractor.cancel();
        super.onDetach();
    }

    /**
     * Clears the stored cart info and cancels the cart animation; the add-to-cart is not retried
     * here.
     */
    @Override
    public void onLoginRequired() {
        getModel().setCartInfo(null);
        rxBus.dispatchWithData(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, new CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.CANCEL));
    }

    @Override
    public void onListError(@Nullable Throwable error) {
        rxBus.dispatch(getLogTag(), Action.HIDE_BUNDLE_SET_LIST);
    }

    /**
     * The dialog keeps cartParams so onCartOverwrite can resubmit the identical request; meanwhile
     * the cart animation is cancelled and the overwrite error page logged with the joined bundle
     * item ids.
     */
    @Override
    public void onCartOverwriteRequired(@Nullable String message, @NonNull Pair<String, Map<String, Object>> cartParams) {
        getView().showCartOverwriteDialog(message, cartParams);
        rxBus.dispatchWithData(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, new CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.CANCEL));
        String bundleItems = BundleOptionParams.joinItemIds(getModel().getBundleItems());
        sendLumberjackLogWithPairs(LogKey.CART_OVER_WRITE_ERROR_PAGE, "bundleOptionItems", bundleItems);
    }

    /**
     * Any value other than the requestSubscription literal is treated as a checkout URL, including
     * null, which buildCheckout handles as having no isEGift parameter.
     */
    @Override
    public void onAlertMessage(@Nullable String couponDownloadUrl) {
        if ("requestSubscription".equals(couponDownloadUrl)) {
            getView().openSubscription();
        } else {
            getView().openCheckout(buildCheckout(couponDownloadUrl));
        }
    }

    /**
     * The isEGift query parameter of couponDownloadUrl picks the item list: exactly the string
     * true selects the e-gift bundle params, and any other or missing value selects the plain
     * vendor item params. Example: a URL whose isEGift parameter is true uses
     * getBundleParams(true).
     */
    @NonNull
    public SdpCheckout buildCheckout(@Nullable String couponDownloadUrl) {
        final boolean isEGift = "true".equals(UrlUtil.getParameter(couponDownloadUrl, "isEGift"));
        final List<SDPRequestVendorItemDTO> vendorItemDTOList = isEGift ? getModel().getBundleParams(isEGift) :
                getModel().getVendorItemParams();
        return new SdpCheckout(couponDownloadUrl, vendorItemDTOList);
    }

    /**
     * Copies values from the vendor item's selectedAttributes string onto matching user-defined
     * attributes, then serialises the list. The string splits on commas into key:value pairs, and
     * a pair is used only when it splits into exactly two parts and its key equals the attribute
     * key. Example: color:red,size:M sets color to red and size to M. Attributes are changed in
     * place; a null or empty list gives null.
     */
    @Nullable
    public String getUserDefinedAttributesJson() {
        List<UserDefinedAttributeVO> attributes = getModel().getVendorItem().getUserDefinedAttribute();
        if (attributes != null) {
            String selectedAttributes = getModel().getVendorItem().getSelectedAttributes();
            if (selectedAttributes != null) {
                for (UserDefinedAttributeVO attribute : attributes) {
                    String[] pairs = selectedAttributes.split(",");
                    for (String pair : pairs) {
                        String[] keyValue = pair.split(":");
                        if (keyValue.length == 2 && keyValue[0] != null && keyValue[0].equals(attribute.getKey())) {
                            attribute.setValue(keyValue[1]);
                            break;
                        }
                    }
                }
            }
        }
        if (CollectionUtil.isNotEmpty(attributes)) {
            return new Gson().toJson(attributes);
        }
        return null;
    }

    /**
     * Stores the cart session id and badge count and marks the cart updated before publishing the
     * cart refresh event. A next native page cancels the animation and redirects through
     * REDIRECT_BY_SCHEME; otherwise the animation completes, tagged keepShowPAC when the response
     * asks for it. The session id also goes to the cart handler, and a stored product is marked as
     * added for the find-similar checker.
     */
    @Override
    public void onCartAdded(@NonNull CartResponseDTO dto) {
        addCartItemToInterstitial(dto);
        getModel().setCartInfo(null);
        cartDataStore.setSid(dto.getSid());
        BadgeSharedPref.setCartCount(dto.getCartItemCount());
        cartDataStore.setCartUpdated(true);

        final WebEvent cartRefresh = new WebEvent("cart.refresh", null, System.currentTimeMillis());
        WebEventManager.getPublisher().publish(cartRefresh);

        if (StringUtil.isNotEmpty(dto.getNextNativePage())) {
            rxBus.dispatchWithData(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, new CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.CANCEL));
            rxBus.dispatchWithData(getLogTag(), Action.REDIRECT_BY_SCHEME, dto.getNextNativePage());
        } else {
            final CartAnimationDialog.CartAnimAction animAction = new CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.COMPLETE);
            if (dto.isKeepShowPAC()) {
                animAction.setTag("keepShowPAC");
            } else {
                animAction.setTag(null);
            }
            rxBus.dispatchWithData(getLogTag(), Action.SET_ADD_CART_ANIM_VISIBLE, animAction);
        }

        cartHandler.updateSid(dto.getSid());
        if (getModel().productVO != null) {
            findSimilarChecker.markAddedToCart(String.valueOf(getModel().productVO.getProductId()));
        }
    }

    /**
     * Falls back to a plain share with no landing URL or notice.
     */
    @Override
    public void onFailure() {
        shareWithLandingUrl(null, null);
    }

    @Override
    public void onRefreshRequested() {
        getView().showRestock(null);
    }

    @Override
    public void onAffiliateMarketingLoaded(@Nullable AffiliateMarketingVO vo) {
        handleAffiliateMarketing(vo);
    }

    /**
     * Block info on the current attribute key's vendor item stops processing before anything is
     * applied. Otherwise the option count goes to the TTI logger and the details are merged into
     * the model. For a loaded product, the bundle-checked and login-refreshed flags are each
     * cleared and each triggers a VI_UPDATED, so when both are set it is dispatched twice. Newly
     * added options force an options refresh.
     */
    @Override
    public void onOptionDetailsLoaded(@NonNull SdpOptionDetails optionDetails) {
        if (showBlockInfoIfAny(optionDetails.getVendorItemVO(getModel().getVendorItem().getAttributeKey()))) return;
        latencyTracker.getTtiLogger().putAttribute("optionCount", String.valueOf(optionDetails.size()));

        boolean optionsAdded = getModel().applyOptionDetails(optionDetails);
        if (getModel().getProductId() > 0L) {
            if (getModel().isBundleChecked()) {
                ((SdpModel) getModel()).bundleChecked = false;
                rxBus.dispatchWithData(getLogTag(), Action.VI_UPDATED, getModel().getVendorItem());
            }
            if (getModel().isLoginRefreshed()) {
                getModel().setLoginRefreshed(false);
                rxBus.dispatchWithData(getLogTag(), Action.VI_UPDATED, getModel().getVendorItem());
            }
        }
        if (optionsAdded) {
            rxBus.dispatch(getLogTag(), Action.FORCE_REFRESH_OPTIONS);
        }
        if (getModel().isPreLoaded()) {
            rxBus.dispatchWithData(getLogTag(), Action.FILTER_OPTION_ROCKET_DELIVERY, getModel().isPreLoaded());
        }
    }

    public void hideTooltip() {
        rxBus.dispatch(getLogTag(), Action.HIDE_TOOLTIP);
    }

    /**
     * The vendor item id is recorded in the model's selectedIds before the update is broadcast.
     */
    public void addOosRestock(long vendorItemId) {
        ((SdpModel) getModel()).selectedIds.add(vendorItemId);
        rxBus.dispatchWithData(getLogTag(), Action.NEW_UPDATE_OOS_RESTOCK, vendorItemId);
    }

    public void notifyViewDisappear() {
        rxBus.dispatch(getLogTag(), Action.NOTIFY_VIEW_DISAPPEAR);
    }

    /**
     * Creates a fresh event id and registers it for both loyalty refresh event names; the id is
     * kept on the model for handleLoyaltyRefresh and onDestroy, so this must run before either of
     * them.
     */
    public void registerWebEvents() {
        IWebEventStore webEventStore = WebEventManager.getStore();
        final IWebEventId eventId = webEventStore.newEventId();
        webEventStore.register(eventId,
                LoyaltyWebEventType.LOYALTY_REFRESH.getEventName(),
                LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getEventName());
        ((SdpModel) getModel()).webEventId = eventId;
    }

    /**
     * Records only whether the user is logged in right now, into the model's tracked flag; no time
     * value is stored, and onResume compares against this flag.
     */
    public void updateLoginTime() {
        ((SdpModel) getModel()).tracked = deviceUser.isLoggedIn();
    }

    public void onPause() {
        updateLoginTime();
        rxBus.dispatchWithData(getLogTag(), Action.TIME_COUNT_DOWN_ACTION, "pause");
    }

    /**
     * Detects a login that happened while the screen was paused: tracked holds the state saved by
     * onPause, so tracked false, a logged-in user and a positive product id count as a new login.
     * Example: logged out at pause, logged in on return, product id 123, so LOGIN_SUCCESS is
     * dispatched and tracked becomes true. The flag then tells handleLoyaltyRefresh not to repeat
     * the reload.
     */
    public void onResume() {
        boolean hasLoggedIn = false;
        if (!((SdpModel) getModel()).tracked && deviceUser.isLoggedIn() && getModel().getProductId() > 0L) {
            hasLoggedIn = true;
            updateLoginTime();
            rxBus.dispatch(getLogTag(), Action.LOGIN_SUCCESS);
        }
        rxBus.dispatchWithData(getLogTag(), Action.TIME_COUNT_DOWN_ACTION, "resume");
        handleLoyaltyRefresh(hasLoggedIn);

        if (flexibleProductLogged) {
            getModel().setNudgeVisible(false);
            sendLumberjackLog(LogKey.FLEXIBLE_PRODUCT);
        }
    }

    public void onEmpty(@Nullable String errorMessage, @Nullable String errorCode) {
        // do nothing
    }

    /**
     * Both retry and refresh rerun the full landing request built from the stored init params.
     */
    public void retryLanding() {
        onViewAttachedExtra();
    }

    public void refreshLanding() {
        onViewAttachedExtra();
    }

    /**
     * Starts the product landing from the init params. landingType is 20 when sdpMvp is 20 and 11
     * for any other value, so sdpMvp 10 gives 11. hasThumbnail is true only when a thumbnail image
     * with a non-empty URL was passed. The request carries a latency interceptor named
     * productDetail and uses this presenter as callback.
     */
    @Override
    protected void onViewAttachedExtra() {
        InitParams initParams = ((SdpModel) getModel()).initParams;
        if (StringUtil.isNotEmpty(initParams.productId)) {
            SdpLandingParam landingParam = SdpLandingParam.builder()
                    .landingType(initParams.sdpMvp != 20 ? 11 : 20)
                    .itemId(initParams.itemId)
                    .vendorId(initParams.vendorId)
                    .productId(initParams.productId)
                    .categoryId(initParams.categoryId)
                    .sourceType(initParams.sourceType)
                    .vendorItemId(initParams.vendorItemId)
                    .searchKeyword(initParams.searchKeyword)
                    .selectedFilters(initParams.selectedFilters)
                    .vendorItemPackageId(initParams.vendorItemPackageId)
                    .outboundShippingPlaceId(initParams.outboundShippingPlaceId)
                    .promotionId(initParams.promotionId)
                    .pickType(initParams.pickType);
            ImageVO thumbnailImage = initParams.thumbnailImage;
            SdpLandingParam requestParam = landingParam
                    .hasThumbnail(thumbnailImage != null && StringUtil.isNotEmpty(thumbnailImage.getUrl()))
                    .cdpEntryType(initParams.cdpEntryType)
                    .egiftPromotion(initParams.egiftPromotion)
                    .clickEventId(initParams.clickEventId)
                    .korePlacement(initParams.korePlacement)
                    .koreSubPlacement(initParams.koreSubPlacement)
                    .templateId(initParams.templateId)
                    .searchId(initParams.searchId);
            Interceptor interceptor = latencyTracker.createInterceptor("productDetail");
            mainInteractor.startLanding(requestParam, interceptor, this);
            sendLumberjackLog(LogKey.SDP_START_LANDING);
        } else {
            MalfunctionManager.report("SDP", "landingFail", MalfunctionReasonType.Native.create("productIdNull"),
                    new Gson().toJson(initParams), null);
            reportInitialRisk(initParams);
            getView().finish();
        }
    }

    public void setExtraValue(String value) {
        getModel().setExtraValue(value);
    }

    @Override
    public void onBannerLoaded(@NonNull SdpProductBannerVO bannerVO) {
        rxBus.dispatchWithData(getLogTag(), Action.TOP_BANNER_UPDATED, bannerVO);
    }

    /**
     * Opens the info link and logs which bundle option it belonged to.
     */
    public void onBundleOptionInfoLinkClick(@NonNull AdditionalBundleOptionVO optionVO, @NonNull String url) {
        getView().showUrl(url);
        sendLumberjackLogWithPairs(LogKey.BUNDLE_OPTION_INFO_LINK_CLICK, "bundleOptionType", optionVO.getOptionId());
    }

    /**
     * Selects exactly one item by object identity, so optionItemVO must be one of optionVO's own
     * item instances; every other item is unselected and unchecked. The click log reports
     * isSelected false when the chosen item is the default one.
     */
    public void onBundleOptionSelected(@NonNull AdditionalBundleOptionVO optionVO, @NonNull AdditionalBundleOptionItemVO optionItemVO) {
        final List<AdditionalBundleOptionItemVO> options = optionVO.getItems();
        if (CollectionUtil.isNotEmpty(options)) {
            for (AdditionalBundleOptionItemVO i : options) {
                i.setSelected(i == optionItemVO);
                i.setChecked(i == optionItemVO);
            }
        }
        rxBus.dispatch(getLogTag(), Action.BUNDLE_OPTION_CHANGED);
        sendLumberjackLogWithPairs(LogKey.CLICK_BUNDLE_OPTION,
                "isSelected", optionItemVO.isDefault() ? "false" : "true",
                "bundleOptionType", optionVO.getOptionId(),
                "bundleOptionItemId", String.valueOf(optionItemVO.getVendorItemId()));
    }

    /**
     * The model is looked up from InstanceManager by instance id rather than created here.
     */
    @Override
    @NonNull
    protected SdpModel createModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    /**
     * Finds the bundle option whose id matches the first warranty nudge's option id, ignoring
     * case; the loop does not stop at a match, so the last match is used. Items are then selected
     * by vendor item id instead of by identity. With no warranty nudges, no bundle options or no
     * matching option, nothing changes and no log is sent.
     */
    public void onWarrantyNudgeSelected(@NonNull WarrantyNudge nudge, @NonNull AdditionalBundleOptionItemVO optionItemVO) {
        final List<WarrantyNudge> warrantyNudges = getModel().getVendorItem().getWarrantyNudges();
        if (CollectionUtil.isEmpty(warrantyNudges)) {
            return;
        }
        List<AdditionalBundleOptionVO> options;
        BundleOptionVO bundleOption = getModel().getVendorItem().getBundleOption();
        if (bundleOption == null || (options = bundleOption.getOptions()) == null) {
            return;
        }
        final String extWarrantyId = warrantyNudges.get(0).getOptionId();
        AdditionalBundleOptionVO warrantyOptionVO = null;
        for (AdditionalBundleOptionVO option : options) {
            if (option.getOptionId().equalsIgnoreCase(extWarrantyId)) {
                warrantyOptionVO = option;
            }
        }

        if (warrantyOptionVO == null) {
            return;
        }

        final List<AdditionalBundleOptionItemVO> items = warrantyOptionVO.getItems();
        if (CollectionUtil.isNotEmpty(items)) {
            for (AdditionalBundleOptionItemVO i : items) {
                i.setSelected(i.getVendorItemId() == optionItemVO.getVendorItemId());
                i.setChecked(i.getVendorItemId() == optionItemVO.getVendorItemId());
            }
        }
        rxBus.dispatch(getLogTag(), Action.BUNDLE_OPTION_CHANGED);
        sendLumberjackLogWithPairs(LogKey.CLICK_BUNDLE_OPTION,
                "isSelected", optionItemVO.isDefault() ? "false" : "true",
                "bundleOptionType", warrantyOptionVO.getOptionId(),
                "bundleOptionItemId", String.valueOf(optionItemVO.getVendorItemId()));
    }

    /**
     * Stores the fetched bundle set, updates the purchase button the same way updatePurchaseButton
     * does, then shows the list.
     */
    @Override
    public void onSuccess(@NotNull BundleSetVO bundleSetVO, int index) {
        getModel().setBundleSet(bundleSetVO);
        BundleInfoVO bundle = getModel().getPromotionBundle();
        if (bundle != null) {
            Map<Long, BundleProductPostItemVO> selectedBundle = bundle.getSelectedBundleProductIds();
            rxBus.dispatchWithData(getLogTag(), Action.UPDATE_PURCHASE_BUTTON_DEFAULT_STYLE, !selectedBundle.isEmpty());
            rxBus.dispatchWithData(getLogTag(), Action.UPDATE_PURCHASE_BUTTON_TEXT,
                    selectedBundle.isEmpty() ? R.string.coupang_detail_buy : R.string.coupang_detail_bundle_set_buy);
        }
        rxBus.dispatchWithData(getLogTag(), Action.SHOW_BUNDLE_SET_LIST, bundleSetVO);
    }

    /**
     * The selected map follows the item's new state: a selected item is added under its vendor
     * item id and an unselected one removed, then the purchase button is resynced. The summary and
     * handlebar info are copied onto the stored bundle set only when both it and a response
     * summary exist. The click log's first schema gets the isSelected value before being sent.
     */
    @Override
    public void onSuccess(@NotNull BundleSetVO bundleSetVO, @NotNull BundleSetListItem.BundleListItemVO item) {
        BundleInfoVO promotionBundle = getModel().getPromotionBundle();
        if (promotionBundle != null) {
            Map<Long, BundleProductPostItemVO> selectedBundle = promotionBundle.getSelectedBundleProductIds();
            if (item.getSelected()) {
                selectedBundle.put(item.getVendorItemId(), BundleSetParams.buildPostItem(promotionBundle, item.getVendorItemId()));
            } else {
                selectedBundle.remove(item.getVendorItemId());
            }
        }

        updatePurchaseButton();

        BundleSetVO bundleSet = getModel().getBundleSet();
        if (bundleSet != null && bundleSetVO.getSummary() != null) {
            bundleSet.setSummary(bundleSetVO.getSummary());
            bundleSet.setHandleBarInfo(bundleSetVO.getHandleBarInfo());
            rxBus.dispatchWithData(getLogTag(), Action.UPDATE_BUNDLE_SET_SUMMARY, bundleSetVO.getSummary());
        }

        LoggingVO loggingVO = item.getLogging();
        if (loggingVO != null && CollectionUtil.isNotEmpty(loggingVO.getClickSchemas())) {
            ((EventModel) loggingVO.getClickSchemas().get(0)).getMandatory().put("isSelected", item.getSelected());
            rxBus.dispatchWithData(getLogTag(), Action.SEND_BYPASS_CLICK_LOG, loggingVO);
        }
    }

    /**
     * Marks the item's update as failed in the list and resyncs the purchase button; the selected
     * map is not changed for this item.
     */
    @Override
    public void onError(@Nullable Throwable error, @NotNull BundleSetListItem.BundleListItemVO item) {
        rxBus.dispatchWithData(getLogTag(), Action.UPDATE_FAILED_BUNDLE_SET_LIST, item);

        updatePurchaseButton();
    }

    @Override
    public void onSurveyInfoLoaded(@NonNull SurveyInfoModuleEntityVO vo, @NonNull SponsoredPropertiesVO logging,
                                   @Nullable String productId, @Nullable String itemId, @Nullable String vendorItemId, @Nullable String trackingType,
                                   @NonNull List<? extends CommonListEntity> entities) {

        getView().hideTooltipDisplay();
        openSurvey(vo, logging, productId, itemId, vendorItemId, trackingType);
    }

    /**
     * Writes the server's favoured state onto the same param that started the request and
     * broadcasts it.
     */
    @Override
    public void onFavoriteUpdated(@NonNull FavoriteParam param, boolean isFavored) {
        param.setChecked(isFavored);
        rxBus.dispatchWithData(getLogTag(), Action.FAVORITE_UPDATED, param);
    }

    /**
     * Replaces previousVendorItemId with item locally before asking the server. In bundle
     * products, the first whose selected item, or default item when none is selected, equals the
     * previous id gets item's id. The previous id is removed from the selected map, the matching
     * bundle set entry is replaced by item marked selected and the list update broadcast, then
     * selectBundleSetItem runs with isLastState true.
     */
    public void selectBundleSetItemChange(@NotNull BundleSetListItem.BundleListItemVO item, long previousVendorItemId) {
        BundleInfoVO promotionBundle = getModel().getPromotionBundle();
        if (promotionBundle != null) {
            if (promotionBundle.getBundleProducts() != null) {
                for (int i = 0; i < promotionBundle.getBundleProducts().size(); i++) {
                    BundleProductVO bundleProduct = promotionBundle.getBundleProducts().get(i);
                    Long selected = bundleProduct.getSelectedBundleItemId();
                    if (selected == null) {
                        selected = bundleProduct.getDefaultBundleItemId();
                    }
                    if (selected.longValue() == previousVendorItemId) {
                        bundleProduct.setSelectedBundleItemId(item.getVendorItemId());
                        break;
                    }
                }
            }

            if (promotionBundle.getSelectedBundleProductIds() != null) {
                promotionBundle.getSelectedBundleProductIds().remove(previousVendorItemId);
            }
        }

        BundleSetVO bundleSetVO = getModel().getBundleSet();
        if (bundleSetVO != null && bundleSetVO.getBundleItems() != null){
            for (int i = 0; i < bundleSetVO.getBundleItems().size(); i++) {
                if (bundleSetVO.getBundleItems().get(i).getVendorItemId() == previousVendorItemId) {
                    item.setSelected(true);
                    bundleSetVO.getBundleItems().set(i, item);
                    break;
                }
            }

            rxBus.dispatchWithData(getLogTag(), Action.UPDATE_BUNDLE_SET_LIST, bundleSetVO);
        }

        selectBundleSetItem(item, true);
    }

    @Override
    public void onImageIndexChanged(int position, int bodySize) {
        latencyTracker.getTtiLogger().putAttribute("bodySize", String.valueOf(bodySize));
    }

    /**
     * Enables the buy button that requestNudgeBar or onAdLoaded may have disabled, then broadcasts
     * the bar.
     */
    @Override
    public void onNudgeBarLoaded(@NonNull SdpNudgeBarVO nudgeBarVO) {
        getView().setBuyButtonEnabled(true);
        rxBus.dispatchWithData(getLogTag(), Action.NUDGE_BAR_UPDATED, nudgeBarVO);
    }

    /**
     * Null data or an empty nudge bar list hides the multi nudge bar; otherwise it is shown and
     * the data broadcast.
     */
    @Override
    public void onMultiNudgeBarLoaded(@Nullable SdpMultiNudgeBarVO multiNudgeBarVO) {
        if (multiNudgeBarVO == null || CollectionUtil.isEmpty(multiNudgeBarVO.getNudgeBarList())) {
            getView().setMultiNudgeBarVisible(false);
        } else {
            getView().setMultiNudgeBarVisible(true);
            rxBus.dispatchWithData(getLogTag(), Action.MULTI_NUDGE_BAR_UPDATED, multiNudgeBarVO);
        }
    }

    /**
     * Returns false, instead of failing, when the model or its vendor item is missing.
     */
    public boolean isGiftCard() {
        return getModel() != null &&
               getModel().getVendorItem() != null &&
               getModel().getVendorItem().isGiftCard();
    }

    /**
     * Cancels any survey request still running before fetching a new one, so only the latest
     * admark click leads to a survey.
     */
    private void requestSponsoredAd(@NonNull SponsoredPropertiesVO sponsoredPropertiesVO, String productId, String vendorItemId, String trackingId, String trackingType) {
        getView().hideConfig();
        adFeedbackInteractor.cancel();

        adFeedbackInteractor.fetchSurveyInfo(
                sponsoredPropertiesVO, productId, vendorItemId, trackingId, trackingType, null, this);
    }

    /**
     * The click log is sent before the survey request is prepared. If building DisplayItemData or
     * reading its tracking values throws UnsupportedOperationException, the survey request is
     * skipped and the click log stands.
     */
    public void logTopBannerAdmark(@NonNull SdpProductBannerVO viewVO) {
        SponsoredPropertiesVO sponsoredPropertiesVO = viewVO.getSponsoredPropertiesVO();
        if (sponsoredPropertiesVO == null) return;
        ComponentLogFacade.sendClickLog(sponsoredPropertiesVO.getLogging());
        try {
            String productId = String.valueOf(getModel().getProductId());
            String vendorItemId = String.valueOf(getModel().getVendorItemId(null));
            DisplayItemData d = new DisplayItemData(viewVO.getDisplayItem());
            requestSponsoredAd(sponsoredPropertiesVO, productId, vendorItemId, d.getTrackingId(), d.getTrackingType());
        } catch (UnsupportedOperationException e) {
        }
    }

    public void requestOosRestock(@NonNull String url) {
        mainInteractor.requestNudgeBar(url, this);
    }

    /**
     * Null restock info is passed on to the view, as onRefreshRequested also does.
     */
    @Override
    public void onRestockInfo(@Nullable SdpRestockVO sdpRestockVO) {
        getView().showRestock(sdpRestockVO);
    }
}
