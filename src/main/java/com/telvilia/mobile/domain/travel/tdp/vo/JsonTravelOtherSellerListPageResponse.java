package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

/**
 * 판매자 가격 비교(입점 업체 목록) API Response
 */
@SuppressWarnings("CheckReturnValue")
public class JsonTravelOtherSellerListPageResponse extends JsonTravelResponse<TravelDetailOtherSellerItemListVO> {
}
