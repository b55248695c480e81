/*
 * Shows one survey question's name next to its average, drawn as stars. initView inflates the
 * layout and fixes the star style to PRODUCT_PLP once, so bind only updates the title and the
 * rating.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;

public class ReviewRatingSurveyRowView extends RelativeLayout {
    private TextView titleView;
    private RatingStarView ratingStar;
    private ReviewSurveyQuestionAnswerVO answer;

    public ReviewRatingSurveyRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final View view = inflate(getContext(), R.layout.review_rating_survey_row_view, this);
        titleView = (TextView)view.findViewById(R.id.review_survey_row_title);
        ratingStar = (RatingStarView)view.findViewById(R.id.rating_survey);
        ratingStar.setRatingType(RatingStarView.RatingType.PRODUCT_PLP);

        if(answer != null) { bind(answer); }
    }

    public void bind(final ReviewSurveyQuestionAnswerVO answer) {
        titleView.setText(answer.getName());

        // refresh follows setRating, the same order the other rating views in this package use.
        ratingStar.setRating(answer.getAverage());
        ratingStar.refresh();
    }
}
