/*
 * Delivery kinds, with a check grouping the rocket variants.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums;

public enum SdpDeliveryType {
    VENDOR_DELIVERY,
    DIRECT_DELIVERY,
    ROCKET_DELIVERY,
    GLOBAL_DELIVERY,
    ROCKET_PLUS_2_DELIVERY,
    ROCKET_INSTALL,
    ROCKET_FRESH;

    /**
     * True for four of the seven values; VENDOR, DIRECT and GLOBAL delivery give false.
     */
    public boolean isRocketDelivery() {
        return this == ROCKET_DELIVERY || this == ROCKET_PLUS_2_DELIVERY || this == ROCKET_INSTALL || this == ROCKET_FRESH;
    }
}
