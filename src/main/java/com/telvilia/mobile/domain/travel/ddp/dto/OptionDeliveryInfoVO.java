/*
 * Value object holding two lists of TextAttributeVO, one for delivery date text and one for
 * two-hours delivery text, each read and replaced through its own getter and setter; both stay
 * null until set.
 */
package com.telvilia.mobile.domain.travel.ddp.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class OptionDeliveryInfoVO implements VO {
    private List<TextAttributeVO> deliveryDate;
    private List<TextAttributeVO> twoHoursDelivery;

    public List<TextAttributeVO> getDeliveryDate(){
        return deliveryDate;
    }

    public List<TextAttributeVO> getTwoHoursDelivery(){
        return twoHoursDelivery;
    }

    public void setDeliveryDate(List<TextAttributeVO> deliveryDate){
        this.deliveryDate = deliveryDate;
    }

    public void setTwoHoursDelivery(List<TextAttributeVO> twoHoursDelivery){
        this.twoHoursDelivery = twoHoursDelivery;
    }
}
