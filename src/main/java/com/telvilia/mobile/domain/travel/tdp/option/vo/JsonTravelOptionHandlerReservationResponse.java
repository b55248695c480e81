/*
 * Binds the generic travel JSON response type to a ReserveVO payload and adds no members of its
 * own.
 */
package com.telvilia.mobile.domain.travel.tdp.option.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.ReserveVO;

public class JsonTravelOptionHandlerReservationResponse extends JsonTravelResponse<ReserveVO> {
}
