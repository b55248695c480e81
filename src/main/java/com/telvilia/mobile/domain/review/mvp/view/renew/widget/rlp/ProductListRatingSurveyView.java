/*
 * Shows one survey question with its average rating, both as stars and as a text label. It can be
 * inflated from XML and bound later through bindData, or built in code with an answer that is
 * bound at once.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;

public class ProductListRatingSurveyView extends RelativeLayout implements BaseView {

    @BindView(R2.id.rating_bar)              RatingStarView ratingSummaryStar;
    @BindView(R2.id.rating_survey_question_text)              TextView ratingSurveyQuestion;
    @BindView(R2.id.rating_survey_text)              TextView ratingSurveyText;

    public ProductListRatingSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Binds right after initView, so the label and stars are set before the view is attached
     * anywhere.
     */
    public ProductListRatingSurveyView(Context context, ReviewSurveyQuestionAnswerVO ratingSummary) {
        super(context);
        initView();
        bindData(ratingSummary);
    }

    @Override
    public void bindData(Object data) {

        // Other data types are ignored and leave the previous content in place.
        if (data instanceof ReviewSurveyQuestionAnswerVO) {
            ReviewSurveyQuestionAnswerVO ratingSummaryVO = (ReviewSurveyQuestionAnswerVO) data;
            String[] ratingIndexTexts = getResources().getStringArray(R.array.review_rating_index_text);
            ratingSurveyQuestion.setText(ratingSummaryVO.getName());
            // Index 0's label is the default, and the truncated average replaces it only when it
            // falls between 1 and length - 1. An average of 3.7 shows the label at index 3, while
            // 0.6, or a value at or past the array length, keeps index 0.
            ratingSurveyText.setText(ratingIndexTexts[0]);
            int averageIndex = (int) ratingSummaryVO.getAverage();
            if (averageIndex > 0 && averageIndex < ratingIndexTexts.length) {
                ratingSurveyText.setText(ratingIndexTexts[averageIndex]);
            }

            // The star view receives the unrounded average, unlike the truncated index used for
            // the text.
            ratingSummaryStar.setRating(ratingSummaryVO.getAverage())
                    .apply();
        }
    }

    @Override
    public void initView() {
        View view = RelativeLayout.inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_product_list_rating_survey_view, this);
        ButterKnife.bind(this, view);
        // The star size is set once here, before any bind.
        ratingSummaryStar.setRatingType(RatingStarView.RatingType.RATING_18DP);
    }
}
