/*
 * Provides the survey step of the review-writing flow, built on the same fold/expand hooks as the
 * other write components. When expanded, it collects the template's multiple-choice, short-answer
 * and rating questions, in that order, into a ReviewSurveyContainerView and restores any saved
 * answers. When folded, it shows the container's summary text, or a warning string with the empty
 * style if the summary is empty. Answers are read back from the container as a map, and the
 * listener setters forward to the container only after the expanded view is bound.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionListVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.domain.review.dto.WriteTemplateBodyVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReviewWriteSurveyComponent extends ReviewWriteComponentView {
    private TextView contentTextFold;
    private TextView titleText;
    private ReviewSurveyContainerView surveyContainer;

    public ReviewWriteSurveyComponent(Context context) {
        super(context);
    }

    public ReviewWriteSurveyComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void bindExpandedView(View view) {
        titleText = view.findViewById(R.id.review_component_title);
        surveyContainer = view.findViewById(R.id.review_multi_survey);
    }

    @Override
    void bindFoldedView(View view) {
        contentTextFold = view.findViewById(R.id.review_write_content_text_fold);
    }

    /**
     * 리뷰 작성 완료 화면 -> 영역을 Fold 할때 호출됩니다.
     */
    @Override
    public void fold() {

        super.fold();

        // An empty summary is replaced by the warning string, and the same check below picks the
        // empty or content text style.
        String text = StringUtil.isEmpty(surveyContainer.getSurveySummaryText())
                ? getContext().getString(R.string.review_write_warning_survey_option)
                : surveyContainer.getSurveySummaryText();

        contentTextFold.setText(text);
        boolean emptyText = StringUtil.isEmpty(surveyContainer.getSurveySummaryText());
        if (emptyText) {
            setEmptyTextStyle(contentTextFold);
        } else {
            setContentTextStyle(contentTextFold);
        }
    }

    @Override
    public int getExpandedLayoutResId() {
        return R.layout.review_write_content_survey;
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

    /**
     * 기본 영역 -> 설문 조사 영역 그리기
     */
    @Override
    void bindExpandedData(Object data) {
        // Unlike the rating step, this component expects a WriteTemplateBodyVO, which carries both
        // the template and any saved content.
        if (data instanceof WriteTemplateBodyVO) {
            WriteTemplateBodyVO templateBody = (WriteTemplateBodyVO) data;
            WriteTemplateVO template = templateBody.getTemplate();
            ReviewContentVO content = templateBody.getContent();
            List<ReviewSurveyQuestionListVO> questions = new ArrayList<>();

            if (template != null) {

                // The addAll order fixes the order the container receives: multiple-choice, then
                // short-answer, then rating. Each getter must return a non-null list, because
                // addAll rejects null.
                questions.addAll(template.getReviewSurveyMultipleChoiceQuestionList());
                questions.addAll(template.getReviewSurveyShortAnswerQuestionList());
                questions.addAll(template.getReviewSurveyRatingQuestionList());

                // The template's survey hint is used as the title, with the warning string as the
                // fallback when the hint is empty.
                titleText.setText(
                        (StringUtil.isNotEmpty(template.getSurveyHint())) ? template.getSurveyHint()
                                : getResources().getString(R.string.review_write_warning_survey_option));

                // With no questions, only the title is set; the container is neither filled nor
                // made visible.
                if (!CollectionUtil.isNotEmpty(questions)) {
                    return;
                }

                surveyContainer.setSurveyView(questions);

                // Saved answers are restored only after the questions are laid out, and only when
                // content exists and has answers.
                if (content != null && CollectionUtil.isNotEmpty(content.getReviewSurveyAnswers())) {
                    surveyContainer.setSurveyAnswers(content.getReviewSurveyAnswers());
                }

                surveyContainer.setVisibility(View.VISIBLE);

                // The container's divider is hidden when the template does not allow it.
                if (!template.isDividerAvailable()) {
                    surveyContainer.hideDivider();
                }
            }
        }
    }

    /**
     * Intentionally empty; the folded text is produced in fold() from the container instead.
     */
    @Override
    void bindFoldedData(Object data) {
    }

    @Override
    protected void setContentTextStyle(@NonNull TextView textView) {
        super.setContentTextStyle(textView);

        // Applied after the base style, so it overrides the base text size with the survey caption
        // size in pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.review_survey_caption_text_size));
    }

    public void setOnSurveyAnswerListener(@Nullable ReviewSurveyContainerView.OnSurveyAnswerListener surveyAnswerListener) {
        // Ignored until bindExpandedView has set the container. A null argument is also ignored,
        // so passing null cannot clear a listener already set.
        if (surveyContainer == null || surveyAnswerListener == null) {
            return;
        }

        surveyContainer.setOnSurveyAnswerListener(surveyAnswerListener);
    }

    public void setShortSurveyAnswerListener(@Nullable ShortSurveyView.ShortSurveyAnswerListener shortSurveyAnswerListener) {
        // Same guard as above: the call is dropped before binding or when the listener is null.
        if (surveyContainer == null || shortSurveyAnswerListener == null) {
            return;
        }

        surveyContainer.setShortSurveyAnswerListener(shortSurveyAnswerListener);
    }
}
