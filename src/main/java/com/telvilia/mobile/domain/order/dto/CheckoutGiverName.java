/*
 * Holds the giver-name field of an e-gift checkout: a title and the name itself. Both are lists of
 * text attribute values, set and read through plain accessors with no checks, so either may be
 * null.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutGiverName extends Data implements VO {

    private List<TextAttributeVO> name;
    private List<TextAttributeVO> title;

    public List<TextAttributeVO> getName() {
        return name;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setName(List<TextAttributeVO> name) {
        this.name = name;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
