/*
 * Binds the booking response payload type to HotelListSaleResultVO.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo;

public class JsonHotelListSaleResult extends JsonBookingResponse<HotelListSaleResultVO> {
}
