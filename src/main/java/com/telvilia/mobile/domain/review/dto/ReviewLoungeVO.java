/*
 * Carries the review lounge home response, which holds a best-review section, a banner and a
 * reviewer rank, alongside the error info inherited from JsonReviewErrorInfoVO. getHomeEntityList
 * combines the three sections into one list sorted by their natural ordering for display.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReviewLoungeVO extends JsonReviewErrorInfoVO implements VO {
    private ReviewLoungeBestReviewVO bestReview;
    private ReviewBannerVO reviewBanner;
    private ReviewerRankVO reviewerRank;

    public ReviewLoungeBestReviewVO getBestReview() {
        return bestReview;
    }

    public List<ReviewLoungeEntityVO> getHomeEntityList() {
        // Builds a new fixed-size list on every call from the three current fields. Calling add or
        // remove on it throws UnsupportedOperationException, although sorting in place is allowed.
        List<ReviewLoungeEntityVO> homeEntityList = Arrays.asList(bestReview, reviewBanner, reviewerRank);

        // the smaller value will be located in front
        Collections.sort(homeEntityList);

        return homeEntityList;
    }

    public ReviewBannerVO getReviewBanner() {
        return reviewBanner;
    }

    public ReviewerRankVO getReviewerRank() {
        return reviewerRank;
    }

    public void setBestReview(ReviewLoungeBestReviewVO bestReview) {
        this.bestReview = bestReview;
    }

    public void setReviewBanner(ReviewBannerVO reviewBanner) {
        this.reviewBanner = reviewBanner;
    }

    public void setReviewerRank(ReviewerRankVO reviewerRank) {
        this.reviewerRank = reviewerRank;
    }
}
