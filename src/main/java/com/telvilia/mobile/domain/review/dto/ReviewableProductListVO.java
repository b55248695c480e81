/*
 * Wraps a reviewable-products response: the writable product page plus an optional incentive
 * banner and optional custom attributes, with error info inherited from JsonReviewErrorInfoVO.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBannerVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewableProductListVO extends JsonReviewErrorInfoVO implements VO {

    private ReviewableProductVO writableReviews;
    @Nullable
    private IncentivizeBannerVO incentivizeBanner;
    /**
     * Has a getter but no setter, and callers must expect null.
     */
    @Nullable
    private ReviewableCustomAttributeVO customAttributes;

    @Nullable
    public ReviewableCustomAttributeVO getCustomAttributes() {
        return customAttributes;
    }

    @Nullable
    public IncentivizeBannerVO getIncentivizeBanner() {
        return incentivizeBanner;
    }

    /**
     * Not marked nullable, unlike the banner and custom attributes, and returned as stored.
     */
    public ReviewableProductVO getWritableReviews() {
        return writableReviews;
    }

    public void setIncentivizeBanner(@Nullable IncentivizeBannerVO incentivizeBanner) {
        this.incentivizeBanner = incentivizeBanner;
    }

    public void setWritableReviews(ReviewableProductVO writableReviews) {
        this.writableReviews = writableReviews;
    }
}
