/*
 * Wraps the response listing reviewable products: it inherits the error fields of
 * JsonReviewErrorInfoVO and adds a page of writable reviews and optional custom attributes.
 */
package com.telvilia.mobile.domain.review.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewableProductListVO extends JsonReviewErrorInfoVO implements VO {

    @Nullable
    private ReviewableCustomAttributeVO customAttributes;
    private ReviewableProductVO writableReviews;

    @Nullable
    public ReviewableCustomAttributeVO getCustomAttributes() {
        return customAttributes;
    }

    public ReviewableProductVO getWritableReviews() {
        return writableReviews;
    }

    public void setWritableReviews(ReviewableProductVO writableReviews) {
        this.writableReviews = writableReviews;
    }
}
