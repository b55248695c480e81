/*
 * Keeps each order value in its own field with no copying or checks. Every setter overwrites its
 * field with the given reference or number, and every getter returns the value as stored.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.checkout.dto.CountdownBottomSheetDataInfo;
import com.telvilia.mobile.domain.checkout.dto.OrderResult;

public final class OrderLocalDataSourceImpl implements OrderLocalDataSource {

    /**
     * Object fields start null, so every object getter returns null until its setter runs; passing
     * null to a setter clears the value again.
     */
    private OrderResult orderResult;
    private CountdownBottomSheetDataInfo countdownBottomSheetInfo;
    private AutoRetryPopupDTO throttleAutoRetryPopupData;
    /**
     * Starts at 0 by Java default. For example, calling the setter with 3 and then the getter
     * returns 3, and negative values are stored unchanged.
     */
    private int countDownBottomSheetDisplayNumber;
    private CheckoutPageVO checkoutPageVO;

    @Override
    public CheckoutPageVO getCheckoutPageVO() {
        return checkoutPageVO;
    }

    @Override
    public int getCountDownBottomSheetDisplayNumber() {
        return countDownBottomSheetDisplayNumber;
    }

    @Override
    public CountdownBottomSheetDataInfo getCountdownBottomSheetInfo() {
        return countdownBottomSheetInfo;
    }

    @Override
    public OrderResult getOrderResult() {
        return orderResult;
    }

    @Override
    public AutoRetryPopupDTO getThrottleAutoRetryPopupData() {
        return throttleAutoRetryPopupData;
    }

    @Override
    public void setCheckoutPageVO(CheckoutPageVO checkoutPageVO) {
        this.checkoutPageVO = checkoutPageVO;
    }

    /**
     * The parameter name differs from the interface's, which is legal because Java matches
     * overrides by signature types only.
     */
    @Override
    public void setCountDownBottomSheetDisplayNumber(int number) {
        this.countDownBottomSheetDisplayNumber = number;
    }

    @Override
    public void setCountdownBottomSheetInfo(CountdownBottomSheetDataInfo countdownBottomSheetInfo) {
        this.countdownBottomSheetInfo = countdownBottomSheetInfo;
    }

    @Override
    public void setOrderResult(OrderResult orderResult) {
        this.orderResult = orderResult;
    }

    @Override
    public void setThrottleAutoRetryPopupData(AutoRetryPopupDTO throttleAutoRetryPopupData) {
        this.throttleAutoRetryPopupData = throttleAutoRetryPopupData;
    }
}
