/*
 * Response type that binds the shared travel JSON wrapper to a TravelAsyncContainerVO payload.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

@SuppressWarnings("CheckReturnValue")
public class JsonTravelAsyncContainerResponse extends JsonTravelResponse<TravelAsyncContainerVO> {
}
