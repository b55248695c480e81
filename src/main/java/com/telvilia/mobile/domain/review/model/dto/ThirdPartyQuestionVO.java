/*
 * Holds one third-party question, its id and name, and its answer items. It is Serializable so
 * that ThirdPartyFeedbackInfoVO can write the question list into a Parcel with writeSerializable.
 * It has getters only.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class ThirdPartyQuestionVO implements VO, Serializable {
    private List<ThirdPartyQuestionItemVO> items;
    private String name;
    private String question;
    private String questionId;

    public List<ThirdPartyQuestionItemVO> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }
}
