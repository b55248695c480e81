/*
 * Bundles three endpoint URLs for a detail view: cart, checkout and option delivery information.
 * The class has plain getters and setters only, so each value is null until set and nothing checks
 * its format.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

public class DetailRequestUrlInfoVO implements VO {
    private String cartApiUrl;
    private String checkOutApiUrl;
    private String optionDeliveryInfoApiUrl;

    public String getCartApiUrl() {
        return cartApiUrl;
    }

    public String getCheckOutApiUrl() {
        return checkOutApiUrl;
    }

    public String getOptionDeliveryInfoApiUrl() {
        return optionDeliveryInfoApiUrl;
    }

    public void setCartApiUrl(String cartApiUrl) {
        this.cartApiUrl = cartApiUrl;
    }

    public void setCheckOutApiUrl(String checkOutApiUrl) {
        this.checkOutApiUrl = checkOutApiUrl;
    }

    public void setOptionDeliveryInfoApiUrl(String optionDeliveryInfoApiUrl) {
        this.optionDeliveryInfoApiUrl = optionDeliveryInfoApiUrl;
    }
}
