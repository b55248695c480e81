package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

/**
 * Travel TDP Item List API Response
 */
@SuppressWarnings("CheckReturnValue")
public class JsonTravelItemListPageResponse extends JsonTravelResponse<TravelDetailItemListVO> {
}
