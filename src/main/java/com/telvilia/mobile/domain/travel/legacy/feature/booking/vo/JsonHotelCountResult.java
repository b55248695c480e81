/*
 * Typed booking response wrapper whose payload is a hotel count result.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo;

public class JsonHotelCountResult extends JsonBookingResponse<HotelCountResultVO> {
}
