/*
 * Declares in-memory storage for checkout order state, each value behind a get and set pair. It
 * covers the page VO, order result, countdown bottom sheet info and display count, and throttle
 * auto-retry popup data.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.checkout.dto.CountdownBottomSheetDataInfo;
import com.telvilia.mobile.domain.checkout.dto.OrderResult;
import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.Nullable;

/**
 * 체크아웃 Order 데이터 저장 datasource
 *
 */
public interface OrderLocalDataSource extends DataSource {

    @Nullable
    CheckoutPageVO getCheckoutPageVO();

    void setCheckoutPageVO(@Nullable CheckoutPageVO checkoutPageVO);

    @Nullable
    OrderResult getOrderResult();

    void setOrderResult(@Nullable OrderResult orderResult);

    @Nullable
    CountdownBottomSheetDataInfo getCountdownBottomSheetInfo();

    void setCountdownBottomSheetInfo(@Nullable CountdownBottomSheetDataInfo countdownBottomSheetInfo);

    /**
     * A primitive int, so unlike the other members it cannot be null.
     */
    int getCountDownBottomSheetDisplayNumber();

    void setCountDownBottomSheetDisplayNumber(int countDownBottomSheetDisplayNumber);

    @Nullable
    AutoRetryPopupDTO getThrottleAutoRetryPopupData();

    void setThrottleAutoRetryPopupData(@Nullable AutoRetryPopupDTO throttleAutoRetryPopupData);

}
