/*
 * Pairs a list of review contents with the metadata describing that list, using plain getters and
 * setters.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ReviewListInfoVO implements VO {

    /**
     * Has no initializer, so it stays null until setContent is called.
     */
    private List<ReviewContentVO> content;
    private ReviewMetaDataVO metadata;

    public List<ReviewContentVO> getContent() {
        return content;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    public void setContent(List<ReviewContentVO> content) {
        this.content = content;
    }

    public void setMetadata(ReviewMetaDataVO metadata) {
        this.metadata = metadata;
    }
}
