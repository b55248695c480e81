/*
 * Shows one survey question as a title followed by one chart row per answer. setSurveyData builds
 * each row, binds it with the same selected answer, and appends it to the chart container in list
 * order.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ProductListSurveyChartView extends RelativeLayout {

    @BindView(R2.id.review_survey_row_title)
    TextView surveyQuestionTitle;
    @BindView(R2.id.review_survey_chart_container)
    LinearLayout chartContainer;

    public ProductListSurveyChartView(Context context) {
        this(context, null);
    }

    public ProductListSurveyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this,
                RelativeLayout.inflate(getContext(), R.layout.review_product_list_survey_chart_view, this));
    }

    /**
     * A list that CollectionUtil reports as empty returns before the title is set, so the view
     * stays as it was. Rows are only ever added here and never removed, so a second call appends a
     * full second set after the first.
     */
    public void setSurveyData(@NonNull String title, List<ReviewSurveyQuestionAnswerVO> surveyList, String surveyAnswer) {
        if (CollectionUtil.isEmpty(surveyList)) {
            return;
        }
        surveyQuestionTitle.setText(title);
        for (ReviewSurveyQuestionAnswerVO survey : surveyList) {
            ProductListSurveyChartRowView surveyChartRowView = new ProductListSurveyChartRowView(getContext());
            surveyChartRowView.bindAnswer(survey, surveyAnswer);
            chartContainer.addView(surveyChartRowView);
        }
    }

}
