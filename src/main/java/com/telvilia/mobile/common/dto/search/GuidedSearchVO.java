/*
 * Holds guided search state for one keyword: the guides list, the selected guide, request and
 * search ids, and popup and footer flags. The other fields record where the user clicked or closed
 * things and how far the guide view was scrolled. Most members are plain accessors, but three
 * behave differently. getSeeMoreClickLocationType logs a stack trace whenever its value is still
 * null, and setGuideViewPosition ignores values that are not larger than the stored one. The count
 * and position getters widen int fields to long.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.search.enums.guided.GuidedClickLocationType;
import com.telvilia.mobile.common.dto.search.enums.guided.SeeMoreClickLocationType;
import com.telvilia.mobile.common.dto.search.enums.guided.SeeMoreCloseLocationType;
import com.telvilia.mobile.common.logger.internal.InvalidEnumLoggerKt;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.List;

public class GuidedSearchVO implements VO, Serializable {
    private boolean enableGuidedSearchPopup;
    private String firstSearchId;
    /**
     * Boxed, so it has three states: null until set, true or false.
     */
    private Boolean fixedPosition;
    private List<GuideVO> guides;
    private boolean scrolled;
    private boolean visibleSeeMoreFooter;
    private int guidePopupDisplayedCount;
    private String keyword;
    private String requestId;
    private GuideVO selectedGuide;
    /**
     * No initializer, so it is null until set, and reading it in that state triggers the invalid
     * enum log.
     */
    private SeeMoreClickLocationType seeMoreClickLocationType;
    private SeeMoreCloseLocationType seeMoreCloseLocationType = null;

    /**
     * Defaults to CAROUSEL, so the getter returns a non-null value even before any setter call.
     */
    private GuidedClickLocationType guidedClickLocationType = GuidedClickLocationType.CAROUSEL;
    /**
     * Starts at 0, so with the forward-only setter negative positions are never stored.
     */
    private int guideViewPosition = 0;

    public String getFirstSearchId() {
        return this.firstSearchId;
    }

    /**
     * Counts the guides through CollectionUtil.size and returns the result as a long.
     */
    public long getGuideCount() {
        return CollectionUtil.size(this.guides);
    }

    public long getGuidePopupDisplayedCount() {
        return this.guidePopupDisplayedCount;
    }

    public long getGuideViewPosition() {
        return this.guideViewPosition;
    }

    @NonNull
    public GuidedClickLocationType getGuidedClickLocationType() {
        return this.guidedClickLocationType;
    }

    public List<GuideVO> getGuides() {
        return this.guides;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Still returns null when unset, but first logs a stack trace; the log repeats on every call
     * made before a value is set.
     */
    @Nullable
    public SeeMoreClickLocationType getSeeMoreClickLocationType() {
        if (this.seeMoreClickLocationType == null) {
            InvalidEnumLoggerKt.logInvalidEnumStackTrace();
        }
        return this.seeMoreClickLocationType;
    }

    @Nullable
    public SeeMoreCloseLocationType getSeeMoreCloseLocationType() {
        return this.seeMoreCloseLocationType;
    }

    public GuideVO getSelectedGuide() {
        return this.selectedGuide;
    }

    public boolean isEnableGuidedSearchPopup() {
        return this.enableGuidedSearchPopup;
    }

    /**
     * May return null; a caller that unboxes it to a boolean before the setter has run gets a
     * NullPointerException.
     */
    public Boolean isFixedPosition() {
        return this.fixedPosition;
    }

    public boolean isScrolled() {
        return this.scrolled;
    }

    public boolean isVisibleSeeMoreFooter() {
        return this.visibleSeeMoreFooter;
    }

    public void setEnableGuidedSearchPopup(boolean enableGuidedSearchPopup) {
        this.enableGuidedSearchPopup = enableGuidedSearchPopup;
    }

    public void setFirstSearchId(String firstSearchId) {
        this.firstSearchId = firstSearchId;
    }

    public void setFixedPosition(Boolean fixedPosition) {
        this.fixedPosition = fixedPosition;
    }

    public void setGuidePopupDisplayedCount(int guidePopupDisplayedCount) {
        this.guidePopupDisplayedCount = guidePopupDisplayedCount;
    }

    // Only ever moves forward to the furthest position seen
    public void setGuideViewPosition(int guideViewPosition) {
        if (this.guideViewPosition < guideViewPosition) {
            this.guideViewPosition = guideViewPosition;
        }
    }

    public void setGuidedClickLocationType(@NonNull GuidedClickLocationType guidedClickLocationType) {
        this.guidedClickLocationType = guidedClickLocationType;
    }

    public void setGuides(List<GuideVO> guides) {
        this.guides = guides;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
    }

    public void setSeeMoreClickLocationType(SeeMoreClickLocationType seeMoreClickLocationType) {
        this.seeMoreClickLocationType = seeMoreClickLocationType;
    }

    public void setSeeMoreCloseLocationType(@Nullable SeeMoreCloseLocationType seeMoreCloseLocationType) {
        this.seeMoreCloseLocationType = seeMoreCloseLocationType;
    }

    public void setSelectedGuide(GuideVO selectedGuide) {
        this.selectedGuide = selectedGuide;
    }

    public void setVisibleSeeMoreFooter(boolean visibleSeeMoreFooter) {
        this.visibleSeeMoreFooter = visibleSeeMoreFooter;
    }
}
