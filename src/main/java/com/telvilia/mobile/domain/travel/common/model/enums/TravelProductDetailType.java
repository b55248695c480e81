/*
 * Lists product detail kinds and can export them as a list of names.
 */
package com.telvilia.mobile.domain.travel.common.model.enums;

import java.util.ArrayList;
import java.util.List;

public enum TravelProductDetailType {
    DEFAULT, HOTEL, RESORT, PENSION, CAMPING, GUEST_HOUSE, RENTAL_CAR;

    /**
     * Builds a new list of names in declaration order without DEFAULT: HOTEL, RESORT, PENSION,
     * CAMPING, GUEST_HOUSE, RENTAL_CAR.
     */
    public static List<String> asProductDetailTypes() {
        final List<String> list = new ArrayList<>();

        for (TravelProductDetailType type : values()) {
            if (type == DEFAULT) {
                continue;
            }
            list.add(type.name());
        }
        return list;
    }
}
