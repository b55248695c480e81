/*
 * Declares the channels of a simplified payment selector, all marked @NotNull. Selection carries
 * Data, click logging and status updates carry ClickableInfo, and the selected position is an
 * Integer. Option and instalment pages open with CheckoutSubData, while card and bank toast alerts
 * carry PaymentCardOptionVO and PaymentBankOptionVO.
 */
package com.telvilia.mobile.domain.checkout.presentation.event;

import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData;
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentBankOptionVO;
import com.telvilia.mobile.domain.checkout.dto.subpage.PaymentCardOptionVO;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface CheckoutSimplifiedPayBoxEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<Data> selectPaymentMethod();

    @NotNull
    LiveDataBus.BusMutableLiveData<ClickableInfo> sendPaymentSelectButtonClickLog();

    @NotNull
    LiveDataBus.BusMutableLiveData<ClickableInfo> updateSelectedDataStatus();

    /**
     * The index travels as a boxed Integer, so an observer must handle a posted null before
     * unboxing it to int.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Integer> updateSelectedIndex();

    @NotNull
    LiveDataBus.BusMutableLiveData<CheckoutSubData> showPaymentOptionPage();

    @NotNull
    LiveDataBus.BusMutableLiveData<CheckoutSubData> showPaymentInstalmentOptionPage();

    @NotNull
    LiveDataBus.BusMutableLiveData<PaymentCardOptionVO> showCardToastAlert();

    @NotNull
    LiveDataBus.BusMutableLiveData<PaymentBankOptionVO> showBankToastAlert();
}
