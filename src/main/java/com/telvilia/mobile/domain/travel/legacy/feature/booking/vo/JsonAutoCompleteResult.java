/*
 * Typed booking response wrapper whose payload is an autocomplete result.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo;

public class JsonAutoCompleteResult extends JsonBookingResponse<AutoCompleteResultVO> {
}
