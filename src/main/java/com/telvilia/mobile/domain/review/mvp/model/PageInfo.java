package com.telvilia.mobile.domain.review.mvp.model;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;

/**
 * Page counters start at -1, so a page info never filled from metadata can be told apart from any
 * real page number.
 */
public class PageInfo {
    private int totalPages = -1;
    private int currentPage = -1;
    private int totalElements;
    private int selectedPage = -1;

    /**
     * Access or mutate the value of currentPage.
     *
     * @return int
     */
    public int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Access or mutate the value of selectedPage.
     *
     * @return int
     */
    public int getSelectedPage() {
        return this.selectedPage;
    }

    /**
     * Access or mutate the value of totalElements.
     *
     * @return int
     */
    public int getTotalElements() {
        return this.totalElements;
    }

    /**
     * Access or mutate the value of totalPages.
     *
     * @return int
     */
    public int getTotalPages() {
        return this.totalPages;
    }

    /**
     * Access or mutate the value of selectedPage.
     *
     * @param selectedPage new value for selectedPage
     */
    public void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

    /**
     * Access or mutate the value of totalElements.
     *
     * @param totalElements new value for totalElements
     */
    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * Null metadata leaves every value as it was. selectedPage is never touched here, so a page
     * the user picked survives a metadata refresh.
     */
    public void updateFromMetaData(ReviewMetaDataVO reviewMetaDataVO) {
        if (reviewMetaDataVO == null) {
            return;
        }

        this.totalPages = reviewMetaDataVO.getTotalPages();
        this.currentPage = reviewMetaDataVO.getCurrentPage();
        this.totalElements = reviewMetaDataVO.getTotalElements();

    }
}
