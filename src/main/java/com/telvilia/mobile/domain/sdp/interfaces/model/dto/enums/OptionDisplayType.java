/*
 * Display kinds for option rows. They cover choice types plus header, footer, divider and NONE
 * layout entries, and the enum has no methods.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

public enum OptionDisplayType {
    IMAGE,
    TEXT,
    BUNDLE,
    APPLE_CARE,
    DEFAULT,
    PLAN,
    TELCO_PLAN_V2,
    DISCOUNT,
    TELCO_DISCOUNT_TYPE_V2,
    MVNO_USIM,
    INSURANCE,
    INSURANCE_V2,
    TELCO_SUBSCRIPTION_AND_USIM_TYPE,
    HEADER,
    PRODUCT_INFO,
    FOOTER,
    FOOTER_GROUP,
    DIVIDER,
    NONE;
}
