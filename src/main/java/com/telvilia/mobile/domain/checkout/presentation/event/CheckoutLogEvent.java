/*
 * Declares four log channels: two carry an EventModel, one a PurchaseButtonLog and one a String.
 * Only the last two are marked @NonNull.
 */
package com.telvilia.mobile.domain.checkout.presentation.event;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.checkout.dto.PurchaseButtonLog;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

public interface CheckoutLogEvent {

    LiveDataBus.BusMutableLiveData<EventModel> savePurchaseBtnClickLog(); // 구매하기 버튼 클릭 로그

    LiveDataBus.BusMutableLiveData<EventModel> saveOrderErrorLog();

    @NonNull
    LiveDataBus.BusMutableLiveData<PurchaseButtonLog> savePurchaseButtonLog();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> rocketInstallToSelDateBtnClickLog();
}
