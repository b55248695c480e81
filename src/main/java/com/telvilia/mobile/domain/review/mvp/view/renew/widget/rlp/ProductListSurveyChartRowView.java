/*
 * Draws one answer row of a survey chart: the answer text, a percentage label and a horizontal bar
 * whose filled part reflects the answer's rating. The constructor inflates and binds the row's own
 * layout, so bindAnswer can be called right after construction. bindAnswer sizes both bars, fills
 * the label, colors the row against the selected answer, and then chooses between hiding the bar
 * and animating it.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyQuestionAnswerVO;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ProductListSurveyChartRowView extends LinearLayout {

    /**
     * Color resource ids, resolved through getResources each time they are applied; the active
     * color marks the answer that equals the selected answer.
     */
    private int inactiveColorRes = R.color.gray_aaaaaa;
    private int activeColorRes = R.color.blue_648af4;

    @BindView(R2.id.survey_filled_bar)
    ImageView surveyChartFilled;
    @BindView(R2.id.survey_empty_bar)
    ImageView surveyChartNotFilled;
    @BindView(R2.id.review_survey_percent_text)
    TextView surveyPercentText;
    @BindView(R2.id.review_survey_answer_text)
    TextView surveyTitle;

    public ProductListSurveyChartRowView(Context context) {
        this(context, null);
    }

    public ProductListSurveyChartRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this,
                LinearLayout.inflate(getContext(),
                com.telvilia.mobile.domain.review.R.layout.review_product_list_survey_chart_row_view, this));
    }

    /**
     * Builds a new animation on each call that scales only the x axis from 0 to 1 over 700 ms with
     * deceleration. With the default pivot at the left edge, the bar appears to grow rightward.
     */
    private Animation getChartAnimation() {
        final Animation animation = new ScaleAnimation(0f, 1f, 1f, 1f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(700);
        return animation;
    }

    /**
     * Compares the answer text with selectedAnswer using equals. On a match, the bar and percent
     * text take the active color and the title a darker text color. Otherwise only the bar is set
     * to the inactive color, and both text colors keep whatever they had.
     */
    private void applyAnswerHighlight(String selectedAnswer, ReviewSurveyQuestionAnswerVO answerVO, ImageView surveyChartFilled) {
        if (answerVO.getAnswer().equals(selectedAnswer)) {
            surveyChartFilled.setBackgroundColor(getResources().getColor(activeColorRes));
            surveyPercentText.setTextColor(getResources().getColor(activeColorRes));
            surveyTitle.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.primary_black_text_02));
        } else {
            surveyChartFilled.setBackgroundColor(getResources().getColor(inactiveColorRes));
        }
    }

    public void bindAnswer(@NonNull ReviewSurveyQuestionAnswerVO answerVO, String selectedAnswer) {
        surveyTitle.setText(answerVO.getAnswer());
        // With MATCH_PARENT sizes the weights work inversely, so each bar gets the other's share.
        surveyChartFilled.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 100 - answerVO.getRating()));
        // Example: a rating of 30 gives the filled bar weight 70 and the empty bar weight 30, so
        // the filled bar ends up with the 30 share of the row.
        surveyChartNotFilled.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, answerVO.getRating()));
        surveyPercentText.setText(String.format(getResources().getString(com.telvilia.mobile.domain.review.R.string.helpful_rate_percent), NumberUtil.formatRate(answerVO.getRating())));

        applyAnswerHighlight(selectedAnswer, answerVO, surveyChartFilled);

        // A zero rating hides the filled bar instead of animating it; any other rating shows the
        // bar and restarts the grow animation on every bind.
        if (answerVO.getRating() == 0) {
            surveyChartFilled.setVisibility(GONE);
        } else {
            surveyChartFilled.setVisibility(VISIBLE);
            surveyChartFilled.startAnimation(getChartAnimation());
        }
    }
}
