/*
 * Holds the three sections of the review lounge response (a banner, a best-review block and a
 * reviewer ranking) on top of the error fields inherited from JsonReviewErrorInfoVO.
 * getHomeEntityList gathers the three sections into one list ordered by their own natural
 * ordering.
 */
package com.telvilia.mobile.domain.review.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReviewLoungeVO extends JsonReviewErrorInfoVO implements VO {

    private ReviewBannerVO reviewBanner;

    @Nullable
    private ReviewLoungeBestReviewVO bestReview;

    @Nullable
    private ReviewerRankVO reviewerRank;

    public ReviewLoungeBestReviewVO getBestReview() {
        return bestReview;
    }

    /**
     * Builds a new fixed-size list through Arrays.asList on each call, so sorting it never
     * reorders the fields and callers cannot add or remove entries. The list always has three
     * slots, and a section that is not set appears as null.
     */
    public List<ReviewLoungeEntityVO> getHomeEntityList() {
        List<ReviewLoungeEntityVO> entityList = Arrays.asList(bestReview, reviewBanner, reviewerRank);

        // The order comes from ReviewLoungeEntityVO's compareTo, not from the order in which the
        // three sections are listed above.
        Collections.sort(entityList);

        return entityList;
    }

    public ReviewBannerVO getReviewBanner() {
        return reviewBanner;
    }

    public ReviewerRankVO getReviewerRank() {
        return reviewerRank;
    }

    public void setBestReview(final ReviewLoungeBestReviewVO bestReview) {
        this.bestReview = bestReview;
    }

    public void setReviewBanner(final ReviewBannerVO reviewBanner) {
        this.reviewBanner = reviewBanner;
    }

    public void setReviewerRank(final ReviewerRankVO reviewerRank) {
        this.reviewerRank = reviewerRank;
    }
}
