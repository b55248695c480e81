/*
 * Typed JsonTravelResponse carrying a ReserveVO payload for the item detail page's reservation
 * response.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.ReserveVO;

public class JsonTravelItemDetailPageReservationResponse extends JsonTravelResponse<ReserveVO> {
}
