/*
 * Holds the rating totals for a review summary: the rating count, the average, and a breakdown
 * list of ReviewSummaryInfoVO rows. It also carries optional logging payloads, a score string, a
 * summary type, a drawer view type and a rating view type. isEmpty decides emptiness from
 * ratingCount alone. The logging, ratingScore, drawerViewType and viewType fields have no setter
 * here, so they stay null unless something writes the private fields directly.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class ReviewRatingSummaryTotalVO extends JsonReviewErrorInfoVO implements DTO {

    /**
     * Starts at 0, so a fresh instance reports isEmpty() true until a positive count is set.
     */
    private int ratingCount = 0;
    private double ratingAverage = 0;
    /**
     * Starts as an empty list, so getRatingSummaries returns a non-null list unless
     * setRatingSummaries is given null.
     */
    private List<ReviewSummaryInfoVO> ratingSummaries = new ArrayList<>();

    @Nullable
    private LoggingVO logging;

    @Nullable
    private String ratingScore;

    @Nullable
    private LoggingVO socialProofLogging;

    @Nullable
    private ReviewSummaryType type;

    @Nullable
    private String drawerViewType;

    /**
     * Summary display variants; the type field may also be null, so readers must handle a missing
     * value as well as these three.
     */
    public enum ReviewSummaryType{
        DEFAULT,
        SOCIAL_PROOF_SUMMARY,
        COLLAPSABLE_SOCIAL_PROOF_SUMMARY
    }

    @Nullable
    private ReviewRatingType viewType;

    @Nullable
    public ReviewSummaryType getType() {
        return type;
    }

    public void setType(@Nullable ReviewSummaryType type) {
        this.type = type;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public LoggingVO getSocialProofLogging() {
        return socialProofLogging;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public double getRatingAverage() {
        return ratingAverage;
    }

    public void setRatingAverage(double ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public List<ReviewSummaryInfoVO> getRatingSummaries() {
        return ratingSummaries;
    }

    public void setRatingSummaries(List<ReviewSummaryInfoVO> ratingSummaries) {
        this.ratingSummaries = ratingSummaries;
    }

    @Nullable
    public String getDrawerViewType() {
        return drawerViewType;
    }

    /**
     * Looks only at ratingCount: 0 or any negative value gives true, and 3 gives false. A summary
     * with entries in ratingSummaries or a nonzero average still counts as empty if the count is
     * 0.
     */
    public boolean isEmpty() {
        return ratingCount <= 0;
    }

    @Nullable
    public String getRatingScore() {
        return ratingScore;
    }

    /**
     * Rating layout variants held by viewType, which may be null.
     */
    public enum ReviewRatingType{
        REVIEW_REVAMP_HORIZONTAL_STYLE,
        REVIEW_REVAMP_VERTICAL_STYLE
    }

    @Nullable
    public ReviewRatingType getViewType() {
        return viewType;
    }
}
