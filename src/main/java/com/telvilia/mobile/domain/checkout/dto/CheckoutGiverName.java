/*
 * Pairs a styled title with a styled giver name, each a list of text attribute parts stored and
 * returned by reference with no checks.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type= "CHECKOUT_GIVER_NAME")
public class CheckoutGiverName extends Data implements VO {
    /**
     * The name is a list of TextAttributeVO parts rather than a single string, so one name can be
     * made of several styled pieces.
     */
    private List<TextAttributeVO> name;
    private List<TextAttributeVO> title;

    public List<TextAttributeVO> getName() {
        return this.name;
    }

    public List<TextAttributeVO> getTitle() { return this.title; }

    public void setName(final List<TextAttributeVO> name) { this.name = name; }

    public void setTitle(final List<TextAttributeVO> title) {
        this.title = title;
    }
}
