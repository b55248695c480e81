/*
 * Declares a second group of checkout event channels, each a no-argument accessor returning a
 * LiveDataBus.BusMutableLiveData typed by its payload. Every method uses
 * org.jetbrains.annotations.NotNull rather than the androidx NonNull of the sibling interfaces.
 * Kotlin reads both annotations as non-null, so every implementation must return a channel object.
 * Most payloads are Strings; the rest are boxed Boolean or Long values and dedicated VOs such as
 * PayBoxParams, PopupDataVO and UserInputUpdateInfo.
 */
package com.telvilia.mobile.domain.checkout.presentation.event;

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.dto.PayBoxParams;
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO;
import com.telvilia.mobile.domain.checkout.dto.UserInputUpdateInfo;
import com.telvilia.mobile.domain.checkout.dto.WowCardNudgeType;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface CheckoutExtBizEvent {

    @NotNull
    LiveDataBus.BusMutableLiveData<String> scrollToBySectionId();

    @NotNull
    LiveDataBus.BusMutableLiveData<PayBoxParams> openPayBoxSelector();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> openAddressPage();

    /**
     * This openCouponPage returns a String channel, while the CheckoutBizEvent method of the same
     * name returns a CheckoutCouponListVO channel. The clash means no single class can implement
     * both interfaces.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<String> openCouponPage();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> refresh();

    /**
     * The signature here is identical to CheckoutBizEvent.setCheckoutLandingUpdateData, so one
     * implementation can serve both interfaces.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<CheckoutUpdateParamVO> setCheckoutLandingUpdateData();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> freeInstallmentTooltipExposed();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> freeInstallmentTooltipNeverExposed();

    /**
     * wowCardNudgeOnClickEvent and exposeIssueWowCardFixedAmountWidget carry a boxed Long. The
     * interface fixes no unit or meaning for that number.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Long> wowCardNudgeOnClickEvent();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> wowCardNudgeOnCardExpose();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> updateWowNudgeSelected();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> wowCardFixedAmountExposed();

    @NotNull
    LiveDataBus.BusMutableLiveData<Long> exposeIssueWowCardFixedAmountWidget();

    /**
     * Unlike the neighbouring nudge channels, this one carries a WowCardNudgeType instead of a
     * Boolean or Long.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<WowCardNudgeType> clickIssueWowCardFixedAmountWidget();

    @NotNull
    LiveDataBus.BusMutableLiveData<PopupDataVO> showPopupDialog();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> handleUrl();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> changeReceiptType();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> saveReceiptInfo();

    @NotNull
    LiveDataBus.BusMutableLiveData<UserInputUpdateInfo> saveOrUpdateInfo();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> showUnavailableCVSItem();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> updateEZWayConfirmButtonStatus();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> openCVSStoreListPage();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> openCVSPickupPage();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> openCVSPickupPageParity();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> confirmCitizenInfo();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> updateCitizenInfo();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> getCitizenInfo();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> changePaymentOption();

    /**
     * The last channel in this group carries a String, so its meaning rests on what poster and
     * observer agree on.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<String> changeDeliveryType();

}
