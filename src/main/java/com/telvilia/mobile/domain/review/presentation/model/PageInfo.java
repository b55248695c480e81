/*
 * Tracks paging for a review list. totalPages, currentPage and pageSize start at -1 and
 * totalElements at 0, and updateFrom copies totals and the current page from server metadata.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;

public class PageInfo {
    private int totalPages = -1;
    private int currentPage = -1;
    private int totalElements = 0;
    private int pageSize = -1;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void updateFrom(ReviewMetaDataVO metaDataVO) {
        // Null metadata leaves all four fields unchanged.
        if (metaDataVO == null) {
            return;
        }

        // pageSize is not copied from metadata; only setPageSize changes it.
        totalPages = metaDataVO.getTotalPages();
        currentPage = metaDataVO.getCurrentPage();
        totalElements = metaDataVO.getTotalElements();
    }

}
