/*
 * Preference keys under which TravelSharedPref stores travel state; each value equals its
 * constant's name.
 */
package com.telvilia.mobile.domain.travel.model.preference;

public class Key {
    public static final String TRAVEL_TDP_FLOATING_BANNER = "TRAVEL_TDP_FLOATING_BANNER";
    public static final String TRAVEL_GOLDEN_TRIP_EXPIRE_TIME = "TRAVEL_GOLDEN_TRIP_EXPIRE_TIME";
    public static final String TRAVEL_TDP_DEFAULT_DATE_DIALOG_VISIBLE_TIME = "TRAVEL_TDP_DEFAULT_DATE_DIALOG_VISIBLE_TIME";
    public static final String TRAVEL_TDP_LEAVE_DIALOG_LAST_TIME = "TRAVEL_TDP_LEAVE_DIALOG_LAST_TIME";
    public static final String TRAVEL_AVAILABILITY_STATUS_TIME = "TRAVEL_AVAILABILITY_STATUS_TIME";
    /**
     * Holds the JSON map of base paths that TravelBookingUrlType reads, keyed by BaseType name.
     */
    public static final String TRAVEL_BOOKING_URL_LIST = "TRAVEL_BOOKING_URL_LIST";
    /**
     * Holds the JSON map of URLs saved from the service info and read back by getUrlMap.
     */
    public static final String TRAVEL_URL_LIST = "TRAVEL_URL_LIST";
    public static final String TRAVEL_PRODUCT_ID_MIN = "TRAVEL_PRODUCT_ID_MIN";
    public static final String TRAVEL_AVAILABILITY_STATUS = "TRAVEL_AVAILABILITY_STATUS";
}
