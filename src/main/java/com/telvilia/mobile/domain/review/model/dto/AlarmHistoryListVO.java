/*
 * Holds one page of alarm history entries with paging metadata and the inherited error details.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class AlarmHistoryListVO extends JsonReviewErrorInfoVO implements VO {
    /**
     * No default value, so getContent returns null until setContent runs.
     */
    private List<AlarmHistoryVO> content;
    private ReviewMetaDataVO metadata;

    public List<AlarmHistoryVO> getContent() {
        return content;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    public void setContent(List<AlarmHistoryVO> content) {
        this.content = content;
    }

    public void setMetadata(ReviewMetaDataVO metadata) {
        this.metadata = metadata;
    }
}
