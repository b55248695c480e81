/*
 * Display kinds an option entry can take, thirteen values including DEFAULT and NONE.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums;

public enum OptionDisplayType {
    IMAGE,
    TEXT,
    BUNDLE,
    APPLE_CARE,
    DEFAULT,
    PLAN,
    DISCOUNT,
    MVNO_USIM,
    INSURANCE,
    HEADER,
    FOOTER,
    FOOTER_GROUP,
    NONE
}
