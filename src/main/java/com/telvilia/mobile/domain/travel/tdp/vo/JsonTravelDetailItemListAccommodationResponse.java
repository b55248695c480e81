package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

/**
 * 객실 목록 API Response
 */
@SuppressWarnings("CheckReturnValue")
public class JsonTravelDetailItemListAccommodationResponse extends JsonTravelResponse<TravelDetailItemListAccommodationVO> {
}
