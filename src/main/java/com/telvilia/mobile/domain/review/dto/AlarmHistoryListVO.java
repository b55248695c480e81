/*
 * Holds one page of alarm history entries together with its paging metadata and the inherited
 * error fields.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class AlarmHistoryListVO extends JsonReviewErrorInfoVO implements VO {
    /**
     * Has no initial value, unlike the product list's content, so getContent returns null until
     * setContent runs or the field is filled some other way.
     */
    private List<AlarmHistoryVO> content;
    private ReviewMetaDataVO metadata;

    public List<AlarmHistoryVO> getContent() {
        return content;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    public void setContent(List<AlarmHistoryVO> alarmHistoryList) {
        this.content = alarmHistoryList;
    }

    public void setMetadata(ReviewMetaDataVO alarmHistoryPageInfo) {
        this.metadata = alarmHistoryPageInfo;
    }
}
