/*
 * Header block for review surveys with two areas. The summary container holds best-answer rows and
 * rating-question rows, and the detail container holds one chart per survey question.
 * expandDetails shows the details and hides the summary, collapseDetails does the reverse, and
 * both update the label and the arrow. Taps on the expand row or its arrow call one of them, then
 * report the pre-tap state to an optional OnExpandClickListener. bindData rebuilds both containers
 * from scratch on each call.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.Expandable;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ProductListHeaderSurveyView extends LinearLayout implements Expandable {

    @BindView(R2.id.divider) View divider;
    @BindView(R2.id.best_answer_container) ViewGroup bestAnswerContainer;
    @BindView(R2.id.review_survey_content) ViewGroup surveyContentContainer;
    @BindView(R2.id.expand_layout) ViewGroup expandButton;
    @BindView(R2.id.expand_text) TextView expandText;
    @BindView(R2.id.expand_arrow) ImageView expandArrow;
    private OnExpandClickListener expandClickListener;

    public ProductListHeaderSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.review_product_list_header_survey_view, this);
        ButterKnife.bind(this, rootView);
        // Details start collapsed, and only expandDetails makes them visible.
        surveyContentContainer.setVisibility(GONE);
        expandButton.setOnClickListener(getExpandListener());
        expandArrow.setOnClickListener(getExpandListener());
    }

    private OnClickListener getExpandListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pre-toggle state is passed on to the listener, so true means the details
                // were visible and this tap collapses them.
                boolean isShown = surveyContentContainer.isShown();
                if (isShown) {
                    collapseDetails();
                } else {
                    expandDetails();
                }
                if (expandClickListener != null) {
                    expandClickListener.onExpandClick(isShown);
                }

            }
        };
    }

    public void expandDetails() {
        // The guard on the detail container's own visibility makes a repeated call change nothing.
        if (surveyContentContainer.getVisibility() != VISIBLE) {
            bestAnswerContainer.setVisibility(GONE);
            surveyContentContainer.setVisibility(VISIBLE);
            expandText.setText(getResources().getString(R.string.fold));
            expandArrow.setRotation(180);
        }
    }

    public void collapseDetails() {
        if (surveyContentContainer.getVisibility() == VISIBLE) {
            surveyContentContainer.setVisibility(GONE);
            bestAnswerContainer.setVisibility(VISIBLE);
            expandText.setText(getResources().getString(R.string.see_details));
            expandArrow.setRotation(0);
        }
    }

    public void bindData(ReviewSurveySummaryVO reviewSurveySummaryVO) {
        setVisibility(GONE);
        // Both containers are emptied before the null check. Rebinding therefore never stacks
        // rows, and a null summary leaves the view GONE with no children.
        bestAnswerContainer.removeAllViews();
        surveyContentContainer.removeAllViews();
        if(reviewSurveySummaryVO == null){
            return;
        }
        if (CollectionUtil.isNotEmpty(reviewSurveySummaryVO.getDescriptions())) {
            // The flag is a boxed Boolean, and null counts as false.
            Boolean showPercent = reviewSurveySummaryVO.isShowSummaryPercent();
            addBestAnswers(reviewSurveySummaryVO.getDescriptions(), showPercent != null && showPercent);
        }
        List<ReviewSurveyQuestionVO> summaryQuesiton = reviewSurveySummaryVO.getSurveySummaryQuestions();
        if (CollectionUtil.isNotEmpty(summaryQuesiton)) {
            for (int i = 0; i < summaryQuesiton.size(); i++) {
                // Each question must carry a best answer, because its answer text is read with no
                // null check. That text is passed to the chart together with the question.
                addSurveyChart(summaryQuesiton.get(i), summaryQuesiton.get(i).getBestAnswer().getAnswer());
            }
        }

        if (CollectionUtil.isNotEmpty(reviewSurveySummaryVO.getRatingQuestions())) {
            // Rating-question rows go into the summary container as well, after the best-answer
            // rows.
            addRatingQuestions(reviewSurveySummaryVO.getRatingQuestions());
        }

        // Descriptions alone do not make the header visible; it needs survey questions or rating
        // questions. The expand control depends only on survey questions, the only content the
        // detail area can reveal.
        WidgetUtil.setVisible(this, CollectionUtil.isNotEmpty(summaryQuesiton) || CollectionUtil.isNotEmpty(reviewSurveySummaryVO.getRatingQuestions()));
        WidgetUtil.setVisible(expandButton, CollectionUtil.isNotEmpty(summaryQuesiton));
    }

    private void addBestAnswers(List<ReviewSurveyDescriptionVO> bestAnswers, boolean showPercent) {
        if (CollectionUtil.isNotEmpty(bestAnswers)) {
            for (ReviewSurveyDescriptionVO answer : bestAnswers) {
                ProductListBestSurveyView bestSurveyLayout = new ProductListBestSurveyView(getContext(), answer, showPercent);
                bestAnswerContainer.addView(bestSurveyLayout);
            }
        }
    }

    private void addSurveyChart(@NonNull ReviewSurveyQuestionVO answer, String bestAnswer) {
        ProductListSurveyChartView surveyChartView = new ProductListSurveyChartView(getContext());
        surveyChartView.setSurveyData(answer.getName(), answer.getAnswers(), bestAnswer);
        surveyContentContainer.addView(surveyChartView);
    }

    private void addRatingQuestions(List<ReviewSurveyQuestionAnswerVO> ratingQuestions) {
        if (CollectionUtil.isNotEmpty(ratingQuestions)) {
            for (ReviewSurveyQuestionAnswerVO answer : ratingQuestions) {
                ProductListRatingSurveyView ratingSurveyView = new ProductListRatingSurveyView(getContext(), answer);
                bestAnswerContainer.addView(ratingSurveyView);
            }
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the divider
     * unchanged.
     */
    public void setDividerVisivility(int visivility){
        divider.setVisibility(visivility);
    }

    public void setExpandClickListener(OnExpandClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }
}
