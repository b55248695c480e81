/*
 * Survey section of the review form. When expanded, it builds a ReviewSurveyContainerView from the
 * template's questions and restores any saved answers. When folded, it shows the container's
 * summary text, or a placeholder prompt when there is none. Answers are returned as a map from the
 * container, so the expanded view must be bound before folding or reading answers.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.WriteTemplateBodyVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReviewWriteSurveyComponent extends ReviewWriteComponentView {

    private ReviewSurveyContainerView surveyContainer;
    /**
     * Survey header title; falls back to the warning prompt when the template has no hint.
     */
    private TextView titleText; // 설문조사 상단 타이틀
    private TextView contentTextFold;

    public ReviewWriteSurveyComponent(Context context) {
        super(context);
    }

    public ReviewWriteSurveyComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void fold() {
        super.fold();

        String displayString;
        if (StringUtil.isEmpty(surveyContainer.getSurveySummaryText())) {
            displayString = getContext().getString(R.string.review_write_warning_survey_option);
        } else {
            displayString = surveyContainer.getSurveySummaryText();
        }

        contentTextFold.setText(displayString);
        // An empty summary gets the empty style; any summary gets the content style, which this
        // class overrides to the survey caption size.
        if (StringUtil.isEmpty(surveyContainer.getSurveySummaryText())) {
            setEmptyTextStyle(contentTextFold);
        } else {
            setContentTextStyle(contentTextFold);
        }
    }

    @Override
    void bindExpandedData(@NonNull Object object) {
        if (object instanceof WriteTemplateBodyVO) {
            WriteTemplateBodyVO bodyVO = (WriteTemplateBodyVO) object;
            WriteTemplateVO templateVO = bodyVO.getTemplate();
            ReviewContentVO contentVO = bodyVO.getContent();
            // Questions are concatenated in a fixed order: multiple choice, then short answer,
            // then rating.
            List<ReviewSurveyQuestionListVO> questionList = new ArrayList<>();

            if (templateVO != null) {
                questionList.addAll(templateVO.getReviewSurveyMultipleChoiceQuestionList());
                questionList.addAll(templateVO.getReviewSurveyShortAnswerQuestionList());
                questionList.addAll(templateVO.getReviewSurveyRatingQuestionList());
                titleText.setText(StringUtil.isNotEmpty(templateVO.getSurveyHint())
                        ? templateVO.getSurveyHint() : getResources().getString(R.string.review_write_warning_survey_option));

                // With no questions, the container's visibility is left as the layout set it.
                if (CollectionUtil.isNotEmpty(questionList)) {
                    surveyContainer.setSurveyView(questionList);
                    // Saved answers are applied only after setSurveyView has built the question
                    // views.
                    if (contentVO != null && CollectionUtil.isNotEmpty(contentVO.getReviewSurveyAnswers())) {
                        surveyContainer.applyAnswers(contentVO.getReviewSurveyAnswers());
                    }
                    surveyContainer.setVisibility(VISIBLE);

                    if (!templateVO.isDividerAvailable()) {
                        surveyContainer.hideDividers();
                    }
                }
            }
        }
    }

    @Override
    void bindFoldedData(@NonNull Object object) {
        // nothing
    }

    @Override
    int getExpandedLayoutResId() {
        return R.layout.review_write_content_survey;
    }

    @Override
    void bindExpandedView(@NonNull View view) {
        titleText = view.findViewById(R.id.review_component_title);
        surveyContainer = view.findViewById(R.id.review_multi_survey);
    }

    @Override
    int getFoldedLayoutResId() {
        return R.layout.review_write_component_fold;
    }

    @Override
    public Object getReturnData() {
        return surveyContainer.getSurveyQuestionAnswers();
    }

    public Map<Integer, String> getSurveyQuestionAnswers() {
        return surveyContainer.getSurveyQuestionAnswers();
    }

    @Override
    void bindFoldedView(@NonNull View view) {
        contentTextFold = view.findViewById(R.id.review_write_content_text_fold);
    }

    @Override
    protected void setContentTextStyle(@NonNull TextView textView) {
        super.setContentTextStyle(textView);
        // The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.review_survey_caption_text_size));
    }
}
