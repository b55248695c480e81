/*
 * A statement block made of a styled title and a styled subtitle, each behind a plain getter and
 * setter.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * Extends Data, not CheckoutSubData, so it carries no section type or visibility fields from that
 * class.
 */
public class CheckoutStatement extends Data implements VO {
    private List<TextAttributeVO> subTitle;
    private List<TextAttributeVO> title;

    public List<TextAttributeVO> getSubTitle() {
        return subTitle;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setSubTitle(List<TextAttributeVO> subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
