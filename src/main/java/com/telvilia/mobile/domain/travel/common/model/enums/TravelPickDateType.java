/*
 * Maps each date-pick kind to the string resource used as its title. The overseas and days pairs
 * share the check-in and check-out titles, while the days-and-hours pair uses the pick-up and
 * drop-off titles.
 */
package com.telvilia.mobile.domain.travel.common.model.enums;

import com.telvilia.mobile.domain.travel.common.R;

public enum TravelPickDateType {
    CHECKIN_OVERSEAS(R.string.travel_checkin_date),
    CHECKOUT_OVERSEAS(R.string.travel_checkout_date),
    CHECKIN_DAYS(R.string.travel_checkin_date),
    CHECKOUT_DAYS(R.string.travel_checkout_date),
    CHECKIN_DAYS_HOURS(R.string.travel_pickup_date),
    CHECKOUT_DAYS_HOURS(R.string.travel_dropoff_date);

    private int titleResId;

    TravelPickDateType(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
