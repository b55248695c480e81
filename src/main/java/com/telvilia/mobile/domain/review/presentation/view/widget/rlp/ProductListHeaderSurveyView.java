/*
 * Shows a review survey summary in two states. When folded, bestAnswerContainer lists best-answer
 * rows and rating-question rows. When expanded, that container is hidden and reviewSurveyContent
 * shows one chart per survey question instead. bindSummary clears both containers, rebuilds them
 * from the summary, and shows the view only when there are survey or rating questions. Tapping the
 * expand area or the arrow toggles the state and reports the pre-tap state to the optional
 * OnExpandClickListener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.domain.review.databinding.ReviewProductListHeaderSurveyViewBinding;
import com.telvilia.mobile.domain.review.presentation.view.widget.Expandable;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ProductListHeaderSurveyView extends LinearLayout implements Expandable {

    private final ReviewProductListHeaderSurveyViewBinding binding;
    private OnExpandClickListener expandClickListener;

    public ProductListHeaderSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ReviewProductListHeaderSurveyViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        setupViews();
    }

    /**
     * Adds one ProductListBestSurveyView per description, in list order, and each shows its
     * percent only when isAnswerPercentShow is true.
     */
    private void bindDescriptions(List<ReviewSurveyDescriptionVO> descriptions, boolean isAnswerPercentShow) {
        if (CollectionUtil.isNotEmpty(descriptions)) {
            for (ReviewSurveyDescriptionVO data : descriptions) {
                ProductListBestSurveyView bestSurveyView = new ProductListBestSurveyView(getContext(), data, isAnswerPercentShow);
                binding.bestAnswerContainer.addView(bestSurveyView);
            }
        }
    }

    /**
     * Rating rows go into the same bestAnswerContainer as the description rows, after them, so
     * expand hides both together.
     */
    private void bindRatingQuestions(List<ReviewSurveyQuestionAnswerVO> questions) {
        if (CollectionUtil.isNotEmpty(questions)) {
            for (ReviewSurveyQuestionAnswerVO question : questions) {
                ProductListRatingSurveyView productListRatingSurveyView = new ProductListRatingSurveyView(getContext(), question);
                binding.bestAnswerContainer.addView(productListRatingSurveyView);
            }
        }

    }

    /**
     * Each chart gets the question's name, its answers and the answer to highlight, and is
     * appended to the expanded content in call order.
     */
    private void addSurveyChart(ReviewSurveyQuestionVO reviewQuestionVO, String selectedAnswer) {
        ProductListSurveyChartView productListSurveyChartView = new ProductListSurveyChartView(getContext());
        productListSurveyChartView.setChartData(reviewQuestionVO.getName(), reviewQuestionVO.getAnswers(), selectedAnswer);

        binding.reviewSurveyContent.addView(productListSurveyChartView);
    }

    /**
     * Only the expanded content is hidden here. bestAnswerContainer keeps its layout visibility
     * until expand or fold changes it.
     */
    private void setupViews() {
        binding.reviewSurveyContent.setVisibility(GONE);
        ClickHookDispatcher.setOnClickListener(binding.expandLayout, getExpandListener());
        ClickHookDispatcher.setOnClickListener(binding.expandArrow, getExpandListener());
    }

    private View.OnClickListener getExpandListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // isShown is true only when the content and every ancestor are visible. It is read
                // before toggling, so a value of true passed to the listener means this tap folded
                // the section.
                final boolean isExpanded = binding.reviewSurveyContent.isShown();

                if (isExpanded) {
                    fold();
                } else {
                    expand();
                }

                if (expandClickListener != null) {
                    expandClickListener.onExpandClick(isExpanded);
                }
            }
        };
    }

    @Override
    public void expand() {
        // The expanded and folded states exclude each other: the best-answer rows are hidden
        // whenever the full charts are shown, and fold restores them.
        if (binding.reviewSurveyContent.getVisibility() != VISIBLE) {
            binding.bestAnswerContainer.setVisibility(GONE);
            binding.reviewSurveyContent.setVisibility(VISIBLE);
            binding.expandText.setText(getResources().getString(R.string.fold));
            binding.expandArrow.setRotation(180);
        }
    }

    @Override
    public void fold() {
        if (binding.reviewSurveyContent.getVisibility() == VISIBLE) {
            binding.reviewSurveyContent.setVisibility(GONE);
            binding.bestAnswerContainer.setVisibility(VISIBLE);
            binding.expandText.setText(getResources().getString(R.string.see_details));
            binding.expandArrow.setRotation(0);
        }
    }

    public void bindSummary(final ReviewSurveySummaryVO data) {
        // The view is hidden and both containers emptied before the data is checked. A null
        // summary therefore leaves an empty, hidden view, and a rebind never duplicates rows.
        setVisibility(GONE);
        binding.bestAnswerContainer.removeAllViews();
        binding.reviewSurveyContent.removeAllViews();
        if (data == null) {
            return;
        }

        final List<ReviewSurveyDescriptionVO> descriptions = data.getDescriptions();
        if (CollectionUtil.isNotEmpty(descriptions)) {
            // A null isShowSummaryPercent counts as false, which avoids an unboxing failure on the
            // Boolean.
            bindDescriptions(descriptions, (data.isShowSummaryPercent() != null) && data.isShowSummaryPercent());
        }

        final List<ReviewSurveyQuestionVO> surveySummaryQuestions = data.getSurveySummaryQuestions();
        if (CollectionUtil.isNotEmpty(surveySummaryQuestions)) {
            for (int i = 0; i < surveySummaryQuestions.size(); i++) {
                addSurveyChart(surveySummaryQuestions.get(i), surveySummaryQuestions.get(i).getBestAnswer().getAnswer());
            }
        }

        final List<ReviewSurveyQuestionAnswerVO> ratingQuestions = data.getRatingQuestions();
        if (CollectionUtil.isNotEmpty(ratingQuestions)) {
            bindRatingQuestions(data.getRatingQuestions());
        }

        // Descriptions alone do not make the view visible; at least one survey or rating question
        // is needed. The expand control appears only when there are survey questions, because only
        // they produce expanded content.
        WidgetUtil.setVisibleOrGone(this, CollectionUtil.isNotEmpty(surveySummaryQuestions) || CollectionUtil.isNotEmpty(ratingQuestions));

        WidgetUtil.setVisibleOrGone(binding.expandLayout, CollectionUtil.isNotEmpty(surveySummaryQuestions));
    }

    public void setDividerVisivility(int visibility) {
        binding.divider.setVisibility(visibility);
    }

    public void setExpandClickListener(final OnExpandClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }

}
