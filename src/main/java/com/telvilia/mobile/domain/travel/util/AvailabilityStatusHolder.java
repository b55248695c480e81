/*
 * Keeps the last search state (date search type, adult count, child ages) as JSON in
 * TravelSharedPref under TRAVEL_AVAILABILITY_STATUS, with a save time that every saveStatus call
 * refreshes. getAvailabilityStatus reads the state back; it swaps in empty data once a day has
 * passed since saving, and for ticket or tour products it reduces an ALL date type to bare data.
 * updateStatus writes only for accommodation products, after filling null adult or child fields
 * from getAvailabilityStatus.
 */
package com.telvilia.mobile.domain.travel.util;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.model.preference.TravelSharedPref;

import java.util.Calendar;

/**
 * 숙박상품 검색일 유효성 관리 클래스
 */
public class AvailabilityStatusHolder {

    private AvailabilityStatusHolder() {}

    public static AvailabilityStatusHolder create() {
        return new AvailabilityStatusHolder();
    }

    // 저장 시각으로부터 하루가 지났으면 만료
    private boolean isExpired() {
        final Calendar date = TravelSharedPref.getAvailabilityStatusTime();
        if(date == null) return true;
        // Example: if the state was saved at 10:00, a check at 10:00 the next day is not expired,
        // because only a strictly later time compares greater.
        date.add(Calendar.DAY_OF_MONTH, 1);
        return Calendar.getInstance().compareTo(date) > 0;
    }

    public static AvailabilityStatusData loadStatus() {
        final String json = TravelSharedPref.getStringPref("TRAVEL_AVAILABILITY_STATUS");
        return AvailabilityStatusData.fromJson(json);
    }

    // 키값이 없을 경우 기본값을 AvailabilityStatusData에 삽입
    private void mergeDefaults(AvailabilityStatusData statusData, TravelProductType productType) {
        // Defaults come from the stored status, or from the reset empty data if the stored status
        // has expired. Only fields that are null in statusData are filled, and all other fields
        // are kept.
        final AvailabilityStatusData defaultStatusData = getAvailabilityStatus(productType);
        if (statusData.getAdultCount() == null) {
            statusData.setAdultCount(defaultStatusData.getAdultCount());
        }
        if (statusData.getChildAges() == null) {
            statusData.setChildAges(defaultStatusData.getChildAges());
        }
    }

    public static void saveStatus(AvailabilityStatusData status) {
        TravelSharedPref.setAvailabilityStatusTime(Calendar.getInstance());
        TravelSharedPref.saveJson("TRAVEL_AVAILABILITY_STATUS", status);
    }

    public AvailabilityStatusData getAvailabilityStatus(TravelProductType productType) {
        AvailabilityStatusData statusData = loadStatus();

        // A null product type returns the stored data without any expiry check.
        if (productType == null) {
            return statusData;
        }

        if (isExpired()) {
            statusData = AvailabilityStatusData.empty();
            statusData.setDateSearchType(productType.isTicketOrTour() ? TravelDateSearchType.ALL : TravelDateSearchType.NONE);
        }

        // Ticket or tour products with date type ALL get new empty data that carries only ALL. For
        // example, a stored adult count of 2 is not passed on.
        if (productType.isTicketOrTour() && statusData.getDateSearchType() == TravelDateSearchType.ALL) {
            final AvailabilityStatusData copied = AvailabilityStatusData.empty();
            copied.setDateSearchType(TravelDateSearchType.ALL);
            return copied;
        }

        return statusData;
    }

    public boolean hasChanged(AvailabilityStatusData statusData) {
        AvailabilityStatusData dataInPref = loadStatus();
        // Returns false when either side is null or empty, and true only when both hold data and
        // they differ.
        return statusData != null && statusData.isNotEmpty() &&
                dataInPref.isNotEmpty() && dataInPref.isNotEqual(statusData);
    }

    public boolean isAccommodationType(TravelProductType productType) {
        return productType != null && productType.isAccommodation();
    }

    // status 값은 기존거 유지하고 들어온 값중에 null 이 있으면 적절하게 채워넣어줌
    public void updateStatus(AvailabilityStatusData statusData, TravelProductType productType) {
        // Null and non-accommodation product types leave the preferences untouched; otherwise
        // statusData is modified in place before it is saved.
        if(!isAccommodationType(productType)) return;
        mergeDefaults(statusData, productType);
        saveStatus(statusData);
    }
}
