/*
 * Carries the styled title text for a gift contact section, adding only a settable title list to
 * what it inherits from Data.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class EgiftContact extends Data implements VO{

    private List<TextAttributeVO> title;

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
