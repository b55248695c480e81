/*
 * Shows one survey question with its answer and, when asked, a percentage line. The layout is
 * inflated into the view itself and the three text fields are bound before any data goes in. The
 * code-built constructor also binds data at once, while the XML constructor leaves that to a later
 * bindData call.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ProductListBestSurveyView extends RelativeLayout {
    @BindView(R2.id.best_survey_question_text) TextView bestSurveyQuestion;
    @BindView(R2.id.best_survey_answer_text) TextView bestSurveyAnswer;
    @BindView(R2.id.best_survey_percent_text) TextView bestSurveyPercent;

    public ProductListBestSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductListBestSurveyView(Context context, @NonNull ReviewSurveyDescriptionVO reviewSurveyDescriptionVO, boolean showSuumaryPercent) {
        super(context);
        initView();
        bindData(reviewSurveyDescriptionVO, showSuumaryPercent);
    }

    /**
     * Inflating with this as root attaches the children to this view. Binding must come before
     * bindData, because the fields stay null until then.
     */
    private void initView() {
        View rootView = RelativeLayout.inflate(getContext(), R.layout.review_product_list_best_survey_view, this);
        ButterKnife.bind(this, rootView);
    }

    public void bindData(@NonNull ReviewSurveyDescriptionVO reviewSurveyDescriptionVO, boolean showSuumaryPercent) {
        bestSurveyQuestion.setText(reviewSurveyDescriptionVO.getQuestion());
        bestSurveyAnswer.setText(reviewSurveyDescriptionVO.getAnswer());
        // With the flag off the percent line is GONE and takes no space. With it on,
        // NumberUtil.formatRate formats the rating into the helpful_rate_percent string.
        if (showSuumaryPercent) {
            bestSurveyPercent.setVisibility(VISIBLE);
            bestSurveyPercent.setText(String.format(getResources().getString(R.string.helpful_rate_percent), NumberUtil.formatRate(reviewSurveyDescriptionVO.getRating())));
        } else {
            bestSurveyPercent.setVisibility(GONE);
        }
    }
}
