/*
 * Pairs a list of integer lists, named layouts, with an expression made of text attributes,
 * through plain accessors.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class SdpLayoutVO implements DTO {

    /**
     * A list of lists, each inner list a group of integers; neither level is checked for null or
     * emptiness here.
     */
    private List<List<Integer>>layouts;
    private List<TextAttributeVO> expression;

    public List<List<Integer>> getLayouts() {
        return layouts;
    }

    public void setLayouts(List<List<Integer>> layouts) {
        this.layouts = layouts;
    }

    public List<TextAttributeVO> getExpression() {
        return expression;
    }

    public void setExpression(List<TextAttributeVO> expression) {
        this.expression = expression;
    }
}
