/*
 * Copies the view with id review_summary_layout from the source view into the target chart view's
 * reviewSummaryLayout field, and clears that field again on unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelReviewSummaryChartView_ViewBinding implements Unbinder {
    private TravelReviewSummaryChartView target;

    @UiThread
    public TravelReviewSummaryChartView_ViewBinding(TravelReviewSummaryChartView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not
        // a LinearLayout.
        target.reviewSummaryLayout = Utils.findRequiredViewAsType(source, R.id.review_summary_layout, "field 'reviewSummaryLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelReviewSummaryChartView target = this.target;
        // Unbinding works once: the first call nulls target, so any later call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.reviewSummaryLayout = null;
    }
}
