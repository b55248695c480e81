/*
 * Typed JsonTravelResponse carrying an ItemDetailPagePriceVO as its payload.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

public class JsonTravelItemDetailPagePriceResponse extends JsonTravelResponse<ItemDetailPagePriceVO> {
}
