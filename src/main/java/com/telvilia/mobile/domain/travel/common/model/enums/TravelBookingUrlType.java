package com.telvilia.mobile.domain.travel.common.model.enums;

import com.telvilia.mobile.domain.travel.common.model.preference.TravelSharedPref;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Map;

/**
 * Each constant joins a base type with a path suffix. The full URL is the base URL followed by the
 * suffix. Placeholders such as {productId} are left in the string for the caller to fill.
 */
public enum TravelBookingUrlType {
    TRAVEL_BOOKING_INQUIRY_ENROLL(BaseType.TRAVEL_BOOKING, "/{productId}/inquiry/{vendorItemId}/enroll"),

    // 해외 호텔 검색 자동완성
    OVERSEAS_HOTEL_AUTO_COMPLETE(BaseType.OVERSEAS_HOTEL, "/search/autocomplete"),

    // 해외 지역별 호텔 카운트
    OVERSEAS_REGION_HOTEL_COUNT(BaseType.OVERSEAS_REGION, "/{regionId}/hotels/count"),
    // 해외 지역별 호텔 리스트 조회
    OVERSEAS_REGION_HOTEL_LIST(BaseType.OVERSEAS_REGION, "/{regionId}/hotels"),

    // 해외 호텔 딜가 조회
    OVERSEAS_HOTEL_SALE_INFO(BaseType.OVERSEAS_HOTEL, "/sale"),
    // 해외 호텔 상세 정보 조회
    OVERSEAS_HOTEL_DETAIL(BaseType.OVERSEAS_HOTEL, "/{productId}/detail"),
    // 해외 호텔 상세 딜가 조회
    OVERSEAS_HOTEL_DETAIL_SALE_INFO(BaseType.OVERSEAS_HOTEL, "/{productId}/detail/sale"),
    // 해외 호텔 상세 설명 더보기
    OVERSEAS_HOTEL_DETAIL_MORE_DESCRIPTION(BaseType.OVERSEAS_HOTEL, "/{productId}/detail/description/more"),
    // 해외 호텔 리뷰 조회
    OVERSEAS_HOTEL_REVIEW(BaseType.OVERSEAS_HOTEL, "/{productId}/review"),
    // 해외 호텔 손님 리뷰 조회
    OVERSEAS_HOTEL_REVIEW_CUSTOMER(BaseType.OVERSEAS_HOTEL, "/{productId}/review/customer"),
    // 해외 호텔 객실 리스트 조회
    OVERSEAS_HOTEL_ROOM_LIST(BaseType.OVERSEAS_HOTEL, "/{productId}/room"),
    // 해외 호텔 객실 취소 가능 정보 조회
    OVERSEAS_HOTEL_ROOM_CANCELABLE_INFO(BaseType.OVERSEAS_HOTEL, "/{productId}/room/cancelable"),


    // 해외 호텔 문의하기
    OVERSEAS_HOTEL_INQUIRY(BaseType.OVERSEAS_HOTEL, "/{productId}/inquiry"),

    // 렌트카 검색
    RENTALCAR_SEARCH_LIST(BaseType.RENTALCAR_SEARCH, "/list"),
    // 렌트카 bridge
    RENTALCAR_SEARCH_BRIDGE(BaseType.RENTALCAR_SEARCH, "/bridge/{itemId}");

    private BaseType baseType;
    private String   path;

    TravelBookingUrlType(BaseType baseType, String path) {
        this.baseType = baseType;
        this.path = path;
    }

    /**
     * preference에 저장된 URL 리스트에서 key에 해당하는 URL을 가져온다.
     * 없는 경우 디폴트 값을 반환한다.
     *
     * @param baseType BaseType
     * @return baseUrl
     */
    private static String resolveBaseUrl(BaseType baseType) {
        String baseUrl;
        try {
            Map<String, String> preUrlMap = TravelSharedPref.getBookingUrlList();
            // A stored override is used only when the stored map holds this base type's key. A
            // null or empty map, or a missing key, falls back to the built-in default path.
            if (!CollectionUtil.isEmpty(preUrlMap) && preUrlMap.containsKey(baseType.getKey())) {
                baseUrl = preUrlMap.get(baseType.getKey());
            } else {
                baseUrl = baseType.getPath();
            }
        } catch (Exception e) {
            // A failure while reading or parsing the stored list is logged and does not propagate.
            // The default path is used instead.
            new InternalLogImpl().logError(TravelBookingUrlType.class, e);
            baseUrl = baseType.getPath();
        }
        return baseUrl;
    }

    /**
     * With no stored override, OVERSEAS_HOTEL_DETAIL gives
     * "/v3/travel/booking/overseas/hotels/{productId}/detail".
     */
    public static String buildUrl(TravelBookingUrlType type) {
        return resolveBaseUrl(type.baseType) + type.path;
    }

    /**
     * key is the entry name looked up in the stored booking URL map. path is the default used when
     * that entry is absent.
     */
    private enum BaseType {
        TRAVEL_BOOKING("TRAVEL_BOOKING", "/v3/travel/booking"),
        OVERSEAS_HOTEL("OVERSEAS_HOTEL", "/v3/travel/booking/overseas/hotels"),
        OVERSEAS_REGION("OVERSEAS_REGION", "/v3/travel/booking/overseas/regions"),
        RENTALCAR_SEARCH("RENTALCAR_SEARCH", "/v3/travel/booking/rentalcar/search");

        private String key;
        private String path;

        BaseType(String key, String path) {
            this.key = key;
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public String getKey() {
            return key;
        }
    }
}
