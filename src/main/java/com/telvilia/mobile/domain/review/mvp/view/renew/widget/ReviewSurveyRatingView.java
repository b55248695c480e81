/*
 * Star-rating input for a survey question that shows a note for the chosen star count and reports
 * the matching answer id. setView attaches the rating listener, so changes made before it runs are
 * not reported.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;

public class ReviewSurveyRatingView extends LinearLayout implements SurveyAnswerListener {
    private Callback callback;
    @BindView(R2.id.rating_survey_note)
    TextView ratingNote;
    @BindView(R2.id.rating_bar)
    RatingBar surveyRating;

    public ReviewSurveyRatingView(Context context) {
        this(context, null);
    }

    public ReviewSurveyRatingView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.review_survey_rating_view, this, true);
        ButterKnife.bind(this, view);
        surveyRating.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void setSurveyAnswerListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setView(@NonNull final ReviewSurveyQuestionListVO vo) {
        surveyRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating of zero is not allowed; fall back to the minimum
                if (rating <= 0) {
                    // Snaps the bar back to one star so zero is never kept; nothing is reported
                    // for the zero itself.
                    ratingBar.setRating(1f);
                } else {
                    // Fractional ratings truncate, so 3.5 gives 3. The note comes from that count,
                    // and the answer id is looked up by its string, so "3" maps to the question's
                    // answer for three stars.
                    int value = (int) rating;
                    ratingNote.setText(ReviewCommon.getRatingNote(getContext(), value));
                    if (callback != null) {
                        callback.onSurveyAnswer(vo.getReviewSurveyQuestionId(), String.valueOf(vo.getAnswerIdBy(String.valueOf(value))));
                    }
                    hideKeyboard();
                }
            }
        });
    }

    /**
     * Only an Activity context can close the keyboard; with any other context the keyboard stays
     * as it is.
     */
    private void hideKeyboard() {
        Context context = getContext();
        if (context instanceof Activity) {
            SoftKeyboardUtil.hideSoftKeyboard((Activity) context);
        }
    }
}
