/*
 * Shows a survey question, its average as ATF-style stars, and a text label for that average. Both
 * constructors inflate through initView; the data constructor then calls update. update ignores
 * anything that is not a ReviewSurveyQuestionAnswerVO.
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
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;

public class ReviewRatingSurveySummaryView extends RelativeLayout implements BaseView {
    private RatingStarView ratingBar;
    private TextView questionText;
    private TextView surveyText;

    public ReviewRatingSurveySummaryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public ReviewRatingSurveySummaryView(Context context, ReviewSurveyQuestionAnswerVO vo) {
        super(context);
        initView();
        update(vo);
    }

    @Override
    public void initView() {
        final View view = View.inflate(getContext(), R.layout.review_rating_survey_summary_view, this);
        questionText = (TextView)view.findViewById(R.id.rating_survey_question_text);
        surveyText = (TextView)view.findViewById(R.id.rating_survey_text);
        ratingBar = (RatingStarView) view.findViewById(R.id.rating_bar);
        ratingBar.setRatingType(RatingStarView.RatingType.ATF);
    }

    @Override
    public void update(Object data) {
        if(data instanceof ReviewSurveyQuestionAnswerVO) {
            final ReviewSurveyQuestionAnswerVO vo = (ReviewSurveyQuestionAnswerVO) data;
            String[] indexTexts = getResources().getStringArray(com.telvilia.mobile.domain.review.common.R.array.review_rating_index_text);

            questionText.setText(vo.getName());
            // The label starts as the first entry and is replaced only when the truncated average
            // is a valid index above 0.
            surveyText.setText(indexTexts[0]);

            // The cast truncates: an average of 3.7 picks indexTexts[3], 0.5 gives 0 and keeps the
            // default, and a value at or past the array length also keeps the default.
            final int rating = (int) vo.getAverage();
            if(rating > 0 && rating < indexTexts.length) {
                surveyText.setText(indexTexts[rating]);
            }

            // The stars get the unrounded average.
            ratingBar.setRating(vo.getAverage()).refresh();
        }
    }


}
