/*
 * One description row of a rental car sales item: a name text paired with its value texts. Because
 * the class is Serializable, TextAttributeVO must also be serializable for Java serialization of
 * this class to succeed.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelRentalCarBridgeSalesDescriptionItem implements Serializable, VO {
    private TextAttributeVO name;
    private List<TextAttributeVO> values;

    public TextAttributeVO getName() {
        return name;
    }

    public List<TextAttributeVO> getValues() {
        return values;
    }

    public void setName(TextAttributeVO name) {
        this.name = name;
    }

    public void setValues(List<TextAttributeVO> values) {
        this.values = values;
    }
}
