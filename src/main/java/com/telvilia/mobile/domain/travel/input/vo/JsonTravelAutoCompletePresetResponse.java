/*
 * Binds the generic travel JSON response wrapper to the preset auto-complete result type, so its
 * payload is read as a TravelAutoCompletePresetResultVO.
 */
package com.telvilia.mobile.domain.travel.input.vo;

import com.telvilia.mobile.domain.travel.dto.legacy.vo.JsonTravelResponse;

public class JsonTravelAutoCompletePresetResponse extends JsonTravelResponse<TravelAutoCompletePresetResultVO> {

}
