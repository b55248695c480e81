/*
 * Holds the data for an e-gift message field: a styled title, a placeholder string and a length
 * limit. All three have a getter and a setter.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class EgiftMessage extends Data implements VO {
    private List<TextAttributeVO> title;
    /**
     * Unlike the title, the placeholder here is a plain String rather than styled text segments.
     */
    private String placeholder;
    /**
     * The limit defaults to 0 when it is not supplied.
     */
    private int limit;

    public List<TextAttributeVO> getTitle() { return title; }
    public String getPlaceholder() {  return placeholder; }
    public int getLimit() { return limit; }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

}
