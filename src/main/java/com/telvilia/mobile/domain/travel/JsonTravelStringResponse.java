/*
 * Fixes the payload type of JsonTravelResponse to String, giving a concrete, non-generic class.
 */
package com.telvilia.mobile.domain.travel;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

public class JsonTravelStringResponse extends JsonTravelResponse<String> {

}
