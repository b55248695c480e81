/*
 * Shows one survey question with its best answer and, optionally, a percentage, inflating a fixed
 * layout into itself. The constructor that takes data inflates and binds at once, while the XML
 * constructor only inflates and leaves bindData to be called later.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ProductListBestSurveyView extends RelativeLayout {

    /**
     * These are looked up once in initViews, and bindData relies on them being set by then.
     */
    TextView questionText;
    TextView answerText;
    TextView percentText;

    public ProductListBestSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.review_product_list_best_survey_view, this);
        questionText = (TextView) view.findViewById(R.id.best_survey_question_text);
        answerText = (TextView) view.findViewById(R.id.best_survey_answer_text);
        percentText = (TextView) view.findViewById(R.id.best_survey_percent_text);
    }

    /**
     * When hidden, the percent text uses GONE rather than INVISIBLE, so the row reserves no space
     * for it. The rating goes through NumberUtil.formatNumber before it is placed into the
     * helpful_rate_percent string.
     */
    public void bindData(ReviewSurveyDescriptionVO data, boolean isAnswerPercentShow) {
        questionText.setText(data.getQuestion());
        answerText.setText(data.getAnswer());
        if(isAnswerPercentShow) {
            percentText.setVisibility(VISIBLE);
            percentText.setText(String.format(getResources().getString(R.string.helpful_rate_percent), NumberUtil.formatNumber(data.getRating())));
        }else {
            percentText.setVisibility(GONE);
        }
    }

    public ProductListBestSurveyView(Context context, ReviewSurveyDescriptionVO data, boolean isAnswerPercentShow) {
        super(context);
        initViews();
        bindData(data, isAnswerPercentShow);
    }

}
