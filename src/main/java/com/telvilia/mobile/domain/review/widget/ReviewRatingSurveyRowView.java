/*
 * Shows one survey question as a row with its title and its average rating in stars.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;

public class ReviewRatingSurveyRowView extends RelativeLayout {
    private TextView titleView;
    private RatingStarView ratingStarView;
    private ReviewSurveyQuestionAnswerVO surveyAnswer;

    public ReviewRatingSurveyRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.review_rating_survey_row_view, this);

        titleView = view.findViewById(R.id.review_survey_row_title);
        ratingStarView = view.findViewById(R.id.rating_survey);

        // The star style is set once during inflation, before any answer is bound.
        ratingStarView.setRatingType(RatingStarView.RatingType.PRODUCT_PLP);

        if (surveyAnswer != null) {
            bindAnswer(surveyAnswer);
        }
    }

    /**
     * Writes the answer's name and average, then calls refresh on the star view once the average
     * is set.
     */
    public void bindAnswer(@NonNull ReviewSurveyQuestionAnswerVO answer) {
        titleView.setText(answer.getName());
        ratingStarView.setAverage(answer.getAverage());
        ratingStarView.refresh();
    }
}
