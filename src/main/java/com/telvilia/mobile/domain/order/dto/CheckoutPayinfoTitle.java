/*
 * A pay-info title section whose only data of its own is a styled title list; section type,
 * visibility and clone behavior come from CheckoutSubData.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutPayinfoTitle extends CheckoutSubData implements VO {
    private List<TextAttributeVO> title;

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
