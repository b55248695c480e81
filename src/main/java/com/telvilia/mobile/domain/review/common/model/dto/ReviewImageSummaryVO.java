/*
 * Groups a review's attached images with a separate total count, and presents the group as an
 * ATTACHED_IMAGE row whose key is null.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ReviewImageSummaryVO implements ReviewVO, DTO {
    /**
     * Starts empty and has no setter; the getter returns this live list, so adding to it changes
     * this object.
     */
    private List<ReviewImageAttachmentInfoVO> attachedImageInfos = new ArrayList<>();
    /**
     * Kept apart from the list, so it can differ from attachedImageInfos.size(); it stays 0 unless
     * set.
     */
    private int totalImageCount = 0;

    public List<ReviewImageAttachmentInfoVO> getAttachedImageInfos() {
        return attachedImageInfos;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.ATTACHED_IMAGE;
    }

    public int getTotalImageCount() {
        return totalImageCount;
    }

    @VisibleForTesting
    public void setTotalImageCount(int totalImageCount) {
        this.totalImageCount = totalImageCount;
    }
}
