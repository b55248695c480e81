/*
 * Typed JsonTravelResponse carrying a RentalCarQuantityChangeVO payload for rental-car quantity
 * change responses.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;
import com.telvilia.mobile.domain.travel.tdp.vo.RentalCarQuantityChangeVO;

public class JsonTravelRentalCarQuantityChangeResponse extends JsonTravelResponse<RentalCarQuantityChangeVO> {
}
