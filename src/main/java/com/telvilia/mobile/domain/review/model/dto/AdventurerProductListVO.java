/*
 * Holds one page of adventurer products together with its paging metadata.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class AdventurerProductListVO implements VO {
    /**
     * Starts as an empty ArrayList, so a newly constructed instance returns an empty list rather
     * than null; getContent hands back this same list, so changes made by callers land here.
     */
    private List<AdventurerProductVO> content = new ArrayList<>();
    private ReviewMetaDataVO metadata;

    public List<AdventurerProductVO> getContent() {
        return content;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    public void setMetadata(ReviewMetaDataVO metadata) {
        this.metadata = metadata;
    }
}
