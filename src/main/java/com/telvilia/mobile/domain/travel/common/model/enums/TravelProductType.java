/*
 * Sorts travel products into five constants and decides whether a type string names an enabled
 * product type. findByName maps a string to a constant, falling back to DEFAULT, and
 * isTypeEnabledWhen then requires both an exact name match and that constant's own isEnabled
 * answer. DEFAULT and unknown strings therefore always come out disabled.
 */
package com.telvilia.mobile.domain.travel.common.model.enums;

import com.telvilia.mobile.domain.travel.common.TravelABTest;
import com.telvilia.mobile.foundation.util.StringUtil;

public enum TravelProductType {
    DEFAULT {
        @Override
        boolean isEnabled(boolean fromNotParam) {
            return false;
        }
    },
    ACCOMMODATION {
        @Override
        boolean isEnabled(boolean fromNotParam) {
            return true;
        }
    },
    TICKET {
        @Override
        protected boolean isEnabled(boolean fromNotParam) {
            return true;
        }
    },
    TOUR {
        @Override
        protected boolean isEnabled(boolean fromNotParam) {
            return true;
        }
    },
    RENTAL_CAR {
        @Override
        protected boolean isEnabled(boolean fromNotParam) {
            // Enabled without the A/B test when the caller passes fromNotParam as true; otherwise
            // TravelABTest.isRentalCarMigrationEnabled decides.
            return fromNotParam || TravelABTest.isRentalCarMigrationEnabled();
        }
    };

    public static boolean isAccommodationType(TravelProductType type) {
        return type == ACCOMMODATION;
    }

    public static boolean isTypeEnabled(final String type) {
        return isTypeEnabledWhen(type, false);
    }

    /**
     * The name check rejects strings that findByName turned into DEFAULT, e.g. "HOTEL" gives
     * DEFAULT, whose name differs, so the result is false; the string "DEFAULT" passes that check
     * but DEFAULT.isEnabled still returns false.
     */
    public static boolean isTypeEnabledWhen(final String type, boolean fromNotParam) {
        final TravelProductType target = findByName(type);
        return target.name().equals(type) && target.isEnabled(fromNotParam);
    }

    /**
     * Matching is exact and case-sensitive against name(), so "ticket" yields DEFAULT, as do null
     * and empty input.
     */
    public static TravelProductType findByName(String name) {
        if (StringUtil.isEmpty(name)) {
            return DEFAULT;
        }

        for (TravelProductType value : values()) {
            if (value.name().equals(name)) {
                return value;
            }
        }

        return DEFAULT;
    }

    abstract boolean isEnabled(boolean fromNotParam);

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

}
