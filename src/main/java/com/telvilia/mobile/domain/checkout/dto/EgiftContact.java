/*
 * Holds the styled title for an e-gift contact section. It extends Data.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class EgiftContact extends Data implements VO {
    /**
     * The title is null until setTitle is called.
     */
    private List<TextAttributeVO> title;

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
