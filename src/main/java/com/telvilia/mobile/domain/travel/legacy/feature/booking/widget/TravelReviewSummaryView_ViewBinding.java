/*
 * Looks up the five child views of a TravelReviewSummaryView by id in the source view and stores
 * them in its package-visible fields. On unbind it nulls the same fields again.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelReviewSummaryView_ViewBinding implements Unbinder {
    private TravelReviewSummaryView target;

    @UiThread
    public TravelReviewSummaryView_ViewBinding(TravelReviewSummaryView target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so the
        // inflated layout must contain all five.
        target.summaryScoreLayout = Utils.findRequiredViewAsType(source, R.id.review_summary_score_layout, "field 'summaryScoreLayout'", ViewGroup.class);
        target.summaryScore = Utils.findRequiredViewAsType(source, R.id.review_summary_score, "field 'summaryScore'", TextView.class);
        target.summaryMaxScore = Utils.findRequiredViewAsType(source, R.id.review_summary_max_score, "field 'summaryMaxScore'", TextView.class);
        target.summaryScoreDescription = Utils.findRequiredViewAsType(source, R.id.review_summary_score_description, "field 'summaryScoreDescription'", TextView.class);
        target.travelReviewSummaryChartView = Utils.findRequiredViewAsType(source, R.id.review_summary_chart, "field 'travelReviewSummaryChartView'", TravelReviewSummaryChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelReviewSummaryView target = this.target;
        // The target reference is cleared before the fields, so a repeated unbind call throws
        // instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.summaryScoreLayout = null;
        target.summaryScore = null;
        target.summaryMaxScore = null;
        target.summaryScoreDescription = null;
        target.travelReviewSummaryChartView = null;
    }
}
