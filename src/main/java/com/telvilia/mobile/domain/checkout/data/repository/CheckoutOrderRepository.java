/*
 * Declares the order submission contract. requestOrder sends an optional intent, KYC map and order
 * parameters and yields a JsonCheckoutPageDTO through a Single. Getter and setter pairs hold state
 * between calls: the order result, the countdown bottom sheet data and its display number, the
 * checkout page VO and the throttle auto-retry popup data.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutOrderParams;
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.checkout.dto.CountdownBottomSheetDataInfo;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.domain.checkout.dto.OrderResult;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutOrderRepository extends Repository {

    /**
     * All three inputs are nullable, so a caller may pass null for any of them; the KYC data is a
     * HashMap of String keys to Object values.
     */
    @NotNull
    Single<JsonCheckoutPageDTO> requestOrder(@Nullable CheckoutIntentDTO checkoutIntent,
                                             @Nullable  HashMap<String, Object> kycData,
                                             @Nullable CheckoutOrderParams orderParams);
    @Nullable
    OrderResult getOrderResult();

    void setOrderResult(@Nullable OrderResult orderResult);

    /**
     * The countdown and auto-retry setters require non-null values while their getters may return
     * null, so a read before the first write can yield null.
     */
    void setCountDownBottomSheetDataInfo(@NotNull CountdownBottomSheetDataInfo countDownBottomSheetDataInfo);

    @Nullable
    CountdownBottomSheetDataInfo getCountDownBottomSheetDataInfo();

    void setCountDownBottomSheetDataDisplayNumber(int countDownBottomSheetDataDisplayNumber);

    int getCountDownBottomSheetDataDisplayNumber();

    @Nullable
    CheckoutPageVO getCheckoutPageVO();

    void setCheckoutPageVO(@Nullable CheckoutPageVO checkoutPageVO);

    void setThrottleAutoRetryPopupData(@NotNull AutoRetryPopupDTO autoRetryPopupData);

    @Nullable
    AutoRetryPopupDTO getThrottleAutoRetryPopupData();
}
