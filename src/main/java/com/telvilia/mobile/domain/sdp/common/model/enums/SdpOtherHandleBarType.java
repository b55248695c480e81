/*
 * Handle bar variants, each carrying a string value identical to its constant name, so getValue()
 * and name() agree for every constant.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums;

public enum SdpOtherHandleBarType {
    SWITCH_PDD_SHIPPING_FEE("SWITCH_PDD_SHIPPING_FEE"),
    COMBINE_PDD_AND_SHIPPING_FEE("COMBINE_PDD_AND_SHIPPING_FEE"),
    SWITCH_PRICE("SWITCH_PRICE"),
    SWITCH_FREE_RETURN_BENEFIT("SWITCH_FREE_RETURN_BENEFIT"),
    COMBINE_SHIPPING_FEE_AND_PDD("COMBINE_SHIPPING_FEE_AND_PDD"),
    DEFAULT("DEFAULT")
    ;

    /**
     * Set only by the constructor and read through getValue.
     */
    private String value;

    SdpOtherHandleBarType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
