/*
 * Aligns the columns of the review chart's rows after a layout pass. The grade and count columns
 * get the widest measured width among the rows and the ratio column gets the narrowest. Each bar
 * gets a percentage of that narrowest width, read from its Integer tag. The listener then
 * unregisters itself from the chart's root view, and chartView must be set before layout because
 * that step reads it.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.view.ViewTreeObserver;

import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;

import java.util.List;

class TravelReviewSummaryChartView$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    private int gradeWidth;
    // start from the largest value so the minimum of the measured widths is found
    private int barWidth = Integer.MAX_VALUE;
    private int countWidth;
    List<TravelReviewSummaryChartView.ViewHolder> holders;
    TravelReviewSummaryChartView chartView;

    private void applyWidths() {
        this.measureWidths();

        for(TravelReviewSummaryChartView.ViewHolder holder : this.holders) {
            holder.gradeView.setWidth(this.gradeWidth);
            holder.barView.setWidth(this.barWidthFor(holder));
            // A zero percentage hides the bar entirely; the tag must be a non-null Integer or
            // unboxing throws.
            if ((Integer)holder.barView.getTag() == 0) {
                holder.barView.setVisibility(View.GONE);
            }

            holder.ratioView.setWidth(this.barWidth);
            holder.countView.setWidth(this.countWidth);
        }

    }

    /**
     * Tag 40 with a narrowest ratio width of 300 gives 40 * 300 / 100 = 120 pixels; multiplying
     * first keeps integer division from truncating the percentage to zero.
     */
    private int barWidthFor(TravelReviewSummaryChartView.ViewHolder holder) {
        return (Integer)holder.barView.getTag() * this.barWidth / 100;
    }

    private void measureWidths() {
        for(TravelReviewSummaryChartView.ViewHolder holder : this.holders) {
            this.gradeWidth = Math.max(this.gradeWidth, holder.gradeView.getMeasuredWidth());
            this.barWidth = Math.min(this.barWidth, holder.ratioView.getMeasuredWidth());
            this.countWidth = Math.max(this.countWidth, holder.countView.getMeasuredWidth());
        }

    }

    @Override
    public void onGlobalLayout() {
        if (CollectionUtil.isNotEmpty(this.holders)) {
            this.applyWidths();
        }

        // Removal happens even when there are no rows, so the listener runs once.
        CompatUtils.removeLayoutListener(TravelReviewSummaryChartView.getBinding(this.chartView).rootView, this);
    }
}
