/*
 * Enumerates three delivery agent types, each carrying a string code identical to its constant
 * name.
 */
package com.telvilia.mobile.domain.review.model;

public enum DeliveryAgentType {
    CDM("CDM"), WK("WK"), TPL("TPL");

    DeliveryAgentType(String code) {
        this.code = code;
    }

    private String code;

    public String getCode() {
        return code;
    }
}
