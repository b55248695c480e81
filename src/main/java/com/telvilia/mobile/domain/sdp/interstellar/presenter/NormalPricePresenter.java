/*
 * Drives the normal-price block of a product page. It listens on the shared action bus for reset,
 * vendor-item, coupon, login and delayed-UI events, and pushes the matching price, badge, banner
 * and coupon data into the view. It also turns view clicks into bus actions (redirect, login, open
 * coupon bar) and into click or impression logs. Most click handlers read from the model's
 * selected vendor item. The model's default category and source URL carry a coupon click made
 * while logged out across the login round trip: the click stores "normal_price" or
 * "additional_benefit", and the LOGIN_SUCCESS or COUPON_DOWNLOAD_UPDATED handler later opens the
 * coupon bar.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PricePolicyVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpCreditCardInstallmentVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPriceDropInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPromotionBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTradeInVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.NormalPriceInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class NormalPricePresenter extends SdpPresenter<NormalPriceInterface, SdpModel> {
    @NonNull
    private final DeviceUser deviceUser;
    /**
     * True from construction until bindVendorItem finishes its first binding, which sets it false.
     * setReady is public, so other callers can change it too; isReady only reports it.
     */
    private boolean ready;
    /**
     * Makes the below-the-fold coupon button impression log fire at most once per coupon binding.
     * bindCouponDownload sets it back to false each time it shows a clickable coupon button (total
     * > 0).
     */
    private boolean btfLogSent;

    public NormalPricePresenter(int instanceId, @NonNull DeviceUser deviceUser) {
        super(instanceId);
        this.deviceUser = deviceUser;
        setReady(true);
    }

    @Override
    @NonNull
    protected SdpModel createModel(int instanceId) {
        // The option presenters resolve their model through the same InstanceManager lookup by
        // instance id.
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {
        // Disables the coupon button and clears the price views. It also empties the source URL,
        // so a view type stored by an earlier logged-out click is not logged after the reset.
        subscribeAction(Action.RESET_STATUS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                getView().setCouponDownloadBtnClickable(false);
                getView().resetPriceView();
                getModel().setSourceUrl("");
            }
        });
        // Price views are rebuilt for the new item before coupon data is requested for it.
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO vendorItem) {
                bindVendorItem(vendorItem);
                rxBus.sendAction(getLogTag(), Action.REQUEST_COUPON_DOWNLOAD);
            }
        });
        subscribeAction(Action.COUPON_DOWNLOAD_UPDATED, new ActionProcessor<CouponDownloadDTO>() {
            @Override
            public void process(@NonNull CouponDownloadDTO couponDownloadDto) {
                bindCouponDownload(couponDownloadDto);
            }
        });
        subscribeAction(Action.LOGIN_SUCCESS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                // Resumes a coupon click made while logged out through
                // onCouponDownloadClickWithType, which stored "normal_price" and the view type as
                // source URL. The category is not changed here.
                if ("normal_price".equals(getModel().getDefaultCategory())) {
                    CouponDownloadDTO couponDownloadDto =
                            getModel().getSelectedVendorItem().getCouponDownloadDto();
                    // Stops when there is no coupon data, the total is 0 or less, the coupon list
                    // is empty, or the promotion list is empty. Only then is the coupon bar
                    // opened.
                    if (couponDownloadDto == null || couponDownloadDto.getTotal() <= 0
                            || CollectionUtil.isEmpty(couponDownloadDto.getCouponList())
                            || !CollectionUtil.isNotEmpty(couponDownloadDto.getPromotionList())) {
                        return;
                    }
                    rxBus.sendActionWithData(getLogTag(), Action.OPEN_COUPON_BAR, couponDownloadDto);
                    // The click log is sent only for the plain layout (no additional benefits).
                    // nullToEmpty turns a null source URL into an empty string.
                    if (couponDownloadDto.getAdditionalBenefits() == null) {
                        sendLumberjackLogWithPairs(LogKey.FLOATING_COUPON_DOWNLOAD_BTN_CLICK,
                                "type", StringUtil.nullToEmpty(getModel().getSourceUrl()));
                    }
                }
            }
        });
        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                updateSurveySummaryReview();
            }
        });
    }

    /**
     * Rebuilds the whole price area from one vendor item. The view is reset first so nothing from
     * the previous item lingers, and most setters get isSoldOut so they can render the sold-out
     * state. The method ends by clearing the ready flag.
     */
    private void bindVendorItem(@NonNull final SdpVendorItemVO vendorItem) {
        getView().resetPriceView();
        getView().setPriceExpression(vendorItem.getAtfPrice(), vendorItem.isSoldOut(),
                getModel().isBundleAttributeProduct2());
        // 신선 도매 대응
        bindFreshWholeSale(vendorItem);
        // 카드 할부 대응
        getView().setCreditCardInstallment(vendorItem.getCreditCardInstallment(),
                vendorItem.isSoldOut());
        // 배송 배지
        getView().setWowImageDescription(vendorItem.getDeliveryBadge(), vendorItem.isSoldOut());
        getView().setRetailGuaranteeImage(vendorItem.getSalePriceDeliveryBadge(), vendorItem.isSoldOut());
        getView().setFinalPriceExpression(vendorItem.getAtfPrice(), vendorItem.isSoldOut());
        // The guarantee row is shown when either the retail guarantee or the free-return message
        // is present.
        getView().setRetailGuaranteeVisible(vendorItem.getRetailGuarantee() != null || vendorItem.freeReturnMessage != null);
        // 추가 혜택
        getView().setAdditionalBenefitHeaders(vendorItem.getAtfPrice().getAppliedDiscounts(), vendorItem.isSoldOut());

        getView().setLowestPriceDescription(vendorItem.getLowestPriceDescription());
        getView().setTradeInInfo(vendorItem.getTradeInInfo(), vendorItem.isSoldOut(),
                getModel().isBundleAttributeProduct2());
        // Price-drop display depends on the experiment flags: C shows a message box, otherwise D
        // shows plain text, and with neither flag nothing is set. C wins when both are on.
        if (getModel().getAbFlags().isPriceDropC()) {
            getView().setPriceDropInfoMessageBox(vendorItem.getPriceDropInfo());
        } else if (getModel().getAbFlags().isPriceDropD()) {
            getView().setPriceDropInfoText(vendorItem.getPriceDropInfo());
        }
        getView().setPriceDetailVisible(getModel().getAbFlags().isAtfReviewShouldShow());
        // 프로모션 배너
        if (vendorItem.getAtfPrice().getPromotionBanner() != null) {
            getView().setPromotionBanner(vendorItem.getAtfPrice().getPromotionBanner(),
                    vendorItem.isSoldOut());
            sendLumberjackLog(LogKey.SDP_PROMOTION_BANNER_IMPRESSION);
        }
        // pay later 배너
        if (vendorItem.getAtfPrice().getPayLaterPromotionBanner() != null) {
            getView().setPaylaterPromotionInfo(vendorItem.getAtfPrice().getPayLaterPromotionBanner());
            sendLumberjackLog(LogKey.SDP_PAYLATER_BANNER_IMPRESSION);
        }
        // The installment impression is logged only when there is at least one badge label, the
        // same condition onCreditCardInstallmentClick needs before it reads the first label.
        if (vendorItem.getCreditCardInstallment() != null
                && CollectionUtil.isNotEmpty(
                        vendorItem.getCreditCardInstallment().getBadgeLabel())) {
            sendLumberjackLog(LogKey.SDP_CREDIT_CARD_INSTALLMENT_IMPRESSION);
        }
        setReady(false);
    }

    private void bindCouponDownload(@NonNull CouponDownloadDTO couponDownloadDto) {
        // When there are no coupons, the final-price label is cleared and any additional benefits
        // are still shown. The method returns before the button is made clickable, so the button
        // stays as RESET_STATUS left it.
        if (couponDownloadDto.getTotal() <= 0) {
            getView().setFinalPriceAttributes(null, false);
            if (couponDownloadDto.getAdditionalBenefits() != null) {
                getView().setAdditionalBenefits(couponDownloadDto.getAdditionalBenefits());
            }
            return;
        }

        // Two layouts: the final-price label alone, or the rocket-wow label together with the
        // additional benefits. Both log an "atf" impression.
        if (couponDownloadDto.getAdditionalBenefits() == null) {
            getView().setFinalPriceAttributes(couponDownloadDto.getDownloadBtnLabel(), true);
            sendLumberjackLogWithPairs(LogKey.FLOATING_COUPON_DOWNLOAD_BTN,
                    "type", "atf");
        } else {
            getView().setRocketWowAttributes(couponDownloadDto.getDownloadBtnLabel(), true);
            getView().setAdditionalBenefits(couponDownloadDto.getAdditionalBenefits());
            sendLumberjackLogWithPairs(LogKey.FLOATING_COUPON_DOWNLOAD_BTN,
                    "type", "atf");
        }
        getView().setCouponDownloadBtnClickable(true);
        // Lets the next logCouponDownloadImpression call send its "btf" log again for this new
        // coupon data.
        btfLogSent = false;
        // Resumes a click made while logged out through onCouponDownloadClick, which stored
        // "additional_benefit". If the coupon list is empty it returns and keeps the category.
        // Otherwise it sets "others" afterwards, so later coupon updates do not reopen the bar.
        if ("additional_benefit".equals(getModel().getDefaultCategory())) {
            if (CollectionUtil.isEmpty(couponDownloadDto.getCouponList())) {
                return;
            }
            if (CollectionUtil.isNotEmpty(couponDownloadDto.getPromotionList())) {
                rxBus.sendActionWithData(getLogTag(), Action.OPEN_COUPON_BAR, couponDownloadDto);
                sendLumberjackLogWithPairs(LogKey.FLOATING_COUPON_DOWNLOAD_BTN_CLICK,
                        "type", getModel().getSourceUrl());
            }
            getModel().setDefaultCategory("others");
        }
    }

    private void updateSurveySummaryReview() {
        // The survey summary is shown only when the product has review summary entries, and hidden
        // otherwise.
        List<SizeReviewVO> summaryData = getModel().getProductVO().getReviewSummary();
        if (CollectionUtil.isNotEmpty(summaryData)) {
            getView().setSurveySummaryReviewData(summaryData);
            getView().setSurveySummaryReviewVisible(true);
        } else {
            getView().setSurveySummaryReviewVisible(false);
        }
    }

    public void onFloatingCouponReady() {
        rxBus.sendAction(getLogTag(), Action.ON_FLOATING_COUPON_READY);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Does nothing without coupons (no data, total 0 or less, or empty coupon list). When logged
     * out it requests login and stores "additional_benefit" for bindCouponDownload to pick up.
     * When logged in it opens the coupon bar only if there are promotions.
     */
    public void onCouponDownloadClick() {
        CouponDownloadDTO couponDownloadDto =
                getModel().getSelectedVendorItem().getCouponDownloadDto();
        if (couponDownloadDto == null || couponDownloadDto.getTotal() <= 0
                || CollectionUtil.isEmpty(couponDownloadDto.getCouponList())) {
            return;
        }

        if (!deviceUser.isLoggedIn()) {
            rxBus.sendActionWithData(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            getModel().setDefaultCategory("additional_benefit");
            return;
        }

        if (CollectionUtil.isNotEmpty(couponDownloadDto.getPromotionList())) {
            rxBus.sendActionWithData(getLogTag(), Action.OPEN_COUPON_BAR, couponDownloadDto);
            sendLumberjackLogWithPairs(LogKey.FLOATING_COUPON_DOWNLOAD_BTN_CLICK, "type",
                    getModel().getSourceUrl());
        }
    }

    public void logCouponDownloadImpression() {
        // Example: after one coupon binding, the first call logs "btf" and later calls stay silent
        // until bindCouponDownload resets the flag.
        if (!btfLogSent) {
            sendLumberjackLogWithPairs(LogKey.FLOATING_COUPON_DOWNLOAD_BTN, "type", "btf");
            btfLogSent = true;
        }
    }

    /**
     * Redirects only when the selected item's price has a wow cash-back badge with a non-empty
     * help URL. The click log follows only when logging data exists.
     */
    public void onWowCashBackBadgeClick() {
        final PriceExpressionDTO price = getModel().getSelectedVendorItem().getAtfPrice();
        SdpResourceVO wowCashBackBadge = price.getWowCashBackBadge();
        if (wowCashBackBadge == null) {
            return;
        }
        final String url = wowCashBackBadge.getHelpUrl();
        if (StringUtil.isEmpty(url)) {
            return;
        }
        rxBus.sendActionWithData(getLogTag(), Action.REDIRECT_BY_SCHEME, url);
        LoggingVO logging = price.getWowCashBackLogging();
        if (logging != null) {
            ComponentLogFacade.logClick(logging);
        }
    }

    public void onPriceDropInfoImpression() {
        // Sends the price-drop info's logging as a bypass click log. If there is a tooltip, it
        // passes the tooltip descriptions to the view and sends the tooltip's impression log.
        SdpPriceDropInfoVO info = getModel().getSelectedVendorItem().getPriceDropInfo();
        // 가격 하락 정보 클릭 로그
        if (info.getLogging() != null) {
            rxBus.sendActionWithData(getLogTag(), Action.SEND_BYPASS_CLICK_LOG, info.getLogging());
        }
        SpannedToolTipVO tooltip = info.getTooltip();
        if (tooltip != null) {
            getView().setDeliveryBadgeAttributes(tooltip.getDescriptions());
            // tp로그
            if (tooltip.getLogging() != null) {
                rxBus.sendActionWithData(getLogTag(), Action.SEND_BYPASS_IMPRESSION_LOG, tooltip.getLogging());
            }
        }
    }

    /**
     * Stops quietly when the item has no price-drop info or no tooltip. Otherwise it sends only
     * the tooltip's click log.
     */
    public void onPriceDropTooltipClick() {
        SdpPriceDropInfoVO info = getModel().getSelectedVendorItem().getPriceDropInfo();
        if (info == null) {
            return;
        }
        SpannedToolTipVO tooltip = info.getTooltip();
        if (tooltip == null) {
            return;
        }
        // tp로그
        if (tooltip.getLogging() != null) {
            rxBus.sendActionWithData(getLogTag(), Action.SEND_BYPASS_CLICK_LOG, tooltip.getLogging());
        }
    }

    public void onCreditCardInstallmentClick() {
        SdpCreditCardInstallmentVO cardInstllment = getModel().getSelectedVendorItem().getCreditCardInstallment();
        // The emptiness check guarantees that get(0) below has an element. Only the first badge
        // label's help URL is used.
        if (cardInstllment == null || CollectionUtil.isEmpty(cardInstllment.getBadgeLabel())) {
            return;
        }
        TextAttributeVO badgeLabel = cardInstllment.getBadgeLabel().get(0);
        rxBus.sendActionWithData(getLogTag(), Action.REDIRECT_BY_SCHEME, badgeLabel.getHelpUrl());
        sendLumberjackLog(LogKey.SDP_CREDIT_CARD_INSTALLMENT_CLICK);
    }

    /**
     * Works like onCouponDownloadClick, but when logged out it stores viewType as the source URL
     * and the "normal_price" category, both of which LOGIN_SUCCESS reads. When logged in it logs
     * viewType directly.
     */
    public void onCouponDownloadClickWithType(@NonNull String viewType) {
        CouponDownloadDTO couponDownloadDto = getModel().getSelectedVendorItem().getCouponDownloadDto();
        if (couponDownloadDto == null || couponDownloadDto.getTotal() <= 0
                || CollectionUtil.isEmpty(couponDownloadDto.getCouponList())) {
            return;
        }

        if (!deviceUser.isLoggedIn()) {
            getModel().setSourceUrl(viewType);
            rxBus.sendActionWithData(getLogTag(), Action.LOGIN, StringMap.EMPTY);
            getModel().setDefaultCategory("normal_price");
            return;
        }

        if (CollectionUtil.isNotEmpty(couponDownloadDto.getPromotionList())) {
            rxBus.sendActionWithData(getLogTag(), Action.OPEN_COUPON_BAR, couponDownloadDto);
            sendLumberjackLogWithPairs(LogKey.FLOATING_COUPON_DOWNLOAD_BTN_CLICK, "type",
                    viewType);
        }
    }

    public void onPayLaterBannerClick() {
        final PriceExpressionDTO price = getModel().getSelectedVendorItem().getAtfPrice();
        final SdpPromotionBannerVO promotion = price.getPayLaterPromotionBanner();
        // Redirects only when the pay-later banner exists and its link is non-empty; the click log
        // follows the redirect.
        if (promotion == null || !StringUtil.isNotEmpty(promotion.getLink())) {
            return;
        }
        rxBus.sendActionWithData(getLogTag(), Action.REDIRECT_BY_SCHEME, promotion.getLink());
        sendLumberjackLog(LogKey.SDP_PAYLATER_BANNER_CLICK);
    }

    public void onPricePolicyClick() {
        final PriceExpressionDTO price = getModel().getSelectedVendorItem().getAtfPrice();
        final List<PricePolicyVO> items = price.getGppuPricePolicy();
        // The view gets the policies and the click is logged only when the price has at least one
        // policy entry.
        if (CollectionUtil.isNotEmpty(items)) {
            getView().setPricePolicies(items);
            sendLumberjackLog(LogKey.SDP_PRICE_POLICY_BTN_CLICK);
        }
    }

    public void onPromotionBannerClick() {
        final PriceExpressionDTO price = getModel().getSelectedVendorItem().getAtfPrice();
        final SdpPromotionBannerVO promotion = price.getPromotionBanner();
        // Same rule as the pay-later banner: no banner or an empty link means no redirect and no
        // log.
        if (promotion == null || !StringUtil.isNotEmpty(promotion.getLink())) {
            return;
        }
        rxBus.sendActionWithData(getLogTag(), Action.REDIRECT_BY_SCHEME, promotion.getLink());
        sendLumberjackLog(LogKey.SDP_PROMOTION_BANNER_CLICK);
    }

    public void showOriginalPriceDesc() {
        final PriceExpressionDTO price = getModel().getSelectedVendorItem().getAtfPrice();
        final List<TextAttributeVO> desc = price.getOriginalPriceDesc();
        // The view is updated only when the original-price description has entries.
        if (CollectionUtil.isNotEmpty(desc)) {
            getView().setDiscountAttributes(desc);
        }
    }

    public void onTradeInSeeMoreClick(SdpTradeInVO.SeeMoreVO info) {
        // A null info or an empty link ends the call. The component click log is sent only when
        // logging data is present.
        if (info == null || !StringUtil.isNotEmpty(info.getLink())) {
            return;
        }
        rxBus.sendActionWithData(getLogTag(), Action.REDIRECT_BY_SCHEME, info.getLink());
        if (info.getLogging() != null) {
            ComponentLogFacade.logClick(info.getLogging());
        }
    }

    public void onItemLevelCouponNudgeShown() {
        sendLumberjackLog(LogKey.SDP_ITEM_LEVEL_COUPON_NUDGE);
    }

    public void logWowCashBackImpression() {
        final PriceExpressionDTO price = getModel().getSelectedVendorItem().getAtfPrice();
        ComponentLogFacade.logImpression(price.getWowCashBackLogging());
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Passes null when the item has no fresh wholesale data, so a message box from the previous
     * item is cleared rather than kept.
     */
    public void bindFreshWholeSale(@NonNull final SdpVendorItemVO vendorItem) {
        if (vendorItem.getFreshWholeSaleVO() != null) {
            getView().setFreshWholeSaleMessageBox(vendorItem.getFreshWholeSaleVO().getMessageBox());
        } else {
            getView().setFreshWholeSaleMessageBox(null);
        }
    }
}
