/*
 * Names why the travel search input screen was opened; isGateway is true only for the two gateway
 * values and false for any other value, null included.
 */
package com.telvilia.mobile.domain.travel.input;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;

public enum TravelSearchInputReason {
    LIST, MAP, GATEWAY_WITH_PRESET, GATEWAY_WITHOUT_PRESET;

    public static boolean isGateway(final TravelSearchInputReason searchInputReason) {
        try {
            return searchInputReason == GATEWAY_WITH_PRESET || searchInputReason == GATEWAY_WITHOUT_PRESET;
        } catch (Exception e) {
            new InternalLogImpl().log(TravelSearchInputReason.class, e);
        }

        return false;
    }
}
