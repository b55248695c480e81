/*
 * Builds a survey chart for one question. It inflates a title and a row container, then turns each
 * answer into a ProductListSurveyChartRowView and stacks the rows in order. The same selected
 * answer is passed to every row, so only the matching row is highlighted.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ProductListSurveyChartView extends RelativeLayout {
    TextView titleText;
    LinearLayout chartContainer;

    public ProductListSurveyChartView(Context context) {
        this(context, null);
    }

    public ProductListSurveyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        View view = inflate(getContext(), R.layout.review_product_list_survey_chart_view, this);
        titleText = view.findViewById(R.id.review_survey_row_title);
        chartContainer = view.findViewById(R.id.review_survey_chart_container);
    }

    /**
     * A null or empty answer list returns before anything changes, so the title keeps its previous
     * text. Rows are appended after any views the container already holds, in list order.
     */
    public void setChartData(final String question, final List<ReviewSurveyQuestionAnswerVO> answers, final String selectedAnswer) {
        if (CollectionUtil.isEmpty(answers)) {
            return;
        }

        titleText.setText(question);

        for (final ReviewSurveyQuestionAnswerVO vo : answers) {
            ProductListSurveyChartRowView chartRow = new ProductListSurveyChartRowView(getContext());
            chartRow.bindData(vo, selectedAnswer);
            chartContainer.addView(chartRow);
        }

    }
}
