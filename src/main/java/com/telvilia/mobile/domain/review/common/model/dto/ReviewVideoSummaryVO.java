/*
 * Groups the attached videos of a review area with their metadata, behind getters only. It reports
 * the same ATTACHED_VIDEO view type as a single attachment.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 상품 리뷰 비디오 영역
 */
public class ReviewVideoSummaryVO implements ReviewVO, DTO {

    /**
     * Starts as an empty list, so it is non-null unless deserialisation sets it to null.
     */
    private List<ReviewVideoAttachmentInfoVO> attachedVideoInfos = new ArrayList<>();
    private ReviewMetaDataVO metadata;

    public ReviewVideoSummaryVO() {
    }

    public List<ReviewVideoAttachmentInfoVO> getAttachedVideoInfos() {
        return attachedVideoInfos;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    @Override
    public String getKey() {
        // Returns null, because the summary carries no key of its own.
        return null;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.ATTACHED_VIDEO;
    }
}
