/*
 * Binds survey result data to summary and detail item views. A null item hides the view with GONE.
 * A present item makes the view visible and copies its texts and rating into it. For summary items
 * it also copies the progress value and the progress and track colors.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.view.View;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ProgressBarStyleVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;

public final class RecentSurveyDonutViewKt {
    public static final void bindSummaryItem(final RecentSurveySummaryItemView itemView, final ReviewSurveyDescriptionVO item) {
        applySummaryItem(itemView, item);
    }

    public static final void bindDetailItem(final RecentSurveyDetailItemView itemView, final ReviewSurveyQuestionAnswerVO item) {
        applyDetailItem(itemView, item);
    }

    private static final void applySummaryItem(RecentSurveySummaryItemView itemView, ReviewSurveyDescriptionVO item) {
        if (item != null) {
            itemView.setVisibility(View.VISIBLE);
            itemView.setQuestionText(item.getQuestionExpression());
            itemView.setAnswerText(item.getAnswerExpression());
            itemView.setProgress(item.getRating());
            ProgressBarStyleVO progressStyle = item.getProgressBarStyle();
            // Both colors come from the same ProgressBarStyleVO. When that style is null,
            // WidgetUtil.parseColor receives null for each color.
            int progressColor = WidgetUtil.parseColor(progressStyle != null ? progressStyle.getProgressColor() : null);
            ProgressBarStyleVO trackStyle = item.getProgressBarStyle();
            int trackColor = WidgetUtil.parseColor(trackStyle != null ? trackStyle.getTrackColor() : null);
            itemView.setColors(progressColor, trackColor);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    private static final void applyDetailItem(RecentSurveyDetailItemView itemView, ReviewSurveyQuestionAnswerVO item) {
        if (item != null) {
            itemView.setVisibility(View.VISIBLE);
            // The answer text and the rating expression are handed to the view unchanged; no
            // parsing or range check happens here.
            itemView.setText(item.getAnswerExpression());
            itemView.setRating(item.getRatingExpression());
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
