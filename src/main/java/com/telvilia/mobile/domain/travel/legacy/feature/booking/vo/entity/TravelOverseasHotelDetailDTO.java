/*
 * Parsed form of an overseas hotel entity: description groups, hotel info and notice texts.
 * TravelOverseasHotelDetail's getEntity builds it with Gson, and the static from() helpers of the
 * description and hotel info classes read its fields. Fields missing from the JSON stay null.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class TravelOverseasHotelDetailDTO implements DTO {
    private List<TravelOverseasHotelDescription> descriptions;
    private TravelOverseasHotelHotelInfo hotel;
    private List<TextAttributeVO> notices;

    public List<TravelOverseasHotelDescription> getDescriptions() {
        return descriptions;
    }

    public TravelOverseasHotelHotelInfo getHotel() {
        return hotel;
    }

    public List<TextAttributeVO> getNotices() {
        return notices;
    }

    public void setDescriptions(List<TravelOverseasHotelDescription> descriptions) {
        this.descriptions = descriptions;
    }

    public void setHotel(TravelOverseasHotelHotelInfo hotel) {
        this.hotel = hotel;
    }

    public void setNotices(List<TextAttributeVO> notices) {
        this.notices = notices;
    }
}
