package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

/**
 * 상품 조회 결과 API Response
 */
@SuppressWarnings("CheckReturnValue")
public class JsonTravelProductLookupResponse extends JsonTravelResponse<TravelProductLookupVO> {
}
