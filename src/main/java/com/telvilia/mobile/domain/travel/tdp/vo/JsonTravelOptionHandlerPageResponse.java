package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

/**
 * Travel TDP Option Handler API Response
 */
@SuppressWarnings("CheckReturnValue")
public class JsonTravelOptionHandlerPageResponse extends JsonTravelResponse<TravelOptionHandlerVO> {
}
