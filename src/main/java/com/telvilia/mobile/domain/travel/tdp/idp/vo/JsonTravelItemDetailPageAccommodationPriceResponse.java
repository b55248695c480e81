/*
 * Typed JsonTravelResponse whose payload is an ItemDetailPageAccommodationPriceVO, for
 * accommodation price responses.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

public class JsonTravelItemDetailPageAccommodationPriceResponse extends JsonTravelResponse<ItemDetailPageAccommodationPriceVO> {
}
