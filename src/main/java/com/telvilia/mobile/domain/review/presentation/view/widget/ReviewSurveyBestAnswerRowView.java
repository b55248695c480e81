/*
 * Row view that inflates its own layout into itself and keeps references to the question, answer
 * and percentage text views found there.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;

public class ReviewSurveyBestAnswerRowView extends LinearLayout {
    private TextView questionView;
    private TextView answerView;
    private TextView percentageView;

    public ReviewSurveyBestAnswerRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Passing this as root attaches the inflated children to this LinearLayout, so the
        // returned view is this view and the lookups search its children.
        View rootView = inflate(getContext(), R.layout.review_survey_best_answer_row_view, this);
        questionView = rootView.findViewById(R.id.best_answer_question);
        answerView = rootView.findViewById(R.id.best_answer);
        percentageView = rootView.findViewById(R.id.best_answer_percentage);
    }
}
