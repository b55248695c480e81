/*
 * Binds the generic travel response wrapper to the gateway page payload type,
 * TravelGatewayPageBaseVO.
 */
package com.telvilia.mobile.domain.travel.gateway.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

public class JsonTravelGatewayBaseResponse extends JsonTravelResponse<TravelGatewayPageBaseVO> {
}
