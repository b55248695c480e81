/*
 * One selectable answer to a survey question: a numeric id, the answer text and an optional
 * display text. ReviewSurveyQuestionListVO.getAnswerIdBy matches against answerSet, not
 * displayAnswerSet, when it maps text back to this id.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class ReviewSurveyAnswerSetVO implements VO {
    private int reviewSurveyAnswerSetId;
    private String answerSet;

    /**
     * Optional alternate text with no setter; callers showing text must fall back when it is null.
     */
    @Nullable
    private String displayAnswerSet;

    public int getReviewSurveyAnswerSetId() {
        return reviewSurveyAnswerSetId;
    }

    public String getAnswerSet() {
        return answerSet;
    }

    public void setAnswerSet(String answerSet) {
        this.answerSet = answerSet;
    }

    public void setReviewSurveyAnswerSetId(int reviewSurveyAnswerSetId) {
        this.reviewSurveyAnswerSetId = reviewSurveyAnswerSetId;
    }

    @Nullable
    public String getDisplayAnswerSet() {
        return displayAnswerSet;
    }

}
