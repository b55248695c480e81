/*
 * Pairs a name and a value, both TextAttributeVO, in a serializable holder with no logic of its
 * own; either field stays null until its setter is called.
 */
package com.telvilia.mobile.common.dto.product.attribute;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class AttributeItem implements Serializable, VO {
    private TextAttributeVO name;
    private TextAttributeVO value;

    public TextAttributeVO getName() {
        return name;
    }

    public TextAttributeVO getValue() {
        return value;
    }

    public void setName(final TextAttributeVO name) {
        this.name = name;
    }

    public void setValue(final TextAttributeVO value) {
        this.value = value;
    }
}
