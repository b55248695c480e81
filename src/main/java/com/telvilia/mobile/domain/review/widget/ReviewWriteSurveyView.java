/*
 * Abstract base for one survey question view. A subclass builds its UI in initView, fills it from
 * a question in setView, and records answers in summaryAnswers, which getSummaryTextList formats
 * into display lines. answerListener is held for subclasses to report answers.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ReviewWriteSurveyView extends RelativeLayout {
    protected Map<String, String> summaryAnswers = new HashMap<>();
    protected OnSurveyAnswerListener answerListener;

    public interface OnSurveyAnswerListener {
        void onSurveyAnswered(ReviewSurveyType surveyType, int questionPosition, String answer);
    }

    abstract void initView();

    public abstract void setAnswerText(@NonNull String text);

    abstract void setView(ReviewSurveyQuestionListVO questionVO);

    /**
     * Each key and answer pair is formatted with review_survey_summary_text_format, and an empty
     * map yields an empty list. HashMap iteration order is undefined, so line order is not
     * guaranteed.
     */
    public List<String> getSummaryTextList() {
        String format = getContext().getString(R.string.review_survey_summary_text_format);
        List<String> summaryList = new ArrayList<>();

        if (summaryAnswers.isEmpty()) {
            return summaryList;
        }


        for (String key : summaryAnswers.keySet()) {
            summaryList.add(String.format(format, key, summaryAnswers.get(key)));
        }

        return summaryList;
    }

    public void setOnSurveyAnswerListener(OnSurveyAnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    /**
     * initView runs inside this constructor, before any subclass field initializers. A subclass
     * field given an initializer would overwrite what initView assigned to it.
     */
    public ReviewWriteSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * setView is called immediately after initView, so the question's views must exist by then.
     */
    public ReviewWriteSurveyView(Context context, ReviewSurveyQuestionListVO questionListVO) {
        super(context);
        initView();
        setView(questionListVO);
    }
}
