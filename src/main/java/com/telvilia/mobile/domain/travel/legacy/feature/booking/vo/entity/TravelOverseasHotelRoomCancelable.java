package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

/**
 * One cancellation option for a hotel room, holding its descriptive text expressions and a
 * sequence number.
 */
public class TravelOverseasHotelRoomCancelable implements DTO {
    private List<TextAttributeVO> expressions;
    /**
     * With no setter, seq stays 0 unless the field is filled reflectively during deserialization.
     */
    private int seq;

    public List<TextAttributeVO> getExpressions() {
        return expressions;
    }

    public int getSeq() {
        return seq;
    }

    public void setExpressions(List<TextAttributeVO> expressions) {
        this.expressions = expressions;
    }
}
