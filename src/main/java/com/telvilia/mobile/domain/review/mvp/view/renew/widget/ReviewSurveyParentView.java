/*
 * Wraps one survey question in a titled container and picks the answer widget for it.
 * setTemplateData clears the content area and builds a rating, short-answer or radio widget from
 * the question's extended type. It hands that widget the question and a forwarding callback, then
 * adds it. Answers from the widget reach the single callback stored by setCallback.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.model.ReviewSurveyType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;

public class ReviewSurveyParentView extends LinearLayout {
    @BindView(R2.id.review_survey_title)
    TextView titleTxt;
    @BindView(R2.id.review_survey_content)
    ViewGroup surveyLayout;
    private SurveyAnswerListener.Callback callback;

    public ReviewSurveyParentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewSurveyParentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.review_survey_parent, this, true);
        ButterKnife.bind(this, view);
    }

    private void setTitle(String title) {
        titleTxt.setText(title);
    }

    public void setCallback(SurveyAnswerListener.Callback callback) {
        this.callback = callback;
    }

    public void setTemplateData(ReviewSurveyQuestionListVO vo) {
        if (vo == null) {
            return;
        }

        // The question object is kept as the view's tag, and the title defaults to its mobile
        // description.
        setTag(vo);
        setTitle(vo.getDescriptionMobile());
        surveyLayout.removeAllViews();
        SurveyAnswerListener options;
        View view;

        String type = vo.getExtendedQuestionType();
        if (ReviewSurveyType.RATING.name().equals(type)) {
            ReviewSurveyRatingView ratingView = new ReviewSurveyRatingView(getContext());
            options = ratingView;
            view = ratingView;
        } else if (ReviewSurveyType.SHORT_ANSWER.name().equals(type)) {
            // Short-answer questions show the question text as title, since the input field shows
            // the description as its hint.
            setTitle(vo.getQuestion());
            ReviewSurveyInputView inputView = new ReviewSurveyInputView(getContext());
            options = inputView;
            view = inputView;
        } else {
            ReviewSurveyRadioView radioView = new ReviewSurveyRadioView(getContext());
            options = radioView;
            view = radioView;
        }

        options.setView(vo);
        // The wrapper reads the callback field at answer time, so setCallback can come before or
        // after this call. The second argument holds an answer-set id for radio and rating widgets
        // but the typed text for short answers.
        options.setSurveyAnswerListener(new SurveyAnswerListener.Callback() {

            @Override
            public void onSurveyAnswer(int reviewSurveyQuestionId, String reviewSurveyAnswerSetId) {
                if (callback != null) {
                    callback.onSurveyAnswer(reviewSurveyQuestionId, reviewSurveyAnswerSetId);
                }
            }
        });
        surveyLayout.addView(view);
    }
}
