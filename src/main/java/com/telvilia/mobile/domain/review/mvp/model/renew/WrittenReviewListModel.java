/*
 * Holds what one list section shows: a title, an expanded flag, page info and review content. Each
 * setter replaces its field directly, with no validation or side effects, so null is stored as is.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;

public class WrittenReviewListModel {
    private String title;
    /**
     * Defaults to false until setExpanded is called.
     */
    private boolean expanded;
    private PageInfo pageInfo;
    private ReviewContentVO reviewContent;

    public String getTitle() {
        return title;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public ReviewContentVO getReviewContent() {
        return reviewContent;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setReviewContent(ReviewContentVO reviewContent) {
        this.reviewContent = reviewContent;
    }
}
