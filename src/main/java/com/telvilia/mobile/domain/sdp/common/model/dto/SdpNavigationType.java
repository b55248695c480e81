/*
 * Navigation variants, with a name lookup that falls back to DEFAULT.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

public enum SdpNavigationType {

    DEFAULT, WHOLESALE, ROCKET_FRESH;

    /**
     * Matches the exact, case-sensitive constant name, and null or unknown input returns DEFAULT:
     * "WHOLESALE" gives WHOLESALE, but "wholesale" gives DEFAULT.
     */
    public static SdpNavigationType findByName(String name) {
        for (SdpNavigationType type : SdpNavigationType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return DEFAULT;
    }
}
