/*
 * Drives the purchase handlebar of a live-stream product view. It reads the selected vendor item
 * from the model's attribute model and checks quantity changes against the item's limits and the
 * smallest buyable limit among bundle items. It picks the active delivery entry from the handlebar
 * list for the current quantity and sends the matching buttons, shipping fee, badges and nudges to
 * the view. Cart additions and checkouts go through the helper, and its results return through the
 * onHelper callbacks, which forward to the view. The countdown timer, the last valid option and
 * the restored flag carry state between option changes, restores and button refreshes.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO;
import com.telvilia.mobile.domain.livestream.player.model.Product;
import com.telvilia.mobile.domain.livestream.util.CountDownTimerUtil;
import com.telvilia.mobile.domain.livestream.util.LivestreamlUtilKt;
import com.telvilia.mobile.domain.livestream.util.TextExtensionKt;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CutoffDateInfoTooltipVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.HandleBarWowBenefitInfo;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandlebarDeliveryVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandlebarExtraItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpSnsInfoVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.SdpLoggingType;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.SdpOtherHandleBarType;
import com.telvilia.mobile.domain.sdp.interfaces.url.EGiftCheckOutUrlParamsBuilder;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the helper callback so that the helper it builds in the constructor can report cart
 * and checkout results back to this presenter.
 */
public class LiveHandlerBarPresenter extends MvpBasePresenterModel<LiveHandleBarView, LiveHandleBarModel> implements
        LiveHandleBarHelperCallback {

    private final CoupangNetwork network;
    private final UrlParamsBuilderProvider urlParamsBuilderProvider;
    private LiveHandleBarHelper helper;
    private AttributeModel attributeModel;
    private CountDownTimerUtil countDownTimer;

    /**
     * Holds the handlebar type from the previous displayLoyaltyDelivery call, so the next call can
     * tell whether the type switched. It starts at DEFAULT.
     */
    private SdpOtherHandleBarType currentOtherType = SdpOtherHandleBarType.DEFAULT;
    /**
     * Set only in refreshAttributeViews, when the selected option is not invalid.
     * restoreSelectedOption rolls back to this option.
     */
    private SdpVendorItemVO lastValidOption;
    /**
     * True only after restoreSelectedOption actually swapped the option back. onOptionTypeChanged,
     * updateHandleBarViews and hideEGiftIfNeeded read it to decide whether to re-sync attributes
     * or clear the eGift view.
     */
    private boolean optionRestored;

    public LiveHandlerBarPresenter(CoupangNetwork network, UrlParamsBuilderProvider urlParamsBuilderProvider,
                                   BadgeSharedPref badgeSharedPref, ICartService cartService,
                                   CartModelProvider cartModelProvider) {
        this.network = network;
        // Caches the attribute model once; many methods instead re-read it through getModel(), so
        // both paths work on the same object only while the model keeps this instance.
        this.attributeModel = getModel().getAttributeModel();
        // Passes this presenter as the callback, so the helper's add-cart, checkout and quantity
        // results come back through the onHelper methods below.
        this.helper = new LiveHandleBarHelper(network, getModel(), this, badgeSharedPref, cartService, cartModelProvider);
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }

    public void onViewStarted() {
    }

    public void onViewResumed() {
    }

    /**
     * Applies a switch of purchase type: 2 shows subscription info and promotions, 1 shows the
     * cutoff tooltip or the benefit nudge, and any other value hides the nudge. In every case the
     * helper then gets the new quantity and the switch is logged.
     */
    public void onOptionTypeChanged(int optionType) {
        AttributeModel model = getModel().getAttributeModel();
        SdpVendorItemVO selectedOption = model.getSelectedOption();
        // Any quantity above 1 drops back to 1 before the tier lookups below, so a quantity of 3
        // becomes 1 and getQuantityBaseVO(1) supplies the tooltip data.
        if (selectedOption.getQuantity() > 1) {
            selectedOption.setQuantity(1);
        }
        if(optionType == 2) { // 정기구독
            getView().displaySubscriptionInfo(selectedOption);
            displaySubscriptionPromotion();
        } else {
            if (optionType == 1 && !selectedOption.isSoldOut()) {
                SdpQuantityBaseVO quantityBaseVO = selectedOption.getQuantityBaseVO(selectedOption.getQuantity());
                // Only the first delivery entry of the tier is checked; a cutoff tooltip there
                // takes precedence over the benefit nudge.
                if (quantityBaseVO != null && CollectionUtil.isNotEmpty(quantityBaseVO.getHandleBarList()) && quantityBaseVO.getHandleBarList().get(0).getCutoffDateInfoTooltip() != null) {
                    CutoffDateInfoTooltipVO cutoffDateInfoTooltip = quantityBaseVO.getHandleBarList().get(0).getCutoffDateInfoTooltip();
                    showCutoffTooltip(cutoffDateInfoTooltip,
                            true,
                            quantityBaseVO.getHandleBarList().get(0).getLogInfo() != null ? (String) quantityBaseVO.getHandleBarList().get(0).getLogInfo().get("recommendKeywordImpression") : null);
                } else {
                    showWowBenefitNudge(selectedOption.getHandleBarWowBenefitInfo(), true);
                }
            } else {
                // Sold-out items and types other than 1 cancel any running countdown, so a timer
                // started for a previous option cannot hide the nudge later.
                hideDbButtonAndCancelTimer();
            }

            getView().displaySelectedOption(selectedOption);
            showMaskWarning(selectedOption);

            // Only after a restore are the attribute selections pushed back to the view and the
            // lists rebuilt; that rebuild also records the restored option as lastValidOption.
            if(this.optionRestored) {
                getView().updateSelectedAttribute(model.getFirstDetail(), model.getSecondDetail());
                refreshAttributeViews();
            }
        }
        // Runs for the subscription branch too, so the helper always sees the possibly reset
        // quantity.
        helper.onQuantityChanged(selectedOption.getQuantity());
        logHandleBar(optionType, selectedOption);
    }

    /**
     * Sets an absolute quantity. The limit passed on as maxBuyQuantity is the smallest positive
     * buyable quantity among bundle items, or -1 when there is none. For example, with item
     * buyable 5, bundle minimum 3 and a request for 4, validation fails and the warning reports 3.
     */
    public void setQuantity(int quantity, boolean isSubscription, boolean isByStep) {
        // 1. 현재 옵션 가져오기
        SdpVendorItemVO selectedOption = getModel().getAttributeModel().getSelectedOption();

        // 2. 현재 수량과 동일하면 무시
        if (selectedOption.getQuantity() == quantity) {
            return;
        }

        // 3. 구매 제한 수량 검사
        int maxBuyQuantity = findMinBuyableQuantity();
        boolean isValidQuantity = isQuantityValid(quantity, maxBuyQuantity, isSubscription);

        // 4. 유효하지 않은 경우 경고 메시지 표시 후 return
        if (!isValidQuantity) {
            getView().showPurchaseWarningMessage(selectedOption, quantity, maxBuyQuantity, isSubscription);
            return;
        }

        // 5. 현재 수량이 제한을 초과한 경우 경고 메시지 표시
        if (isByStep && (selectedOption.getQuantity() > quantity || maxBuyQuantity > quantity)) {
            getView().showPurchaseWarningMessage(selectedOption, selectedOption.getQuantity(), maxBuyQuantity, isSubscription);
        }

        // 6. 수량 설정
        selectedOption.setQuantity(quantity);

        // 7. UI 업데이트
        getView().displayQuantity(selectedOption);
        getView().displayQuantityBasedInfo(selectedOption);

        // 8. 옵션별 추가 정보가 있으면 업데이트
        SdpQuantityBaseVO qtyVO = selectedOption.getQuantityBaseVO(quantity);
        if (qtyVO != null) {
            getView().displayOptionPdd(getModel().getAttributeModel().getSelectedOption());
            getView().displayHandleBarNudge(getModel().getAttributeModel().getSelectedOption());
        }

        // 9. 수량 변경 후 콜백 호출
        getView().onQuantityChange(quantity);

        // 10. 버튼 스타일 업데이트
        updateButtonStyle(getView().getButtonStyle());
    }

    public void redirectToScheme(String scheme) {
        getView().redirectScheme(scheme);
    }

    /**
     * Moves the quantity one step up or down. Stepping down from 1 yields 0, which isQuantityValid
     * rejects, so the quantity never drops below 1 here.
     */
    public void changeQuantityByStep(boolean plus, boolean isSubscription) {

        // 1. 현재 옵션 및 최대 구매 가능 수량 가져오기
        SdpVendorItemVO selectedOption = getModel().getAttributeModel().getSelectedOption();
        int maxBuyQuantity;
        int buyableQuantity;
        int quantity;

        if (plus) {
            quantity = selectedOption.getQuantity() + 1;
        } else {
            quantity = selectedOption.getQuantity() - 1;
        }

        maxBuyQuantity = findMinBuyableQuantity();

        // 2. 유효성 검사
        boolean isValidQuantity = isQuantityValid(quantity, maxBuyQuantity, isSubscription);

        // 3. 유효하지 않은 경우 경고 및 return
        if (!isValidQuantity) {
            // Works out the limit shown in the warning. An item buyable of 0 becomes -1, meaning
            // no item limit, and a positive bundle minimum then caps it. For example, buyable 10
            // with bundle minimum 4 gives min(10, 4) = 4; buyable 0 with minimum 4 gives min(-1,
            // 4) = -1.
            buyableQuantity = selectedOption.getBuyableQuantity();
            if(buyableQuantity == 0) {
                buyableQuantity = -1;
            }

            if(maxBuyQuantity > 0) {
                buyableQuantity = Math.min(buyableQuantity, maxBuyQuantity);
            }

            getView().showPurchaseWarningMessage(selectedOption, quantity, buyableQuantity, isSubscription);
            return;
        }

        // 4. 수량 변경 및 UI 업데이트
        selectedOption.setQuantity(quantity);

        getView().displayQuantity(selectedOption);
        getView().displayQuantityBasedInfo(selectedOption);

        SdpQuantityBaseVO qtyVO = selectedOption.getQuantityBaseVO(quantity);

        if (qtyVO != null) {
            getView().displayOptionPdd(getModel().getAttributeModel().getSelectedOption());
            getView().displayHandleBarNudge(getModel().getAttributeModel().getSelectedOption());
        }

        // 5. 수량 변경 콜백 및 버튼 스타일 갱신
        getView().onQuantityChange(quantity);
        updateButtonStyle(getView().getButtonStyle());
    }


    public void onViewPaused() {
    }

    public void onViewDestroyed() {
    }

    public void onCheckoutClicked() {
        startCheckout();
    }

    /**
     * Rolls back to the last valid option when the current one is invalid or still loading. It
     * also points the model's selected vendor item key at that option when the ids differ. It
     * always ends by cancelling the countdown and hiding the nudge.
     */
    public void restoreSelectedOption() {
        SdpVendorItemVO current = attributeModel.getSelectedOption();
        if (lastValidOption != null && (current.isInvalidOption() || current.isLoading())) {
            attributeModel.setSelectedOption(lastValidOption);
            optionRestored = true;
        } else {
            optionRestored = false;
        }

        // This runs whether or not a swap happened, so the model's key follows lastValidOption
        // even when the current option was kept.
        if (lastValidOption != null && lastValidOption.getVendorItemId() != getModel().getSelectedVendorItem().getVendorItemId()) {
            getModel().setSelectedVendorItemKey(lastValidOption.getAttributeKey());
        }

        hideDbButtonAndCancelTimer();
    }

    /**
     * Rebuilds both attribute lists from their option maps and redisplays the selected option.
     * This is the only place lastValidOption is assigned, and only for options that are not
     * invalid.
     */
    private void refreshAttributeViews() {
        getView().refreshAttributeList(attributeModel.getFirstDetail(), attributeModel.getOptionMapByAttrDetail(attributeModel.getFirstDetail()));
        getView().refreshAttributeList(attributeModel.getSecondDetail(), attributeModel.getOptionMapByAttrDetail(attributeModel.getSecondDetail()));

        SdpVendorItemVO selectedVendorItem = attributeModel.getSelectedOption();
        getView().displaySelectedOption(selectedVendorItem);
        if (!selectedVendorItem.isInvalidOption()) {
            this.lastValidOption = selectedVendorItem;
        }

        handleAtfImageUrl(selectedVendorItem.getAtfImageUrl());
    }

    /**
     * A product id of 0 or a negative count stops here, and so does a missing see-more URL;
     * imageCount is only range-checked, never passed on.
     */
    public void showSeeMoreImages(int imageCount) {
        if (getModel().getSelectedProductId() == (long) 0 || imageCount < 0) {
            return;
        }

        String seeMoreImagesUrl = getModel().getAttributeModel().getSelectedOption().getApiUrl().getSeeMoreImagesUrl();

        if(StringUtil.isEmpty(seeMoreImagesUrl)) {
            return;
        }

        getView().showDetailContent(seeMoreImagesUrl);
    }

    public void retryEGiftCheck() {
        checkEGiftLink();
    }

    /**
     * Does nothing when the selected option has no eGift info for its current handlebar; otherwise
     * it follows the eGift link or starts the eGift checkout.
     */
    public void checkEGiftLink() {
        EGiftInfoVO eGiftInfo = getModel().getAttributeModel().getSelectedOption().getCurrentHandlebarEGiftInfo();
        if (eGiftInfo == null) {
            return;
        }
        handleEGiftLink(eGiftInfo);
        onEGiftDone();
    }

    /**
     * Redraws the quantity-dependent parts of the view for the current option and rebuilds the
     * buttons with the view's current style.
     */
    public void refreshSelectedOptionViews() {
        getView().displayQuantityBasedInfo(getModel().getAttributeModel().getSelectedOption());
        getView().displayOptionPdd(getModel().getAttributeModel().getSelectedOption());
        getView().displayHandleBarNudge(getModel().getAttributeModel().getSelectedOption());
        updateButtonStyle(getView().getButtonStyle());
    }

    /**
     * Decides whether the price is displayed. The price shows for SWITCH_PRICE,
     * COMBINE_PDD_AND_SHIPPING_FEE or DEFAULT, when the type differs from the previous call, or
     * when the item is sold out. For example, SWITCH_PDD_SHIPPING_FEE twice in a row while in
     * stock gives false. An unknown string parses to DEFAULT and so gives true.
     */
    public void displayLoyaltyDelivery(List priceInfo, int selectedHandleBarIndex, String otherHandleBarType, boolean firstIsExtra, boolean isSoldOut) {
        SdpOtherHandleBarType handleBarType = parseOtherHandleBarType(otherHandleBarType);
        boolean isPriceDisplayed = SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(handleBarType.getValue())
                || SdpOtherHandleBarType.COMBINE_PDD_AND_SHIPPING_FEE.getValue().equals(handleBarType.getValue())
                || SdpOtherHandleBarType.DEFAULT.getValue().equals(handleBarType.getValue())
                || !currentOtherType.getValue().equals(handleBarType.getValue())
                || isSoldOut;
        // Updated only after the comparison above, so each call compares against the type from the
        // call before.
        currentOtherType = handleBarType;
        getView().displayLoyaltyDeliveryInfos(priceInfo, selectedHandleBarIndex, handleBarType, isPriceDisplayed, firstIsExtra);
    }

    /**
     * Rebuilds the handlebar buttons for the stored delivery index. An index past the end of the
     * list falls back to entry 0, and the extra add-to-cart item is passed only for index 0.
     */
    public void refreshHandleBarButtons() {
        SdpQuantityBaseVO qtyVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
        if (qtyVO == null) return;

        List<SdpHandlebarDeliveryVO> handleBarList = qtyVO.getHandleBarList();
        if (!CollectionUtil.isNotEmpty(handleBarList)) return;

        int selectedHandleBarIndex = getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex();
        if (selectedHandleBarIndex >= handleBarList.size()) {
            selectedHandleBarIndex = 0;
        }

        SdpHandlebarDeliveryVO deliveryVO = handleBarList.get(selectedHandleBarIndex);
        if (deliveryVO != null) {
            getView().updateHandleBarButtons(deliveryVO, getExtraAddToCart(qtyVO, selectedHandleBarIndex), deliveryVO.getEGiftInfo());
        }
    }

    public void updateHelperQuantity(int quantity) {
        helper.onQuantityChanged(quantity);
    }

    /**
     * A null extra item clears the subscription buttons but leaves the price view as it was.
     * Otherwise the item's price and right-button label and help link are shown.
     */
    public void updateExtraSubscriptionHandleBar(int selectedIndex, SdpHandlebarExtraItemVO extraItemVO, boolean isSelected) {
        if (extraItemVO == null) {
            getView().updateExtraHandleBarSubscriptionButtons(null, null);
        } else {
            getView().updateExtraHandleBarSubscriptionPrice(extraItemVO.getHandleBarPrice());
            getView().updateExtraHandleBarSubscriptionButtons(extraItemVO.getRightButtonLabel(), extraItemVO.getRightButtonHelpLink());
        }
    }

    /**
     * Sends the HANDLE_BAR tracking entry of the item's logging map, and only for position 1.
     */
    private void logHandleBar(int royaltyRadioPosition, SdpVendorItemVO vendorItem) {
        if (royaltyRadioPosition == 1) {
            Map<SdpLoggingType, LoggingVO> loggingMap = vendorItem.getLoggingMap();
            ComponentLogFacade.sendAbTrackings(loggingMap.get(SdpLoggingType.HANDLE_BAR));
        }
    }

    /**
     * Sends both loyalty radio tracking entries, instant discount and free shipping, on every
     * delivery selection.
     */
    private void logLoyaltyClicks(SdpVendorItemVO vendorItem) {
        List<SdpLoggingType> loggingTypes = Arrays.asList(
                SdpLoggingType.HANDLE_BAR_CLICK_LOYALTY_RADIO_FOR_INSTANT_DISCOUNT,
                SdpLoggingType.HANDLE_BAR_CLICK_LOYALTY_RADIO_FOR_SHIPPING_FREE
        );

        for (SdpLoggingType loggingType : loggingTypes) {
            Map<SdpLoggingType, LoggingVO> loggingMap = vendorItem.getLoggingMap();
            ComponentLogFacade.sendAbTrackings(loggingMap.get(loggingType));
        }
    }

    /**
     * Promotions are pushed only when the list is non-empty, so an empty or missing list leaves
     * the view's previous promotion in place.
     */
    private void displaySubscriptionPromotion() {
        SdpSnsInfoVO subscribeInfo = getModel().getAttributeModel().getSelectedOption().getSubscribeInfo();

        if (subscribeInfo == null) return;

        List<SubscriptionPromotion> handleBarPromotion = subscribeInfo.getHandleBarPromotion();
        if (CollectionUtil.isNotEmpty(handleBarPromotion)) {
            getView().setSubscriptionPromotion(handleBarPromotion);
        }
    }

    private void onBundleChanged() {
    }

    /**
     * A countdown time of 0 shows the nudge with no timer. Otherwise the time already passed since
     * the model's start timestamp is subtracted, both in milliseconds. For example, with 60000 and
     * 45000 ms elapsed, 15000 remains: the nudge shows and is hidden 15 s later. With 70000 ms
     * elapsed, nothing is shown.
     */
    private void showDbButtonNudgeWithTimer(SpannedToolTipVO urgencyNudgeWithPrefix, boolean isBuddyLoginSuccess) {
        long duration = urgencyNudgeWithPrefix.getMetadata().getCountDownTime();

        if (duration == 0) {
            getView().displayDbButtonNudge(urgencyNudgeWithPrefix, isBuddyLoginSuccess);
        } else {
            // 모델 생성 이후 지난 시간을 뺀 남은 시간
            long remaining = duration - (Calendar.getInstance().getTimeInMillis() - getModel().getStartTimeMillis());
            if (remaining <= 0) {
                return;
            }

            getView().displayDbButtonNudge(urgencyNudgeWithPrefix, isBuddyLoginSuccess);

            // A new timer replaces the field, and its finish callback hides the nudge through
            // hideDbButtonNudge2.
            countDownTimer = CountDownTimerUtil.create();
            countDownTimer.setDuration(remaining)
                    .setOnFinish(
                            this::hideDbButtonNudge2
                    )
                    .start();
        }
    }

    private void hideDbButtonNudge2() {
        getView().hideDbButtonNudge();
    }

    /**
     * Builds a map from vendor item id to this delivery entry's bundle info, then adds to the
     * caller's list each selected bundle item found in it. The list is an output that
     * updateBundleItems sends to the view afterwards. If the same id appears twice, the later
     * entry wins in the map.
     */
    private void updateHandleBarViews(SdpHandlebarDeliveryVO deliveryVO, int selectedHandleBarIndex, List<SdpBundleItemInfoVO> bundleItemInfos, SdpQuantityBaseVO qtyVO, List<SdpHandlebarDeliveryVO> handleBarList){
        Map<Long, SdpBundleItemInfoVO> vendorItemIdToBundleItemInfoVOMap = new HashMap<>();
        EGiftInfoVO eGiftInfo = deliveryVO.getEGiftInfo();

        if (deliveryVO.getBundleItemInfos() != null) {
            for (SdpBundleItemInfoVO item : deliveryVO.getBundleItemInfos()) {
                vendorItemIdToBundleItemInfoVOMap.put(item.getVendorItemId(), item);
            }
        }

        for (AdditionalBundleOptionItemVO item : getModel().getBundleItems()) {
            if (item != null && item.isSelected()) {
                SdpBundleItemInfoVO target = vendorItemIdToBundleItemInfoVOMap.get(item.getVendorItemId());

                if (target != null) {
                    bundleItemInfos.add(target);
                }
            }
        }

        // After a restore, the eGift view is cleared when bundle items are selected or this entry
        // has no eGift info.
        if (this.optionRestored && (!bundleItemInfos.isEmpty() || eGiftInfo == null)) {
            getView().displayEGiftView(null);
        }

        getView().updateHandleBarButtons(deliveryVO, getExtraAddToCart(qtyVO, selectedHandleBarIndex), deliveryVO.getEGiftInfo());

        if (handleBarList.size() > 1) {
            onBundleChanged();
        }
    }

    private void hideEGiftIfNeeded() {
        if (!this.optionRestored) {
            return;
        }
        getView().displayEGiftView(null);
    }

    private void hideEGiftView() {
        getView().displayEGiftView(null);
    }

    /**
     * Checks run in a fixed order: invalid first, then sold out, then normal. A sold-out item
     * therefore gets disabled buttons and a cleared eGift view even if it has tier data.
     */
    private void updateButtonsForSelection() {
        if (getModel().getAttributeModel().getSelectedOption().isInvalidOption()) {
            getView().updateInvalidButtons();
        } else if (getModel().getAttributeModel().getSelectedOption().isSoldOut()) {
            getView().displayDisableButtons();
            getView().displayEGiftView(null);
        } else {
            SdpQuantityBaseVO qtyVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
            if (qtyVO != null) {
                updateBundleItems(qtyVO);
            } else {
                hideEGiftIfNeeded();
            }
        }
    }

    /**
     * The bundle list is always sent, empty when there are no delivery entries or the chosen entry
     * is null. The top badge always comes from the tier itself.
     */
    private void updateBundleItems(SdpQuantityBaseVO qtyVO) {
        List<SdpBundleItemInfoVO> bundleItemInfos = new ArrayList<>();
        List<SdpHandlebarDeliveryVO> handleBarList = qtyVO.getHandleBarList();

        if (!CollectionUtil.isNotEmpty(handleBarList)) {
            hideEGiftView();
        } else {
            int selectedHandleBarIndex = getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex();

            // An out-of-range stored index falls back to the first delivery entry rather than
            // skipping the update.
            if (selectedHandleBarIndex >= handleBarList.size()) {
                selectedHandleBarIndex = 0;
            }

            SdpHandlebarDeliveryVO deliveryVO = handleBarList.get(selectedHandleBarIndex);

            if (deliveryVO != null) {
                updateHandleBarViews(deliveryVO, selectedHandleBarIndex, bundleItemInfos, qtyVO, handleBarList);
            }
        }

        getView().updateBundleItemList(bundleItemInfos);
        getView().updateHandleViewTopBadge(qtyVO.getHandleViewTopBadge());
    }

    private void displayConfirmButtonsOnly() {
        getView().displayEGiftView(null);
        getView().displayConfirmButtons();
    }

    /**
     * Style 1 builds the buttons from the current selection. Any other value clears the eGift view
     * and shows only the confirm buttons.
     */
    public void updateButtonStyle(int buttonStyle) {
        if (buttonStyle == 1) {
            updateButtonsForSelection();
        } else {
            displayConfirmButtonsOnly();
        }
    }

    /**
     * Unlike refreshHandleBarButtons, an out-of-range index is ignored entirely here. In that case
     * the stored index is not updated and no click is logged.
     */
    public void selectDeliveryOption(int selectedHandleBarIndex) {
        SdpQuantityBaseVO qtyVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
        if (qtyVO == null) return;

        List<SdpHandlebarDeliveryVO> handleBarList = qtyVO.getHandleBarList();
        if (!(CollectionUtil.isNotEmpty(handleBarList) && CollectionUtil.hasIndex(handleBarList, selectedHandleBarIndex))) {
            return;
        }
        SdpHandlebarDeliveryVO selectedDelivery = handleBarList.get(selectedHandleBarIndex);

        getView().updateHandleBarButtons(selectedDelivery, getExtraAddToCart(qtyVO, selectedHandleBarIndex), selectedDelivery.getEGiftInfo());

        SdpOtherHandleBarType type = parseOtherHandleBarType(qtyVO.getOtherHandleBarType());

        // The type decides which slot shows what. SWITCH_PDD_SHIPPING_FEE puts the delivery date
        // descriptions in the shipping slot. SWITCH_PRICE and SWITCH_FREE_RETURN_BENEFIT also pass
        // the fee to the price slot with the sold-out flag. COMBINE clears both slots, and DEFAULT
        // shows only the fee.
        switch (type) {
            case SWITCH_PDD_SHIPPING_FEE:
                getView().updateShippingFee(selectedDelivery.getDeliveryDateDescriptions());
                getView().updatePriceShippingFee(null, false);
                break;
            case SWITCH_PRICE:
            case SWITCH_FREE_RETURN_BENEFIT:
                getView().updateShippingFee(selectedDelivery.getDeliveryDateDescriptions());
                getView().updatePriceShippingFee(selectedDelivery.getShippingFee(), getModel().getAttributeModel().getSelectedOption().isSoldOut());

                break;
            case COMBINE_PDD_AND_SHIPPING_FEE:
                getView().updateShippingFee(null);
                getView().updatePriceShippingFee(null, false);
                break;
            case DEFAULT:
            default:
                getView().updateShippingFee(selectedDelivery.getShippingFee());
                getView().updatePriceShippingFee(null, false);
                break;
        }

        // Only the first delivery badge is used. Its last flag is true only for SWITCH_PRICE when
        // this entry has price data.
        if(CollectionUtil.isNotEmpty(selectedDelivery.getDeliveryBadgeList())) {
            SdpResourceVO badgeVO = selectedDelivery.getDeliveryBadgeList().get(0);
            if(badgeVO != null) {
                getView().updateLoyaltyDeliveryBadge(badgeVO, getModel().getAttributeModel().getSelectedOption().isSoldOut(), CollectionUtil.isNotEmpty(selectedDelivery.getPrice()) && SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(type.getValue()));
            }
        }

        // The index is stored after the views are updated, so later checkouts and refreshes use
        // this delivery entry.
        getModel().getAttributeModel().getSelectedOption().setSelectedSpeedTypeIndex(selectedHandleBarIndex);

        logLoyaltyClicks(getModel().getAttributeModel().getSelectedOption());
    }

    public void onCartStateChanged() {
    }

    /**
     * Returns -1 as a no-limit marker when no bundle item has a positive buyable quantity; null
     * items and values of 0 or less are skipped. For example, buyable values [0, 5, 3] give 3, and
     * [0, 0] give -1.
     */
    private int findMinBuyableQuantity() {
        int minBuyableUserCnt = -1;
        for (AdditionalBundleOptionItemVO item : getModel().getBundleItems()) {
            if (item == null || item.getBuyableQuantity() <= 0) {
                continue;
            }
            if (minBuyableUserCnt == -1) {
                minBuyableUserCnt = item.getBuyableQuantity();
                continue;
            }
            minBuyableUserCnt = Math.min(minBuyableUserCnt, item.getBuyableQuantity());
        }

        return minBuyableUserCnt;
    }

    /**
     * For a subscription with eGift info, the eGift buyable quantity must be positive and bound
     * the request. Otherwise an item buyable of 0 or less and a negative bundle limit each mean
     * unlimited. For example, quantity 4 with item buyable 0 and bundle limit 3 is false, while
     * quantity 3 is true. Sold-out items and quantities of 0 or less always fail.
     */
    private boolean isQuantityValid(int quantity, int maxBuyQuantity, boolean isSubscription) {
        if(isSubscription && getModel().getAttributeModel().getSelectedOption().getCurrentHandlebarEGiftInfo() != null) {
            int buyableQuantity = getModel().getAttributeModel().getSelectedOption().getCurrentHandlebarEGiftInfo().getBuyableQuantity();
            return quantity > 0 && !getModel().getAttributeModel().getSelectedOption().isSoldOut() && buyableQuantity > 0 && quantity <= buyableQuantity;
        } else {
            int buyableQuantity = getModel().getAttributeModel().getSelectedOption().getBuyableQuantity();
            return quantity > 0 && !getModel().getAttributeModel().getSelectedOption().isSoldOut() && (buyableQuantity <= 0 || quantity <= buyableQuantity) && (maxBuyQuantity < 0 || quantity <= maxBuyQuantity);
        }
    }

    /**
     * The extra add-to-cart item belongs only to the first delivery entry; any other index gets
     * null.
     */
    private SdpHandlebarExtraItemVO getExtraAddToCart(SdpQuantityBaseVO optionVO, int selectedOptionIndex) {
        if(selectedOptionIndex == 0) {
            return optionVO.getExtraHandleBarAddToCart();
        }

        return null;
    }

    /**
     * Matches by calling equals on each constant's value, so a null or unknown string falls
     * through to DEFAULT.
     */
    private SdpOtherHandleBarType parseOtherHandleBarType(String value) {
        SdpOtherHandleBarType result = SdpOtherHandleBarType.DEFAULT;
        if (SdpOtherHandleBarType.SWITCH_PDD_SHIPPING_FEE.getValue().equals(value)) {
            result = SdpOtherHandleBarType.SWITCH_PDD_SHIPPING_FEE;
        } else if (SdpOtherHandleBarType.COMBINE_PDD_AND_SHIPPING_FEE.getValue().equals(value)) {
            result = SdpOtherHandleBarType.COMBINE_PDD_AND_SHIPPING_FEE;
        } else if (SdpOtherHandleBarType.SWITCH_PRICE.getValue().equals(value)) {
            result = SdpOtherHandleBarType.SWITCH_PRICE;
        } else if (SdpOtherHandleBarType.SWITCH_FREE_RETURN_BENEFIT.getValue().equals(value)) {
            result = SdpOtherHandleBarType.SWITCH_FREE_RETURN_BENEFIT;
        }
        return result;
    }

    /**
     * Only the tooltip and the link flag reach the view.
     */
    private void showCutoffTooltip(CutoffDateInfoTooltipVO cutoffDateInfoTooltip, boolean isLinked, String recommendKeywordImpression) {
        getView().displayCutoffDateInfoTooltip(cutoffDateInfoTooltip, isLinked);
    }

    /**
     * Shows the timed nudge only when urgency nudge data exists; otherwise any running countdown
     * is cancelled and the nudge hidden.
     */
    private void showWowBenefitNudge(HandleBarWowBenefitInfo handleBarWowBenefitInfo, boolean isBuddyLoginSuccess) {
        if (handleBarWowBenefitInfo != null && handleBarWowBenefitInfo.getUrgencyNudgeWithPrefix() != null) {
            showDbButtonNudgeWithTimer(handleBarWowBenefitInfo.getUrgencyNudgeWithPrefix(), isBuddyLoginSuccess);
        } else {
            hideDbButtonAndCancelTimer();
        }
    }

    /**
     * The view is told to hide the nudge even when no timer was ever created.
     */
    private void hideDbButtonAndCancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        getView().hideDbButtonNudge();
    }

    /**
     * Always reads the first tier's first delivery entry, whatever the current quantity, and shows
     * its delivery notice when that list is non-empty.
     */
    private void showMaskWarning(SdpVendorItemVO selectedOption) {
        List<SdpQuantityBaseVO> quantityBase = selectedOption.getQuantityBase();
        if (!(CollectionUtil.isNotEmpty(quantityBase))) return;
        SdpQuantityBaseVO sdpQuantityBaseVO = quantityBase.get(0);
        if (sdpQuantityBaseVO == null) return;
        List<SdpHandlebarDeliveryVO> handleBarList = sdpQuantityBaseVO.getHandleBarList();
        if (CollectionUtil.isNotEmpty(handleBarList)) {
            SdpHandlebarDeliveryVO sdpHandlebarDeliveryVO = handleBarList.get(0);
            getView().displayMaskWarningMessage(sdpHandlebarDeliveryVO.getDeliveryNotice());
        }
    }

    /**
     * If the chosen delivery entry has a right-button help link, the view is redirected there and
     * no checkout starts. Otherwise checkout parameters are built and handed to the helper, whose
     * URL comes back through onHelperCheckout.
     */
    private void startCheckout(){

        SdpQuantityBaseVO qtyVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());

        if (qtyVO != null) {
            List<SdpHandlebarDeliveryVO> handleBarList = qtyVO.getHandleBarList();
            if (CollectionUtil.isNotEmpty(handleBarList)) {
                int selectedHandleBarIndex = 0;

                // The stored index is used only when there are at least two entries and it is in
                // range; otherwise entry 0 is used.
                if(handleBarList.size() > 1 && handleBarList.size() > getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex()) {
                    selectedHandleBarIndex = getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex();
                }

                SdpHandlebarDeliveryVO deliveryVO = handleBarList.get(selectedHandleBarIndex);
                if (deliveryVO != null &&StringUtil.isNotEmpty(deliveryVO.getRightButtonHelpLink())) {
                    getView().redirectScheme(deliveryVO.getRightButtonHelpLink());
                    return;
                }
            }
        }
        SdpVendorItemVO selectedOption = attributeModel.getSelectedOption();
        // Encodes the item as vendorItemId:quantity, for example 12345:2.
        String selectedVendorItem = String.format("%s:%s", selectedOption.getVendorItemId(), selectedOption.getQuantity());

        CheckOutUrlParamsDTO checkOutUrlParamsDTO = new CheckOutUrlParamsDTO("-1", selectedVendorItem,
                "", "", String.valueOf(selectedOption.getProductId()), "", "");
        checkOutUrlParamsDTO.setRequestUrl(LivestreamlUtilKt.buildUrl("https://api.shop.example/v3/checkout/products/{productId:long}", String.valueOf(selectedOption.getProductId())));
        checkOutUrlParamsDTO.setPreOrder(getModel().hasPreOrder());
        // Bundle options and the relation key are both derived from the selected option together
        // with the model's bundle items.
        String bundleOptions = LiveBundleOptionParams.buildOptionParams(selectedOption, getModel().getBundleItems());
        checkOutUrlParamsDTO.setBundleOptions(bundleOptions);
        String relationKey = LiveBundleOptionParams.buildRelationKey(selectedOption, getModel().getBundleItems());
        checkOutUrlParamsDTO.setRelationKey(relationKey);
        CheckOutUrlParamsBuilder checkOutUrlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(CheckOutUrlParamsBuilder.class);
        checkOutUrlParamsBuilder.setParams(checkOutUrlParamsDTO);
        checkOutUrlParamsBuilder.useTargetUrl(true);
        // A null URL from the builder reaches the helper as an empty string.
        helper.checkout(StringUtil.nullToEmpty(checkOutUrlParamsBuilder.getUrl()));
    }

    @Override
    public void onHelperRequestSubscription() {

        getView().requestSubscription();
    }

    /**
     * Does nothing when both links are empty. A right-button help link takes precedence: the view
     * redirects there and the method returns. Only when that link is empty does an eGift checkout
     * start, with the eGift help URL as its request URL.
     */
    private void handleEGiftLink(EGiftInfoVO eGiftInfo) {
        if (eGiftInfo == null) {
            return;
        }

        if (StringUtil.isEmpty(eGiftInfo.getHelpUrl()) && StringUtil.isEmpty(eGiftInfo.getRightButtonHelpLink())) {
            return;
        }
        if(StringUtil.isNotEmpty(eGiftInfo.getRightButtonHelpLink())) {
            getView().redirectScheme(eGiftInfo.getRightButtonHelpLink());
            SdpQuantityBaseVO qtyVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(getModel().getAttributeModel().getSelectedOption().getQuantity());
            if (qtyVO != null) {
                List<SdpHandlebarDeliveryVO> handleBarList = qtyVO.getHandleBarList();
                if (CollectionUtil.isNotEmpty(handleBarList)) {
                    // 선택된 배송 인덱스는 계산만 하고 사용하지 않음
                    int selectedHandleBarIndex = 0;

                    if(handleBarList.size() > 1 && handleBarList.size() > getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex()){
                        selectedHandleBarIndex = getModel().getAttributeModel().getSelectedOption().getSelectedSpeedTypeIndex();
                    }


                }
            }
            return;
        }

        // The eGift checkout always uses quantity 1, whatever is selected, for example 12345:1.
        String selectedVendorItem = String.format("%s:%s", getModel().getAttributeModel().getSelectedOption().getVendorItemId(), 1);

        // Unlike startCheckout, these parameters carry the product serial and the search keyword
        // and id from the model's init params.
        CheckOutUrlParamsDTO checkOutUrlParamsDTO = new CheckOutUrlParamsDTO(getModel().getProduct().getCoupangSrl(), selectedVendorItem,
                "", "", String.valueOf(getModel().getSelectedProductId()), getModel().initParams.searchKeyword, getModel().initParams.searchId);
        checkOutUrlParamsDTO.setRequestUrl(eGiftInfo.getHelpUrl());
        checkOutUrlParamsDTO.setPreOrder(getModel().hasPreOrder());
        EGiftCheckOutUrlParamsBuilder checkOutUrlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(EGiftCheckOutUrlParamsBuilder.class);
        checkOutUrlParamsBuilder.setParams(checkOutUrlParamsDTO);
        checkOutUrlParamsBuilder.useTargetUrl(true);
        helper.checkout(StringUtil.nullToEmpty(checkOutUrlParamsBuilder.getUrl()));
    }

    private void onEGiftDone() {
    }

    @Override
    public void onHelperAddCartSuccess(long amount) {
        getView().onAddCartSuccess(amount);
    }

    @Override
    public void onHelperCheckout(String url) {
        getView().checkout(url);
    }

    @Override
    public void onHelperQuantityUpdated() {
        // Passes both the regular and the subscription quantity, so the view can sync whichever
        // one it shows.
        getView().onQuantityUpdated(getModel().getAttributeModel().getSelectedOption().getQuantity(), getModel().getAttributeModel().getSelectedOption().getSubscribeQuantity());
    }

    @Override
    public void onHelperRequestAddCartReconfirm(String msg) {
        getView().showOverwriteConfirmDialog(msg);
    }

    /**
     * Runs after the overwrite dialog that onHelperRequestAddCartReconfirm opens. Declining, or
     * having no stored cart in the model, does nothing. Accepting resends the stored cart with its
     * overwrite flag set.
     */
    public void overwriteCart(boolean overwrite) {
        if (overwrite) {
            LiveCartVO cartVO = getModel().getCart();
            if (cartVO != null) {
                cartVO.setOverwrite(overwrite);
                helper.addCart(cartVO);
            }
        }
    }

    /**
     * Replaces the selected option with a new item built from the product at quantity 1. It
     * touches neither lastValidOption nor the view. The joined title is set only when it is
     * non-empty.
     */
    public void selectProduct(Product product) {
        SdpVendorItemVO selectedVendorItem = new SdpVendorItemVO();
        selectedVendorItem.setVendorItemId(product.getVendorItemId());
        selectedVendorItem.setSoldOut(product.isSoldOut());
        selectedVendorItem.setOptionImageUrl(product.getImageUrl());
        selectedVendorItem.setQuantity(1);
        selectedVendorItem.setProductId(product.getProductId());

        if(product.getTitle() != null) {
            String title = TextExtensionKt.joinTexts(product.getTitle());
            if(StringUtil.isNotEmpty(title)) {
                selectedVendorItem.setOptionName(title);
            }
        }

        getModel().getAttributeModel().setSelectedOption(selectedVendorItem);
    }

    /**
     * Sends a one-item cart holding the selected option's current quantity. Success arrives
     * through onHelperAddCartSuccess, and a required confirmation through
     * onHelperRequestAddCartReconfirm.
     */
    public void addToLiveCart() {
        SdpVendorItemVO selectedOption = attributeModel.getSelectedOption();
        LiveCartVO liveCartVO = new LiveCartVO();
        CartItemDTO cartItemDTO = new CartItemDTO(String.valueOf(getModel().getSelectedProductId()), String.valueOf(selectedOption.getVendorItemId()), selectedOption.getQuantity(), String.valueOf(selectedOption.getItemId()));
        List<CartItemDTO> cartItemDTOList = new ArrayList<>();
        cartItemDTOList.add(cartItemDTO);
        liveCartVO.setCartItemDTOS(cartItemDTOList);
        helper.addCart(liveCartVO);
    }

    @Override
    protected LiveHandleBarModel createModel() {
        return new LiveHandleBarModel();
    }

    private void handleAtfImageUrl(String imageUrl) {
    }
}
