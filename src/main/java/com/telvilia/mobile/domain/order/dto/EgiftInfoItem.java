/*
 * Carries one gift input item's display data: an icon string, placeholder text and error message
 * text, the latter two as lists of styled text pieces.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class EgiftInfoItem extends Data implements VO {
    /**
     * Null until set; the getters return each list as stored, without copying or filling a
     * default.
     */
    private List<TextAttributeVO> errorMessage;
    private String icon;
    private List<TextAttributeVO> placeholder;

    public List<TextAttributeVO> getErrorMessage() {
        return errorMessage;
    }

    public String getIcon() {
        return icon;
    }

    public List<TextAttributeVO> getPlaceholder() {
        return placeholder;
    }

    public void setErrorMessage(List<TextAttributeVO> errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPlaceholder(List<TextAttributeVO> placeholder) {
        this.placeholder = placeholder;
    }
}
