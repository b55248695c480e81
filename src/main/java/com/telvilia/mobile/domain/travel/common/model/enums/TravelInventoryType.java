/*
 * Lists the two inventory kinds and parses one from its constant name.
 */
package com.telvilia.mobile.domain.travel.common.model.enums;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;

public enum TravelInventoryType {
    DAILY, PERIOD;

    /**
     * Unknown names are logged and give null; a null name throws NullPointerException from
     * valueOf, and that exception is not caught.
     */
    public static TravelInventoryType findType(final String name) {
        try {
            return TravelInventoryType.valueOf(name);
        } catch (IllegalArgumentException e) {
            new InternalLogImpl().log(TravelInventoryType.class, e);
        }

        return null;
    }
}
