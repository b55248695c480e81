package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

/**
 * 선택한 옵션의 가격 API Response
 */
@SuppressWarnings("CheckReturnValue")
public class JsonTravelSelectedOptionPriceResponse extends JsonTravelResponse<PriceVO> {
}
