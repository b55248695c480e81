/*
 * Label kinds, with RETURN_FEE as the only constant.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

public enum SdpLabelType {
    RETURN_FEE
}
