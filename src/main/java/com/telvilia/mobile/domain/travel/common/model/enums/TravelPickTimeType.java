/*
 * Maps the pick-up and drop-off time choices to the string resources used as their selection
 * titles, read through getTitleResId.
 */
package com.telvilia.mobile.domain.travel.common.model.enums;

import com.telvilia.mobile.domain.travel.common.R;

public enum TravelPickTimeType {
    PICKUP(R.string.travel_select_pickup_time),
    DROPOFF(R.string.travel_select_dropoff_time);

    private int titleResId;

    TravelPickTimeType(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
