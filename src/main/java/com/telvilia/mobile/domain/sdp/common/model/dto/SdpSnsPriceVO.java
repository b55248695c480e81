/*
 * Holds price display data: two integer coupon amounts, a value string and unit price text, each
 * with a plain getter and setter.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class SdpSnsPriceVO implements DTO {
    /**
     * Primitive ints, so an unset amount reads 0 rather than null, and callers cannot tell an
     * unset amount from a zero coupon.
     */
    private int downloadCouponAmount;
    private int eventCouponAmount;
    /**
     * Kept as a string, not a number, so no parsing or validation happens here.
     */
    private String value;
    private String unitPriceText;

    public int getDownloadCouponAmount() {
        return downloadCouponAmount;
    }

    public void setDownloadCouponAmount(int downloadCouponAmount) {
        this.downloadCouponAmount = downloadCouponAmount;
    }

    public int getEventCouponAmount() {
        return eventCouponAmount;
    }

    public void setEventCouponAmount(int eventCouponAmount) {
        this.eventCouponAmount = eventCouponAmount;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnitPriceText() {
        return unitPriceText;
    }

    public void setUnitPriceText(String unitPriceText) {
        this.unitPriceText = unitPriceText;
    }
}
