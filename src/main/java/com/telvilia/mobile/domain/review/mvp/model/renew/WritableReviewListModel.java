/*
 * Holds the review content for a list, together with page info and a review count, each read
 * through its own getter. setReviewContent replaces the content reference without copying it.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;

public class WritableReviewListModel {
    private ReviewContentVO reviewContent;
    private PageInfo pageInfo;
    private int reviewCount;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public ReviewContentVO getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(ReviewContentVO reviewContent) {
        this.reviewContent = reviewContent;
    }
}
