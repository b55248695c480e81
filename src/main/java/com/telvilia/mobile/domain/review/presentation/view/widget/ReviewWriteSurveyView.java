/*
 * Serves as the abstract base for a single survey question view. Both constructors call initViews,
 * and the question constructor then calls setView. Both calls run before any subclass field
 * initializers. Subclasses fill the shared answers map, and getSummaryTextList formats each entry
 * as a question and answer line for the survey summary.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ReviewWriteSurveyView extends RelativeLayout {

    /**
     * A raw map keyed by question text; getSummaryTextList casts every key to String, so
     * subclasses must use String keys.
     */
    protected Map answers = new HashMap();
    protected OnSurveyAnswerListener listener;

    public ReviewWriteSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This runs from the superclass constructor, so the subclass's initViews cannot rely on
        // fields the subclass initializes in their declarations.
        initViews();
    }

    public ReviewWriteSurveyView(Context context, ReviewSurveyQuestionListVO questionInfo) {
        super(context);

        initViews();
        setView(questionInfo);
    }

    abstract void initViews();

    abstract void setView(ReviewSurveyQuestionListVO questionInfo);

    public abstract void showSummary(String summary);

    /**
     * 설문 조사 응답 답변 획득
     */
    public List<String> getSummaryTextList() {
        // The format string takes the question first and the answer second.
        String format = getContext().getString(R.string.review_survey_summary_text_format);
        List<String> textList = new ArrayList<>();

        if (!answers.isEmpty()) {
            String question;
            Object answer;
            // The list follows HashMap iteration order, which is unspecified, so lines may not
            // match the order in which answers were given.
            Iterator keyIt = answers.keySet().iterator();

            while (keyIt.hasNext()) {
                question = (String) keyIt.next();
                answer = answers.get(question);

                textList.add(String.format(format, question, answer));
            }
        }

        return textList;
    }

    public void setOnSurveyAnswerListener(OnSurveyAnswerListener onSurveyAnswerListener) {
        this.listener = onSurveyAnswerListener;
    }

    /**
     * Receives the survey type, the question index and the answer text for each input a subclass
     * reports.
     */
    public interface OnSurveyAnswerListener {
        void onSurveyAnswerInput(ReviewSurveyType surveyType, int index, String answer);
    }
}
