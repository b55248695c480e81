/*
 * Carries only a title made of styled text attributes, with cloning done by CloneUtil.copy as in
 * SectionHeader.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class SectionHeaderWithText extends Data implements Serializable, VO {
    private List<TextAttributeVO> title;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return CloneUtil.copy(this);
    }

    public List<TextAttributeVO> getTitle() {
        return this.title;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getTitle.
     */
    public void setTitle(List<TextAttributeVO> list) {
        this.title = list;
    }
}
