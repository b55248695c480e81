package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

/**
 * 캘린더 바인딩 시 최저가 데이터를 가져오는 API Response
 */
@SuppressWarnings("CheckReturnValue")
public final class JsonTravelCalendarLowestPriceAccommodationResponse extends JsonTravelResponse<TravelCalendarLowestPriceAccommodationVO> {
}
