/*
 * Typed JsonTravelResponse whose payload is a TravelItemDetailPageAccommodationVO with
 * accommodation details.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

public class JsonTravelItemDetailPageAccommodationResponse extends JsonTravelResponse<TravelItemDetailPageAccommodationVO> {
}
