package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

/**
 * Travel TDP BaseResponse
 */
@SuppressWarnings("CheckReturnValue")
public class JsonTravelDetailBaseResponse extends JsonTravelResponse<TravelDetailPageBaseVO> {
}
