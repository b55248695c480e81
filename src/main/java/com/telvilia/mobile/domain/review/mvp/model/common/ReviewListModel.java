/*
 * Extends the base review model with paging state, a review count, the content of the current page
 * and a loading flag. The active flag and the intent come from the parent class.
 */
package com.telvilia.mobile.domain.review.mvp.model.common;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;

public class ReviewListModel extends ReviewModel {
    private int pageNumber;
    private int totalPages;
    private PageInfo pageInfo;
    /**
     * Starts at 0 and is returned exactly as set, with no clamping of negative values.
     */
    private int reviewCount = 0;
    private ReviewContentVO reviewContent;

    /**
     * A plain flag: setLoading stores the value, and nothing else in the class changes it.
     */
    private boolean loading;

    public int getTotalPages() {
        return totalPages;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public ReviewContentVO getReviewContent() {
        return reviewContent;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviewContent(ReviewContentVO reviewContent) {
        this.reviewContent = reviewContent;
    }
}
