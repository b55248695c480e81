/*
 * Collects the navigation data for a product page: a category aisle entry, a breadcrumb list with
 * its logging, a category, a home link and the navigation variant. The variant starts as DEFAULT
 * rather than null, while every other field starts null. Only the breadcrumb logging and the
 * category aisle have setters here.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpNavigationVO implements VO {
    @Nullable
    private HeaderEntryVO categoryAisle;
    @Nullable
    private LoggingVO breadCrumbLogging;
    @Nullable
    private List<BreadcrumbVO> breadcrumbs;
    @Nullable
    private CategoryVO category;
    @Nullable
    private SdpTitleInfoVO homeDirectLink;
    @NonNull
    private SdpNavigationType sdpNavigationType = SdpNavigationType.DEFAULT;

    public SdpNavigationVO() {
    }

    @Nullable
    public LoggingVO getBreadCrumbLogging() {
        return this.breadCrumbLogging;
    }

    /**
     * Returns the breadcrumbs field; the method name is singular, but the result is the whole
     * list.
     */
    @Nullable
    public List<BreadcrumbVO> getBreadcrumb() {
        return this.breadcrumbs;
    }

    @Nullable
    public CategoryVO getCategory() {
        return this.category;
    }

    @Nullable
    public HeaderEntryVO getCategoryAisle() {
        return this.categoryAisle;
    }

    @Nullable
    public SdpTitleInfoVO getHomeDirectLink() {
        return this.homeDirectLink;
    }

    @Nullable
    public SdpNavigationType getSdpNavigationType() {
        return this.sdpNavigationType;
    }

    public void setBreadCrumbLogging(@Nullable LoggingVO breadCrumbLogging) {
        this.breadCrumbLogging = breadCrumbLogging;
    }

    public void setCategoryAisle(@Nullable HeaderEntryVO categoryAisle) {
        this.categoryAisle = categoryAisle;
    }
}
