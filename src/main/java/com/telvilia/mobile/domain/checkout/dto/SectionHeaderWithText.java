/*
 * Serializable Data subtype tagged CHECKOUT_SECTION_HEADER_WITH_TEXT by the SubData annotation,
 * carrying only a title made of TextAttributeVO items.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

@SubData(type = "CHECKOUT_SECTION_HEADER_WITH_TEXT")
public class SectionHeaderWithText extends Data implements Serializable, VO {
    /**
     * Null until set; setTitle stores the caller's list itself, not a copy.
     */
    private List<TextAttributeVO> title;

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
