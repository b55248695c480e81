/*
 * Pairs a list of review contents with a metadata object, both exposed through plain accessors.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ReviewListVO implements DTO {
    /**
     * Starts as an empty list rather than null; getContent returns this same list, not a copy.
     */
    private List<ReviewContentVO> content = new ArrayList<>();
    private ReviewMetaDataVO metadata;

    public List<ReviewContentVO> getContent() {
        return content;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    /**
     * Replaces the reference without copying, so later changes to the caller's list show through
     * getContent.
     */
    @VisibleForTesting
    public void setContent(@NonNull List<ReviewContentVO> content) {
        this.content = content;
    }

    public void setMetadata(ReviewMetaDataVO metadata) {
        this.metadata = metadata;
    }
}
