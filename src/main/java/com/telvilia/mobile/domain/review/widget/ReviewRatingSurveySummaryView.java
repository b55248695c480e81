/*
 * Shows a survey question, a text label for its average, and stars in the ATF style. The label
 * comes from the shared rating text array, indexed by the whole part of the average.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;

public class ReviewRatingSurveySummaryView extends RelativeLayout implements BaseView {

    private TextView questionView;
    private TextView answerView;
    private RatingStarView ratingStarView;

    public ReviewRatingSurveySummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Builds the view and binds the answer at once, for use from code.
     */
    public ReviewRatingSurveySummaryView(Context context, ReviewSurveyQuestionAnswerVO answerVo) {
        super(context);
        initView();
        bindData(answerVo);
    }

    @Override
    public void initView() {
        View view = inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_rating_survey_summary_view, this);

        questionView = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_survey_question_text);
        answerView = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_survey_text);
        ratingStarView = view.findViewById(com.telvilia.mobile.domain.review.R.id.rating_bar);

        ratingStarView.setRatingType(RatingStarView.RatingType.ATF);
    }

    @Override
    public void bindData(Object data) {
        // Any data that is not a survey answer leaves the view as it was.
        if (!(data instanceof ReviewSurveyQuestionAnswerVO)) {
            return;
        }

        ReviewSurveyQuestionAnswerVO item = (ReviewSurveyQuestionAnswerVO) data;
        String[] ratingResources = getResources().getStringArray(R.array.review_rating_index_text);

        questionView.setText(item.getName());
        // The first label is the default, and it is kept when the truncated average falls outside
        // 1 to length - 1.
        answerView.setText(ratingResources[0]);

        // The cast truncates: 3.8 becomes 3 and selects label 3, while 0.6 becomes 0 and keeps the
        // default.
        int average = (int) item.getAverage();
        if (average > 0 && average < ratingResources.length) {
            answerView.setText(ratingResources[average]);
        }

        // The stars get the full fractional average, not the truncated value.
        ratingStarView.setAverage(item.getAverage()).refresh();
    }
}
