/*
 * Pairs a list of error message texts with an image URL, both read and written through plain
 * accessors that apply no defaults, so either getter may return null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class InvalidContent implements DTO {
    private List<TextAttributeVO> errorMessages;
    private String imageUrl;

    public List<TextAttributeVO> getErrorMessages() {
        return errorMessages;
    }

    public void setErrorMessages(final List<TextAttributeVO> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
