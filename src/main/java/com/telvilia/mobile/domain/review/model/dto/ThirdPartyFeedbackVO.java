/*
 * Wraps a single ThirdPartyFeedbackInfoVO under the sellerReviewInfo field.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class ThirdPartyFeedbackVO implements VO {
    private ThirdPartyFeedbackInfoVO sellerReviewInfo;

    public ThirdPartyFeedbackInfoVO getSellerReviewInfo() {
        return sellerReviewInfo;
    }

    public void setSellerReviewInfo(ThirdPartyFeedbackInfoVO sellerReviewInfo) {
        this.sellerReviewInfo = sellerReviewInfo;
    }
}
