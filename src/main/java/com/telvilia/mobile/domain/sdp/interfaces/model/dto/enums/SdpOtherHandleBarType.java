/*
 * Handle bar variants, each carrying a string value that matches its constant name.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

public enum SdpOtherHandleBarType {
    SWITCH_PDD_SHIPPING_FEE("SWITCH_PDD_SHIPPING_FEE"),
    COMBINE_PDD_AND_SHIPPING_FEE("COMBINE_PDD_AND_SHIPPING_FEE"),
    SWITCH_PRICE("SWITCH_PRICE"),
    SWITCH_FREE_RETURN_BENEFIT("SWITCH_FREE_RETURN_BENEFIT"),
    DEFAULT("DEFAULT");

    private String value;

    SdpOtherHandleBarType(final String value) {
        this.value = value;
    }

    /**
     * For example, SWITCH_PRICE returns "SWITCH_PRICE", the same text name() gives.
     */
    public String getValue() {
        return value;
    }
}
