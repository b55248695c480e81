/*
 * Read-only seller widget data: image path, seller name, styled description text pieces and a
 * seller feedback summary. It has no setters, so every field stays null unless written directly.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class ReviewSellerWidgetVO implements DTO{
    private String imagePath;
    private String sellerName;
    private List<TextAttributeVO> descriptionText;
    private SellerReviewFeedbackVO summary;

    public List<TextAttributeVO> getDescriptionText() {
        return descriptionText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getSellerName() {
        return sellerName;
    }

    public SellerReviewFeedbackVO getSummary() {
        return summary;
    }

}
