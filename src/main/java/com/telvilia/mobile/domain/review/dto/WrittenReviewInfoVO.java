/*
 * Groups a list of WrittenReviewVO entries with a ReviewMetaDataVO. Both fields start null and are
 * only read and replaced through plain accessors, with no list default and no parceling.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class WrittenReviewInfoVO implements VO {
    private List<WrittenReviewVO> content;

    private ReviewMetaDataVO metadata;

    public List<WrittenReviewVO> getContent() {
        return content;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    public void setContent(final List<WrittenReviewVO> content) {
        this.content = content;
    }

    public void setMetadata(final ReviewMetaDataVO metadata) {
        this.metadata = metadata;
    }
}
