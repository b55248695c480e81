/*
 * Survey question answered with a star rating. setView fills the title and hooks up the bar. Each
 * rating change is stored in the inherited answers map under the question, shown as a label text,
 * and reported to the inherited listener with the matching answer id. showSummary puts a saved
 * answer back on the bar. initViews must run before setView or showSummary, since both use the
 * views it finds.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class RatingSurveyView extends ReviewWriteSurveyView {
    private TextView titleView;
    private TextView noteView;
    private RatingBar ratingBar;

    public RatingSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingSurveyView(Context context, ReviewSurveyQuestionListVO questionList) {
        super(context, questionList);
    }

    @Override
    void initViews() {
        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.review_rating_survey_view, this, true);
        titleView = viewRoot.findViewById(R.id.review_multi_survey_title);
        noteView = viewRoot.findViewById(R.id.rating_survey_note);
        ratingBar = viewRoot.findViewById(R.id.rating_bar);
        ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void showSummary(String summary) {
        if (StringUtil.isEmpty(summary)) {
            ratingBar.setRating(0);
        } else {
            ratingBar.setRating(Integer.valueOf(summary));
        }
    }

    /**
     * Null check covers calls made before initViews has found the title view.
     */
    public void setTitleVisibility(int visibility) {
        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
    }

    @Override
    void setView(final ReviewSurveyQuestionListVO questionList) {
        // With required text present, the description is rendered at size 14 in #212b36, followed
        // by the required-text list. Otherwise the plain description is shown.
        if (CollectionUtil.isNotEmpty(questionList.getRequiredText())) {
            SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder(getContext());
            titleView.setText(spannableBuilder
                    .appendSizedText(questionList.getDescriptionMobile(),
                            "#212b36",
                            false,
                            14)
                    .appendList(questionList.getRequiredText())
                    .build());
        } else {
            titleView.setText(questionList.getDescriptionMobile());
        }
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating of 0 or less is raised back to 1, so the bar never stays empty.
                // setRating(1) fires this listener again, and that second call stores and reports
                // 1.
                if (rating <= 0) {
                    ratingBar.setRating(1);
                    return;
                }
                // Rounds to the nearest whole star, e.g. 3.5 becomes 4, and stores it as text
                // keyed by the question.
                int userInput = Math.round(rating);
                answers.put(questionList.getQuestion(), String.valueOf(userInput));
                noteView.setText(ReviewCommon.getRatingIndexText(getContext(), userInput));
                // The reported value is the answer id looked up by the rounded rating's text, not
                // the rating itself.
                if (listener != null) {
                    listener.onSurveyAnswerInput(ReviewSurveyType.RATING,
                            questionList.getReviewSurveyQuestionId(),
                            String.valueOf(questionList.getAnswerIdBy(String.valueOf(userInput))));
                }
            }
        });
    }

}
