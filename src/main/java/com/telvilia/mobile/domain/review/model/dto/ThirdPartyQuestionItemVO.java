/*
 * Holds one answer option of a third-party question and exposes answerId and name as the detractor
 * code and name. It is Serializable so it can travel inside a question list.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class ThirdPartyQuestionItemVO implements VO, Serializable, FeedbackDetractorItem {
    private String answerId;
    private String name;

    @Override
    public String getDetractorCode() {
        return answerId;
    }

    @Override
    public String getDetractorName() {
        return name;
    }
}
