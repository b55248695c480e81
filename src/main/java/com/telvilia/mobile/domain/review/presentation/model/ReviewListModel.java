/*
 * Adds list state to ReviewModel: an item count, a PageInfo, a status code, the review content and
 * a position. pageInfo and content start null, while status starts at 0.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;

/**
 * {@link ReviewModel} for multiple reviews.
 */
public class ReviewListModel extends ReviewModel {
    private int count;
    /**
     * Stored by reference, so later updateFrom calls on the same PageInfo object show through
     * getPageInfo.
     */
    private PageInfo pageInfo;
    private int status = 0;
    private ReviewContentVO content;
    private int position;

    public int getCount() {
        return count;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public int getStatus() {
        return status;
    }

    public ReviewContentVO getContent() {
        return content;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setContent(ReviewContentVO content) {
        this.content = content;
    }
}
