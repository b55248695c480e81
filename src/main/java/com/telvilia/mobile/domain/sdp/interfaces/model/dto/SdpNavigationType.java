/*
 * Navigation variants, with a lenient parser that never fails.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

public enum SdpNavigationType {
    DEFAULT,
    /** 도매 */
    WHOLESALE,
    /** 로켓프레시 */
    ROCKET_FRESH;

    /**
     * Matches the exact, case-sensitive constant name. Null, unknown or differently cased input
     * falls back to DEFAULT; for example "wholesale" gives DEFAULT.
     */
    public static SdpNavigationType parse(String typeName) {
        for (SdpNavigationType type : SdpNavigationType.values()) {
            if (type.name().equals(typeName)) {
                return type;
            }
        }
        return DEFAULT;
    }
}
