package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;

/**
 * 아고다 상품 상단 고객 평점 API Response
 */
@SuppressWarnings("CheckReturnValue")
public final class JsonTravelAgodaBestReviewResponse extends JsonTravelResponse<TravelBestProductReviewVO> {
}
