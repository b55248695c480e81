/*
 * Renders one survey question, its answer and a percentage rating, using one of four layouts. The
 * style given to the second constructor is stored before initViews runs, because initViews reads
 * it to pick the layout. Views built from XML have no style, so they get the v2 or default layout
 * depending on the A/B flag. When that flag is on, each bind also registers a one-shot layout
 * listener that adjusts constraints once the text has wrapped.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.abtest.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewStyle;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveyDescriptionVO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;

import io.reactivex.rxjava3.functions.Consumer;

public class BestReviewSurveyView extends RelativeLayout {
    private TextView questionText;
    private TextView answerText;
    private TextView percentText;
    private ProgressBar progressBar;

    /**
     * Null for views built from XML; only the programmatic constructor sets it, before the layout
     * is inflated.
     */
    private ReviewStyle reviewStyle;

    public BestReviewSurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BestReviewSurveyView(Context context, ReviewSurveyDescriptionVO data, boolean highlight, ReviewStyle reviewStyle) {
        super(context);
        // Must come before initViews, which reads this field to choose the layout resource.
        this.reviewStyle = reviewStyle;
        initViews();
        // Both named styles show the percentage plainly, and the graph style also fills the
        // progress bar with the rating. Any other style, including null, uses the highlight
        // binding, which can hide the percentage.
        if (ReviewStyle.NON_GRAPH_STYLE_TYPE.equals(reviewStyle)) {
            bindDescription(data);
        } else if (ReviewStyle.GRAPH_STYLE_TYPE.equals(reviewStyle)) {
            bindDescription(data);
            // Looked up only here, so the field stays null for every other style; a layout without
            // the bar is tolerated by the null check.
            progressBar = findViewById(R.id.review_survey_description_progress);
            if (progressBar != null) {
                progressBar.setProgress(data.getRating());
            }
        } else {
            bindDescriptionWithHighlight(data, highlight);
        }

    }
    private void addLayoutListener() {
        // Registered on the root view's observer so it fires after the next layout pass, when line
        // counts exist. It removes itself on its first call, so each registration changes
        // constraints at most once.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // getLineCount reports 0 until the text has been laid out, which is why this is
                // read inside the callback rather than straight after setText.
                int questionLineCount = questionText.getLineCount();
                int answerLineCount = answerText.getLineCount();

                // Drop the bottom constraints once the texts wrap onto several lines
                if (questionLineCount >= 2
                        || answerLineCount >= 2) {
                    WidgetUtilKt.applyLayoutParams(questionText, ConstraintLayout.LayoutParams.class, (Consumer<ConstraintLayout.LayoutParams>) (lp) -> {
                        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    });
                    WidgetUtilKt.applyLayoutParams(answerText, ConstraintLayout.LayoutParams.class, (Consumer<ConstraintLayout.LayoutParams>) (lp) -> {
                        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    });
                    WidgetUtilKt.applyLayoutParams(percentText, ConstraintLayout.LayoutParams.class, (Consumer<ConstraintLayout.LayoutParams>) (lp) -> {
                        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    });
                }
            }
        });
    }
    /**
     * Chooses the layout from reviewStyle first and the A/B flag second. All four layouts must
     * provide the three text ids looked up below.
     */
    private void initViews() {
        View view;
        if (ReviewStyle.NON_GRAPH_STYLE_TYPE.equals(reviewStyle)) {
            view = View.inflate(getContext(), R.layout.review_best_survey_view_b, this);
        } else if (ReviewStyle.GRAPH_STYLE_TYPE.equals(reviewStyle)) {
            view = View.inflate(getContext(), R.layout.review_best_survey_view_c, this);
        } else if (ReviewABTest.isBestSurveyV2Enabled()) {
            view = View.inflate(getContext(), R.layout.review_best_survey_view_v2, this);
        } else {
            view = View.inflate(getContext(), R.layout.review_best_survey_view, this);
        }
        this.questionText = view.findViewById(R.id.best_survey_question_text);
        this.answerText = view.findViewById(R.id.best_survey_answer_text);
        this.percentText = view.findViewById(R.id.best_survey_percent_text);
    }

    public void bindDescription(ReviewSurveyDescriptionVO data) {
        questionText.setText(data.getQuestion());
        answerText.setText(data.getAnswer());
        percentText.setText(String.format(getResources().getString(R.string.helpful_rate_percent), NumberUtil.formatNumber(data.getRating())));

        if (ReviewABTest.isBestSurveyV2Enabled()) {
            addLayoutListener();
        }
    }

    public void bindDescriptionWithHighlight(ReviewSurveyDescriptionVO data, boolean highlight) {
        questionText.setText(data.getQuestion());
        answerText.setText(data.getAnswer());

        if (highlight) {
            percentText.setVisibility(View.VISIBLE);
            // Resets the typeface to normal so that only the spans below control weight.
            percentText.setTypeface(null, Typeface.NORMAL);
            SpannableString spannableString = new SpannableString(String.format(getResources().getString(R.string.helpful_rate_percent),
                    NumberUtil.formatNumber(data.getRating())));

            // Bold covers every character except the last, and the last character alone gets a
            // 16dp absolute size. For a formatted text of four characters, bold spans 0 to 3 and
            // the size span covers 3 to 4.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(Dp.dpToPx(getContext(), 16)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            percentText.setText(spannableString);
        } else {
            // GONE removes the percentage from layout entirely, so it takes no space.
            percentText.setVisibility(View.GONE);
        }

        if (ReviewABTest.isBestSurveyV2Enabled()) {
            addLayoutListener();
        }
    }
}
