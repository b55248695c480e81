/*
 * Carries the result of a helpful-vote request: the review ids, the caller's own vote flags, the
 * updated vote counts and a gained-score text. ReviewContentVO.updateHelpfulInfo copies the three
 * flags and three counts from it, while the ids and the score text are left to other callers.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class ReviewHelpfulVO extends JsonReviewErrorInfoVO implements DTO {
    private long reviewId;
    private long sellerReviewId;
    private boolean userHelpfulExist;
    private boolean userHelpfulFalseExist;
    private boolean userHelpfulTrueExist;
    private int helpfulCount;
    private int helpfulFalseCount;
    private int helpfulTrueCount;
    private String gainedScoreText;

    public String getGainedScoreText() {
        return gainedScoreText;
    }

    public int getHelpfulCount() {
        return helpfulCount;
    }

    public int getHelpfulFalseCount() {
        return helpfulFalseCount;
    }

    public int getHelpfulTrueCount() {
        return helpfulTrueCount;
    }

    public long getReviewId() {
        return reviewId;
    }

    public long getSellerReviewId() {
        return sellerReviewId;
    }

    public boolean isUserHelpfulExist() {
        return userHelpfulExist;
    }

    public boolean isUserHelpfulFalseExist() {
        return userHelpfulFalseExist;
    }

    public boolean isUserHelpfulTrueExist() {
        return userHelpfulTrueExist;
    }

    /**
     * Only the two ids have setters; this class offers no setter for the vote flags, counts or
     * score text.
     */
    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setSellerReviewId(long sellerReviewId) {
        this.sellerReviewId = sellerReviewId;
    }
}
