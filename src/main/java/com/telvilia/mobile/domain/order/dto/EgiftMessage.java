/*
 * Describes a gift message input by its styled title, a plain placeholder string and a numeric
 * limit, all set and read through plain accessors.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class EgiftMessage extends Data implements VO {
    /**
     * Defaults to 0 when never set, and nothing in this class checks any text against it.
     */
    private int limit;
    private String placeholder;
    private List<TextAttributeVO> title;

    public int getLimit() {
        return limit;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
