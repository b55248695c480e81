/*
 * Connects a survey chart row to its inflated layout. The constructor looks up the answer text,
 * both bars and the percent text by id, requires each to exist with the expected type, and stores
 * them in the row's fields. unbind clears those fields again, and the row's fields are only usable
 * between these two calls.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ProductListSurveyChartRowView_ViewBinding implements Unbinder {
    private ProductListSurveyChartRowView target;

    @UiThread
    public ProductListSurveyChartRowView_ViewBinding(ProductListSurveyChartRowView target, View source) {
        this.target = target;

        target.surveyTitle = Utils.findRequiredViewAsType(source, R.id.review_survey_answer_text, "field 'surveyTitle'", TextView.class);
        target.surveyChartFilled = Utils.findRequiredViewAsType(source, R.id.survey_filled_bar, "field 'surveyChartFilled'", ImageView.class);
        target.surveyChartNotFilled = Utils.findRequiredViewAsType(source, R.id.survey_empty_bar, "field 'surveyChartNotFilled'", ImageView.class);
        target.surveyPercentText = Utils.findRequiredViewAsType(source, R.id.review_survey_percent_text, "field 'surveyPercentText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListSurveyChartRowView target = this.target;
        // The target reference is dropped before the fields are cleared, so any later unbind hits
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surveyTitle = null;
        target.surveyChartFilled = null;
        target.surveyChartNotFilled = null;
        target.surveyPercentText = null;
    }
}
