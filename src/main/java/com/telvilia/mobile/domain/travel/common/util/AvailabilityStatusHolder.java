/*
 * Stores the last availability search (adult count, child ages, date search type) as JSON in
 * travel shared preferences, together with the time it was saved. resolveStatus reads it back, but
 * swaps in an empty status once it is a day old or when a ticket or tour searches all dates.
 * updateStatus fills gaps in new input from that resolved status and saves it again, only for
 * accommodation products.
 */
package com.telvilia.mobile.domain.travel.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.common.model.preference.TravelSharedPref;

import java.util.Calendar;

public class AvailabilityStatusHolder {

    private AvailabilityStatusHolder() {
    }

    public static AvailabilityStatusHolder create() {
        return new AvailabilityStatusHolder();
    }

    // The saved status is valid for one day after it was stored.
    private boolean isStale() {
        Calendar expireTime = TravelSharedPref.getAvailabilityStatusTime();

        if (expireTime == null) {
            return true;
        }

        // Adding a day to the save time gives the expiry; a status saved exactly one day ago still
        // counts as fresh because the comparison below is strict.
        expireTime.add(Calendar.DATE, 1);

        return Calendar.getInstance().compareTo(expireTime) > 0;
    }

    @NonNull
    @VisibleForTesting
    public static AvailabilityStatusData getSavedStatus() {
        return AvailabilityStatusData.fromJson(TravelSharedPref.getString("TRAVEL_AVAILABILITY_STATUS"));
    }

    private void fillMissingFields(AvailabilityStatusData statusData, TravelProductType productType) {
        // Missing fields come from the resolved status, so once the saved one is stale they are
        // copied from an empty status instead.
        AvailabilityStatusData saved = resolveStatus(productType);

        if (statusData.getAdultCount() == null) {
            statusData.setAdultCount(saved.getAdultCount());
        }
        if (statusData.getChildAges() == null) {
            statusData.setChildAges(saved.getChildAges());
        }
    }

    @VisibleForTesting
    public static void saveStatus(AvailabilityStatusData statusData) {
        TravelSharedPref.setAvailabilityStatusTime(Calendar.getInstance());
        TravelSharedPref.saveJson("TRAVEL_AVAILABILITY_STATUS", statusData);
    }

    public AvailabilityStatusData resolveStatus(TravelProductType productType) {
        AvailabilityStatusData data = getSavedStatus();

        // With no product type the saved status is returned as stored, even when it is stale.
        if (productType == null) {
            return data;
        }

        if (isStale()) {
            data = AvailabilityStatusData.empty();
            data.setDateSearchType(productType.isTicketOrTour() ? TravelDateSearchType.ALL : TravelDateSearchType.NONE);
        }

        // A ticket or tour that searches all dates never reuses saved counts: even a fresh saved
        // status is replaced by an empty one marked ALL.
        if (productType.isTicketOrTour() && data.getDateSearchType() == TravelDateSearchType.ALL) {
            data = AvailabilityStatusData.empty();
            data.setDateSearchType(TravelDateSearchType.ALL);
        }

        return data;
    }

    public boolean isChanged(AvailabilityStatusData statusData) {
        AvailabilityStatusData saved = getSavedStatus();
        // A change is reported only when both the given and the saved status hold data by
        // isNotEmpty and they differ.
        return statusData != null && statusData.isNotEmpty() && saved.isNotEmpty() && saved.isNotEqual(statusData);
    }

    public boolean supportsAvailability(TravelProductType productType) {
        return productType != null && productType.isAccommodation();
    }

    public void updateStatus(AvailabilityStatusData statusData, TravelProductType productType) {
        if (!supportsAvailability(productType)) {
            return;
        }

        fillMissingFields(statusData, productType);
        saveStatus(statusData);
    }
}
