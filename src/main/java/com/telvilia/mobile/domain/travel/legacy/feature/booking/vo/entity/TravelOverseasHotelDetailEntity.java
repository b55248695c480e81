/*
 * Carries the detail payload for an overseas hotel: one hotel info object, a list of description
 * entries and a list of text attribute notices. Each field is read and written through a plain
 * accessor, and the setters store the given lists as they are, without copying them or replacing
 * null.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class TravelOverseasHotelDetailEntity implements DTO {

    private TravelOverseasHotelHotelInfo hotel;
    private List<TravelOverseasHotelDescription> descriptions;
    private List<TextAttributeVO> notices;

    public TravelOverseasHotelHotelInfo getHotel() {
        return hotel;
    }

    public void setHotel(TravelOverseasHotelHotelInfo hotel) {
        this.hotel = hotel;
    }

    public List<TravelOverseasHotelDescription> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(List<TravelOverseasHotelDescription> descriptions) {
        this.descriptions = descriptions;
    }

    public List<TextAttributeVO> getNotices() {
        return notices;
    }

    public void setNotices(List<TextAttributeVO> notices) {
        this.notices = notices;
    }
}
