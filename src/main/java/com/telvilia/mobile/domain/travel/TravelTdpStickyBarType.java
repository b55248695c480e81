package com.telvilia.mobile.domain.travel;

public enum TravelTdpStickyBarType {
    CALENDAR_SINGLE_DATE_BAR,                   // 날짜 선택 스틱키바
    CALENDAR_GUESTS_SEARCH_BAR,              // 날짜 + 인원 선택 스틱키바
    CALENDAR_TIME_SEARCH_BAR,                // 날짜 & 시간 선택 스틱키바
    ;

    /**
     * True for the date-only and date-time bars. False for the guests bar and for null.
     */
    public static boolean isSingleType(TravelTdpStickyBarType stickyBarType) {
        return CALENDAR_SINGLE_DATE_BAR == stickyBarType || CALENDAR_TIME_SEARCH_BAR == stickyBarType;
    }

    /**
     * Any non-null constant counts as valid.
     */
    public static boolean isValidType(TravelTdpStickyBarType stickyBarType) {
        return stickyBarType != null;
    }
}
