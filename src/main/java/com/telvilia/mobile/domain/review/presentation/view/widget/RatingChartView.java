/*
 * Stacks five RatingChartRowView children, one per rating, and feeds them from a list of
 * per-rating summaries. Each row reports its label width after layout, and the chart keeps the
 * largest width seen and pushes it back to every row so all bars share a starting edge. bind and
 * bindWithTheme turn the summaries into a five-slot percentage array held in ratingCounts, then
 * bind each row and mark it selected. bindWithTheme also restyles the rows and, for Theme.RLUX,
 * the dividers.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.List;

public class RatingChartView extends LinearLayout {
    /**
     * Only grows: the width listener raises it when a larger label width arrives, and nothing
     * resets it.
     */
    private int maxRatingTextWidth = 0;
    /**
     * Percentage per rating at index rating - 1; null after a bind whose list was unusable.
     */
    private int[] ratingCounts;
    private OnClickListener chartClickListener;

    public RatingChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRows();
    }

    /**
     * Returns null unless exactly five summaries are given. Each percentage goes to slot rating -
     * 1, so ratings outside 1 to 5 make the array write throw. Two summaries with the same rating
     * overwrite one slot and leave another at 0. For example, ratings 5, 4, 3, 2, 1 with 60, 20,
     * 10, 5, 5 give [5, 5, 10, 20, 60].
     */
    private int[] toRatingCounts(List<ReviewSummaryInfoVO> reviewSummaryInfoVOs) {
        if (CollectionUtil.isEmpty(reviewSummaryInfoVOs) || reviewSummaryInfoVOs.size() != 5) {
            return null;
        }
        int[] counts = new int[5];
        for (ReviewSummaryInfoVO reviewSummaryInfoVO : reviewSummaryInfoVOs) {
            counts[reviewSummaryInfoVO.getRating() - 1] = reviewSummaryInfoVO.getPercentage();
        }
        return counts;
    }

    /**
     * Creates the five rows once, at construction, with dividers between them. bind later assumes
     * children 0 to 4 are these rows, in this order.
     */
    private void initRows() {
        setDividerDrawable(getResources().getDrawable(R.drawable.spacer_review_image_grid_child));
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        for (int i = 0; i < 5; i++) {
            RatingChartRowView chartRowView = new RatingChartRowView(getContext());
            chartRowView.setRowTextWidthChangeListener(new RowTextWidthChangeListener() {
                @Override
                public void onChanged(int textWidth) {
                    // Only a strictly wider label triggers an update, so later layout passes that
                    // report the same widths do not repeat the margin update.
                    if (maxRatingTextWidth < textWidth) {
                        maxRatingTextWidth = Math.max(maxRatingTextWidth, textWidth);
                        updateBarLeftMargins(maxRatingTextWidth);
                    }
                }
            });
            addView(chartRowView);
        }
    }

    /**
     * Passes the widest label width to each row child.
     */
    private void updateBarLeftMargins(int textWidth) {
        for (int i = 0; i < 5; i++) {
            if (getChildAt(i) instanceof RatingChartRowView) {
                RatingChartRowView chartRowView = (RatingChartRowView) getChildAt(i);
                chartRowView.setUpdatedBarLeftMargin(textWidth);
            }
        }
    }

    /**
     * Leaves the rows untouched unless there are exactly five summaries. Row i takes its label
     * from summaries[i] and its percentage from the rating 5 - i slot (see bindRow). It is marked
     * selected when that label's rating is in selectedRatings.
     */
    public void bind(List<ReviewSummaryInfoVO> summaries, List<Integer> selectedRatings) {
        ratingCounts = toRatingCounts(summaries);
        if (ratingCounts == null || ratingCounts.length != 5) {
            return;
        }
        for (int i = 0; i < 5; i++) {
            if (getChildAt(i) instanceof RatingChartRowView) {
                int rating = summaries.get(i).getRating();
                RatingChartRowView chartRowView = (RatingChartRowView) getChildAt(i);
                bindRow(chartRowView, i, rating);
                chartRowView.setSelected(selectedRatings.contains(rating));
            }
        }
    }

    /**
     * @param summaries        평점별 요약 정보
     * @param selectedRatings  사용자가 선택한 평점 정보
     * @param theme            현재 화면에 적용 테마
     */
    public void bindWithTheme(List<ReviewSummaryInfoVO> summaries, List<Integer> selectedRatings, Theme theme) {
        // Only Theme.RLUX swaps the divider. Other themes keep whichever divider was set before,
        // including an RLUX divider from an earlier call.
        if (theme == Theme.RLUX) {
            setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.common_shape_spacer_4));
        }
        ratingCounts = toRatingCounts(summaries);
        if (ratingCounts == null || ratingCounts.length != 5) {
            return;
        }
        for (int i = 0; i < 5; i++) {
            if (getChildAt(i) instanceof RatingChartRowView) {
                int rating = summaries.get(i).getRating();
                RatingChartRowView chartRowView = (RatingChartRowView) getChildAt(i);
                bindRow(chartRowView, i, rating);
                chartRowView.setSelected(selectedRatings.contains(rating));
                // The theme is applied after bindRating, so the RLUX styling lands on top of the
                // freshly bound row.
                chartRowView.applyTheme(theme);
            }
        }
    }

    /**
     * index is the row position, and the percentage is read from ratingCounts[4 - index]. For
     * example, row 0 reads slot 4, which holds the rating-5 percentage.
     */
    protected void bindRow(RatingChartRowView row, final int index, final int ratingValue) {
        // the first row shows the highest rating
        int ratingPercentage = ratingCounts.length > 0 ? ratingCounts[4 - index] : 0;
        row.bindRating(ratingValue, ratingPercentage);

        if (ratingPercentage > 0) {
            ClickHookDispatcher.setOnClickListener(row, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelected = !row.isSelected();
                    row.setSelected(isSelected);
                    if (chartClickListener != null) {
                        chartClickListener.onChartSelected(isSelected, ratingValue);
                    }
                }
            });
        }
        row.setClickable(false);
        ClickHookDispatcher.setOnClickListener(row, null);
    }

    /**
     * Stores the chart listener; click handlers check it for null before calling onChartSelected.
     */
    public void setOnClickListener(RatingChartView.OnClickListener chartClickListener) {
        this.chartClickListener = chartClickListener;
    }

    /**
     * Callback each row uses to report its label width after layout.
     */
    interface RowTextWidthChangeListener {
        void onChanged(int textWidth);
    }

    /**
     * Receives the new selection state and the rating of the tapped row.
     */
    public interface OnClickListener extends View.OnClickListener {
        void onChartSelected(boolean isSelect, int rating);
    }

}
