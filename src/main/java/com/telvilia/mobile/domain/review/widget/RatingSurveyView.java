/*
 * A survey question answered with a star RatingBar. setView shows the question text, with a styled
 * prefix when required text exists, and installs a listener that records each whole-star answer.
 * Each change is rounded, stored in the inherited summaryAnswers map keyed by the question text,
 * shown as a label in the note view, and reported to answerListener with the answer id that
 * matches that rating. setAnswerText restores a saved answer by setting the bar, which fires the
 * same listener when the value changes once setView has run.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class RatingSurveyView extends ReviewWriteSurveyView {
    private RatingBar ratingBar;
    private TextView title, note;

    public RatingSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingSurveyView(Context context, ReviewSurveyQuestionListVO question) {
        super(context, question);
    }

    @Override
    void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.review_rating_survey_view, this, true);

        title = view.findViewById(R.id.review_multi_survey_title);
        note = view.findViewById(R.id.rating_survey_note);
        ratingBar = view.findViewById(R.id.rating_bar);

        ratingBar.setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void setAnswerText(String answerText) {
        if (StringUtil.isEmpty(answerText)) {
            ratingBar.setRating(0);
        } else {
            // answerText must hold an integer string; anything else throws NumberFormatException.
            ratingBar.setRating(Integer.valueOf(answerText));
        }
    }

    public void setTitleVisibility(int visibility) {
        // title is assigned only in initView, hence the null check.
        if (title != null) {
            title.setVisibility(visibility);
        }
    }

    @Override
    void setView(final ReviewSurveyQuestionListVO question) {
        if (CollectionUtil.isNotEmpty(question.getRequiredText())) {
            SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
            title.setText(builder
                    .appendStyledText(question.getDescriptionMobile(), "#212b36", false, 14)
                    .append(question.getRequiredText())
                    .build());
        } else {
            title.setText(question.getDescriptionMobile());
        }
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Zero is never accepted: the bar is pushed back to one star, and that change
            // re-enters this listener, which then records 1.
            if (rating <= 0) {
                ratingBar.setRating(1);
            } else {
                // Rounds half up to a whole star, so 3.5 becomes 4.
                int ratingAnswer = Math.round(rating);
                summaryAnswers.put(question.getQuestion(), String.valueOf(ratingAnswer));
                note.setText(ReviewCommon.getRatingIndexText(getContext(), ratingAnswer));

                if (answerListener != null) {
                    answerListener.onSurveyAnswered(ReviewSurveyType.RATING,
                            question.getReviewSurveyQuestionId(),
                            String.valueOf(question.getAnswerIdBy(String.valueOf(ratingAnswer))));
                }
            }
        });
    }
}
