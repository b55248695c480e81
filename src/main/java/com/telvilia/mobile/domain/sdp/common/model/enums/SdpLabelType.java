/*
 * Label kinds, with RETURN_FEE as the only value.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums;

public enum SdpLabelType {
    RETURN_FEE,
}
