/*
 * Holds the styled text lines of a phone validation message; they are stored and returned by
 * reference with no checks, and are null until the setter runs.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PhoneValidationVO implements VO, Serializable {
    private List<TextAttributeVO> phoneValidationMessage;

    public List<TextAttributeVO> getPhoneValidationMessage() {
        return this.phoneValidationMessage;
    }

    public void setPhoneValidationMessage(List<TextAttributeVO> phoneValidationMessage) {
        this.phoneValidationMessage = phoneValidationMessage;
    }
}
