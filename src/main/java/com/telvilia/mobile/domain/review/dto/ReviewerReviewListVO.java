/*
 * Response body pairing a reviewer profile with a review list info object, on top of the error
 * info inherited from JsonReviewErrorInfoVO. Both parts are plain fields with a getter and setter
 * each.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ReviewerReviewListVO extends JsonReviewErrorInfoVO implements VO {

    private ReviewListInfoVO reviews;
    private ReviewerProfileVO reviewer;

    public ReviewerProfileVO getReviewer() {
        return reviewer;
    }

    public ReviewListInfoVO getReviews() {
        return reviews;
    }

    public void setReviewer(ReviewerProfileVO reviewer) {
        this.reviewer = reviewer;
    }

    public void setReviews(ReviewListInfoVO reviews) {
        this.reviews = reviews;
    }
}
