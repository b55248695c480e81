/*
 * Maps a product-type string to a constant and decides whether that type is supported. Each
 * constant overrides isSupportedKnownType. findType turns an empty or unrecognised string into
 * DEFAULT. checkSupportedKnownType then requires that the input exactly equals the found
 * constant's name and that the constant reports itself supported. Support for RENTAL_CAR depends
 * on a caller flag or an A/B test, while the other non-DEFAULT types are always supported.
 */
package com.telvilia.mobile.domain.travel.model.enums;

import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.foundation.util.StringUtil;

public enum TravelProductType {
    DEFAULT {
        @Override
        boolean isSupportedKnownType(boolean useSimulatorVendorItemIds) {
            return false;
        }
    },
    ACCOMMODATION {
        @Override
        boolean isSupportedKnownType(boolean useSimulatorVendorItemIds) {
            return true;
        }
    },
    TICKET {
        @Override
        protected boolean isSupportedKnownType(boolean useSimulatorVendorItemIds) {
            return true;
        }
    },
    TOUR {
        @Override
        protected boolean isSupportedKnownType(boolean useSimulatorVendorItemIds) {
            return true;
        }
    },
    RENTAL_CAR {
        @Override
        protected boolean isSupportedKnownType(boolean useSimulatorVendorItemIds) {
            // Rental cars count as supported only when the caller passes the simulator flag or
            // TravelABTest.isEnabledByDefault() returns true. The one-argument
            // checkSupportedKnownType passes false, so there it rests on the test alone.
            return useSimulatorVendorItemIds || TravelABTest.isEnabledByDefault();
        }
    };


    abstract boolean isSupportedKnownType(boolean useSimulatorVendorItemIds);

    public static boolean checkSupportedKnownType(String type) {
        return checkSupportedKnownType(type, false);
    }

    public static boolean checkSupportedKnownType(String type, boolean useSimulatorVendorItemIds) {
        final TravelProductType travelProductType = findType(type);
        // The name check keeps unknown strings from passing through DEFAULT. For example,
        // "rental_car" maps to DEFAULT by case-sensitive matching, and "DEFAULT" does not equal
        // "rental_car", so the result is false. Input "DEFAULT" matches by name but is rejected by
        // DEFAULT's override.
        return travelProductType.name().equals(type) && travelProductType.isSupportedKnownType(useSimulatorVendorItemIds);
    }

    public static TravelProductType findType(String type) {
        if (StringUtil.isEmpty(type)) {
            return DEFAULT;
        }

        // Matching is exact and case-sensitive against each constant's name().
        for (TravelProductType travelProductType : values()) {
            if (travelProductType.name().equals(type)) {
                return travelProductType;
            }
        }

        return DEFAULT;
    }

    public boolean isAccommodation() {
        return this == ACCOMMODATION;
    }

    public boolean isRentalCar() {
        return this == RENTAL_CAR;
    }

    public boolean isTicket() {
        return this == TICKET;
    }

    public boolean isTicketOrTour() {
        return this == TICKET || this == TOUR;
    }

    public boolean isTour() {
        return this == TOUR;
    }

    /**
     * The result is true only for ACCOMMODATION; any other type, or null, gives false.
     */
    public static boolean checkMapFeatureSupported(TravelProductType travelProductType) {
        return travelProductType == ACCOMMODATION;
    }
}
