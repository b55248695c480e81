/*
 * Request body for adding a subscription item: SubscriptionCartHandlerImpl.addToCart fills every
 * field through the setters and passes the object to HttpRequestVO.setBody. No value is checked
 * here.
 */
package com.telvilia.mobile.domain.subscription.common.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class SubscriptionCartVO implements VO {
    private String productId;
    private String optionSrl;
    private String intervalUnit;
    /**
     * Filled from CartDataStore, and sent as an empty string when no sid is stored.
     */
    private String sid;
    private String checkoutChannel;
    /**
     * intervalValue and quantity are primitives, so an unset value is 0 rather than null;
     * addToCart sets both from its int arguments.
     */
    private int intervalValue;
    private int quantity;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOptionSrl() {
        return optionSrl;
    }

    public void setOptionSrl(String optionSrl) {
        this.optionSrl = optionSrl;
    }

    public String getIntervalUnit() {
        return intervalUnit;
    }

    public void setIntervalUnit(String intervalUnit) {
        this.intervalUnit = intervalUnit;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCheckoutChannel() {
        return checkoutChannel;
    }

    public void setCheckoutChannel(String checkoutChannel) {
        this.checkoutChannel = checkoutChannel;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getIntervalValue() {
        return intervalValue;
    }

    public void setIntervalValue(int intervalValue) {
        this.intervalValue = intervalValue;
    }
}
