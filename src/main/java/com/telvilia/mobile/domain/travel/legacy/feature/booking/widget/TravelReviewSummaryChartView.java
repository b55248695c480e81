/*
 * Hosts the review summary chart layout, inflated into this view at construction. ViewHolder
 * groups the four text views of one chart row. getBinding exposes the private binding to classes
 * in the same package, which lets the layout listener unregister itself from the root view.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.travel.databinding.TravelReviewSummaryChartViewLayoutBinding;

public class TravelReviewSummaryChartView extends RelativeLayout {

    /**
     * One row's grade label, bar, ratio cell and count; the layout listener sizes the bar from the
     * narrowest ratio cell width.
     */
    static class ViewHolder {

        TextView gradeView;
        TextView barView;
        TextView ratioView;
        TextView countView;
    }

    private TravelReviewSummaryChartViewLayoutBinding binding;

    public TravelReviewSummaryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TravelReviewSummaryChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    static TravelReviewSummaryChartViewLayoutBinding getBinding(TravelReviewSummaryChartView view) {
        return view.binding;
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = TravelReviewSummaryChartViewLayoutBinding.inflate(inflater, this, true);
    }

}
