/*
 * Pairs a reviewer's profile with that reviewer's review list, and inherits the shared fields of
 * JsonReviewErrorInfoVO.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewerReviewListVO extends JsonReviewErrorInfoVO implements VO {
    private ReviewerProfileVO reviewer;
    private ReviewListInfoVO reviews;

    public ReviewerProfileVO getReviewer() {
        return reviewer;
    }

    public ReviewListInfoVO getReviews() {
        return reviews;
    }

    public void setReviewer(final ReviewerProfileVO reviewer) {
        this.reviewer = reviewer;
    }

    public void setReviews(final ReviewListInfoVO reviews) {
        this.reviews = reviews;
    }
}
