/*
 * Pairs a ReviewerProfileVO with a WrittenReviewInfoVO, and through JsonReviewErrorInfoVO inherits
 * whatever error fields that base defines. Both fields start null until set.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class WrittenReviewListVO extends JsonReviewErrorInfoVO implements VO {
    private ReviewerProfileVO reviewer;
    private WrittenReviewInfoVO reviews;

    public ReviewerProfileVO getReviewer() {
        return reviewer;
    }

    public WrittenReviewInfoVO getReviews() {
        return reviews;
    }

    public void setReviewer(final ReviewerProfileVO reviewer) {
        this.reviewer = reviewer;
    }

    public void setReviews(final WrittenReviewInfoVO reviews) {
        this.reviews = reviews;
    }
}
