/*
 * Holds one page of reviewable products: the product list and the metadata that goes with it.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class ReviewableProductVO implements VO {
    /**
     * Starts as an empty ArrayList and has no setter. A new instance therefore returns an empty
     * list, not null, and callers change the contents through the list that getContent returns.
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
