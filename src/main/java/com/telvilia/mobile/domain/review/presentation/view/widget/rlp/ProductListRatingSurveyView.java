/*
 * Shows one rating-type survey question: its name, a text label for its average and an 18dp star
 * bar. When built in code with a question, it binds at once. When built from XML, it waits for
 * update, which ignores anything that is not a ReviewSurveyQuestionAnswerVO.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;

public class ProductListRatingSurveyView extends RelativeLayout implements BaseView {

    RatingStarView ratingBar;

    TextView questionText;

    TextView ratingText;

    public ProductListRatingSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductListRatingSurveyView(Context context, ReviewSurveyQuestionAnswerVO question) {
        super(context);
        initView();
        update(question);
    }

    @Override
    public void initView() {
        // The star size is fixed here, before any rating is set.
        View view = inflate(getContext(), R.layout.review_product_list_rating_survey_view, this);
        ratingBar = (RatingStarView) view.findViewById(R.id.rating_bar);
        questionText = (TextView) view.findViewById(R.id.rating_survey_question_text);
        ratingText = (TextView) view.findViewById(R.id.rating_survey_text);
        ratingBar.setRatingType(RatingStarView.RatingType.RATING_18DP);
    }

    @Override
    public void update(final Object data) {
        if(data instanceof ReviewSurveyQuestionAnswerVO) {
            ReviewSurveyQuestionAnswerVO question = (ReviewSurveyQuestionAnswerVO) data;
            final String[] indexTexts = getResources().getStringArray(com.telvilia.mobile.domain.review.common.R.array.review_rating_index_text);

            questionText.setText(question.getName());
            // The first label is the default whenever the average does not map to a later label.
            ratingText.setText(indexTexts[0]);

            // The cast truncates, so an average of 3.7 selects label 3. Anything under 1, or at or
            // past the array length, keeps label 0.
            final int ratingScore = (int)question.getAverage();
            if(ratingScore > 0 && ratingScore < indexTexts.length) {
                ratingText.setText(indexTexts[ratingScore]);
            }

            // The stars get the unrounded average, so they may show a fraction that the label does
            // not.
            ratingBar.setRating(question.getAverage()).refresh();
        }
    }
}
