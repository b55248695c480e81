/*
 * Holds an image path, a product name and description text attributes behind getters only; no
 * method assigns the fields, so they stay null until filled some other way.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class ReviewProductWidgetVO implements DTO {
    private String imagePath;
    private String productName;
    /**
     * Returned as the stored reference, so changes a caller makes to the list alter this object.
     */
    private List<TextAttributeVO> descriptionText;

    public List<TextAttributeVO> getDescriptionText() {
        return descriptionText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getProductName() {
        return productName;
    }
}
