/*
 * Connects the survey chart view to its inflated layout. It looks up the question title and the
 * chart container by id, each required and type-checked, and unbind nulls both fields again.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ProductListSurveyChartView_ViewBinding implements Unbinder {
    private ProductListSurveyChartView target;

    @UiThread
    public ProductListSurveyChartView_ViewBinding(ProductListSurveyChartView target, View source) {
        this.target = target;

        // The quoted field names are used only in the error raised when a view is missing or has
        // the wrong type.
        target.surveyQuestionTitle = Utils.findRequiredViewAsType(source, R.id.review_survey_row_title, "field 'surveyQuestionTitle'", TextView.class);
        target.chartContainer = Utils.findRequiredViewAsType(source, R.id.review_survey_chart_container, "field 'chartContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListSurveyChartView target = this.target;
        // The stored target is cleared on the first unbind, so calling it twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surveyQuestionTitle = null;
        target.chartContainer = null;
    }
}
