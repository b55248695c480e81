/*
 * Delivery kinds for a product, plus an isRetail test.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

public enum SdpDeliveryType {
    VENDOR_DELIVERY,
    DIRECT_DELIVERY,
    ROCKET_DELIVERY,
    GLOBAL_DELIVERY,
    ROCKET_PLUS_2_DELIVERY,
    ROCKET_INSTALL,
    ROCKET_FRESH;

    /**
     * Returns true for ROCKET_DELIVERY, ROCKET_PLUS_2_DELIVERY, ROCKET_INSTALL and ROCKET_FRESH.
     * VENDOR, DIRECT and GLOBAL delivery return false.
     */
    public boolean isRetail() {
        return this == ROCKET_DELIVERY
                || this == ROCKET_PLUS_2_DELIVERY
                || this == ROCKET_INSTALL
                || this == ROCKET_FRESH;
    }
}
