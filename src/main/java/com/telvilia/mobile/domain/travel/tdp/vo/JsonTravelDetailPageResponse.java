package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

/**
 * Travel TDP Detail API Response
 */
@SuppressWarnings("CheckReturnValue")
public class JsonTravelDetailPageResponse extends JsonTravelResponse<TravelDetailBasePageVO> {
}
