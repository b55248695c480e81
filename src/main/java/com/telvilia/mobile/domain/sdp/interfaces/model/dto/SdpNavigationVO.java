/*
 * Carries navigation data: breadcrumb logging, a category aisle entry, a breadcrumb list, a
 * category, a home direct link and a navigation type. Only breadCrumbLogging and categoryAisle
 * have setters; the other values are exposed through getters alone.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SdpNavigationVO implements VO {
    @Nullable
    private LoggingVO breadCrumbLogging;
    @Nullable
    private HeaderEntryVO categoryAisle;
    @Nullable
    private List<BreadcrumbVO> breadcrumbs;
    @Nullable
    private CategoryVO category;
    @Nullable
    private SdpTitleInfoVO homeDirectLink;
    /**
     * Starts as DEFAULT and no method of this class reassigns it, so getSdpNavigationType returns
     * DEFAULT for objects built and filled through these methods.
     */
    @NonNull
    private SdpNavigationType sdpNavigationType = SdpNavigationType.DEFAULT;

    @Nullable
    public LoggingVO getBreadCrumbLogging() {
        return breadCrumbLogging;
    }

    @Nullable
    public HeaderEntryVO getCategoryAisle() {
        return categoryAisle;
    }

    /**
     * Returns the breadcrumbs field. The getter name is singular, but the value is the whole list,
     * returned by reference.
     */
    @Nullable
    public List<BreadcrumbVO> getBreadcrumb() {
        return breadcrumbs;
    }

    @Nullable
    public CategoryVO getCategory() {
        return category;
    }

    @Nullable
    public SdpTitleInfoVO getHomeDirectLink() {
        return homeDirectLink;
    }

    @Nullable
    public SdpNavigationType getSdpNavigationType() {
        return sdpNavigationType;
    }

    public void setBreadCrumbLogging(@Nullable LoggingVO breadCrumbLogging) {
        this.breadCrumbLogging = breadCrumbLogging;
    }

    public void setCategoryAisle(@Nullable HeaderEntryVO categoryAisle) {
        this.categoryAisle = categoryAisle;
    }
}
