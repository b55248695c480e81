/*
 * Drives the price section of a product detail screen: it loads price, shipping, delivery date,
 * subscription promotion and coupon data for the selected vendor item and pushes each to the
 * PriceInterface view. A START_PRICE_VENDOR_ITEM event starts loadPrice; the price, cached in the
 * model or fetched through PriceInteractor, is bound and then posted as PRICE_UPDATED, which this
 * presenter also subscribes to in order to load shipping consolidation, delivery date and
 * subscription promotion. The delivery date step always goes on to the coupon list, so the coupon
 * and promotion banner steps run only after a delivery date is shown. Each asynchronous callback
 * stores its result in the shared SdpModel first and updates the view only if its vendor item id
 * still equals model().selectedVendorItemId, so replies for an item the user has left are kept but
 * not shown.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.ProductDeliveryDateType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponPromotionTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.ShippingConsolidationEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscribePriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.PriceInteractor;
import com.telvilia.mobile.domain.sdp.model.SdpLatencyTracker;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.PriceInterface;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadResultVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public class PricePresenter extends SdpPresenter<PriceInterface, SdpModel> implements PriceInteractor.Callback {

    private final PriceInteractor priceInteractor;
    private final SdpLatencyTracker latencyTracker;
    private final DeviceUser deviceUser;
    /**
     * Guards the one-time posting of RUN_SINGLE_DELAYED_UI_TASKS and RUN_SINGLE_DELAYED_IO_TASKS
     * in bindPriceInfo; it is set on the first bind and nothing in this class sets it back to
     * false, not even RESET_STATUS.
     */
    private boolean delayedTasksStarted;

    public PricePresenter(final int instanceId, final PriceInteractor priceInteractor, final SdpLatencyTracker latencyTracker, final DeviceUser deviceUser) {
        super(instanceId);

        this.priceInteractor = priceInteractor;
        this.latencyTracker = latencyTracker;
        this.deviceUser = deviceUser;
    }

    @Override
    protected SdpModel provideModel(final int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        // Disables the coupon download button until showCouponDownload enables it again for the
        // newly loaded coupon data.
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().setCouponDownloadBtnClickable(false);
                view().refreshPrice();
                view().clearPrices();
            }
        });

        subscribe(Action.START_PRICE_VENDOR_ITEM, new ActionCallback<VendorItemVO>() {
            @Override
            public void onAction(VendorItemVO vendorItem) {
                loadPrice();
            }
        });

        subscribe(Action.DOWNLOAD_COUPON_TICKET, new ActionCallback<Integer>() {
            @Override
            public void onAction(Integer ticketIndex) {
                downloadCoupon(ticketIndex);
            }
        });

        // After a login change only the delivery date is reloaded, reusing the out-of-stock flag
        // of the cached price; with no price loaded yet nothing happens.
        subscribe(Action.LOGIN_STATUS_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                BrandPriceInfoEntity priceInfo = model().getPriceInfo();
                if (priceInfo != null) {
                    loadDeliveryDate(priceInfo.isOos());
                }
            }
        });

        subscribe(Action.PRICE_UPDATED, new ActionCallback<BrandPriceInfoEntity>() {
            @Override
            public void onAction(BrandPriceInfoEntity priceInfo) {
                refreshDeliveryInfo(priceInfo);
                loadSubscriptionPromotion();
            }
        });
    }

    /**
     * With a price already in the model it binds directly and makes no request; otherwise the
     * fetch replies through onPriceInfo. The loading indicator is shown only when the final-price
     * layout is off.
     */
    private void loadPrice() {
        if (model().getMiscellaneous().useFinalPrice) {
            view().hideLoading();
        } else {
            view().showLoading();
        }

        BrandPriceInfoEntity priceInfo = model().getPriceInfo();
        if (priceInfo != null) {
            bindPriceInfo(priceInfo);
            return;
        }

        // The interceptor from the latency tracker under the key "price" is attached to the
        // request so the tracker can observe this call.
        Interceptor interceptor = latencyTracker.getInterceptor("price");
        String priceUrl = model().getApiUrlInfo2().getPriceUrl();
        priceInteractor.fetchPriceWithInterceptor(priceUrl, interceptor, this);

    }

    /**
     * The price is stored in the model even when it belongs to a vendor item that is no longer
     * selected, but it is bound only when its non-empty id matches the selected one. The attribute
     * model is updated only when the id also equals model().vendorItemId and the currently
     * selected option's vendor item id.
     */
    @Override
    public void onPriceInfo(BrandPriceInfoEntity priceInfo) {
        String vendorItemId = priceInfo.getVendorItemId();
        model().updatePriceInfo(priceInfo);

        if (!StringUtil.isEmpty(vendorItemId) && vendorItemId.equals(model().selectedVendorItemId)) {
            bindPriceInfo(priceInfo);

            BrandOptionVO currentAttribute = model().getAttributeModel().getSelectedOption();
            if (vendorItemId.equals(model().vendorItemId) && currentAttribute != null && vendorItemId.equals(currentAttribute.getVendorItemId())) {
                model().getAttributeModel().updatePriceInfo(priceInfo);
            }
        }
    }

    /**
     * Renders one price response and then posts PRICE_UPDATED, which drives the shipping, delivery
     * date and promotion loads through the subscription in initViews.
     */
    private void bindPriceInfo(BrandPriceInfoEntity priceInfo) {
        view().clearPrices();

        ProductDeliveryDateType deliveryType = model().getSelectedVendorItem().getDeliveryType();
        view().setCashPromotion(priceInfo.getCashPromotionMessage());
        view().showDiscountLabel(priceInfo.getStockStatusDescription(), deliveryType == ProductDeliveryDateType.ROCKET_DELIVERY);

        // Worked cases: ROCKET_DELIVERY hides the anchor; GLOBAL_DELIVERY or VENDOR_DELIVERY with
        // a non-empty shipping fee see-more list and an in-stock item hides it; the same
        // VENDOR_DELIVERY item when out of stock shows it, as does any other delivery type.
        boolean hideAnchor = deliveryType == ProductDeliveryDateType.ROCKET_DELIVERY
                || ((deliveryType == ProductDeliveryDateType.GLOBAL_DELIVERY
                || deliveryType == ProductDeliveryDateType.VENDOR_DELIVERY)
                && CollectionUtil.isNotEmpty(model().getSelectedVendorItem().getShippingFeeSeeMore())
                && !priceInfo.isOos());
        view().setSCAnchorVisibility(!hideAnchor);
        view().setOosStatus(priceInfo.isOos());

        if (model().getMiscellaneous().useFinalPrice) {
            view().setFinalPriceExpression(priceInfo.getPriceExpression());
        } else {
            view().setPriceExpression(priceInfo.getPriceExpression());
        }

        SubscribePriceInfoEntity subscribePrice = priceInfo.getSubscribePriceInfo();
        if (subscribePrice != null) {
            view().showSubscribePrice(subscribePrice, model().getSubscriptionBadgeImageUrl(), model().getServiceDescriptions2());
        }

        if (!delayedTasksStarted) {
            delayedTasksStarted = true;
            rxBus.post(getLogTag(), Action.RUN_SINGLE_DELAYED_UI_TASKS);
            rxBus.post(getLogTag(), Action.RUN_SINGLE_DELAYED_IO_TASKS);
        }

        rxBus.post(getLogTag(), Action.PRICE_UPDATED, priceInfo);
    }

    /**
     * Skips the request when there is no selected vendor item id or no promotion URL; the reply
     * arrives in onSubscriptionPromotion.
     */
    private void loadSubscriptionPromotion() {
        String vendorItemId = model().selectedVendorItemId;
        String promotionUrl = model().getApiUrlInfo2().getGeneralSubscriptionPromotionUrl();

        if (StringUtil.isEmpty(vendorItemId) || StringUtil.isEmpty(promotionUrl)) {
            return;
        }

        priceInteractor.fetchPriceSubscriptionPromotion(promotionUrl, vendorItemId, this);
    }

    @Override
    public void onSubscriptionPromotion(String vendorItemId, SdpSubscriptionPromotionInfo promotionInfo) {
        // The vendor item id from the request is written onto the result before caching, so the
        // model's copy records which item it belongs to.
        promotionInfo.setVendorItemId(vendorItemId);
        model().updatePromotionBadge(promotionInfo);

        if (vendorItemId.equals(model().selectedVendorItemId)) {
            showSubscriptionPromotion(promotionInfo);
        }
    }

    @Override
    public void onSubscriptionPromotionUpdate(final String vendorItemId, final SdpSubscriptionPromotionInfo promotionInfo) {
        // no-op
    }

    /**
     * Nothing is shown unless the promotion flag is set and a brief description exists.
     */
    private void showSubscriptionPromotion(SdpSubscriptionPromotionInfo promotionInfo) {
        TextAttributeVO promotion = promotionInfo.getPromotionBriefDescription();
        if (promotionInfo.isPromotionFlag() && promotion != null) {
            view().setSubscriptionPromotion(promotion);
        }
    }

    private void refreshDeliveryInfo(BrandPriceInfoEntity priceInfo) {
        loadShippingConsolidation(priceInfo.isOos());
        loadDeliveryDate(priceInfo.isOos());
    }

    /**
     * Out-of-stock items and a missing consolidation URL both fall back to the plain shipping fee
     * message and clear the optional badges; out of stock also drops the see-more list. A cached
     * consolidation result is reused; otherwise a fetch is made only when a vendor item is
     * selected.
     */
    private void loadShippingConsolidation(boolean isOos) {
        String checkInventoryUrl = model().getApiUrlInfo2().getCheckShippingConsolidationUrl();
        List<TextAttributeVO> seeMore = model().getSelectedVendorItem().getShippingFeeSeeMore();
        // Whether the optional badges are shown depends only on a non-empty see-more list; the
        // flag travels with the request and back through the callback.
        boolean optional = CollectionUtil.isNotEmpty(seeMore);

        if (isOos || !StringUtil.isNotEmpty(checkInventoryUrl)) {
            view().showBadges(model().getSelectedVendorItem().getShippingFeeMessage(), (isOos ? null : seeMore));
            view().showOptionalBadges(null, false);
            return;
        }

        ShippingConsolidationEntity shippingConsolidation = model().getShippingConsolidation();
        if (shippingConsolidation != null) {
            showShippingConsolidation(shippingConsolidation, seeMore, optional);
            return;
        }

        String vendorItemId = model().selectedVendorItemId;
        if (StringUtil.isEmpty(vendorItemId)) {
            return;
        }

        priceInteractor.fetchConsolidatedShipping(checkInventoryUrl, vendorItemId, seeMore, optional, this);
    }

    @Override
    public void onShippingConsolidation(ShippingConsolidationEntity result, String vendorItemId, List<TextAttributeVO> seeMore, boolean optional) {
        result.setVendorItemId(vendorItemId);
        model().updateShippingConsolidation(result);

        if (!vendorItemId.equals(model().selectedVendorItemId)) {
            return;
        }

        showShippingConsolidation(result, seeMore, optional);
    }

    /**
     * Three outcomes: isShow false gives the plain fee message and clears optional badges; isShow
     * true with consolidation text gives the consolidated message plus that text as optional
     * badges; isShow true without text gives the plain message and leaves the optional badges as
     * they were.
     */
    private void showShippingConsolidation(ShippingConsolidationEntity result, List<TextAttributeVO> seeMore, boolean optional) {
        if (!result.isShow()) {
            view().showBadges(model().getSelectedVendorItem().getShippingFeeMessage(), seeMore);
            view().showOptionalBadges(null, false);
            return;
        }

        if (CollectionUtil.isNotEmpty(model().getMiscellaneous().checkShippingConsolidationText)) {
            view().showBadges(model().getSelectedVendorItem().getShippingFeeMessageWithConsolidation(), seeMore);
            view().showOptionalBadges(model().getMiscellaneous().checkShippingConsolidationText, optional);
        } else {
            view().showBadges(model().getSelectedVendorItem().getShippingFeeMessage(), seeMore);
        }
    }

    /**
     * A cached delivery date is shown straight away, which also continues to the coupon list;
     * otherwise the reply arrives in onPriceDeliveryDate.
     */
    private void loadDeliveryDate(boolean isOos) {
        DeliveryDateInfo deliveryDate = model().getDeliveryDateInfo2();
        if (deliveryDate != null) {
            showDeliveryDate(deliveryDate, isOos);
            return;
        }

        String deliveryDateUrl = model().getApiUrlInfo2().getDeliveryUrl();
        priceInteractor.fetchPriceDeliveryDate(deliveryDateUrl, isOos, this);
    }

    @Override
    public void onPriceDeliveryDate(DeliveryDateInfo result, boolean isOos) {
        model().updateDeliveryDateInfo(result);

        // A result with an empty vendor item id is cached but never shown, and so does not trigger
        // the coupon list load either.
        if (StringUtil.isEmpty(result.getVendorItemId()) || !result.getVendorItemId().equals(model().selectedVendorItemId)) {
            return;
        }

        showDeliveryDate(result, isOos);
    }

    private void showDeliveryDate(DeliveryDateInfo result, boolean isOos) {
        // The badge from the delivery date response takes priority; the selected vendor item's own
        // badge is the fallback.
        ResourceInfoVO deliveryBadge = result.getDeliveryBadge();
        if (deliveryBadge == null) {
            deliveryBadge = model().getSelectedVendorItem().getDeliveryBadge();
        }
        
        if (deliveryBadge != null) {
            BrandPriceInfoEntity priceInfo = model().getPriceInfo();
            // Each link of the chain is null-checked, so any missing level yields false rather
            // than an exception.
            boolean instantDiscount = priceInfo != null && priceInfo.getPriceInfo() != null
                    && priceInfo.getPriceInfo().getCouponPriceInfo() != null && priceInfo.getPriceInfo().getCouponPriceInfo().isInstantDiscount();
            boolean hasDetailInfo = StringUtil.isNotEmpty(deliveryBadge.getHelpLink());
            view().showResourceInfo(deliveryBadge, instantDiscount, hasDetailInfo);
            if (hasDetailInfo) {
                rxBus.post(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.DELIVERY_BADGE_INFO);
            }
        }

        // For out-of-stock items the delivery date is not shown, but the coupon list below is
        // still loaded.
        if (!isOos) {
            boolean hasSubscribePromotion = false;
            // The subscription check reads the price stored on the selected vendor item, not
            // model().getPriceInfo().
            BrandPriceInfoEntity priceInfo = model().getSelectedVendorItem().getPriceInfoEntity();
            if (priceInfo != null && priceInfo.getSubscribePriceInfo() != null) {
                hasSubscribePromotion = true;
            }
            view().showDeliveryDate(result, hasSubscribePromotion);
        }

        loadCouponDownloadList();
    }

    /**
     * Uses the cached coupon entity when present; otherwise fetches with the selected vendor item
     * id, doing nothing when that id is empty.
     */
    private void loadCouponDownloadList() {
        CouponDownloadEntity couponDownload = model().getCouponDownloadEntity2();
        if (couponDownload != null) {
            showCouponDownload(couponDownload);
            return;
        }

        String vendorItemId = model().selectedVendorItemId;
        if (StringUtil.isEmpty(vendorItemId)) {
            return;
        }

        String couponListUrl = model().getApiUrlInfo2().getCouponDownloadListUrl();
        priceInteractor.fetchPriceInfo(couponListUrl, vendorItemId, this);
    }

    @Override
    public void onCouponDownload(CouponDownloadEntity result, String vendorItemId) {
        result.setVendorItemId(vendorItemId);
        model().updateCouponDownload(result);

        if (!vendorItemId.equals(model().selectedVendorItemId)) {
            return;
        }

        showCouponDownload(result);
    }

    /**
     * Enabling the button here pairs with RESET_STATUS disabling it. A total of zero or less
     * passes a null label; a positive total shows the button label and sends a view log. This runs
     * after bindPriceInfo's own showDiscountLabel call for the stock status.
     */
    private void showCouponDownload(CouponDownloadEntity couponDownload) {
        view().setCouponDownloadBtnClickable(true);
        boolean isVendorDelivery = model().getSelectedVendorItem().getDeliveryType() == ProductDeliveryDateType.VENDOR_DELIVERY;
        if (couponDownload.getTotal() <= 0) {
            view().showDiscountLabel((String) null, isVendorDelivery);
        } else {
            view().showDiscountLabel(couponDownload.getButtonLabel(), isVendorDelivery);
            rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.COUPON_DOWNLOAD_BTN);
        }
        updatePromotionTickets(couponDownload.getPromotionList());
        rxBus.post(getLogTag(), Action.PROMOTION_INFO_UPDATED);
    }

    /**
     * Rebuilds model().title as a comma list of every non-null ticket's promotion id and
     * model().label from only the displayed tickets that have a banner. Example with A (displayed,
     * banner), B (not displayed) and C (displayed, banner): title becomes "A,B,C", label "A,C", A
     * is marked first, and SHOW_VFP_BANNER is posted for A then C. An empty or null list returns
     * early and leaves both strings as they were.
     */
    private void updatePromotionTickets(List<CouponPromotionTicketVO> promotionList) {
        if (CollectionUtil.isEmpty(promotionList)) {
            return;
        }

        model().label = "";
        model().title = "";

        // Only the first ticket that gets a banner has isFirst set; later banner tickets keep
        // their existing value.
        boolean[] firstBanner = {true};
        for (int i = 0; i < promotionList.size(); i++) {
            CouponPromotionTicketVO ticket = promotionList.get(i);
            if (ticket != null) {
                String promotionId = ticket.getPromotionId();
                if (StringUtil.isNotEmpty(model().title)) {
                    model().title += ",";
                }
                model().title += promotionId;
                if (ticket.isDisplay() && !ticket.isPromotionBannerEmpty()) {
                    if (StringUtil.isNotEmpty(model().label)) {
                        model().label += ",";
                    }
                    model().label += promotionId;
                    if (firstBanner[0]) {
                        ticket.isFirst = true;
                        firstBanner[0] = false;
                    }
                    rxBus.post(getLogTag(), Action.SHOW_VFP_BANNER, ticket);
                }
            }
        }
    }

    /**
     * Each guard returns silently: no selected item, no cached coupon entity, no coupon list, a
     * null ticket at the index or a null code all end without a request.
     */
    private void downloadCoupon(int ticketIndex) {
        String vendorItemId = model().selectedVendorItemId;
        CouponDownloadEntity couponDownload = model().getCouponDownloadEntity2();
        if (StringUtil.isEmpty(vendorItemId) || couponDownload == null) {
            return;
        }

        List<CouponDownloadTicketVO> couponList = couponDownload.getCouponList();
        if (couponList == null) {
            return;
        }

        CouponDownloadTicketVO couponTicket = couponList.get(ticketIndex);
        if (couponTicket == null) {
            return;
        }

        String code = couponTicket.getCode();
        if (code == null) {
            return;
        }

        String couponUrl = couponDownload.getDownloadUrl();
        if (couponUrl != null) {
            // String.replace substitutes every "{code}" occurrence, so a URL template a/{code}/b
            // with code X1 becomes a/X1/b.
            couponUrl = couponUrl.replace("{code}", code);
        }

        priceInteractor.downloadCoupon(couponUrl, vendorItemId, ticketIndex, this);
    }

    @Override
    public void onCouponDownloadResult(CouponDownloadResultVO result, String vendorItemId, int ticketIndex) {
        // The coupon link is recorded in the model before the selection check, so the result is
        // kept even when the user has moved to another vendor item.
        model().linkCouponItems(vendorItemId, result.getCode(), result.hasDownloaded());

        if (!vendorItemId.equals(model().selectedVendorItemId)) {
            return;
        }

        rxBus.post(getLogTag(), Action.UPDATE_COUPON_TICKET, ticketIndex);
        view().showCouponDownload(result.getMessage());
    }

    public void sendShippingFeeToggleLog(boolean open) {
        if (open) {
            rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_OPEN_SHIPPING_FEE);
        } else {
            rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_CLOSE_SHIPPING_FEE);
        }
    }

    public void openShippingConsolidation() {
        ShippingConsolidationEntity shippingConsolidation = model().getShippingConsolidation();
        if (shippingConsolidation != null) {
            view().showPriceRange(shippingConsolidation.getVendorId(), shippingConsolidation.getOutboundShippingPlaceId(), shippingConsolidation.getVendorItemId());
        }
    }

    public void sendShippingFeeViewLog() {
        rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.SHIPPING_FEE);
    }

    /**
     * The coupon sheet opens only when the cached entity has a positive total and a non-empty
     * coupon list, the user is logged in and the promotion list is non-empty; a logged-out user
     * gets hideCouponDownload, and a logged-in user with no promotions gets no change.
     */
    public void onCouponDownloadClick() {
        CouponDownloadEntity couponDownloadEntity = model().getCouponDownloadEntity2();
        if (couponDownloadEntity != null && couponDownloadEntity.getTotal() > 0 && !CollectionUtil.isEmpty(couponDownloadEntity.getCouponList())) {
            if (deviceUser.isLoggedIn()) {
                if (CollectionUtil.isNotEmpty(couponDownloadEntity.getPromotionList())) {
                    view().showCouponDownload(couponDownloadEntity, SdpUtil.getString(R.string.tracking_sdp));
                    rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.COUPON_DOWNLOAD_BTN);
                }
            } else {
                view().hideCouponDownload();
            }
        }
    }

    public void onSellerLinkClick() {
        rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.SELLER_LINK_CLICK);
    }

    public void onSellerLinkImpression() {
        rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.SELLER_LINK_IMPRESSION);
    }

    /**
     * Reads the badge only from the cached delivery date response, not the vendor item fallback
     * used in showDeliveryDate, so a fallback-only badge posts no redirect here.
     */
    public void onDeliveryBadgeClick() {
        DeliveryDateInfo deliveryDateInfo = model().getDeliveryDateInfo2();
        if(deliveryDateInfo != null && deliveryDateInfo.getDeliveryBadge() != null) {
            String helpLink = deliveryDateInfo.getDeliveryBadge().getHelpLink();
            rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, StringUtil.emptyIfNull(helpLink));
            rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.DELIVERY_BADGE_INFO);
        }
    }
}
