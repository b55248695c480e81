/*
 * Typed JsonTravelResponse whose payload is declared as the shared TravelDetailPageBaseVO rather
 * than a page-specific subclass.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;

public class JsonTravelItemDetailPageResponse extends JsonTravelResponse<TravelDetailPageBaseVO> {
}
