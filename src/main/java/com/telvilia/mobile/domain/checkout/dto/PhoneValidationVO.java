/*
 * Carries the list of styled text pieces that form a phone-number validation message. The list is
 * read and replaced whole through its getter and setter, with no checks, and is null until set.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PhoneValidationVO implements VO, Serializable {

    private List<TextAttributeVO> phoneValidationMessage;

    public List<TextAttributeVO> getPhoneValidationMessage() {
        return phoneValidationMessage;
    }

    public void setPhoneValidationMessage(List<TextAttributeVO> phoneValidationMessage) {
        this.phoneValidationMessage = phoneValidationMessage;
    }
}
