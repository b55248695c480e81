/*
 * View contract for a survey question: setView binds the non-null question list, update pushes a
 * non-null string in, and the nested Callback reports answer input as an int plus a string.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.listener;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;

public interface SurveyAnswerListener {

    public interface Callback {
        void onSurveyAnswerInput(int i, String str);
    }

    void setSurveyAnswerListener(Callback callback);

    void setView(@NonNull ReviewSurveyQuestionListVO reviewSurveyQuestionListVO);

    void update(@NonNull String str);
}
