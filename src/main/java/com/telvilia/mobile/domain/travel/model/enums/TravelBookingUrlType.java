/*
 * Builds request paths for the booking services by joining a base path with a per-endpoint suffix.
 * Each constant pairs a BaseType with a suffix that may hold placeholders such as {productId}.
 * findUrl takes the base from the map that TravelSharedPref.getBookingUrlMap reads from
 * preferences, keyed by the BaseType name. It falls back to the BaseType's built-in default when
 * that map is empty, lacks the key, or reading it throws. Placeholders are returned as-is, so
 * callers must substitute them.
 */
package com.telvilia.mobile.domain.travel.model.enums;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.model.preference.TravelSharedPref;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Map;

/**
 * 예약 서비스에 접근하는 url 정보를 정의한 enum <br>
 *
 * TravelBookingUrlType.findUrl(TravelBookingUrlType.{value});
 */
public enum TravelBookingUrlType {
    TRAVEL_BOOKING_INQUIRY_ENROLL(BaseType.TRAVEL_BOOKING, "/{productId}/inquiry/{vendorItemId}/enroll"),
    OVERSEAS_HOTEL_AUTO_COMPLETE(BaseType.OVERSEAS_HOTEL, "/search/autocomplete"),
    OVERSEAS_REGION_HOTEL_COUNT(BaseType.OVERSEAS_REGION, "/{regionId}/hotels/count"),
    OVERSEAS_REGION_HOTEL_LIST(BaseType.OVERSEAS_REGION, "/{regionId}/hotels"),
    OVERSEAS_HOTEL_SALE_INFO(BaseType.OVERSEAS_HOTEL, "/sale"),
    OVERSEAS_HOTEL_DETAIL(BaseType.OVERSEAS_HOTEL, "/{productId}/detail"),
    OVERSEAS_HOTEL_DETAIL_SALE_INFO(BaseType.OVERSEAS_HOTEL, "/{productId}/detail/sale"),
    OVERSEAS_HOTEL_DETAIL_MORE_DESCRIPTION(BaseType.OVERSEAS_HOTEL, "/{productId}/detail/description/more"),
    OVERSEAS_HOTEL_REVIEW(BaseType.OVERSEAS_HOTEL, "/{productId}/review"),
    OVERSEAS_HOTEL_REVIEW_CUSTOMER(BaseType.OVERSEAS_HOTEL, "/{productId}/review/customer"),
    OVERSEAS_HOTEL_ROOM_LIST(BaseType.OVERSEAS_HOTEL, "/{productId}/room"),
    OVERSEAS_HOTEL_ROOM_CANCELABLE_INFO(BaseType.OVERSEAS_HOTEL, "/{productId}/room/cancelable"),
    OVERSEAS_HOTEL_INQUIRY(BaseType.OVERSEAS_HOTEL, "/{productId}/inquiry"),
    RENTALCAR_SEARCH_LIST(BaseType.RENTALCAR_SEARCH, "/list"),
    RENTALCAR_SEARCH_BRIDGE(BaseType.RENTALCAR_SEARCH, "/bridge/{itemId}"),

    ;

    private BaseType baseType;
    private String tos;

    TravelBookingUrlType(final BaseType baseType, final String tos) {
        this.baseType = baseType;
        this.tos = tos;
    }

    /**
     * The stored entry wins over the built-in default whenever its key is present. An exception
     * while reading or parsing the stored map is logged, and the default is returned instead of
     * the exception.
     */
    private static String findBaseUrl(final BaseType baseType) {
        try {
            final Map<String, String> travelSeverInfoMap = TravelSharedPref.getBookingUrlMap();
            if (!CollectionUtil.isMapEmpty(travelSeverInfoMap) && travelSeverInfoMap.containsKey(baseType.getName())) {
                return travelSeverInfoMap.get(baseType.getName());
            }
            return baseType.getDefaultUrl();
        } catch (Exception e) {
            new InternalLogImpl().log(TravelBookingUrlType.class, e);
            return baseType.getDefaultUrl();
        }
    }

    /**
     * The result is a plain concatenation. For example, with no stored map, OVERSEAS_HOTEL_DETAIL
     * gives "/v3/travel/booking/overseas/hotels" + "/{productId}/detail" =
     * "/v3/travel/booking/overseas/hotels/{productId}/detail".
     */
    public static String findUrl(final TravelBookingUrlType urlType) {
        return findBaseUrl(urlType.baseType) + urlType.tos;
    }

    public String getTos() {
        return tos;
    }

    /** base url - map key */
    private enum BaseType {
        /**
         * The first argument is the key looked up in the stored booking-URL map. The second is the
         * fallback base path.
         */
        TRAVEL_BOOKING("TRAVEL_BOOKING", BaseType.BASE_TRAVEL_BOOKING),
        OVERSEAS_HOTEL("OVERSEAS_HOTEL", BaseType.DEFAULT_TOS_OVERSEAS_HOTEL),
        OVERSEAS_REGION("OVERSEAS_REGION", BaseType.DEFAULT_TOS_OVERSEAS_REGION),
        RENTALCAR_SEARCH("RENTALCAR_SEARCH", BaseType.DEFAULT_TOS_RENTALCAR_SEARCH)

        ;
        /**
         * These are compile-time constant strings, so the constant arguments above can use them
         * even though they are declared after the constants.
         */
        private static final String BASE_TRAVEL_BOOKING = "/v3/travel/booking";
        private static final String DEFAULT_TOS_OVERSEAS = "/overseas";
        private static final String DEFAULT_TOS_RENTALCAR = "/rentalcar";
        private static final String DEFAULT_TOS_OVERSEAS_HOTEL = "/v3/travel/booking" + DEFAULT_TOS_OVERSEAS + "/hotels";
        private static final String DEFAULT_TOS_OVERSEAS_REGION = "/v3/travel/booking" + DEFAULT_TOS_OVERSEAS + "/regions";
        private static final String DEFAULT_TOS_RENTALCAR_SEARCH = "/v3/travel/booking" + DEFAULT_TOS_RENTALCAR + "/search";

        private String name;
        private String defaultUrl;

        BaseType(final String name, final String defaultUrl) {
            this.name = name;
            this.defaultUrl = defaultUrl;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }

        public String getName() {
            return name;
        }
    }

}
