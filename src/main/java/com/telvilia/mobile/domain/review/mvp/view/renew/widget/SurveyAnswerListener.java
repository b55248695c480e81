/*
 * Contract for a view that renders a survey question list through setView and reports each chosen
 * answer, with the question's position, to one Callback.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;

public interface SurveyAnswerListener {
    interface Callback {
        void onSurveyAnswer(int position, String answer);
    }

    void setView(@NonNull ReviewSurveyQuestionListVO items);

    void setSurveyAnswerListener(Callback callback);
}
