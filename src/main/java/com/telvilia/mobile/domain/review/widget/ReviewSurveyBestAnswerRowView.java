/*
 * Row view that inflates review_survey_best_answer_row_view into itself and keeps its question,
 * answer and percentage text views; nothing in this class sets their text.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;

public class ReviewSurveyBestAnswerRowView extends LinearLayout {
    private TextView questionText;
    private TextView answerText;
    private TextView percentageText;

    public ReviewSurveyBestAnswerRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout to this LinearLayout, so view is
        // this same view.
        View view = LinearLayout.inflate(getContext(), R.layout.review_survey_best_answer_row_view, this);
        questionText = (TextView) view.findViewById(R.id.best_answer_question);
        answerText = (TextView) view.findViewById(R.id.best_answer);
        percentageText = (TextView) view.findViewById(R.id.best_answer_percentage);
    }
}
