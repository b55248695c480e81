/*
 * Fixes the payload type of JsonTravelResponse to TravelSchemeResponse, giving a concrete,
 * non-generic class.
 */
package com.telvilia.mobile.domain.travel;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

public class JsonTravelSchemeResponse extends JsonTravelResponse<TravelSchemeResponse> {

}
