/*
 * Describes a reviewer's badge: icon and image paths, title, type, rank and an optional BadgeVO.
 * Only the icon path, title and type have setters. The image path, rank and BadgeVO are filled
 * only by deserialisation.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO;
import com.telvilia.mobile.foundation.dto.DTO;

public class ReviewerBadgeVO implements DTO {
    private String badgeIconPath;
    private String badgeTitle;
    private String reviewerBadgeType;
    private String badgeImagePath;
    /**
     * Rank starts at Integer.MAX_VALUE and has no setter, so in an ascending sort a badge whose
     * source gives no rank comes after any ranked badge.
     */
    private int rank = Integer.MAX_VALUE;

    @Nullable
    private BadgeVO rdsBadge;

    public String getBadgeIconPath() {
        return badgeIconPath;
    }

    public String getBadgeImagePath() {
        return badgeImagePath;
    }

    public String getBadgeTitle() {
        return badgeTitle;
    }

    public int getRank() {
        return rank;
    }

    @Nullable
    public BadgeVO getRdsBadge() {
        return rdsBadge;
    }

    public String getReviewerBadgeType() {
        return reviewerBadgeType;
    }

    public void setBadgeIconPath(String badgeIconPath) {
        this.badgeIconPath = badgeIconPath;
    }

    public void setBadgeTitle(String badgeTitle) {
        this.badgeTitle = badgeTitle;
    }

    public void setReviewerBadgeType(String reviewerBadgeType) {
        this.reviewerBadgeType = reviewerBadgeType;
    }
}
