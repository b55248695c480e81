/*
 * Drives the price area of a product screen: bus actions start loads of the price, the coupon list
 * and the subscription promotion through PriceInteractor, and the responses come back through the
 * Callback methods. The response handlers cache each result in the shared SdpModel. They update
 * the view only when the result still belongs to the selected vendor item. Loads chain through
 * actions: START_PRICE_VENDOR_ITEM loads the price, showing it posts PRICE_UPDATED, and this
 * presenter's own PRICE_UPDATED subscription then loads the subscription promotion.
 * DELIVERY_UPDATED triggers the coupon list, which reads the cached price when building its URL.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.ProductDeliveryDateType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponPromotionTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.ShippingConsolidationEntity;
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
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.v3.NormalPriceInterface;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadResultVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public class NormalPricePresenter extends SdpPresenter<NormalPriceInterface, SdpModel> implements PriceInteractor.Callback {
    private final PriceInteractor priceInteractor;
    private final SdpLatencyTracker latencyTracker;
    private final DeviceUser deviceUser;
    /**
     * Set the first time a price is shown, so the one-shot delayed UI and IO task actions are
     * posted once per presenter even when prices are shown again after option changes.
     */
    private boolean delayedTasksStarted;

    public NormalPricePresenter(
            int instanceId,
            PriceInteractor priceInteractor,
            SdpLatencyTracker latencyTracker,
            DeviceUser deviceUser) {
        super(instanceId);
        this.priceInteractor = priceInteractor;
        this.latencyTracker = latencyTracker;
        this.deviceUser = deviceUser;
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        subscribe(Action.INIT_VIEW, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData value) {
                // Visibility follows the model's isBenefitDefault value as it stands when the view
                // is initialised.
                view().setPriceVisible(model().isBenefitDefault());
            }
        });
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData value) {
                // The coupon button is disabled on reset; only showCouponState enables it again,
                // and only when the benefit flag is null or "A".
                view().setCouponDownloadBtnClickable(false);
                view().clearPrice();
            }
        });
        subscribe(Action.START_PRICE_VENDOR_ITEM, new ActionCallback<VendorItemVO>() {
            @Override
            public void onAction(VendorItemVO value) {
                // The vendor item payload is not used; loadPrice reads the cached price and the
                // price URL from the model.
                loadPrice();
            }
        });
        subscribe(Action.DOWNLOAD_COUPON_TICKET, new ActionCallback<Integer>() {
            @Override
            public void onAction(Integer index) {
                downloadCoupon(index);
            }
        });
        subscribe(Action.DELIVERY_UPDATED, new ActionCallback<DeliveryDateInfo>() {
            @Override
            public void onAction(DeliveryDateInfo value) {
                loadCouponList();
            }
        });
        subscribe(Action.PRICE_UPDATED, new ActionCallback<BrandPriceInfoEntity>() {
            @Override
            public void onAction(BrandPriceInfoEntity value) {
                // PRICE_UPDATED is posted by showPrice in this same class, so every shown price is
                // followed by a subscription promotion check.
                loadSubscriptionPromotion();
            }
        });
    }

    /**
     * Cache first: a price already in the model is shown right away; otherwise a request is sent
     * with a latency interceptor labelled "price" and the answer arrives in onPriceInfo.
     */
    private void loadPrice() {
        BrandPriceInfoEntity priceInfo = model().getPriceInfo();
        if (priceInfo != null) {
            showPrice(priceInfo);
            return;
        }

        Interceptor interceptor = latencyTracker.createInterceptor("price");
        final String priceUrl = model().getApiUrlInfo2().getPriceUrl();

        priceInteractor.fetchPriceWithInterceptor(priceUrl, interceptor, this);
    }

    @Override
    public void onPriceInfo(BrandPriceInfoEntity price) {
        final String vendorItemId = price.getVendorItemId();
        // Stored before the selection check, so a response for an item that is no longer selected
        // is still cached for when it is selected again.
        model().updatePriceInfo(price);

        // Drops stale or empty responses: if the selection moved from item A to item B while A's
        // price was loading, A's price is cached but not shown.
        if (StringUtil.isEmpty(vendorItemId) || !vendorItemId.equals(model().selectedVendorItemId)) {
            return;
        }

        showPrice(price);

        BrandOptionVO selectedOption = model().getAttributeModel().getSelectedOption();
        // The attribute model gets the price only when the id matches the model's vendorItemId,
        // the selected id and the selected option's id, so option prices stay tied to one
        // consistent selection.
        if (vendorItemId.equals(model().vendorItemId) &&
                selectedOption != null &&
                vendorItemId.equals(selectedOption.getVendorItemId())) {
            model().getAttributeModel().updatePriceInfo(price);
        }
    }

    private void showPrice(BrandPriceInfoEntity price) {
        // Cleared first so that a price without price info does not leave the previous item's
        // expression on screen.
        view().clearPrice();

        if (price.getPriceInfo() != null) {
            String priceStr = price.getPriceInfo().getAtfPriceExpression();
            view().showPriceExpression(priceStr, price.isOos());
        }
        String coupangPriceText = price.getCashPromotionMessage();
        // Set even when the message is null; showCouponState later overwrites this text with the
        // coupon button label or null.
        view().setPriceTextEmphasized(coupangPriceText, price.isOos());
        if (!delayedTasksStarted) {
            delayedTasksStarted = true;
            rxBus.post(getLogTag(), Action.RUN_SINGLE_DELAYED_UI_TASKS);
            rxBus.post(getLogTag(), Action.RUN_SINGLE_DELAYED_IO_TASKS);
        }
        
        // Posted after the view is updated; the PRICE_UPDATED subscription in initViews then runs
        // loadSubscriptionPromotion.
        rxBus.post(getLogTag(), Action.PRICE_UPDATED, price);
    }

    /**
     * Like loadPrice, this reuses a cached coupon entity. With no selected vendor item no request
     * is made, because the response is keyed by that id.
     */
    private void loadCouponList() {
        CouponDownloadEntity couponEntity = model().getCouponDownloadEntity2();
        if (couponEntity != null) {
            showCouponState(couponEntity);
            return;
        }

        final String selectedVendorItemId = model().selectedVendorItemId;
        if (StringUtil.isEmpty(selectedVendorItemId)) {
            return;
        }

        String couponUrl = model().getApiUrlInfo2().getCouponDownloadListUrl();

        // When the benefit is not default, the cached price and final price are appended as query
        // parameters, e.g. price 10000 and final price 9000 give "&price=10000&finalPrice=9000".
        // If any part of the price chain is null, the bare URL is sent.
        if (!model().isBenefitDefault()) {
            // 가격 정보를 쿠폰 목록 URL 파라미터로 추가
            BrandPriceInfoEntity priceEntity = model().getPriceInfo();
            if (priceEntity != null) {
                PriceInfoVO priceInfoVO = priceEntity.getPriceInfo();
                if (priceInfoVO != null) {
                    PriceInfoEntity coupangPriceEntity = priceInfoVO.getCoupangPriceInfo();
                    if (coupangPriceEntity != null) {
                        couponUrl = couponUrl + "&price=" + coupangPriceEntity.getPrice()
                                + "&finalPrice=" + priceInfoVO.getFinalPrice();
                    }
                }
            }
        }

        priceInteractor.fetchCouponDownloadList(couponUrl, selectedVendorItemId, this);
    }

    @Override
    public void onCouponDownload(CouponDownloadEntity couponList, String vendorItemId) {
        // Tagged with the id the request was made for, not the id selected when the response
        // returns, so the model caches it under the right item.
        couponList.setVendorItemId(vendorItemId);
        model().updateCouponDownload(couponList);

        if (!vendorItemId.equals(model().selectedVendorItemId)) {
            return;
        }

        showCouponState(couponList);
    }

    private void showCouponState(CouponDownloadEntity couponEntity) {
        // The button and its label change only when benefitFlag is null or "A"; for other flags
        // only the promotion post and the banner update run.
        String benefitFlag = model().getMiscellaneous().benefitFlag;
        if (benefitFlag == null || benefitFlag.equals("A")) {
            view().setCouponDownloadBtnClickable(true);
            boolean isVendorDelivery = model().getSelectedVendorItem()
                    .getDeliveryType() == ProductDeliveryDateType.VENDOR_DELIVERY;

            // A total of zero or less clears the emphasized text; otherwise the button label is
            // shown and a view log for the coupon button is sent.
            if (couponEntity.getTotal() <= 0) {
                view().setPriceTextEmphasized((String) null, isVendorDelivery);
            } else {
                view().setPriceTextEmphasized(couponEntity.getButtonLabel(), isVendorDelivery);
                rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.COUPON_DOWNLOAD_BTN);
            }
        }

        rxBus.post(getLogTag(), Action.PROMOTION_INFO_UPDATED);

        List<CouponPromotionTicketVO> promotionList = couponEntity.getPromotionList();
        updatePromotions(promotionList);
    }

    /**
     * Rebuilds two comma-separated id strings in the model: title gets every non-null promotion's
     * id, label only those displayed with a banner. E.g. P1 (shown, banner), P2 (hidden), P3
     * (shown, banner) give title "P1,P2,P3" and label "P1,P3". An empty or null list returns
     * before the strings are cleared, so earlier values stay.
     */
    private void updatePromotions(List<CouponPromotionTicketVO> promotionList) {
        if (CollectionUtil.isEmpty(promotionList)) {
            return;
        }

        boolean first = true;
        model().label = "";
        model().title = "";

        for (int i = 0; i < promotionList.size(); i++) {
            CouponPromotionTicketVO vo = promotionList.get(i);
            if (vo == null) {
                continue;
            }

            String promotionKey = vo.getPromotionId();

            if (StringUtil.isNotEmpty(model().title)) {
                model().title += ",";
            }
            model().title += promotionKey;

            if (!vo.isDisplay() || vo.isPromotionBannerEmpty()) {
                continue;
            }

            if (StringUtil.isNotEmpty(model().label)) {
                model().label += ",";
            }
            model().label += promotionKey;

            // Only the first promotion with a visible banner gets isFirst; every such promotion is
            // then posted as SHOW_VFP_BANNER.
            if (first) {
                vo.isFirst = true;
                first = false;
            }

            rxBus.post(getLogTag(), Action.SHOW_VFP_BANNER, vo);
        }
    }

    /**
     * position is the index sent with DOWNLOAD_COUPON_TICKET and is looked up in the cached coupon
     * list.
     */
    private void downloadCoupon(int position) {
        String selectedVendorItemId = model().selectedVendorItemId;
        CouponDownloadEntity couponEntity = model().getCouponDownloadEntity2();
        if (StringUtil.isEmpty(selectedVendorItemId) || couponEntity == null) {
            return;
        }

        List<CouponDownloadTicketVO> couponTicketList = couponEntity.getCouponList();
        if (couponTicketList == null) {
            return;
        }

        CouponDownloadTicketVO couponTicket = couponTicketList.get(position);
        if (couponTicket == null) {
            return;
        }

        String code = couponTicket.getCode();
        String downloadUrl = couponEntity.getDownloadUrl();
        if (downloadUrl != null) {
            // The ticket's code fills the "{code}" placeholder; a null download URL is passed to
            // the interactor as is.
            downloadUrl = downloadUrl.replace("{code}", code);
        }

        priceInteractor.downloadCoupon(downloadUrl, selectedVendorItemId, position, this);
    }

    @Override
    public void onCouponDownloadResult(CouponDownloadResultVO downloadResultEntity,
            String vendorItemId, int position) {
        // The download state is recorded for the requesting item and code whatever the current
        // selection is.
        model().setCouponDownloaded(vendorItemId, downloadResultEntity.getCode(), downloadResultEntity.hasDownloaded());

        if (!vendorItemId.equals(model().selectedVendorItemId)) {
            return;
        }

        // The position is forwarded so the ticket row can refresh, and the server message replaces
        // the price text.
        rxBus.post(getLogTag(), Action.UPDATE_COUPON_TICKET, position);
        view().setPriceText(downloadResultEntity.getMessage());
    }

    /**
     * Checks run in order: no coupons does nothing, a logged-out user is sent to login, and the
     * download view opens only when promotions exist.
     */
    public void onCouponButtonClicked() {
        CouponDownloadEntity couponEntity = model().getCouponDownloadEntity2();
        if (couponEntity == null || couponEntity.getTotal() <= 0 || CollectionUtil.isEmpty(couponEntity.getCouponList())) {
            return;
        }

        if (!deviceUser.isLoggedIn()) {
            rxBus.post(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            return;
        }

        if (CollectionUtil.isNotEmpty(couponEntity.getPromotionList())) {
            // Empty ids fall back to "0" before being parsed into long values.
            view().showCouponDownload(couponEntity,
                    Long.valueOf(StringUtil.defaultIfEmpty(model().getInitialProductId(), "0")).longValue(),
                    Long.valueOf(StringUtil.defaultIfEmpty(model().getSelectedVendorItem().getItemId(), "0")).longValue(),
                    Long.valueOf(StringUtil.defaultIfEmpty(model().getSelectedVendorItem().getVendorItemId(), "0")).longValue(),
                    "sdp_visit_key",
                    SdpUtil.getString(R.string.tracking_sdp));
            rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.COUPON_DOWNLOAD_BTN);
        }
    }

    private void loadSubscriptionPromotion() {
        // Subscription promotions load only when v3Phase is 2 or higher.
        if (model().getMiscellaneous().v3Phase < 2) {
            return;
        }

        final String vendorItemId = model().selectedVendorItemId;
        if (StringUtil.isEmpty(vendorItemId)) {
            return;
        }

        String url = model().getApiUrlInfo2().getGeneralSubscriptionPromotionUrl();

        SdpSubscriptionPromotionInfo promotionInfo = model().getSubscriptionPromotionInfo(vendorItemId);
        // Cached info with a brief description skips the request and notifies at once; otherwise a
        // fetch is made only when the URL is not empty.
        if (promotionInfo == null || promotionInfo.getPromotionBriefDescription() == null) {
            if (StringUtil.isNotEmpty(url)) {
                priceInteractor.fetchPriceSubscriptionPromotion(url, vendorItemId, this);
            }
        } else {
            notifySnsPromotion();
        }
    }

    @Override
    public void onSubscriptionPromotion(String vendorItemId, SdpSubscriptionPromotionInfo promotionInfo) {
        promotionInfo.setVendorItemId(vendorItemId);
        // Badge responses and detail responses go to different model updates, but both notify only
        // for the selected item with the promotion flag set.
        model().updatePromotionBadge(promotionInfo);

        if (vendorItemId.equals(model().selectedVendorItemId) && promotionInfo.isPromotionFlag()) {
            notifySnsPromotion();
        }
    }

    @Override
    public void onSubscriptionPromotionUpdate(String vendorItemId, SdpSubscriptionPromotionInfo promotionInfo) {
        promotionInfo.setVendorItemId(vendorItemId);
        model().updatePromotionDetail(promotionInfo);

        if (vendorItemId.equals(model().selectedVendorItemId) && promotionInfo.isPromotionFlag()) {
            notifySnsPromotion();
        }
    }

    /**
     * SNS_PROMOTION_UPDATED carries the cached price; before any price is cached nothing is
     * posted.
     */
    private void notifySnsPromotion() {
        BrandPriceInfoEntity priceInfo = model().getPriceInfo();
        if (priceInfo != null) {
            rxBus.post(getLogTag(), Action.SNS_PROMOTION_UPDATED, priceInfo);
        }
    }

    /**
     * Empty, as is onPriceDeliveryDate; they exist to complete the callback interface.
     */
    @Override
    public void onShippingConsolidation(ShippingConsolidationEntity consolidation, String vendorItemId, List<TextAttributeVO> list, boolean imagePreload) {
    }

    @Override
    public void onPriceDeliveryDate(DeliveryDateInfo result, boolean unused) {
    }
}
