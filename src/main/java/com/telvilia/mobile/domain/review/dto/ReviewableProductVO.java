/*
 * Holds one page of reviewable products: the product list together with its metadata.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class ReviewableProductVO implements VO {
    /**
     * Starts as an empty list and has no setter. getContent hands out this same list, so a
     * caller's changes are seen by every later caller.
     */
    private List<ReviewProductVO> content = new ArrayList<>();
    private ReviewMetaDataVO metadata;

    public List<ReviewProductVO> getContent() {
        return content;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    public void setMetadata(ReviewMetaDataVO metadata) {
        this.metadata = metadata;
    }
}
