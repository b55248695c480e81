/*
 * Draws one answer row of a survey chart: the answer label, a two-part bar whose filled share
 * follows the answer's rating, and the rating as percent text. The constructor inflates the row
 * layout and caches its four views. bindData then sizes the two bars, colours the filled bar and
 * the texts by whether this answer is the selected one, and animates the filled bar in.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.rds.elements.R;

public class ProductListSurveyChartRowView extends LinearLayout {
    TextView answerText;
    ImageView filledBar;
    ImageView emptyBar;
    TextView percentText;

    /**
     * Both colour fields hold resource ids, not colour values, and styleBar resolves them through
     * getResources() on every call.
     */
    private int inactiveBarColor = R.color.rds_gray_500;
    private int selectedColor = com.telvilia.mobile.commonui.R.color.blue_648af4;

    public ProductListSurveyChartRowView(Context context) {
        this(context, null);
    }

    public ProductListSurveyChartRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    /**
     * Only an exact, case-sensitive match with selectedAnswer highlights the row, and a null
     * selectedAnswer never matches. On a match, the bar and the percent text take selectedColor
     * and the answer text takes a dark text colour. Otherwise only the bar changes, and both texts
     * keep the colours the layout gives them.
     */
    private void styleBar(final String selectedAnswer, final ReviewSurveyQuestionAnswerVO vo, final ImageView bar) {
        if (vo.getAnswer().equals(selectedAnswer)) {
            bar.setBackgroundColor(getResources().getColor(selectedColor));
            percentText.setTextColor(getResources().getColor(selectedColor));
            answerText.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.primary_black_text_02));
        } else {
            bar.setBackgroundColor(getResources().getColor(inactiveBarColor));
        }
    }

    private void bindViews() {
        View view = inflate(getContext(), com.telvilia.mobile.domain.review.R.layout.review_product_list_survey_chart_row_view, this);
        answerText = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_survey_answer_text);
        filledBar = view.findViewById(com.telvilia.mobile.domain.review.R.id.survey_filled_bar);
        emptyBar = view.findViewById(com.telvilia.mobile.domain.review.R.id.survey_empty_bar);
        percentText = view.findViewById(com.telvilia.mobile.domain.review.R.id.review_survey_percent_text);
    }

    private Animation getChartAnimation() {
        // Scales the width from 0 to full while the height stays at 1. With no pivot given, the
        // bar grows out from its left edge and slows down over 700 ms.
        Animation animation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(700);
        return animation;
    }

    public void bindData(final ReviewSurveyQuestionAnswerVO vo, final String selectedAnswer) {
        answerText.setText(vo.getAnswer());
        // With MATCH_PARENT widths a larger weight gives a smaller share, so the weights are swapped
        filledBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 100 - vo.getRating()));
        emptyBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, vo.getRating()));
        percentText.setText(String.format(getResources().getString(com.telvilia.mobile.domain.review.R.string.helpful_rate_percent), NumberUtil.formatRate(vo.getRating())));
        styleBar(selectedAnswer, vo, filledBar);

        // At zero the filled bar leaves the layout entirely, so the empty bar takes the whole
        // width and no animation runs.
        if (vo.getRating() == 0) {
            filledBar.setVisibility(View.GONE);
        } else {
            filledBar.setVisibility(View.VISIBLE);
            filledBar.startAnimation(getChartAnimation());
        }
    }
}
